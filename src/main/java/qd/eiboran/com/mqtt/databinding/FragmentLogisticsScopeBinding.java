/*
 * Ties the fragment_logistics_scope layout to typed fields: two EditTexts, two TextViews and a
 * RecyclerView, plus the w_head header included as a nested WHeadBinding. mapBindings fills a
 * 7-slot array with the root in slot 0, the header in slot 1 and the id'd views in slots 2 to 6,
 * and the constructor casts each slot into its field. The header is this binding's one observed
 * field, so a change it reports sets bit 1 of the dirty mask through onFieldChange and
 * onChangeIcon. invalidateAll and executeBindings act on both this mask and the header, and
 * hasPendingBindings asks both. The static inflate and bind methods build an instance after
 * checking the root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.LogisticsScope;

public class FragmentLogisticsScopeBinding extends ViewDataBinding {
    /**
     * 7 slots: the root, the header include and five id'd views.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes one w_head layout, bound into slot 1 as a WHeadBinding.
        sIncludes.setIncludes(0,new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        // Id-to-slot table for views without a binding tag; numbering starts at 2 because the
        // include takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_sfd, 2);
        sViewsWithIds.put(R.id.et_mdd, 3);
        sViewsWithIds.put(R.id.tv_ss, 4);
        sViewsWithIds.put(R.id.tv_dz, 5);
        sViewsWithIds.put(R.id.rv_item, 6);
    }

    public final EditText etMdd;
    public final EditText etSfd;
    public final WHeadBinding icon;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private LogisticsScope mLogisticsScope;
    public final RecyclerView rvItem;
    public final TextView tvDz;
    public final TextView tvSs;

    public FragmentLogisticsScopeBinding(DataBindingComponent dataBindingComponent, View view) {
        // One observed local field: the header, numbered 0.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.etMdd = (EditText) bindings[3];
        this.etSfd = (EditText) bindings[2];
        this.icon = (WHeadBinding) bindings[1];
        // Makes the header a child binding, so this binding drives its rebinds.
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so bind rejects this root if it is called on it again.
        this.mboundView0.setTag(null);
        this.rvItem = (RecyclerView) bindings[6];
        this.tvDz = (TextView) bindings[5];
        this.tvSs = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit value 4 marks a full rebind and is kept apart from bit 1, which only flags a
                // header change; for example, a header field-0 change before the next pass turns 4
                // into 5.
                this.mDirtyFlags = 4L;
        }
        // The header has its own mask, so it is invalidated too.
        this.icon.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Header work counts as pending here even when this mask is 0.
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // 6 selects setLogisticsScope; other ids return false so the caller can tell the
            // variable was not accepted.
            case 6:
                setLogisticsScope((LogisticsScope)variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setLogisticsScope(LogisticsScope logisticsScope) {
        // Stores the reference for getLogisticsScope.
        this.mLogisticsScope = logisticsScope;
    }

    public LogisticsScope getLogisticsScope() {
        return this.mLogisticsScope;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the header binding registered through setContainedBinding.
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(WHeadBinding wHeadBinding, int fieldId) {
        switch(fieldId) {
            // Only field id 0 sets bit 1 and returns true to ask for a rebind; other ids return
            // false and leave the mask alone.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            // Taken and cleared under the lock, so a change flagged during the pass waits for the
            // next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(this.icon);
    }

    public static FragmentLogisticsScopeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogisticsScopeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        // Inflates into the parent through DataBindingUtil with the given component.
        return (FragmentLogisticsScopeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_logistics_scope, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static FragmentLogisticsScopeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogisticsScopeBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then validates the root tag in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_logistics_scope, null, false), dataBindingComponent);
    }

    public static FragmentLogisticsScopeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogisticsScopeBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // A null or foreign tag throws, with the tag in the message.
        if ("layout/fragment_logistics_scope_0".equals(view.getTag())) {
            return new FragmentLogisticsScopeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
