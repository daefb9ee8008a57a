/*
 * Holds typed references to the views of the fragment_album layout: a background container, return
 * and camera images, a user-name label, a RefreshLayout and a JRecyclerView. The constructor asks
 * mapBindings for seven slots, with slot 0 as the root LinearLayout and slots 1 to 6 as the ids in
 * the static block, and casts each slot into a field. invalidateAll and executeBindings only set
 * and clear mDirtyFlags, so nothing is written to these views by this binding.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentAlbumBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivCamera;
    public final ImageView ivReturn;
    public final JRecyclerView jrecyclerview;
    public final RefreshLayout refreshlayout;
    public final RelativeLayout rlBackground;
    public final TextView tvUserName;
    @Nullable
    private My mMy;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // The layout has no includes, so the id table alone decides the slots. For example,
        // R.id.iv_camera goes to slot 4, which the constructor casts to ImageView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_background, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.iv_camera, 4);
        sViewsWithIds.put(R.id.refreshlayout, 5);
        sViewsWithIds.put(R.id.jrecyclerview, 6);
    }

    public FragmentAlbumBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches onFieldChange returning false for every call.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCamera = ((ImageView) bindings[4]);
        this.ivReturn = ((ImageView) bindings[2]);
        this.jrecyclerview = ((JRecyclerView) bindings[6]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // With the root's tag cleared, calling bind again on this view fails the tag check below
        // instead of creating a second binding.
        this.mboundView0.setTag(null);
        this.refreshlayout = ((RefreshLayout) bindings[5]);
        this.rlBackground = ((RelativeLayout) bindings[1]);
        this.tvUserName = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the only bit this binding sets. hasPendingBindings reports true until
            // executeBindings zeroes it, starting from the -1L initial value.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                // Only variable id 8 is accepted. Any other id returns false.
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMy(@Nullable My my) {
        this.mMy = my;
    }

    @Nullable
    public My getMy() {
        return this.mMy;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Copying and zeroing under the lock means a concurrent invalidateAll either lands
            // before the reset or leaves its bit set for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_album, root, attachToRoot, bindingComponent);
    }

    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies. The root's layout parameters are not resolved against a parent.
        return bind(inflater.inflate(R.layout.fragment_album, null, false), bindingComponent);
    }

    public static FragmentAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is null or belongs to another layout ends in the RuntimeException,
        // which includes that tag in its message.
        if ("layout/fragment_album_0".equals(view.getTag())) {
            return new FragmentAlbumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
