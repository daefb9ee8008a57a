/*
 * Connects the fragment_zhang_hu layout to a binding that holds the w_head header as the nested
 * WHeadBinding icon, plus two row layouts and a text view. mapBindings fills five slots: 0 the
 * root, 1 the included header, and 2 to 4 the modify row, the tv_is_real_name text and the pay
 * row, found by id. Only the header is observed and bound; the rows and text are exposed for
 * callers to attach listeners and set text. mDirtyFlags is written under the object lock by
 * invalidateAll and onChangeIcon and cleared by executeBindings, which then runs the header's
 * bindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;

/**
 * Binding for R.layout.fragment_zhang_hu: the w_head header and the modify and pay password rows.
 */
public class FragmentZhangHuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the include in slot 0 binds w_head into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"w_head"}, new int[] {1}, new int[] {R.layout.w_head});
        // rl_modify, tv_is_real_name and rl_pay land in slots 2, 3 and 4; none has a bound
        // expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_modify, 2);
        sViewsWithIds.put(R.id.tv_is_real_name, 3);
        sViewsWithIds.put(R.id.rl_pay, 4);
    }
    // views
    public final WHeadBinding icon;
    /**
     * Root from slot 0, private because only its binding tag is cleared.
     */
    private final LinearLayout mboundView0;
    public final RelativeLayout rlModify;
    public final TextView tvIsRealName;
    public final RelativeLayout rlPay;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentZhangHuBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the header, seen by onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Registers the header as contained so its rebind requests are routed to this binding.
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the id-found views are left as they are.
        this.mboundView0.setTag(null);
        this.rlModify = (RelativeLayout) bindings[2];
        this.tvIsRealName = (TextView) bindings[3];
        this.rlPay = (RelativeLayout) bindings[4];
        // Records this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; setting it overwrites a pending 0x1, and the header
                // is invalidated right after anyway.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty state, so it is reset separately.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding has bits set; otherwise the answer comes from the header.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id returns false.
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header registered in the constructor.
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1 and returns true so a pass is queued; other field ids return
            // false with the flags untouched.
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
            // Taking and zeroing the flags in one locked step keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header's bindings run on each pass; nothing else here is bound.
        executeBindingsOn(icon);
    }

    public static FragmentZhangHuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentZhangHuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentZhangHuBinding>inflate(inflater, R.layout.fragment_zhang_hu, root, attachToRoot, bindingComponent);
    }
    public static FragmentZhangHuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentZhangHuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated unattached with no parent, then routed through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.fragment_zhang_hu, null, false), bindingComponent);
    }
    public static FragmentZhangHuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentZhangHuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including none, makes bind throw with the found
        // tag in the message.
        if (!"layout/fragment_zhang_hu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZhangHuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): null
    flag mapping end*/
}
