/*
 * Binds the fragment_pending_payment layout: a root linear layout, a refresh layout at slot 1 and
 * a recycler view at slot 2. Construction maps the three slots, clears the root's marker tag,
 * stores the binding on the root and marks it pending. A My value can be stored and read, but
 * nothing binds it, so executeBindings just clears the flags.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import qd.eiboran.com.mqtt.R;

public class FragmentPendingPaymentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include, so mapBindings uses only the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two id-mapped views plus the root at slot 0 give the array size of 3 used in the
        // constructor.
        sViewsWithIds.put(R.id.refreshlayout, 1);
        sViewsWithIds.put(R.id.jrecyclerview, 2);
    }
    // views
    public final com.alsato.view.JRecyclerView jrecyclerview;
    private final android.widget.LinearLayout mboundView0;
    public final com.alsato.view.RefreshLayout refreshlayout;
    // variables
    private qd.eiboran.com.mqtt.bean.My mMy;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPendingPaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.jrecyclerview = (com.alsato.view.JRecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the root's marker tag cleared, bind on this same view would throw afterwards.
        this.mboundView0.setTag(null);
        this.refreshlayout = (com.alsato.view.RefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks the layout pending; hasPendingBindings stays true until
                // executeBindings zeroes it.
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

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 8 maps to setMy; any other id returns false.
            case 8 :
                setMy((qd.eiboran.com.mqtt.bean.My) variable);
                return true;
        }
        return false;
    }

    public void setMy(qd.eiboran.com.mqtt.bean.My My) {
        // Only stores the value; it sets no flag and schedules no rebind.
        this.mMy = My;
    }
    public qd.eiboran.com.mqtt.bean.My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock; nothing else runs because no view uses My.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentPendingPaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPendingPaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPendingPaymentBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_pending_payment, root, attachToRoot, bindingComponent);
    }
    public static FragmentPendingPaymentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPendingPaymentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then checks the root tag through bind.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_pending_payment, null, false), bindingComponent);
    }
    public static FragmentPendingPaymentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPendingPaymentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged with anything but this layout's marker string, or untagged, makes bind
        // throw.
        if (!"layout/fragment_pending_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPendingPaymentBinding(bindingComponent, view);
    }
}
