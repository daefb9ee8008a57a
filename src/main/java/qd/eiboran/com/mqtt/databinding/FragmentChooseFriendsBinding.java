/*
 * Wraps the inflated fragment_choose_friends layout: an included w_head header, exposed as the
 * child binding icon, and two RecyclerViews, rvItem and rvAbc, under a RelativeLayout root. The
 * inflate and bind factories all reach the constructor, which maps the view tree into a four-slot
 * array and registers icon so that header changes flow back through onFieldChange. invalidateAll
 * and hasPendingBindings also cover icon, while executeBindings resets this binding's flags and
 * then runs the header's bindings. A Consultation can be stored and read back but is not pushed
 * into any view.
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
import android.widget.RelativeLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Consultation;

public class FragmentChooseFriendsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WHeadBinding icon;
    private Consultation mConsultation;
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final RecyclerView rvAbc;
    public final RecyclerView rvItem;

    static {
        // The array has four slots: root 0, header include 1, rv_item 2 and rv_abc 3. The include
        // entry says the root holds one w_head include, placed in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_item, 2);
        sViewsWithIds.put(R.id.rv_abc, 3);
    }

    public FragmentChooseFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field is reserved here: local id 0, used for the included header.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Without this registration, changes in the header would not reach onFieldChange with
        // local id 0.
        setContainedBinding(this.icon);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root that bind checked. setRootTag then links the root
        // to this binding.
        this.mboundView0.setTag(null);
        this.rvAbc = (RecyclerView) bindings[3];
        this.rvItem = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 4 rather than OR-ing, so an earlier bit 1 is dropped. Any
            // non-zero value still reads as pending.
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
        // Checked after the lock is released. The result is true if the header binding has work of
        // its own even when this binding's flags are 0.
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts variable id 2 only, cast to Consultation. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setConsultation((Consultation) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps the reference for getConsultation. It sets no dirty bit and requests no rebind.
     */
    public void setConsultation(Consultation Consultation) {
        this.mConsultation = Consultation;
    }

    public Consultation getConsultation() {
        return this.mConsultation;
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
     * For field id 0 of the header, bit 1 is OR-ed in and true is returned. For example, flags 4
     * become 5. Other field ids leave the flags as they are and return false.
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
        // The header's bindings run only after this binding's flags are cleared.
        executeBindingsOn(this.icon);
    }

    public static FragmentChooseFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChooseFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentChooseFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_choose_friends, root, attachToRoot, bindingComponent);
    }

    public static FragmentChooseFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChooseFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.fragment_choose_friends, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentChooseFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChooseFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly. A null tag or any other tag throws a RuntimeException that
        // names the tag found.
        if ("layout/fragment_choose_friends_0".equals(view.getTag())) {
            return new FragmentChooseFriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
