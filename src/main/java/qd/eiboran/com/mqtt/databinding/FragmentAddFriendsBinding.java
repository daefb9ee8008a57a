/*
 * Binds the add-friends layout: a search text, a name field, a RecyclerView and an included
 * header, with the LinearLayout root kept as llH. The constructor takes the views from a five-slot
 * array that mapBindings fills in one walk. It then sets the dirty flags through invalidateAll.
 * The only binding variable is a Friends value, set with setVariable or setFriends. Rebinding
 * consists of passing pending updates to the header binding. A change the header reports marks
 * this binding dirty.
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
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Friends;

public class FragmentAddFriendsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 holds the w_head include, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"w_head"}, new int[] {1}, new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ss, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        // rv_item maps to slot 4, so bindings[4] is cast to RecyclerView.
        sViewsWithIds.put(R.id.rv_item, 4);
    }
    public final EditText etName;
    public final WHeadBinding icon;
    /**
     * This class keeps no separate rootView field; llH refers to the root view itself.
     */
    public final LinearLayout llH;
    public final RecyclerView rvItem;
    public final TextView tvSs;
    // variables
    private Friends mFriends;

    /**
     * All bits are set at first, so the binding is pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    public FragmentAddFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, which onFieldChange receives as localFieldId 0 for
        // the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[3];
        this.icon = (WHeadBinding) bindings[1];
        // Registers the header binding as contained in this one.
        setContainedBinding(this.icon);
        this.llH = (LinearLayout) bindings[0];
        // llH is the root, so clearing its tag removes the layout marker before setRootTag
        // attaches this binding to the view.
        this.llH.setTag(null);
        this.rvItem = (RecyclerView) bindings[4];
        this.tvSs = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        // The header is invalidated together with this binding, so neither is skipped on the next
        // pass.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header makes this binding report pending too, even when the
        // local flags are zero.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // This binding takes variable id 4 for the Friends value; any other id returns false
            // and leaves the state unchanged.
            switch(variableId) {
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
        // Only the field is assigned; no dirty flag is raised and no rebind is requested.
        this.mFriends = Friends;
    }
    public Friends getFriends() {
        return mFriends;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the only observed field, so any other id returns false.
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Setting bit 0 makes hasPendingBindings return true until the next
                        // executeBindings zeroes the flags.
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
        synchronized(this) {
            // The flags are taken and reset in one locked step, so a change flagged during binding
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icon);
    }
    public static FragmentAddFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAddFriendsBinding)DataBindingUtil.<FragmentAddFriendsBinding>inflate(inflater, R.layout.fragment_add_friends, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind applies the same tag check as binding
        // an existing view.
        return bind(inflater.inflate(R.layout.fragment_add_friends, null, false), bindingComponent);
    }
    public static FragmentAddFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/fragment_add_friends_0; any other tag,
        // including none, raises a RuntimeException.
        if (!"layout/fragment_add_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddFriendsBinding(bindingComponent, view);
    }
}
