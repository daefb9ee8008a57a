/*
 * Connects the fragment_recruits layout, a root linear layout holding an included w_head header, a
 * RefreshLayout and a JRecyclerView, and exposes the header and both list views as public fields.
 * No data is written to views here: executeBindings clears the dirty bits and runs the header's
 * bindings. A My value can be stored through setMy or setVariable with id 8, and it is only kept
 * for getMy. Header changes set bit 1 and invalidateAll sets bit 4, both under the object's lock.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentRecruitsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WHeadBinding icon;
    public final JRecyclerView jrecyclerview;
    private long mDirtyFlags;
    private My mMy;
    private final LinearLayout mboundView0;
    public final RefreshLayout refreshlayout;

    static {
        // Four slots: the root at 0, the header include at 1, the refresh layout at 2 and the
        // recycler at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.jrecyclerview, 3);
    }

    public FragmentRecruitsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Replaced by 4 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Links the header to this binding as its container.
        setContainedBinding(this.icon);
        this.jrecyclerview = (JRecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once the root is held, and setRootTag then stores this
        // binding on it.
        this.mboundView0.setTag(null);
        this.refreshlayout = (RefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces a full pass; the header is invalidated separately because it tracks its
            // own bits.
            this.mDirtyFlags = 4;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set, or if the header still has work left.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.icon.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 8 goes to setMy; any other id returns false, so the caller knows it was
            // not taken.
            case 8:
                setMy((My) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMy(My My) {
        this.mMy = My;
    }

    public My getMy() {
        return this.mMy;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only the header, local field 0, is watched; anything else returns false.
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 records a header change, and executeBindings zeroes it.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The bits are copied and zeroed together under the lock, so a change made meanwhile
            // starts a new pass instead of being cleared unseen.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Always runs the header's own pending bindings.
        executeBindingsOn(this.icon);
    }

    public static FragmentRecruitsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRecruitsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_recruits, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecruitsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, and bind then checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_recruits, null, false), bindingComponent);
    }

    public static FragmentRecruitsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or with no tag, reaches the RuntimeException below,
        // which reports the tag it found.
        if ("layout/fragment_recruits_0".equals(view.getTag())) {
            return new FragmentRecruitsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
