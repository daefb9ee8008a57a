/*
 * Binds the shop introduction layout, whose root LinearLayout includes w_head as the icon binding
 * and holds an avatar, an image and three text views. The static inflate and bind methods lead to
 * the constructor, which fills a 7-slot array and keeps each view in a final field. mDirtyFlags,
 * guarded by the object's lock, records invalidation and the changes reported by icon;
 * executeBindings clears it and flushes icon. The My variable is stored, but no view reads it.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class FragmentShopIntroductionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits directly in the root at slot 0, and its binding takes slot 1. The
        // remaining ids use slots 2 through 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"w_head"},
                new int[]{1},
                new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hand, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_auth_cn, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }

    public final WHeadBinding icon;

    public final CircularImage ivHand;

    public final ImageView ivImg;

    private final LinearLayout mboundView0;

    public final TextView tvAuthCn;

    public final TextView tvContent;

    public final TextView tvName;
    private My mMy;
    private long mDirtyFlags = -1L;

    public FragmentShopIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field. icon fills slot 0 below, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Registering icon as local field 0 makes its change notices arrive at onFieldChange.
        setContainedBinding(this.icon);
        this.ivHand = (CircularImage) bindings[2];
        this.ivImg = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag, already checked in bind, is cleared once the root has been mapped.
        this.mboundView0.setTag(null);
        this.tvAuthCn = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[6];
        this.tvName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentShopIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentShopIntroductionBinding)DataBindingUtil.<FragmentShopIntroductionBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_shop_introduction, root, attachToRoot, bindingComponent);
    }
    public static FragmentShopIntroductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopIntroductionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_shop_introduction, null, false), bindingComponent);
    }
    public static FragmentShopIntroductionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopIntroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a null tag, or a view inflated from another layout, before any cast in the
        // constructor can fail.
        if (!"layout/fragment_shop_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopIntroductionBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 marks everything stale and replaces any bits already set.
                mDirtyFlags = 4;
        }
        // Passes the invalidation on to the included binding, so both are rebound on the next
        // pass.
        icon.invalidateAll();
        requestRebind();
    }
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Only id 8 is accepted. A caller can check for a false return to detect an id
                // this layout does not declare.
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
     * A plain assignment: nothing is marked dirty, so this does not refresh the views.
     */
    public void setMy(My My) {
        this.mMy = My;
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, and returning true asks the base class to schedule a
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so no change is lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here reads a variable, so this pass only flushes icon.
        executeBindingsOn(icon);
    }
}
