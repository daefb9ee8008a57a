/*
 * Holds typed references to the views of the fragment_apply_returns layout: a content EditText, an
 * image RecyclerView, a feed container, a submit label and an included w_head header exposed as a
 * WHeadBinding. The constructor maps seven slots, casts them into fields, registers the header as
 * a contained binding and then calls invalidateAll. The header's changes reach this binding
 * through onFieldChange and onChangeIcon, which set a dirty bit. executeBindings clears the flags
 * and then runs the header's own pending bindings.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentApplyReturnsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent;
    public final WHeadBinding icon;
    public final LinearLayout llFeed;
    public final RecyclerView rvImage1;
    public final TextView tvTiJao;
    @Nullable
    private My mMy;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        // The include sits inside slot 1, the inner LinearLayout, and its binding fills slot 2.
        // Slot 0 is the RelativeLayout root, and slots 3 to 6 are the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"w_head"}, new int[]{2}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.rv_image1, 4);
        sViewsWithIds.put(R.id.ll_feed, 5);
        sViewsWithIds.put(R.id.tv_ti_jao, 6);
    }

    public FragmentApplyReturnsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the header, which arrives in onFieldChange as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etContent = ((EditText) bindings[3]);
        this.icon = ((WHeadBinding) bindings[2]);
        // Registering the header ties its rebinds to this binding, which is why invalidateAll,
        // hasPendingBindings and executeBindings each also act on icon.
        setContainedBinding(this.icon);
        this.llFeed = ((LinearLayout) bindings[5]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        // Both the root and the include's container had tags used by mapBindings. Clearing them
        // stops a second bind on the root from passing the tag check.
        this.mboundView1.setTag(null);
        this.rvImage1 = ((RecyclerView) bindings[4]);
        this.tvTiJao = ((TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes 4 over all earlier bits. This is separate from bit 1, which onChangeIcon
            // sets, and the header is invalidated too so both rebind together.
            this.mDirtyFlags = 4;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the header has work pending, even if this binding's own flags are
        // zero.
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                // Variable id 8 is the only accepted one. Any other id leaves variableSet false.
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
        switch (localFieldId) {
            case 0:
                // Any local field id other than 0 falls through and returns false.
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 from the header ORs bit 1 into the flags and reports the change
                    // as handled. Other field ids return false and mark nothing.
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock lets a change during this pass set fresh bits for the next
            // pass. executeBindingsOn(icon) then flushes the header.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.icon);
    }

    public static FragmentApplyReturnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentApplyReturnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentApplyReturnsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_apply_returns, root, attachToRoot, bindingComponent);
    }

    public static FragmentApplyReturnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentApplyReturnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind applies the tag check that
        // DataBindingUtil.inflate performs itself.
        return bind(inflater.inflate(R.layout.fragment_apply_returns, null, false), bindingComponent);
    }

    public static FragmentApplyReturnsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentApplyReturnsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view tagged for another layout, or one whose tag was cleared by an
        // earlier binding, throws with that tag in the message.
        if ("layout/fragment_apply_returns_0".equals(view.getTag())) {
            return new FragmentApplyReturnsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
