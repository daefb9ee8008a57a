/*
 * Shows a Consultation's name in one text view of a friend row and gives callers the avatar view.
 * setConsultation stores the value, sets flag 0, notifies listeners and requests a rebind. The
 * later binding pass copies the name into tvName. invalidateAll forces the same pass through flag
 * 1 without a new value, and the constructor relies on it for the first fill. Every static inflate
 * and bind path checks the root tag and then calls the constructor.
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
import qd.eiboran.com.mqtt.widget.CircularImage;

/**
 * Binding for R.layout.item_friendss: a friend row: avatar and the name from the Consultation.
 */
public class ItemFriendssBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar has an entry, at slot 1. The name view at slot 2 is reached without an
        // id entry, and its tag is cleared once it is mapped.
        sViewsWithIds.put(R.id.from_person, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final CircularImage fromPerson;
    public final TextView tvName;
    // variables
    private Consultation mConsultation;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFriendssBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root 0, avatar 1, name 2. The casts below rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fromPerson = (CircularImage) bindings[1];
        this.tvName = (TextView) bindings[2];
        // The root and the name view both get a null tag after mapping. bind tests the root tag,
        // so the same root cannot pass bind twice.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. Because executeBindings tests the mask 0x3, this flag alone
                // makes the next pass rewrite the name.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 2 is accepted. With id 2, a value that is not a Consultation throws
            // ClassCastException. Any other id returns false and leaves the state unchanged.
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
        // Flag 0 is set under the same lock that executeBindings reads with. A set that races a
        // pass is either seen by that pass or left pending for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property id 2 changed. It then requests a rebind,
        // which runs executeBindings later, not inside this call.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public Consultation getConsultation() {
        return mConsultation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that changing the name inside the held Consultation does not
        // update the view. Calling setConsultation again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared before any view is written. A setter called during
            // the writes therefore raises a new flag for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String consultationName = null;
        Consultation consultation = mConsultation;

        // The mask 0x3 covers both flags. For example, after setConsultation alone the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the name is read. With 0 pending, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null Consultation leaves consultationName null, and that null is passed to the
                // text adapter.
                if (consultation != null) {
                    // read consultation.name
                    consultationName = consultation.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, consultationName);
        }
    }

    public static ItemFriendssBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendssBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemFriendssBinding>inflate(inflater, R.layout.item_friendss, root, attachToRoot, bindingComponent);
    }
    public static ItemFriendssBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendssBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_friendss, null, false), bindingComponent);
    }
    public static ItemFriendssBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendssBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. A view from another layout, or a root
        // that was already bound and had its tag cleared, throws here.
        if (!"layout/item_friendss_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendssBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Consultation
        flag 1 (0x2L): null
    flag mapping end*/
}
