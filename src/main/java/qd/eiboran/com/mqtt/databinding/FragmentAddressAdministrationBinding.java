/*
 * Binds the address-list layout: an included header, a RecyclerView and an add-address row under a
 * LinearLayout root. mapBindings fills a four-slot array in one pass over the view tree, and the
 * constructor casts each slot to its view type. The dirty flags and the header binding's own
 * pending state together decide whether a rebind is due. executeBindings clears the flags and runs
 * the header's pending bindings. A My value can be set through setVariable or setMy. bind and the
 * inflate overloads are the ways in, and bind checks the layout tag first.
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

public class FragmentAddressAdministrationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include tagged w_head sits directly in the root at slot 0, and its binding goes to
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"w_head"}, new int[] {1}, new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_item, 2);
        // ll_add_dz maps to slot 3, read below as a LinearLayout.
        sViewsWithIds.put(R.id.ll_add_dz, 3);
    }
    public final WHeadBinding icon;
    public final LinearLayout llAddDz;
    public final RecyclerView rvItem;
    // views
    private final LinearLayout rootView;
    // variables
    private My mMy;

    /**
     * With every bit set at first, the binding counts as pending before invalidateAll is called.
     */
    private long mDirtyFlags = -1L;
    public FragmentAddressAdministrationBinding(DataBindingComponent bindingComponent, View root) {
        // The single observed local field is the header binding, seen as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Registers the header binding as contained in this one.
        setContainedBinding(this.icon);
        this.llAddDz = (LinearLayout) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag; setRootTag then links this binding to the root
        // view.
        this.rootView.setTag(null);
        this.rvItem = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        // Invalidates the header too, so the next pass rebinds both.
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
        // The header's own pending state also counts, so a change there alone makes this return
        // true.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 8 sets anything here; other ids return false and change nothing.
            switch(variableId) {
                case 8 :
                    setMy((My) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setMy(My My) {
        // Stores the value only, without flagging a rebind.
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
            case 0: {
                synchronized(this) {
                        // Records the header's field-0 change as bit 0, which is cleared only when
                        // executeBindings takes the snapshot.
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
            // The copy and reset share one lock, so a change flagged during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icon);
    }
    public static FragmentAddressAdministrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressAdministrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAddressAdministrationBinding)DataBindingUtil.<FragmentAddressAdministrationBinding>inflate(inflater, R.layout.fragment_address_administration, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddressAdministrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressAdministrationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The inflated view has no parent and goes through bind, so the tag is checked here too.
        return bind(inflater.inflate(R.layout.fragment_address_administration, null, false), bindingComponent);
    }
    public static FragmentAddressAdministrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddressAdministrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly layout/fragment_address_administration_0 is refused with
        // a RuntimeException that shows the tag.
        if (!"layout/fragment_address_administration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressAdministrationBinding(bindingComponent, view);
    }
}
