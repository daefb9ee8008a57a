/*
 * Binds the shop_edit_fragment layout. The layout includes a w_head header as a nested
 * WHeadBinding, next to a circular avatar, three text views and a RecyclerView. The constructor
 * maps seven slots, registers the header as a contained binding and requests a first pass. setMy
 * only stores its object: it sets no dirty bit, and executeBindings writes nothing from it. A pass
 * therefore just clears the flags and runs the header's pending bindings. Dirty state reaches into
 * the header: invalidateAll and hasPendingBindings also call into icon, and a change the header
 * reports sets bit 0x1 through onFieldChange.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class ShopEditFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include lives inside the view at index 0, the root; layout w_head is placed in slot
        // 1, which the constructor casts to WHeadBinding.
        sIncludes.setIncludes(0, 
            new String[] {"w_head"},
            new int[] {1},
            new int[] {qd.eiboran.com.mqtt.R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hand, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_auth_cn, 4);
        sViewsWithIds.put(R.id.tv_js, 5);
        sViewsWithIds.put(R.id.rv_item, 6);
    }
    // views
    @NonNull
    public final WHeadBinding icon;
    @NonNull
    public final CircularImage ivHand;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvItem;
    @NonNull
    public final TextView tvAuthCn;
    @NonNull
    public final TextView tvJs;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private My mMy;
    /**
     * Bit 0x1 marks a header change and bit 0x4 a full rebind; every bit starts set.
     */
    private long mDirtyFlags = -1L;

    public ShopEditFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the header is local field 0, as
        // onFieldChange expects.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        setContainedBinding(this.icon);
        this.ivHand = (CircularImage) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvItem = (RecyclerView) bindings[6];
        this.tvAuthCn = (TextView) bindings[4];
        this.tvJs = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so a full rebind also refreshes the header's own
        // views.
        icon.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the header still has work.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case 8 :
                setMy((My) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only stores the reference: no flag is set, no rebind is requested and executeBindings never
     * reads mMy, so no view changes.
     */
    public void setMy(@Nullable My My) {
        this.mMy = My;
    }
    @Nullable
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the header sets bit 0x1 and returns true, meaning a rebind is
            // needed; other field ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags read above are not tested; the pass clears them and then runs whatever work
        // the header has pending.
        executeBindingsOn(icon);
    }
    @NonNull
    public static ShopEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ShopEditFragmentBinding)DataBindingUtil.<ShopEditFragmentBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.shop_edit_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.shop_edit_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ShopEditFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopEditFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/shop_edit_fragment_0, or a RuntimeException is thrown
        // before the constructor runs.
        if (!"layout/shop_edit_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopEditFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 2 (0x4L): null
    flag mapping end*/
}
