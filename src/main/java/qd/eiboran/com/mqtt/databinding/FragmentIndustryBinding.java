/*
 * Binds R.layout.fragment_industry, giving access to the included w_head binding as icon and to
 * the WordWrapView wwv. No variables or expressions exist, so its work is bookkeeping: it tracks
 * its own dirty flags, forwards invalidateAll and executeBindings to icon, and marks itself dirty
 * when icon reports a change on field 0. All inflate and bind overloads funnel into the
 * constructor, which invalidates straight away.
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
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.widget.WordWrapView;

/**
 * Binding for R.layout.fragment_industry: the w_head header and the industry word wrap view.
 */
public class FragmentIndustryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 the w_head include, 2 wwv by its id; mapBindings is given the
        // same 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"w_head"}, new int[] {1}, new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wwv, 2);
    }
    // views
    public final WHeadBinding icon;
    private final LinearLayout mboundView0;
    public final WordWrapView wwv;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIndustryBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observed-field slot that onFieldChange maps to icon.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // With this binding as icon's container, a rebind icon asks for runs through here.
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wwv = (WordWrapView) bindings[2];
        setRootTag(root);
        // Invalidating at once replaces the all-ones starting flags with 0x2 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set, not ORed, to the full-rebind bit 0x2; icon keeps separate flags and is
                // invalidated on its own.
                mDirtyFlags = 0x2L;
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
        // A pending change in icon alone is enough to report true.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable is defined, so every variableId returns false.
        switch(variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is icon; any other slot id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            // Field 0 ORs in 0x1, so flags 0x0 become 0x1 and 0x2 become 0x3; true tells the base
            // class a rebind is needed.
            case 0: {
                synchronized(this) {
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
        // Taken and zeroed under the lock, so a change racing this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icon);
    }

    public static FragmentIndustryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIndustryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIndustryBinding>inflate(inflater, R.layout.fragment_industry, root, attachToRoot, bindingComponent);
    }
    public static FragmentIndustryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIndustryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root has no layout params until the caller adds it
        // somewhere.
        return bind(inflater.inflate(R.layout.fragment_industry, null, false), bindingComponent);
    }
    public static FragmentIndustryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIndustryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this exact string, null included, stops with a RuntimeException.
        if (!"layout/fragment_industry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndustryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): null
    flag mapping end*/
}
