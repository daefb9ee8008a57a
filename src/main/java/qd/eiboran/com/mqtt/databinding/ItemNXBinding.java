/*
 * Binds one My record onto the item_n_x layout, which has a single bound text view showing
 * getName. setMy stores the record and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Each of
 * them schedules a rebind, and executeBindings consumes the bits under a lock to write the name.
 * The static inflate and bind helpers create the binding, and bind first checks the root tag.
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
import qd.eiboran.com.mqtt.bean.My;

public class ItemNXBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public final TextView tvName;
    private final LinearLayout boundView0;
    private My mMy;
    /**
     * Begins with all bits set, then the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1;


    public ItemNXBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 is the name text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // Guarantees an initial pass, which writes null text if setMy has not yet been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR, so earlier bits are dropped; 0x2 still passes the 0x3
                // test.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Accepts only id 8; any other id returns false, and a value that is not a My throws
            // at the cast.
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
        // Every call marks bit 0x1 and requests a rebind, even when the same record is passed
        // again.
        this.mMy = My;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 8 used by setVariable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks anything dirty, because zero observed fields were registered in the
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a concurrent setMy from being
            // lost; its bit schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myName = null;
        qd.eiboran.com.mqtt.bean.My my = mMy;

        if ((dirtyFlags & 0x3L) != 0) {



                // With my null, myName stays null and the text view is cleared.
                if (my != null) {
                    // read my.name
                    myName = my.getName();
                }
        }
        // Either bit passes the test: after invalidateAll, 0x2 & 0x3 is 0x2, so the name is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, myName);
        }
    }

    public static ItemNXBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNXBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemNXBinding) DataBindingUtil.inflate(inflater, R.layout.item_n_x, root, attachToRoot,
                bindingComponent);
    }

    public static ItemNXBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNXBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then binds so the tag check runs.
        return bind(inflater.inflate(R.layout.item_n_x, null, false), bindingComponent);
    }

    public static ItemNXBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNXBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact layout tag causes a RuntimeException that reports the tag it
        // carries.
        if (!"layout/item_n_x_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNXBinding(bindingComponent, view);
    }
}
