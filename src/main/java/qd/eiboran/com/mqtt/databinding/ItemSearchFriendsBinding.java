/*
 * Binds one Friends object to a search-result row, writing its name into one TextView. The row's
 * container and avatar have ids but no expressions, so they are public fields for the caller to
 * fill and attach listeners to. Construction maps the views and calls invalidateAll, and
 * setFriends sets dirty bit 0 and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and writes the name. Changes inside the Friends object after it is set are
 * not observed.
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
import qd.eiboran.com.mqtt.bean.Friends;
import qd.eiboran.com.mqtt.widget.CircularImage;

/**
 * Binding for R.layout.item_search_friends: a search result: avatar and the name from the Friends.
 */
public class ItemSearchFriendsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two id-only views take slots 1 and 2, ahead of the bound name text at 3.
        sViewsWithIds.put(R.id.linearlayout_search_firends, 1);
        sViewsWithIds.put(R.id.from_person, 2);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Nothing in this class writes to this view or the avatar; their content and behaviour are
     * left to the holder of the binding.
     */
    public final LinearLayout linearlayoutSearchFirends;
    public final CircularImage fromPerson;
    private final TextView mboundView3;
    // variables
    private Friends mFriends;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSearchFriendsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the container at 1, the avatar at 2, and the name text at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linearlayoutSearchFirends = (LinearLayout) bindings[1];
        this.fromPerson = (CircularImage) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        // The name text was found by its binding tag, which is cleared here; the two id-only views
        // keep their tags.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes the name, as null if no Friends has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 may drop a pending bit 0, which does not matter because bit 1
                // alone passes the 0x3 test.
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
            // Id 4 is the id this class passes to notifyPropertyChanged; other ids return false,
            // and a value that is not a Friends throws ClassCastException.
            case 4 :
                setFriends((Friends) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFriends(Friends Friends) {
        this.mFriends = Friends;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that variable 4 changed. The rebind is only scheduled,
        // so several calls in one frame produce one executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public Friends getFriends() {
        return mFriends;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero observed fields were registered with the super constructor, so no
        // change inside Friends arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps bits set by a setter during the
            // write for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String friendsName = null;
        Friends friends = mFriends;

        // Example: a setter leaves 0x1, and 0x1 & 0x3 = 0x1, which is not zero, so the name is
        // read again; 0x2 from invalidateAll gives the same outcome.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null Friends leaves the name null, which clears the text view.
                if (friends != null) {
                    // read friends.name
                    friendsName = friends.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // setText ignores an update equal to the current text, so rebinding an unchanged row
            // leaves the view as it is.
            TextViewBindingAdapter.setText(this.mboundView3, friendsName);
        }
    }

    public static ItemSearchFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent is passed along, so the row's layout params come from root even when it is
        // not attached.
        return DataBindingUtil.<ItemSearchFriendsBinding>inflate(inflater, R.layout.item_search_friends, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the root's XML layout params are not applied until the view is added
        // to a parent.
        return bind(inflater.inflate(R.layout.item_search_friends, null, false), bindingComponent);
    }
    public static ItemSearchFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only item_search_friends' root has this tag, so a view from another layout, or with no
        // tag, throws before any binding is built.
        if (!"layout/item_search_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchFriendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Friends
        flag 1 (0x2L): null
    flag mapping end*/
}
