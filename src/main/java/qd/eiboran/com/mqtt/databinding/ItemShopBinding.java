/*
 * Writes the title of one My object into tvTitle of a goods tile. ivImage is only located here and
 * receives nothing from this binding. setMy stores the object and sets bit 0x1, requestRebind
 * schedules executeBindings, and that pass copies the title once the flags are taken under the
 * instance lock. The constructor calls invalidateAll so the first pass runs before any My is set.
 * Instances are made through the static inflate and bind overloads.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

/**
 * Binding for R.layout.item_shop: a goods tile: image and the title from the My.
 */
public class ItemShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivImage has an id but no bound expression, so mapBindings finds it by id and puts it in
        // slot 1. The tagged title takes slot 2.
        sViewsWithIds.put(R.id.iv_image, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView ivImage;
    public final TextView tvTitle;
    // variables
    private My mMy;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ivImage keeps its tag because it was found by id, not by a binding tag.
        this.ivImage = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 instead of OR-ing is harmless, because executeBindings checks 0x3
                // and rewrites the title for either bit.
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

    /**
     * Id 8 is the only accepted variable, the same id setMy reports through notifyPropertyChanged.
     * Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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

    /**
     * The My is kept by reference and not observed, since onFieldChange always returns false. A
     * title changed inside it later shows only after setMy or invalidateAll.
     */
    public void setMy(My My) {
        this.mMy = My;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked block, so a setMy racing with this pass leaves a
        // bit set for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myTitle = null;
        My my = mMy;

        // Example: setMy followed by invalidateAll before a pass leaves 0x2, which still passes
        // the 0x3 test. The title is then read once, or stays null and empties tvTitle if no My is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (my != null) {
                    // read my.title
                    myTitle = my.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, myTitle);
        }
    }

    public static ItemShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates under the given parent, attaching only when attachToRoot is true, and returns the
     * binding for the new root.
     */
    public static ItemShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShopBinding>inflate(inflater, R.layout.item_shop, root, attachToRoot, bindingComponent);
    }
    public static ItemShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the inflated root is handed to bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_shop, null, false), bindingComponent);
    }
    public static ItemShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other or missing tag throws
        // RuntimeException.
        if (!"layout/item_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): My
        flag 1 (0x2L): null
    flag mapping end*/
}
