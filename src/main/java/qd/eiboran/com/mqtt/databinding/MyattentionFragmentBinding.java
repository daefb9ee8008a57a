/*
 * Holds typed references to the views of the myattention_fragment layout, found by id, and keeps a
 * Friends value set through setVariable or setFriends. No view is filled from data, and no field
 * is observed. executeBindings only takes and clears mDirtyFlags under the instance lock.
 * Instances come from the inflate and bind factories, which accept only a root tagged as this
 * layout.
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

public class MyattentionFragmentBinding extends ViewDataBinding {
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
        // Puts each id-only view at a fixed slot, 1 to 9, in the array from mapBindings; slot 0 is
        // the root.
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

    public MyattentionFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        // All bits are set while the views are mapped; invalidateAll then resets them to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etName = (TextView) bindings[6];
        this.imagebuttonBack = (ImageButton) bindings[2];
        this.jrecyclerviewFriends = (JRecyclerView) bindings[8];
        this.llH = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's binding tag after it is collected.
        this.mboundView0.setTag(null);
        this.refreshlayout = (RefreshLayout) bindings[7];
        this.slidebar = (SlideBar) bindings[9];
        this.tvSs = (TextView) bindings[5];
        this.tvUserIf = (ImageView) bindings[4];
        this.tvUserName = (TextView) bindings[3];
        setRootTag(root);
        // Queues a first pass, so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stays set until executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True exactly while a bit is set, that is, from invalidateAll until the next
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 4 is the Friends variable; another object type here throws ClassCastException,
            // and other ids return false.
            case 4:
                setFriends((Friends) variable);
                return true;
            default:
                return false;
        }
    }

    public void setFriends(Friends Friends) {
        // Only stores the reference; no flag is set and no rebind is requested.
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
            // Clears the flags under the lock; no bound expressions remain to apply.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MyattentionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyattentionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent so its layout parameters apply.
        return (MyattentionFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.myattention_fragment, root, attachToRoot, bindingComponent);
    }

    public static MyattentionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyattentionFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then binds the root through the tag check.
        return bind(inflater.inflate(R.layout.myattention_fragment, null, false), bindingComponent);
    }

    public static MyattentionFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyattentionFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not tagged as this layout, including one with a null tag, raises a
        // RuntimeException naming the tag.
        if ("layout/myattention_fragment_0".equals(view.getTag())) {
            return new MyattentionFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
