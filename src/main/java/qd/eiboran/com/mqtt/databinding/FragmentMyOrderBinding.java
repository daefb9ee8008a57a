/*
 * Binds the fragment_my_order layout to its views: a header included as WHeadBinding, a scroll
 * view, and paired containers and labels for buyer-side and seller-side order states. The
 * factories inflate or accept a view, and bind checks the root tag before the constructor fills a
 * 22-slot array from the layout and casts each slot to a field. The header is registered as a
 * contained binding, so its changes come back through onFieldChange and set bit 0x1. mDirtyFlags,
 * guarded by the instance lock, tracks pending work; executeBindings clears it and passes work on
 * to the header. The My variable is stored but not read while binding.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.widget.XScrollview.XScrollView;

public class FragmentMyOrderBinding extends ViewDataBinding {
    /**
     * Records that root slot 0 includes w_head, with that binding placed at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id-only view its fixed array index, from 2 for scrollview to 21 for b5.
     */
    private static final SparseIntArray sViewsWithIds;
    public static FragmentMyOrderBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyOrderBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Uses the library inflate path, which creates this binding type for the layout resource.
        return (FragmentMyOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind for validation.
        return bind(inflater.inflate(R.layout.fragment_my_order, null, false), bindingComponent);
    }
    public static FragmentMyOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws a RuntimeException instead of building the binding.
        if (!"layout/fragment_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyOrderBinding(bindingComponent, view);
    }
    static {
        // Twenty-two slots: root 0, header 1, and indexes 2 to 21 from the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"w_head"},
            new int[] {1},
            new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 2);
        // Containers and labels alternate in the index order, for example buy_dfk at 3 followed by
        // a1 at 4.
        sViewsWithIds.put(R.id.buy_dfk, 3);
        sViewsWithIds.put(R.id.a1, 4);
        sViewsWithIds.put(R.id.buy_dsh, 5);
        sViewsWithIds.put(R.id.a2, 6);
        sViewsWithIds.put(R.id.buy_ywc, 7);
        sViewsWithIds.put(R.id.a3, 8);
        sViewsWithIds.put(R.id.buy_th, 9);
        sViewsWithIds.put(R.id.a4, 10);
        // buy_dz at 11 has no label after it; the seller-side views resume at 12.
        sViewsWithIds.put(R.id.buy_dz, 11);
        sViewsWithIds.put(R.id.sell_dfk, 12);
        sViewsWithIds.put(R.id.b1, 13);
        sViewsWithIds.put(R.id.sell_dfh, 14);
        sViewsWithIds.put(R.id.b2, 15);
        sViewsWithIds.put(R.id.sell_dsh, 16);
        sViewsWithIds.put(R.id.b3, 17);
        sViewsWithIds.put(R.id.sell_ywc, 18);
        sViewsWithIds.put(R.id.b4, 19);
        sViewsWithIds.put(R.id.sell_th, 20);
        sViewsWithIds.put(R.id.b5, 21);
    }
    // views
    public final TextView a1;
    public final TextView a2;
    public final TextView a3;
    public final TextView a4;
    public final TextView b1;
    public final TextView b2;
    public final TextView b3;
    public final TextView b4;
    public final TextView b5;
    public final LinearLayout buyDfk;
    public final LinearLayout buyDsh;
    public final LinearLayout buyDz;
    public final LinearLayout buyTh;
    public final LinearLayout buyYwc;
    public final WHeadBinding icon;
    private final LinearLayout mboundView0;
    public final XScrollView scrollview;
    public final LinearLayout sellDfh;
    public final LinearLayout sellDfk;
    public final LinearLayout sellDsh;
    public final LinearLayout sellTh;
    public final LinearLayout sellYwc;
    // variables
    private My mMy;

    /**
     * All bits are set until the constructor's invalidateAll overwrites them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentMyOrderBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable slot is reserved, and the header binding occupies slot 0.
        super(bindingComponent, root, 1);
        // The returned array is indexed exactly as the static block set it up, with length 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.a1 = (TextView) bindings[4];
        this.a2 = (TextView) bindings[6];
        this.a3 = (TextView) bindings[8];
        this.a4 = (TextView) bindings[10];
        this.b1 = (TextView) bindings[13];
        this.b2 = (TextView) bindings[15];
        this.b3 = (TextView) bindings[17];
        this.b4 = (TextView) bindings[19];
        this.b5 = (TextView) bindings[21];
        this.buyDfk = (LinearLayout) bindings[3];
        this.buyDsh = (LinearLayout) bindings[5];
        // For example, R.id.buy_dz was mapped to 11, so bindings[11] is cast to LinearLayout here.
        this.buyDz = (LinearLayout) bindings[11];
        this.buyTh = (LinearLayout) bindings[9];
        this.buyYwc = (LinearLayout) bindings[7];
        this.icon = (WHeadBinding) bindings[1];
        // Makes the header's change events arrive at onFieldChange with local id 0.
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root view once it has been checked.
        this.mboundView0.setTag(null);
        this.scrollview = (XScrollView) bindings[2];
        this.sellDfh = (LinearLayout) bindings[14];
        this.sellDfk = (LinearLayout) bindings[12];
        this.sellDsh = (LinearLayout) bindings[16];
        this.sellTh = (LinearLayout) bindings[20];
        this.sellYwc = (LinearLayout) bindings[18];
        // Links this binding to the root view so it can be looked up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value that keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header here lets one rebind pass refresh both bindings.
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
        // Pending work in the header counts as pending here even when the local flags are zero.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // Variable id 8 is the only id handled; any other id returns false.
            case 8 :
                setMy((My) variable);
                return true;
        }
        return false;
    }

    public void setMy(My My) {
        // Only stores the value; no dirty flag is set and no rebind is requested.
        this.mMy = My;
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the header slot reserved by the constructor; unknown ids return
                // false.
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is set only for field id 0; any other field id leaves the flags
                        // unchanged and returns false.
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
            // Snapshot and reset happen together under the lock, so a concurrent change sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the header's pending bindings after this binding's own pass.
        executeBindingsOn(icon);
    }
}
