/*
 * Binds the shop_edit_adapter row layout to a My object and shows its title, price and order
 * number in three text views. The static inflate and bind methods check the root view's tag and
 * then build the binding. The constructor picks seven views out of the layout and schedules a
 * first pass. setMy stores the object and sets dirty bit 0x1; executeBindings later reads the
 * three strings from it. mDirtyFlags is the shared state, always touched under synchronized(this).
 * The image and the two linear layouts are exposed for callers to fill or wire up themselves.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class ShopEditAdapterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no bound expressions take slots 4 to 6 of the array mapBindings
        // fills; slots 0 to 3 are the root and the three bound text views.
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.ll_bj, 5);
        sViewsWithIds.put(R.id.ll_sc, 6);
    }
    // views
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llBj;
    @NonNull
    public final LinearLayout llSc;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private My mMy;
    /**
     * Starts with every bit set, so a pass is pending from creation; bit 0x1 means My changed and
     * bit 0x2 means everything must be redone.
     */
    private long mDirtyFlags = -1L;

    public ShopEditAdapterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count: the root, three bound text views and three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[4];
        this.llBj = (LinearLayout) bindings[5];
        this.llSc = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been picked out of the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes the text views even if setMy is never
        // called; they are then set to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits are replaced by the full-rebind bit,
                // which the 0x3 mask in executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 8 is accepted; any other id returns false to say the variable does not belong to
     * this layout, and a non-My value under id 8 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case 8 :
                setMy((My) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMy(@Nullable My My) {
        // The field is written before the flag is set, so the pass that requestRebind schedules
        // sees the new object.
        this.mMy = My;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives while
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myPrice = null;
        java.lang.String myTitle = null;
        java.lang.String myOrdernum = null;
        qd.eiboran.com.mqtt.bean.My my = mMy;

        // 0x3 matches the My bit and the full-rebind bit; after setMy alone dirtyFlags is 0x1, 0x1
        // & 0x3 = 1, so all three fields are reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null My all three strings stay null, so the text views are cleared rather
                // than keeping old values.
                if (my != null) {
                    // read my.price
                    myPrice = my.getPrice();
                    // read my.title
                    myTitle = my.getTitle();
                    // read my.ordernum
                    myOrdernum = my.getOrdernum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Title goes to view 1, price to view 2, order number to view 3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, myPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myOrdernum);
        }
    }
    @NonNull
    public static ShopEditAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEditAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ShopEditAdapterBinding)DataBindingUtil.<ShopEditAdapterBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.shop_edit_adapter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopEditAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEditAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.shop_edit_adapter, null, false), bindingComponent);
    }
    @NonNull
    public static ShopEditAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEditAdapterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/shop_edit_adapter_0; any other view is rejected with
        // a RuntimeException before any cast is made.
        if (!"layout/shop_edit_adapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopEditAdapterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): my
        flag 1 (0x2L): null
    flag mapping end*/
}
