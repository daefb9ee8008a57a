/*
 * Binds R.layout.fragment_if_category to a binding with no variables and no observed fields, so it
 * only tracks whether a rebind is pending. The static inflate and bind methods all end in the
 * constructor, which maps the view tree, tags the root and calls invalidateAll; executeBindings
 * then just clears the dirty flags.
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

/**
 * Binding for R.layout.fragment_if_category: a LinearLayout root alone.
 */
public class FragmentIfCategoryBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts and no view besides the root is looked up
     * by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIfCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observed fields, and mapBindings fills a one-slot array with only the
        // root at index 0.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag used here, meaning rebind everything; it replaces
                // whatever bits were set.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No case exists, so every variableId returns false and nothing is stored.
        boolean variableSet = true;
        switch(variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock; with no expressions to evaluate, clearing them
        // is the whole rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentIfCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIfCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIfCategoryBinding>inflate(inflater, R.layout.fragment_if_category, root, attachToRoot, bindingComponent);
    }
    public static FragmentIfCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIfCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the inflater creates no layout params for the root, so the caller
        // supplies them when adding the view.
        return bind(inflater.inflate(R.layout.fragment_if_category, null, false), bindingComponent);
    }
    public static FragmentIfCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentIfCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose plain tag is not exactly this string, null included, fails here with a
        // RuntimeException.
        if (!"layout/fragment_if_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIfCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
