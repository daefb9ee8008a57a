/*
 * Holds direct references to the two views of the item_adv layout: a root LinearLayout and the
 * public ivAdv image, so an adapter can reach the image without searching the tree. No data
 * variable is declared: setVariable rejects every id and executeBindings only clears the dirty
 * flags, so the caller must set the image through ivAdv. Every static inflate and bind overload
 * ends in the constructor, which collects the views once and then invalidates.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import qd.eiboran.com.mqtt.R;

/**
 * Binding for R.layout.item_adv: one advert image.
 */
public class ItemAdvBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 here is the slot that the constructor casts as bindings[1]; mapBindings puts the
        // view with this id at that position.
        sViewsWithIds.put(R.id.iv_adv, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView ivAdv;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAdvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 2 must be one more than the highest index used, the root at 0 and ivAdv at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAdv = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mapping below lists only flag 0x1, so a full invalidation sets just that
                // bit, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the bits, so this returns
        // true from construction until the first pass has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // With no layout variables, every id falls to default and the method reports false.
        switch(variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags is the whole pass, since no expressions are bound; it only
        // makes hasPendingBindings return false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemAdvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAdvBinding>inflate(inflater, R.layout.item_adv, root, attachToRoot, bindingComponent);
    }
    public static ItemAdvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_adv, null, false), bindingComponent);
    }
    public static ItemAdvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdvBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from item_adv fails here, as does a null tag, because equals is
        // called on the literal; a root already bound also fails, since the constructor set its
        // tag to null.
        if (!"layout/item_adv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAdvBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
