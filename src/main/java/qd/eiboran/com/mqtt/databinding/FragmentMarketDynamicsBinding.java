/*
 * Binds the fragment_market_dynamics layout to typed view fields. The static factories either
 * inflate the layout or accept an existing view, check its root tag, and construct the binding.
 * The constructor collects the layout's views into an array in one pass and casts each slot to a
 * field. The included header is held as a nested WHeadBinding, so its changes reach this binding
 * through onFieldChange. mDirtyFlags, guarded by the instance lock, records pending work:
 * invalidateAll sets it, and executeBindings clears it and passes work on to the header.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import qd.eiboran.com.mqtt.bean.MarketDynamics;
import qd.eiboran.com.mqtt.widget.MySlidingTabStrip;

public class FragmentMarketDynamicsBinding extends ViewDataBinding {
    /**
     * Describes the one included layout: root slot 0 includes w_head, whose binding lands at array
     * index 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array indexes for views that carry an id but no binding tag of their own.
     */
    private static final SparseIntArray sViewsWithIds;
    public static FragmentMarketDynamicsBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMarketDynamicsBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The library inflates with the given parent and attach flag, and creates the binding from
        // the layout resource.
        return (FragmentMarketDynamicsBinding)DataBindingUtil.inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_market_dynamics, root, attachToRoot, bindingComponent);
    }
    public static FragmentMarketDynamicsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMarketDynamicsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then routes the view through bind so the tag
        // check still applies.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_market_dynamics, null, false), bindingComponent);
    }
    public static FragmentMarketDynamicsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMarketDynamicsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/fragment_market_dynamics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMarketDynamicsBinding(bindingComponent, view);
    }
    static {
        // Four slots in total: root 0, header 1, tabs 2 and pager 3, matching the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"w_head"},
            new int[] {1},
            new int[] {qd.eiboran.com.mqtt.R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        // These indexes must agree with the casts in the constructor, for example sts_tabs at 2 is
        // read back as a MySlidingTabStrip.
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.sts_tabs, 2);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.view_pager, 3);
    }
    // views
    public final WHeadBinding icon;
    private final LinearLayout mboundView0;
    public final MySlidingTabStrip stsTabs;
    public final ViewPager viewPager;
    // variables
    private MarketDynamics mMarketDynamics;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentMarketDynamicsBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable slot is reserved; slot 0 is filled by the contained header binding.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and returns the views placed at the indexes set up
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Registering the header as contained routes its change events to onFieldChange with local
        // id 0.
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root view, the same tag bind checked before calling this
        // constructor.
        this.mboundView0.setTag(null);
        this.stsTabs = (MySlidingTabStrip) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        // Associates this binding with the root view, so the root can be looked up for its binding
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // next runs.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the header as well, so both bindings are refreshed in the same pass.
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
        // Even with no local flags, this binding is still pending while the header has work left.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // Only variable id 7 is handled; any other id returns false to signal it was not
            // consumed.
            case 7 :
                setMarketDynamics((MarketDynamics) variable);
                return true;
        }
        return false;
    }

    public void setMarketDynamics(MarketDynamics MarketDynamics) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mMarketDynamics = MarketDynamics;
    }
    public MarketDynamics getMarketDynamics() {
        return mMarketDynamics;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A header change with field id 0 sets bit 0x1 under the lock; other field
                        // ids return false and change nothing.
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
            // Takes a snapshot of the flags and clears them in one locked step, so a change made
            // while binding sets fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after this binding's own pass.
        executeBindingsOn(icon);
    }
}
