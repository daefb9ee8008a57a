/*
 * Holds typed references to the views of the myshield_fragment layout, using the same view ids and
 * slots as MyattentionFragmentBinding, and keeps a Friends value. No expression copies data into a
 * view, and no field is observed. executeBindings just clears mDirtyFlags under the instance lock.
 * The inflate and bind factories create instances and reject any root not tagged as this layout.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;
import com.king.view.slidebar.SlideBar;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Friends;

public class MyshieldFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView etName;
    public final ImageButton imagebuttonBack;
    public final JRecyclerView jrecyclerviewFriends;
    public final LinearLayout llH;
    private long mDirtyFlags;
    private Friends mFriends;
    private final RelativeLayout mboundView0;
    public final RefreshLayout refreshlayout;
    public final SlideBar slidebar;
    public final TextView tvSs;
    public final ImageView tvUserIf;
    public final TextView tvUserName;

    static {
        // Each id-only view gets a fixed slot from 1 to 9 in the array from mapBindings, and the
        // root takes slot 0.
        sViewsWithIds.put(R.id.ll_h, 1);
        sViewsWithIds.put(R.id.imagebutton_back, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_user_if, 4);
        sViewsWithIds.put(R.id.tv_ss, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.refreshlayout, 7);
        sViewsWithIds.put(R.id.jrecyclerview_friends, 8);
        sViewsWithIds.put(R.id.slidebar, 9);
    }

    public MyshieldFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 registers no observed fields, so onFieldChange never gets a change to handle.
        super(bindingComponent, root, 0);
        // Every bit is set during view mapping; invalidateAll lowers the flags to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etName = (TextView) bindings[6];
        this.imagebuttonBack = (ImageButton) bindings[2];
        this.jrecyclerviewFriends = (JRecyclerView) bindings[8];
        this.llH = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's binding tag is cleared once it has been collected.
        this.mboundView0.setTag(null);
        this.refreshlayout = (RefreshLayout) bindings[7];
        this.slidebar = (SlideBar) bindings[9];
        this.tvSs = (TextView) bindings[5];
        this.tvUserIf = (ImageView) bindings[4];
        this.tvUserName = (TextView) bindings[3];
        setRootTag(root);
        // Requests the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 remains until executeBindings resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any bit is set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 4 selects Friends; a wrong object type throws ClassCastException, and unknown ids
            // return false.
            case 4:
                setFriends((Friends) variable);
                return true;
            default:
                return false;
        }
    }

    public void setFriends(Friends Friends) {
        // Keeps the reference only, without touching the flags or requesting a rebind.
        this.mFriends = Friends;
    }

    public Friends getFriends() {
        return this.mFriends;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags under the lock; nothing is bound from them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MyshieldFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyshieldFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the given parent for layout parameters when inflating.
        return (MyshieldFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.myshield_fragment, root, attachToRoot, bindingComponent);
    }

    public static MyshieldFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyshieldFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and then passed to the tag check in bind.
        return bind(inflater.inflate(R.layout.myshield_fragment, null, false), bindingComponent);
    }

    public static MyshieldFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyshieldFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal's equals tolerates a null tag, so a wrong or missing tag ends in a
        // RuntimeException that names it.
        if ("layout/myshield_fragment_0".equals(view.getTag())) {
            return new MyshieldFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
