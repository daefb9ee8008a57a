/*
 * Wraps the inflated fragment_completed layout, exposing its RefreshLayout and JRecyclerView from
 * com.alsato.view under a LinearLayout root. The factories all lead to the constructor, where
 * mapBindings fills a three-slot array whose indices follow sViewsWithIds. No fields are observed,
 * and executeBindings only resets the dirty flags, so the stored My object reaches no view. The
 * flags are shared by invalidateAll, hasPendingBindings and executeBindings under the instance
 * lock.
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

public class FragmentCompletedBinding extends ViewDataBinding {
    /**
     * Null because the layout has no includes.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final JRecyclerView jrecyclerview;
    /**
     * -1 sets every bit, so the binding is pending from creation until executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    private My mMy;
    private final LinearLayout mboundView0;
    public final RefreshLayout refreshlayout;

    static {
        // Slot 0 is the root, refreshlayout takes slot 1 and jrecyclerview takes slot 2. The
        // constructor's casts depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 1);
        sViewsWithIds.put(R.id.jrecyclerview, 2);
    }

    public FragmentCompletedBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-tagged views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.jrecyclerview = (JRecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshlayout = (RefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty. requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 8 is taken, as a My. Any other id returns false, and a wrong type for id 8
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference only. No rebind is requested.
     */
    public void setMy(My My) {
        this.mMy = My;
    }

    public My getMy() {
        return this.mMy;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * After this call, hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentCompletedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCompletedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCompletedBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_completed, root, attachToRoot, bindingComponent);
    }

    public static FragmentCompletedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCompletedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and routes the result through bind, which enforces the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_completed, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentCompletedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCompletedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact root tag is accepted. A null tag or any other tag throws a
        // RuntimeException.
        if ("layout/fragment_completed_0".equals(view.getTag())) {
            return new FragmentCompletedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
