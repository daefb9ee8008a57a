/*
 * Connects the fragment_set_up layout's views to typed fields, using a 10-slot array: the root in
 * slot 0, an included w_head binding in slot 1, and views with ids in slots 2–9. No layout value
 * is bound to data, so callers use the public fields directly. setMy only stores the reference,
 * and executeBindings only clears the dirty flags and rebinds the included header. Header changes
 * reach onFieldChange and mark bit 1, which leads to that rebind.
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
import android.widget.Switch;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentSetUpBinding extends ViewDataBinding {

    /**
     * Describes one include: a w_head layout under root slot 0, whose binding is stored in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot 2–9; the constructor casts must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    public final WHeadBinding icon;
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlModify;
    public final Switch switchSetting;
    public final TextView textviewSettingShare;
    public final TextView tvFeedBack;
    public final TextView tvQc;
    public final TextView tvTuiChu;
    public final TextView tvVersionName;
    /**
     * Read only by getMy; no view shows any of its values.
     */
    private My mMy;
    private LinearLayout mboundView0;
    /**
     * Bit 1 is a header change and bit 4 a full invalidate; the initial -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_modify, 2);
        sViewsWithIds.put(R.id.switch_setting, 3);
        sViewsWithIds.put(R.id.rl_about, 4);
        sViewsWithIds.put(R.id.tv_versionName, 5);
        sViewsWithIds.put(R.id.tv_qc, 6);
        sViewsWithIds.put(R.id.tv_feed_back, 7);
        sViewsWithIds.put(R.id.textview_setting_share, 8);
        sViewsWithIds.put(R.id.tv_tui_chu, 9);
    }

    public FragmentSetUpBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed local field, the header at localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAbout = (RelativeLayout) bindings[4];
        this.rlModify = (RelativeLayout) bindings[2];
        this.switchSetting = (Switch) bindings[3];
        this.textviewSettingShare = (TextView) bindings[8];
        this.tvFeedBack = (TextView) bindings[7];
        this.tvQc = (TextView) bindings[6];
        this.tvTuiChu = (TextView) bindings[9];
        this.tvVersionName = (TextView) bindings[5];
        setRootTag(root);
        // Called after every field is assigned, so the first rebind finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 4 and also invalidates the header, so both bindings have pending
            // work.
            mDirtyFlags = 0x4L;
        }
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
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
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
     * Unlike a full bound setter, this sets no dirty bit, sends no notification and requests no
     * rebind, so changing My does not change the screen.
     */
    public void setMy(My My) {
        this.mMy = My;
    }

    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        // Any header change with field id 0 marks bit 1 and returns true, so a rebind of the
        // header follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Flags are reset under the lock. No view depends on them, so the only work is the header
        // rebind below.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icon);
    }

    public static FragmentSetUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSetUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSetUpBinding>inflate(inflater, R.layout.fragment_set_up, root, attachToRoot, bindingComponent);
    }

    public static FragmentSetUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSetUpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_set_up, null, false), bindingComponent);
    }

    public static FragmentSetUpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSetUpBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's tag string, or a RuntimeException is thrown
        // before the binding is built.
        if (!"layout/fragment_set_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetUpBinding(bindingComponent, view);
    }

}
