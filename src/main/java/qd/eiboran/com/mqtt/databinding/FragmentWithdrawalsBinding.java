/*
 * Connects the fragment_withdrawals layout, which has no includes and no bound expressions, to
 * fields for its root, a header view, the cash text, the tabs and the tab pager. mapBindings fills
 * five slots: 0 the root, exposed both as main and as a private field, and 1 to 4 views found by
 * id. A single full-refresh bit is set by invalidateAll and cleared by executeBindings, which
 * writes nothing. Instances come from the static inflate and bind methods; filling the cash text
 * and wiring the tabs to the pager is left to callers.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;

/**
 * Binding for R.layout.fragment_withdrawals: a header row, the cash text, the tabs and their
 * pager; the root is main.
 */
public class FragmentWithdrawalsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // icon here is a plain view found by id in slot 1, not a nested binding.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tv_cash, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.tab_viewpager, 4);
    }
    // views
    public final LinearLayout main;
    private final LinearLayout mboundView0;
    public final View icon;
    public final TextView tvCash;
    public final TabLayout tablayout;
    public final ViewPager tabViewpager;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWithdrawalsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange returns false for any change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.main = (LinearLayout) bindings[0];
        // Both fields read slot 0, so clearing the tag through mboundView0 also clears it on main.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 4 are found by id and keep whatever tags they have.
        this.icon = (View) bindings[1];
        this.tvCash = (TextView) bindings[2];
        this.tablayout = (TabLayout) bindings[3];
        this.tabViewpager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it marks a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only between construction or invalidateAll and the next pass, since there is
            // no nested binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so every id is refused with false.
        boolean variableSet = true;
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
        synchronized(this) {
            // A pass only zeroes the flags under the lock; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentWithdrawalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWithdrawalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds, adding the view to root only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentWithdrawalsBinding>inflate(inflater, R.layout.fragment_withdrawals, root, attachToRoot, bindingComponent);
    }
    public static FragmentWithdrawalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWithdrawalsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated unattached and checked by bind.
        return bind(inflater.inflate(R.layout.fragment_withdrawals, null, false), bindingComponent);
    }
    public static FragmentWithdrawalsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWithdrawalsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, fails here and a RuntimeException
        // reports the tag found.
        if (!"layout/fragment_withdrawals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWithdrawalsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
