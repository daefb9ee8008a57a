/*
 * Holds references to a layout's refresh layout and JRecyclerView for callers to use directly;
 * none of its views is bound to data. The constructor maps three slots and schedules a pass, but
 * executeBindings only clears mDirtyFlags, and setMy just stores the My object for getMy. With no
 * include and no observed fields, onFieldChange returns false and hasPendingBindings reflects only
 * this class's flags.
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

public class FragmentCustomerSeviceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only the root (slot 0) and two id-listed views are mapped.
        sIncludes = null;
        // refreshlayout goes to slot 1 and jrecyclerview to slot 2, matching the casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.refreshlayout, 1);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.jrecyclerview, 2);
    }
    @NonNull
    public final com.alsato.view.JRecyclerView jrecyclerview;
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.alsato.view.RefreshLayout refreshlayout;
    private qd.eiboran.com.mqtt.bean.My mMy;

    public FragmentCustomerSeviceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.jrecyclerview = (com.alsato.view.JRecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshlayout = (com.alsato.view.RefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-refresh bit here; flag 0 stands for My in the mapping,
                // but no method sets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // Id 8 is stored through setMy; other ids return false.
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
        // Returns false because no field is observed, so no change triggers a rebind from here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCustomerSeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerSeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCustomerSeviceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_customer_sevice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCustomerSeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerSeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_customer_sevice, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCustomerSeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerSeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws, showing the actual tag, unless the view is the root of fragment_customer_sevice.
        if (!"layout/fragment_customer_sevice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerSeviceBinding(bindingComponent, view);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): my
        flag 1 (0x2L): null
    flag mapping end*/
}
