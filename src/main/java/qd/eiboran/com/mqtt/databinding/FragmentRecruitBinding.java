/*
 * Binds the fragment_recruit layout to a refresh layout and a recycler view at slots 1 and 2 under
 * a root linear layout. The constructor fills the three slots, clears the root's marker tag,
 * stores itself on the root and sets the pending flag. A TalentRecruitment value can be held, but
 * no view reads it, so executeBindings only resets the flags.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import qd.eiboran.com.mqtt.R;

public class FragmentRecruitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include here, so mapBindings receives null for includes.
        sIncludes = null;
        // The root at slot 0 plus the two ids here give the array size of 3 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 1);
        sViewsWithIds.put(R.id.rv_item, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.alsato.view.RefreshLayout refreshlayout;
    public final com.alsato.view.JRecyclerView rvItem;
    // variables
    private qd.eiboran.com.mqtt.bean.TalentRecruitment mTalentRecruitment;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecruitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's marker tag means a second bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.refreshlayout = (com.alsato.view.RefreshLayout) bindings[1];
        this.rvItem = (com.alsato.view.JRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only pending mark; there is no child binding to invalidate.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 10 routes to setTalentRecruitment; any other id returns false.
            case 10 :
                setTalentRecruitment((qd.eiboran.com.mqtt.bean.TalentRecruitment) variable);
                return true;
        }
        return false;
    }

    public void setTalentRecruitment(qd.eiboran.com.mqtt.bean.TalentRecruitment TalentRecruitment) {
        // Stores the reference only, without marking the binding dirty or requesting a rebind.
        this.mTalentRecruitment = TalentRecruitment;
    }
    public qd.eiboran.com.mqtt.bean.TalentRecruitment getTalentRecruitment() {
        return mTalentRecruitment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step; no view work follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentRecruitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecruitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentRecruitBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_recruit, root, attachToRoot, bindingComponent);
    }
    public static FragmentRecruitBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecruitBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the tag check applies before
        // construction.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_recruit, null, false), bindingComponent);
    }
    public static FragmentRecruitBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecruitBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string passes; any other tag, or null,
        // throws with the found tag in the message.
        if (!"layout/fragment_recruit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecruitBinding(bindingComponent, view);
    }
}
