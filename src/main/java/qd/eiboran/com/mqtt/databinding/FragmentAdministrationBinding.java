/*
 * Holds typed references to the views of the fragment_administration layout, including the
 * included w_head header as its own WHeadBinding. The constructor fills a four-slot array through
 * mapBindings, casts each slot into a field, then calls invalidateAll so that the first pass
 * rebinds both this binding and the header. mDirtyFlags is shared by invalidateAll, onChangeIcon,
 * hasPendingBindings and executeBindings, and it is read or written only under the object's lock.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentAdministrationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final WHeadBinding icon;
    public final LinearLayout llAddBank;
    public final RecyclerView rvItem;
    @Nullable
    private My mMy;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // There are four slots: 0 is the root, 1 is the header binding included inside slot 0 from
        // R.layout.w_head, and 2 and 3 are the views with the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_item, 2);
        sViewsWithIds.put(R.id.ll_add_bank, 3);
    }

    public FragmentAdministrationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields. The single one is the header,
        // which onFieldChange receives as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = ((WHeadBinding) bindings[1]);
        setContainedBinding(this.icon);
        this.llAddBank = ((LinearLayout) bindings[3]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clearing the root's tag after mapping means a later bind on this same view fails the tag
        // check and throws, instead of building a second binding.
        this.mboundView0.setTag(null);
        this.rvItem = ((RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites every bit, including the -1L start value, with 4. That bit is separate
            // from the 1 set by onChangeIcon, and the header is invalidated as well.
            this.mDirtyFlags = 4;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 8 is the only one this layout accepts. Any other id returns false, so
            // the caller can tell the variable does not belong here.
            case 8:
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMy(@Nullable My my) {
        this.mMy = my;
    }

    @Nullable
    public My getMy() {
        return this.mMy;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs in bit 1 so that a change in the header marks this binding dirty.
                    // Returning true reports the change as handled.
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are copied and zeroed under the lock, so a change arriving during the pass
            // sets new bits for the next one. executeBindingsOn then runs the header's pending
            // bindings.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.icon);
    }

    public static FragmentAdministrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAdministrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAdministrationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_administration, root, attachToRoot, bindingComponent);
    }

    public static FragmentAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAdministrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_administration, null, false), bindingComponent);
    }

    public static FragmentAdministrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAdministrationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view whose tag is null or names another layout reaches the
        // RuntimeException, whose message shows that tag.
        if ("layout/fragment_administration_0".equals(view.getTag())) {
            return new FragmentAdministrationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
