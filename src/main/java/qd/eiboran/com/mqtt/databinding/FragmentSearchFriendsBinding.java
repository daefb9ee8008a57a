/*
 * Binds the friend-search layout to Java code: it maps eight views, with the root LinearLayout
 * exposed as llH, and holds a Friends value set through setVariable or setFriends. Instances come
 * from inflate or from bind, which checks the root's layout tag before the constructor maps the
 * views, attaches itself to the root and calls invalidateAll. mDirtyFlags, guarded by the instance
 * lock, is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which
 * writes to no view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Friends;

public class FragmentSearchFriendsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etName;
    public final ImageView ivReturn;
    public final LinearLayout llH;
    public final RecyclerView rvWd;
    public final TextView tvCount;
    public final TextView tvSs;
    public final ImageView tvUserIf;
    public final TextView tvUserName;
    private Friends mFriends;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids take slots 1 to 7 because slot 0 is the root, which is why mapBindings is asked for
        // 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_return, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_user_if, 3);
        sViewsWithIds.put(R.id.tv_ss, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.rv_wd, 7);
    }

    /**
     * No included layouts and 0 observed fields, so mapBindings receives null includes and
     * onFieldChange handles nothing.
     */
    public FragmentSearchFriendsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[5];
        this.ivReturn = (ImageView) bindings[1];
        // llH is the root at slot 0; its layout tag is cleared after bind has checked it, and
        // setRootTag then attaches this binding to the root.
        this.llH = (LinearLayout) bindings[0];
        this.llH.setTag(null);
        this.rvWd = (RecyclerView) bindings[7];
        this.tvCount = (TextView) bindings[6];
        this.tvSs = (TextView) bindings[4];
        this.tvUserIf = (ImageView) bindings[3];
        this.tvUserName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the flag under the lock, then requestRebind schedules executeBindings rather than
     * running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Handles only id 4, cast to Friends; a value of another type throws ClassCastException, and
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4 :
                setFriends((Friends) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setFriends(Friends Friends) {
        this.mFriends = Friends;
    }
    public Friends getFriends() {
        return mFriends;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags inside one lock so that a flag set by another thread afterwards
     * is kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters.
     */
    public static FragmentSearchFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSearchFriendsBinding)DataBindingUtil
.<FragmentSearchFriendsBinding>inflate(inflater, R.layout.fragment_search_friends, root, attachToRoot, bindingComponent);
    }
    public static FragmentSearchFriendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then passes the view to bind for the tag check.
     */
    public static FragmentSearchFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_search_friends, null, false), bindingComponent);
    }
    public static FragmentSearchFriendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry the tag written for fragment_search_friends; a view without a tag also
     * throws, with null in the message.
     */
    public static FragmentSearchFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_search_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchFriendsBinding(bindingComponent, view);
    }
}
