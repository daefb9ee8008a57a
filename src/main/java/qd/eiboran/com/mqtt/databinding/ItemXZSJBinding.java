/*
 * Binds the name of a Consultation object to the single TextView of an item_x_z_s_j row. The
 * constructor collects the root and the TextView by index and calls invalidateAll.
 * setConsultation, or setVariable with id 2, stores the object, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then snapshots and clears the flags and writes the name into the view,
 * or null text when no object is set. The static inflate and bind methods create instances, and
 * bind refuses a view whose tag does not match this layout.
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
import qd.eiboran.com.mqtt.bean.Consultation;

public class ItemXZSJBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    /**
     * tvName is public, while the root LinearLayout is private.
     */
    public final TextView tvName;
    private Consultation mConsultation;
    /**
     * The flags start as all ones so a pass is pending. Bit 0x1 tracks the Consultation variable
     * and 0x2 a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemXZSJBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two bound views: index 0 is the root LinearLayout and index 1 is tvName.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // This guarantees one pass fills tvName even if no Consultation is ever set; that pass
        // writes null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 is enough, because executeBindings treats either bit as
            // a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 matches the id setConsultation passes to notifyPropertyChanged. Any other id
            // returns false.
            case 2 :
                setConsultation((Consultation) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setConsultation(Consultation Consultation) {
        this.mConsultation = Consultation;
        synchronized(this) {
            // ORed under the lock so an already pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public Consultation getConsultation() {
        return mConsultation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change callbacks never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a setConsultation call during this pass leaves
            // bit 0x1 set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String consultationName = null;
        qd.eiboran.com.mqtt.bean.Consultation consultation = mConsultation;

        // Mask 0x3 covers both bits: after the constructor the flags are 0x2 and after a setter
        // 0x1, and both lead to a read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no Consultation the name stays null, so tvName is cleared.
                if (consultation != null) {
                    // read consultation.name
                    consultationName = consultation.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, consultationName);
        }
    }

    public static ItemXZSJBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemXZSJBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates item_x_z_s_j under root, attaching only when attachToRoot is true.
        return (ItemXZSJBinding) DataBindingUtil.inflate(inflater, R.layout.item_x_z_s_j, root, attachToRoot,
                bindingComponent);
    }

    public static ItemXZSJBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemXZSJBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so bind's tag check always runs on the new root.
        return bind(inflater.inflate(R.layout.item_x_z_s_j, null, false), bindingComponent);
    }

    public static ItemXZSJBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemXZSJBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Anything else, including a null tag,
        // throws a RuntimeException naming the tag found.
        if (!"layout/item_x_z_s_j_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemXZSJBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): consultation
        flag 1 (0x2L): null
    flag mapping end*/
}
