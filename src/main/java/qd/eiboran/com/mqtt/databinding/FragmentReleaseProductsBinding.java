/*
 * Binds the product release layout to Java code: it maps the root RelativeLayout, an included
 * w_head layout that has its own WHeadBinding, a scroll view, three text fields and five image
 * groups, each made of an image, a text field and a RecyclerView. It also holds a My value set
 * through setVariable or setMy. Unlike a flat binding, it passes its lifecycle on to the child:
 * invalidateAll, hasPendingBindings and executeBindings each also act on icon, and a change
 * reported for icon sets bit 0x1 in mDirtyFlags, which is guarded by the instance lock. Instances
 * come from inflate or from bind, which first checks the root's layout tag.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentReleaseProductsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent1;
    public final EditText etContent2;
    public final EditText etContent3;
    public final EditText etContent4;
    public final EditText etContent5;
    public final EditText etJg;
    public final EditText etKc;
    public final EditText etTitle;
    public final WHeadBinding icon;
    public final ImageView ivImage1;
    public final ImageView ivImage2;
    public final ImageView ivImage3;
    public final ImageView ivImage4;
    public final ImageView ivImage5;
    public final LinearLayout llImage2;
    public final LinearLayout llImage3;
    public final LinearLayout llImage4;
    public final LinearLayout llImage5;
    private final RelativeLayout mboundView0;
    public final RecyclerView rvImage1;
    public final RecyclerView rvImage2;
    public final RecyclerView rvImage3;
    public final RecyclerView rvImage4;
    public final RecyclerView rvImage5;
    public final ScrollView scrollView;
    private My mMy;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x4; bit 0x1 is set only by
     * onChangeIcon.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized 25 like the bindings array; entry 0 records that the root includes w_head, whose
        // binding fills slot 1 and is inflated from R.layout.w_head.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        // Ids take slots 2 to 24, because slot 0 is the root and slot 1 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.et_title, 3);
        sViewsWithIds.put(R.id.et_jg, 4);
        sViewsWithIds.put(R.id.et_kc, 5);
        sViewsWithIds.put(R.id.iv_image1, 6);
        sViewsWithIds.put(R.id.et_content1, 7);
        sViewsWithIds.put(R.id.rv_image1, 8);
        // Group 1 has no LinearLayout container, while groups 2 to 5 each begin with an ll_imageN
        // entry followed by image, text and list.
        sViewsWithIds.put(R.id.ll_image2, 9);
        sViewsWithIds.put(R.id.iv_image2, 10);
        sViewsWithIds.put(R.id.et_content2, 11);
        sViewsWithIds.put(R.id.rv_image2, 12);
        sViewsWithIds.put(R.id.ll_image3, 13);
        sViewsWithIds.put(R.id.iv_image3, 14);
        sViewsWithIds.put(R.id.et_content3, 15);
        sViewsWithIds.put(R.id.rv_image3, 16);
        sViewsWithIds.put(R.id.ll_image4, 17);
        sViewsWithIds.put(R.id.iv_image4, 18);
        sViewsWithIds.put(R.id.et_content4, 19);
        sViewsWithIds.put(R.id.rv_image4, 20);
        sViewsWithIds.put(R.id.ll_image5, 21);
        sViewsWithIds.put(R.id.iv_image5, 22);
        sViewsWithIds.put(R.id.et_content5, 23);
        sViewsWithIds.put(R.id.rv_image5, 24);
    }

    public FragmentReleaseProductsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one local field to observe; onFieldChange shows that
        // local field 0 is icon.
        super(bindingComponent, root, 1);
        // 25 slots: the root, the included head and the 23 ids mapped in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.etContent1 = (EditText) bindings[7];
        this.etContent2 = (EditText) bindings[11];
        this.etContent3 = (EditText) bindings[15];
        this.etContent4 = (EditText) bindings[19];
        this.etContent5 = (EditText) bindings[23];
        this.etJg = (EditText) bindings[4];
        this.etKc = (EditText) bindings[5];
        this.etTitle = (EditText) bindings[3];
        // Slot 1 holds the child binding object, not a view; setContainedBinding makes this
        // binding its parent, so a rebind requested by icon is routed through this binding.
        this.icon = (WHeadBinding) bindings[1];
        setContainedBinding(this.icon);
        this.ivImage1 = (ImageView) bindings[6];
        this.ivImage2 = (ImageView) bindings[10];
        this.ivImage3 = (ImageView) bindings[14];
        this.ivImage4 = (ImageView) bindings[18];
        this.ivImage5 = (ImageView) bindings[22];
        this.llImage2 = (LinearLayout) bindings[9];
        this.llImage3 = (LinearLayout) bindings[13];
        this.llImage4 = (LinearLayout) bindings[17];
        this.llImage5 = (LinearLayout) bindings[21];
        // Root slot; its layout tag is cleared after bind has checked it, and setRootTag below
        // attaches this binding to the root view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvImage1 = (RecyclerView) bindings[8];
        this.rvImage2 = (RecyclerView) bindings[12];
        this.rvImage3 = (RecyclerView) bindings[16];
        this.rvImage4 = (RecyclerView) bindings[20];
        this.rvImage5 = (RecyclerView) bindings[24];
        this.scrollView = (ScrollView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x4 and also invalidates the child, so one call marks both layouts for a full pass;
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        icon.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first and then asks icon, so a pending change in the
     * head alone still returns true; for example, flags at 0 with icon dirty gives true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles only id 8, cast to My; a value of another type throws ClassCastException, and any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference, without setting a dirty bit or requesting a rebind.
     */
    public void setMy(My My) {
        this.mMy = My;
    }
    public My getMy() {
        return mMy;
    }

    /**
     * Local field 0, the included head, goes to onChangeIcon; any other local id is reported as
     * unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it ORs 0x1 into the flags and returns true, so flags of 0x4 left by
     * invalidateAll become 0x5. Any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and resets the flags under the lock, then runs the child's pending bindings through
     * executeBindingsOn so icon is brought up to date in the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icon);
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters
     * for the inflated view.
     */
    public static FragmentReleaseProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReleaseProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentReleaseProductsBinding)DataBindingUtil
.<FragmentReleaseProductsBinding>inflate(inflater, R.layout.fragment_release_products, root, attachToRoot, bindingComponent);
    }
    public static FragmentReleaseProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then sends the view through bind, so the same tag check applies.
     */
    public static FragmentReleaseProductsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_release_products, null, false), bindingComponent);
    }
    public static FragmentReleaseProductsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry the tag written for fragment_release_products; a missing tag also fails
     * equals and throws, with null in the message.
     */
    public static FragmentReleaseProductsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_release_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReleaseProductsBinding(bindingComponent, view);
    }
}
