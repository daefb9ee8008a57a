/*
 * Binds R.layout.fragment_if_region, exposing the included w_head binding as icon and the views
 * etName, tvSs, rvItem, scrollview and wwv as public fields. Nothing here sets or reads data:
 * there are no variables, and the only observed source is icon. Invalidation travels down into
 * icon, a field change in icon raises flag 0x1 here, and executeBindings clears the flags and runs
 * icon's bindings.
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
import android.widget.ScrollView;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.widget.WordWrapView;

/**
 * Binding for R.layout.fragment_if_region: the w_head header, a search row, the category list and
 * the search results in a scroll view.
 */
public class FragmentIfRegionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the w_head include, 2 to 6 the views with ids et_name, tv_ss,
        // rv_item, scrollview and wwv, matching the 7 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"w_head"}, new int[] {1}, new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.tv_ss, 3);
        sViewsWithIds.put(R.id.rv_item, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.wwv, 6);
    }
    // views
    public final WHeadBinding icon;
    private final LinearLayout mboundView0;
    public final EditText etName;
    public final TextView tvSs;
    public final RecyclerView rvItem;
    public final ScrollView scrollview;
    public final WordWrapView wwv;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIfRegionBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot is reserved, which onFieldChange reads as icon.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Makes this binding icon's container, so a rebind requested by icon is scheduled through
        // this one.
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etName = (EditText) bindings[2];
        this.tvSs = (TextView) bindings[3];
        this.rvItem = (RecyclerView) bindings[4];
        this.scrollview = (ScrollView) bindings[5];
        this.wwv = (WordWrapView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, the full-rebind flag, dropping any pending 0x1
                // since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero own flags, or pending work in icon, mean a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable ids are accepted; every call returns false and leaves the binding unchanged.
        switch(variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, holding icon; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 from icon ORs in 0x1, e.g. 0x0 becomes 0x1 and 0x2 becomes 0x3; the true
            // result tells the base class to schedule a rebind.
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
        // Reading and zeroing under the same lock means a change arriving during the pass sets
        // fresh flags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icon);
    }

    public static FragmentIfRegionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIfRegionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIfRegionBinding>inflate(inflater, R.layout.fragment_if_region, root, attachToRoot, bindingComponent);
    }
    public static FragmentIfRegionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIfRegionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root receives no layout params from a null parent, so whoever adds the view must
        // supply them.
        return bind(inflater.inflate(R.layout.fragment_if_region, null, false), bindingComponent);
    }
    public static FragmentIfRegionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIfRegionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views whose plain tag differs from this string, null included, are rejected with a
        // RuntimeException.
        if (!"layout/fragment_if_region_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIfRegionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): null
    flag mapping end*/
}
