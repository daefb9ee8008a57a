/*
 * Binds the fragment_job layout, which holds only a root LinearLayout and an included w_head
 * layout nested as icon. A My object can be stored but is never read, so each rebind only clears
 * this binding's flags and runs the nested head binding. invalidateAll and hasPendingBindings also
 * reach into that nested binding, so the head is refreshed and checked together with the root.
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentJobBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the included head at 1; no other view is looked up by id,
        // so the id table is null.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"w_head"},
            new int[] {1},
            new int[] {R.layout.w_head});
        sViewsWithIds = null;
    }
    // views
    public final WHeadBinding icon;
    private final LinearLayout mboundView0;
    // variables
    private My mMy;
    /**
     * Bit 0x1 marks a head change and 0x4 a full invalidation; nothing in this class sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentJobBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Yields exactly two slots, matching the size given to IncludedLayouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Registers icon as a child binding so executeBindings can drive it.
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x4L;
        }
        // Invalidates the head too, so a full rebind reaches its views.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested head counts as pending for this binding.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 8 is handled, cast to My; other ids return false, and a value of another
            // type throws ClassCastException.
            case 8 :
                setMy((My) variable);
                return true;
        }
        return false;
    }

    public void setMy(My My) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mMy = My;
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the head sets bit 0x1 and reports the change; other ids return
            // false.
            case 0: {
                synchronized(this) {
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
            // Flags are read and cleared under the lock; the copy is not tested, because the only
            // work left is the head.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Lets the nested head binding flush its own pending changes.
        executeBindingsOn(icon);
    }
    public static FragmentJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                    DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentJobBinding>inflate(inflater, R.layout.fragment_job, root, attachToRoot, bindingComponent);
    }
    public static FragmentJobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentJobBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_job, null, false), bindingComponent);
    }
    public static FragmentJobBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentJobBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException reports the tag it
        // found.
        if (!"layout/fragment_job_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJobBinding(bindingComponent, view);
    }
}
