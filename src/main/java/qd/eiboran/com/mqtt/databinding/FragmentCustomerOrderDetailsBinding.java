/*
 * Binds a layout whose root holds an included w_head and a recycler view: the constructor maps
 * three slots, stores icon and recyclerView, and schedules a first pass. executeBindings only
 * clears the flags and runs the nested icon binding; no view here takes a value from My. setMy and
 * getMy only store and return the object, so a new My neither marks a flag nor requests a rebind.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qd.eiboran.com.mqtt.R;

public class FragmentCustomerOrderDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included w_head binding, and 2 is the recycler view
        // found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"w_head"},
            new int[] {1},
            new int[] {qd.eiboran.com.mqtt.R.layout.w_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.recyclerView, 2);
    }
    @NonNull
    public final qd.eiboran.com.mqtt.databinding.WHeadBinding icon;
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    private qd.eiboran.com.mqtt.bean.My mMy;

    public FragmentCustomerOrderDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is icon.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (qd.eiboran.com.mqtt.databinding.WHeadBinding) bindings[1];
        // Lets changes in the nested binding come back through onFieldChange.
        setContainedBinding(this.icon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, then refreshes icon as well; because executeBindings does the
                // same work whatever bits are set, the effect is that the next pass runs.
                mDirtyFlags = 0x4L;
        }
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
        // Also true when only the nested binding has work, since executeBindings here runs it.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // Variable id 8 is accepted and stored; any other id returns false.
            case 8 :
                setMy((qd.eiboran.com.mqtt.bean.My) variable);
                return true;
        }
        return false;
    }

    public void setMy(@Nullable qd.eiboran.com.mqtt.bean.My my) {
        this.mMy = my;
    }
    @Nullable
    public qd.eiboran.com.mqtt.bean.My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((qd.eiboran.com.mqtt.databinding.WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(qd.eiboran.com.mqtt.databinding.WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 on icon sets flag 0 and returns true, which schedules a pass;
                        // other field ids return false.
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
            // The flags are taken and cleared under the lock; the pass does the same work whatever
            // bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding step: the included w_head binding applies its own pending changes.
        executeBindingsOn(icon);
    }

    @NonNull
    public static FragmentCustomerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCustomerOrderDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_customer_order_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCustomerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.fragment_customer_order_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCustomerOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws, showing the actual tag, unless the view is the root of
        // fragment_customer_order_details.
        if (!"layout/fragment_customer_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerOrderDetailsBinding(bindingComponent, view);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): my
        flag 2 (0x4L): null
    flag mapping end*/
}
