/*
 * Writes the name of one Fore object into tvName, the only bound view of the row. setFore keeps
 * the object and raises bit 0x1 in mDirtyFlags, and requestRebind schedules executeBindings. That
 * pass snapshots and clears the bits under the instance lock, then reads getName. The constructor
 * ends with invalidateAll, so a first pass always runs, with an empty name when no Fore has been
 * set.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.Fore;

/**
 * Binding for R.layout.item_shi: one city name from the Fore.
 */
public class ItemShiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views come from binding tags, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView tvName;
    // variables
    private Fore mFore;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemShiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout and tvName.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        // Attaches this binding to the root view so it can be found from the view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces whatever was pending. The 0x3 mask in executeBindings treats it the
                // same as a new Fore.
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
     * Only id 3 maps to setFore, and anything else returns false untouched. Passing a non-Fore
     * under id 3 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 3 :
                setFore((Fore) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Changes made inside the Fore after this call are not tracked, because onFieldChange always
     * returns false. Call setFore or invalidateAll again to refresh tvName.
     */
    public void setFore(Fore Fore) {
        this.mFore = Fore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public Fore getFore() {
        return mFore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step keeps a setFore made during binding
        // from being cleared without a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String foreName = null;
        Fore fore = mFore;

        // Example: invalidateAll then setFore before a pass gives 0x2 | 0x1 = 0x3. One pass reads
        // the name once and writes it.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fore != null) {
                    // read fore.name
                    foreName = fore.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, foreName);
        }
    }

    public static ItemShiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under the given parent, attaching it only if
     * attachToRoot is true, and returns the binding for the new root.
     */
    public static ItemShiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShiBinding>inflate(inflater, R.layout.item_shi, root, attachToRoot, bindingComponent);
    }
    public static ItemShiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_shi, null, false), bindingComponent);
    }
    public static ItemShiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShiBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this root tag and makes bind throw
        // RuntimeException.
        if (!"layout/item_shi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShiBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Fore
        flag 1 (0x2L): null
    flag mapping end*/
}
