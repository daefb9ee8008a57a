/*
 * Holds the views of the friends screen layout as typed fields and runs the binding flag cycle for
 * it, though the layout has no variables or expressions to apply. Callers get an instance through
 * inflate or bind. The constructor maps the inflated tree into an array once, copies each slot
 * into a field, records the binding on the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock, and since
 * nothing is bound, executeBindings only clears the flags so that hasPendingBindings turns false.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;
import com.king.view.slidebar.SlideBar;
import qd.eiboran.com.mqtt.R;

/**
 * Binding for R.layout.friends_fragment: the search row, the guest notice, the friend list in a
 * refresh layout and the letter bar.
 */
public class FriendsFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so these ten ids take slots 1 to 10 and the constructor asks for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_h, 1);
        sViewsWithIds.put(R.id.tv_user_if, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.tv_ss, 4);
        sViewsWithIds.put(R.id.rl_friend_youke, 5);
        sViewsWithIds.put(R.id.tv_friend_login2, 6);
        sViewsWithIds.put(R.id.rl_friend_sc, 7);
        sViewsWithIds.put(R.id.refreshlayout, 8);
        sViewsWithIds.put(R.id.jrecyclerview_friends, 9);
        sViewsWithIds.put(R.id.slidebar, 10);
    }
    // views
    private final LinearLayout mboundView0;
    public final LinearLayout llH;
    public final ImageView tvUserIf;
    public final TextView etName;
    public final TextView tvSs;
    public final RelativeLayout rlFriendYouke;
    public final TextView tvFriendLogin2;
    public final RelativeLayout rlFriendSc;
    public final RefreshLayout refreshlayout;
    public final JRecyclerView jrecyclerviewFriends;
    public final SlideBar slidebar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to the base constructor means no observable fields are watched, which is why
     * onFieldChange always returns false.
     */
    public FriendsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree from root once; each cast below relies on its slot holding
        // the view type the layout declares, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so it is free for other use; setRootTag then records this binding
        // against the root view.
        this.mboundView0.setTag(null);
        this.llH = (LinearLayout) bindings[1];
        this.tvUserIf = (ImageView) bindings[2];
        this.etName = (TextView) bindings[3];
        this.tvSs = (TextView) bindings[4];
        this.rlFriendYouke = (RelativeLayout) bindings[5];
        this.tvFriendLogin2 = (TextView) bindings[6];
        this.rlFriendSc = (RelativeLayout) bindings[7];
        this.refreshlayout = (RefreshLayout) bindings[8];
        this.jrecyclerviewFriends = (JRecyclerView) bindings[9];
        this.slidebar = (SlideBar) bindings[10];
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until the first pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x1 is the only flag this layout has;
                // the all-ones start value becomes 0x1.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as 0x1 left by the constructor, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The layout declares no variables, so every id falls to default and false tells the
        // caller the value was not taken.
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
        // Reading and zeroing the flags in one locked step keeps a flag set during the pass for
        // the next one; nothing follows because no view here has a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new tree is added to
     * root.
     */
    public static FriendsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FriendsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding it creates for
        // the tree.
        return DataBindingUtil.<FriendsFragmentBinding>inflate(inflater, R.layout.friends_fragment, root, attachToRoot, bindingComponent);
    }
    public static FriendsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FriendsFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, giving a detached tree whose root tag bind then
        // checks.
        return bind(inflater.inflate(R.layout.friends_fragment, null, false), bindingComponent);
    }
    public static FriendsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FriendsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root tag is accepted; any other view, or one
        // with a null tag, throws, and a null view fails at getTag with a NullPointerException.
        if (!"layout/friends_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FriendsFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
