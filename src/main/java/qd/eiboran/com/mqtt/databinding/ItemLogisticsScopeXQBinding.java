/*
 * Binds one LogisticsScope record onto the item_logistics_scope_x_q layout, writing its getId
 * value into one text view and its getUsername value into another. setLogisticsScope stores the
 * record and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings then takes and clears those bits under a lock and writes the texts. Only the
 * three views that carry expressions are located, so no view id map is needed.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.LogisticsScope;

public class ItemLogisticsScopeXQBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every located view is found by its binding tag; this layout exposes no extra
     * views by id.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout boundView0;
    private final TextView boundView1;
    private final TextView boundView2;
    private LogisticsScope mLogisticsScope;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;


    public ItemLogisticsScopeXQBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 receives the id text and 2 receives the username text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes null text to both views until a record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, which the 0x3 test in executeBindings treats as
                // dirty.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 6 is the only variable; other ids return false, and a value that is not a
            // LogisticsScope throws at the cast.
            case 6 :
                setLogisticsScope((LogisticsScope) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLogisticsScope(LogisticsScope LogisticsScope) {
        // The reference is kept without a copy or comparison, and each call sets bit 0x1 even if
        // the record is unchanged.
        this.mLogisticsScope = LogisticsScope;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public LogisticsScope getLogisticsScope() {
        return mLogisticsScope;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered (the field count passed to
        // super is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setter running concurrently leaves its
            // bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logisticsScopeUsername = null;
        java.lang.String logisticsScopeId = null;
        qd.eiboran.com.mqtt.bean.LogisticsScope logisticsScope = mLogisticsScope;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves both strings null, which blanks both text views on the next
                // pass.
                if (logisticsScope != null) {
                    // read logisticsScope.username
                    logisticsScopeUsername = logisticsScope.getUsername();
                    // read logisticsScope.id
                    logisticsScopeId = logisticsScope.getId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 receives getId and slot 2 receives getUsername; swapping these lines would
            // swap what the two views show.
            TextViewBindingAdapter.setText(this.boundView1, logisticsScopeId);
            TextViewBindingAdapter.setText(this.boundView2, logisticsScopeUsername);
        }
    }

    public static ItemLogisticsScopeXQBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLogisticsScopeXQBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemLogisticsScopeXQBinding) DataBindingUtil.inflate(inflater, R.layout.item_logistics_scope_x_q, root,
                attachToRoot, bindingComponent);
    }

    public static ItemLogisticsScopeXQBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLogisticsScopeXQBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.item_logistics_scope_x_q, null, false), bindingComponent);
    }

    public static ItemLogisticsScopeXQBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLogisticsScopeXQBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, with a RuntimeException that shows
        // the tag that was found.
        if (!"layout/item_logistics_scope_x_q_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLogisticsScopeXQBinding(bindingComponent, view);
    }
}
