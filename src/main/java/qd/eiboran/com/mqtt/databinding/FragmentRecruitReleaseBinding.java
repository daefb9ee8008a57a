/*
 * Connects the fragment_recruit_release layout, which holds two edit texts, three images, three
 * text views and an included w_head header, but writes no data into them: executeBindings only
 * clears the dirty bits and runs the header's pending bindings. The views are public fields, so
 * the caller reads and wires them up directly. A My object can be stored and read back through
 * setMy, getMy or setVariable, and storing it sets no bit and requests no rebind. Header changes
 * set bit 1, and invalidateAll sets bit 4 and also invalidates the header. Static inflate and bind
 * overloads build instances, and bind rejects views whose tag names another layout.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentRecruitReleaseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent;
    public final EditText etName;
    public final WHeadBinding icon;
    public final ImageView ivCk;
    public final ImageView ivDw;
    public final ImageView ivWz;
    private long mDirtyFlags;
    private My mMy;
    private final LinearLayout mboundView0;
    public final TextView tvDz;
    public final TextView tvHy;
    public final TextView tvXzDz;

    static {
        // The single w_head include sits at slot 1 under the root at slot 0, and the eight views
        // found by id take slots 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.iv_ck, 3);
        sViewsWithIds.put(R.id.tv_hy, 4);
        sViewsWithIds.put(R.id.iv_wz, 5);
        sViewsWithIds.put(R.id.tv_xz_dz, 6);
        sViewsWithIds.put(R.id.iv_dw, 7);
        sViewsWithIds.put(R.id.tv_dz, 8);
        sViewsWithIds.put(R.id.et_content, 9);
    }

    public FragmentRecruitReleaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Overwritten with 4 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        // Returns ten slots laid out as in the static block, and each field below casts its slot
        // to the view class it expects.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[9];
        this.etName = (EditText) bindings[2];
        this.icon = (WHeadBinding) bindings[1];
        setContainedBinding(this.icon);
        this.ivCk = (ImageView) bindings[3];
        this.ivDw = (ImageView) bindings[7];
        this.ivWz = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once the root is held, and setRootTag then stores this
        // binding on it.
        this.mboundView0.setTag(null);
        this.tvDz = (TextView) bindings[8];
        this.tvHy = (TextView) bindings[4];
        this.tvXzDz = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks everything stale; the header is invalidated on its own because it keeps
            // separate flags.
            this.mDirtyFlags = 4;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set, otherwise if the header still has work.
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
            // Variable id 8 selects setMy; any other id returns false.
            case 8:
                setMy((My) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMy(My My) {
        // The value is only stored: executeBindings does not read it, so setting it changes no
        // view.
        this.mMy = My;
    }

    public My getMy() {
        return this.mMy;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header, and only its field id 0 counts as a change.
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 marks a header change, and executeBindings clears it along with the
                    // other bits.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the bits under the lock, so a later change starts a new pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each pass ends by applying the header's own pending bindings.
        executeBindingsOn(this.icon);
    }

    public static FragmentRecruitReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRecruitReleaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_recruit_release, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecruitReleaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitReleaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_recruit_release, null, false), bindingComponent);
    }

    public static FragmentRecruitReleaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecruitReleaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or with no tag, falls through to the exception, whose
        // message shows the tag found.
        if ("layout/fragment_recruit_release_0".equals(view.getTag())) {
            return new FragmentRecruitReleaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
