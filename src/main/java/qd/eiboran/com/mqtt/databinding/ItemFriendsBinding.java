/*
 * Holds the views of one friend-choice row and carries a Consultation for it. The constructor
 * finds each view once in the inflated tree, using mapBindings and the id table below. Callers
 * then use the public fields. The Consultation can be set through setConsultation or setVariable,
 * but executeBindings writes nothing into any view. Callers therefore fill the icon, avatar and
 * name themselves. Every static inflate and bind path ends in the constructor once the root tag
 * has been checked.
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
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.widget.CircularImage;

/**
 * Binding for R.layout.item_friends: a friend to choose: check icon, avatar and name.
 */
public class ItemFriendsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: image 1, avatar 2, name 3. Slot 0
        // is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.from_person, 2);
        sViewsWithIds.put(R.id.tv_consult_friend_name, 3);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView ivImage;
    public final CircularImage fromPerson;
    public final TextView tvConsultFriendName;
    // variables
    private Consultation mConsultation;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFriendsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count is 4: the root plus the three views with ids. The casts below depend on
        // the slot numbers set in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is reset to null after mapping. bind checks that tag, so a root that has
        // already been bound here fails the check if it is passed to bind again.
        this.mboundView0.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.fromPerson = (CircularImage) bindings[2];
        this.tvConsultFriendName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the full-refresh flag in the mapping at the end of the class.
                // This replaces the all-ones start value, so the constructor leaves 0x2 pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. After construction this returns true until
            // executeBindings clears the flags.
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
            // Only variable id 2 is accepted. With id 2, a value that is not a Consultation throws
            // ClassCastException on the cast. Any other id returns false and changes nothing.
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
        // Only stores the reference. It sets no dirty flag, notifies no listener and requests no
        // rebind, so no view changes because of this call.
        this.mConsultation = Consultation;
    }
    public Consultation getConsultation() {
        return mConsultation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change inside a bound object never schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock. No view writes follow, so the pass
            // only makes hasPendingBindings return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates the layout and builds this binding for it. attachToRoot decides
        // whether the row is added to root.
        return DataBindingUtil.<ItemFriendsBinding>inflate(inflater, R.layout.item_friends, root, attachToRoot, bindingComponent);
    }
    public static ItemFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.item_friends, null, false), bindingComponent);
    }
    public static ItemFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. A view from another layout, or a root
        // that was already bound (its tag was cleared), throws here.
        if (!"layout/item_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Consultation
        flag 1 (0x2L): null
    flag mapping end*/
}
