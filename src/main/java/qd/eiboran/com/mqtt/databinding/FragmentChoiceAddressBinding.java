/*
 * Wraps the inflated fragment_choice_address layout, which embeds a w_head layout exposed as its
 * own WHeadBinding in icon, next to a RecyclerView and a LinearLayout. The factories all end in
 * the constructor, where mapBindings fills a four-slot array from both the include table and
 * sViewsWithIds, and where icon is registered as a child binding. Invalidation and the pending
 * check also cover icon, and executeBindings clears this binding's flags before running the
 * child's bindings. A My object can be set and read back but feeds no view.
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
import android.widget.LinearLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentChoiceAddressBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WHeadBinding icon;
    public final LinearLayout llAddDz;
    private long mDirtyFlags = -1;
    private My mMy;
    private final LinearLayout mboundView0;
    public final RecyclerView rvItem;

    static {
        // The four slots are: root at 0, the included w_head at 1, and the two id views at 2 and
        // 3. setIncludes on slot 0 declares that the root directly contains one include tagged
        // w_head, bound into slot 1 from R.layout.w_head.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_item, 2);
        sViewsWithIds.put(R.id.ll_add_dz, 3);
    }

    public FragmentChoiceAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The argument 1 reserves one observed field, local id 0. That field is the icon child
        // binding dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Registers icon as a child binding, so that changes it reports arrive back here through
        // onFieldChange with local id 0.
        setContainedBinding(this.icon);
        this.llAddDz = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvItem = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any bits already set, so a pending 1 from onChangeIcon becomes
            // 4. The value stays non-zero either way, so the binding remains pending.
            this.mDirtyFlags = 4;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either its own flags or the included header still has
        // unapplied changes.
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted and cast to My. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit is set, so nothing is rebound because of it.
     */
    public void setMy(My My) {
        this.mMy = My;
    }

    public My getMy() {
        return this.mMy;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 from the header sets bit 1. Flags of 0 become 1, so hasPendingBindings turns true
     * and the method returns true. Any other field id is ignored and returns false.
     */
    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after this binding's own flags have been reset.
        executeBindingsOn(this.icon);
    }

    public static FragmentChoiceAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChoiceAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentChoiceAddressBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_choice_address, root, attachToRoot, bindingComponent);
    }

    public static FragmentChoiceAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChoiceAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_choice_address, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentChoiceAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChoiceAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any tag other than this literal leads to the RuntimeException below.
        if ("layout/fragment_choice_address_0".equals(view.getTag())) {
            return new FragmentChoiceAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
