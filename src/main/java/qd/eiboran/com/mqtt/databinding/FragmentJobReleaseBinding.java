/*
 * Ties the fragment_job_release layout to typed fields: mapBindings walks the inflated tree once
 * and fills a 12-slot array, and the constructor casts each slot into its field. The root
 * LinearLayout sits in slot 0, the included w_head header becomes a nested WHeadBinding in slot 1,
 * and the ten id'd views take slots 2 to 11. A bit mask in mDirtyFlags, guarded by the instance
 * lock, records what needs rebinding. invalidateAll sets the mask, onFieldChange adds to it when
 * the header reports a change, and executeBindings clears it and passes the work on to the header.
 * The static inflate and bind methods are the entry points that build an instance.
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

public class FragmentJobReleaseBinding extends ViewDataBinding {
    /**
     * The 12 is the slot count and matches the one passed to mapBindings: one slot for the root,
     * one for the include and ten for id'd views.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;

    static {
		// Declares that the view in slot 0, the root, contains one include, built from
		// R.layout.w_head and stored in slot 1.
		sIncludes.setIncludes(0, new String[] { "w_head" }, new int[] { 1 }, new int[] { R.layout.w_head });
        // Maps each view id to its slot, so mapBindings can place views that carry no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.iv_ck, 3);
        sViewsWithIds.put(R.id.tv_hy, 4);
        sViewsWithIds.put(R.id.iv_wz, 5);
        sViewsWithIds.put(R.id.tv_xz_dz, 6);
        sViewsWithIds.put(R.id.iv_dw, 7);
        sViewsWithIds.put(R.id.tv_dz, 8);
        sViewsWithIds.put(R.id.iv_nx, 9);
        sViewsWithIds.put(R.id.tv_nx, 10);
        sViewsWithIds.put(R.id.et_content, 11);
    }

	public final EditText etContent;
	public final EditText etName;
	public final WHeadBinding icon;
	public final ImageView ivCk;
	public final ImageView ivDw;
	public final ImageView ivNx;
	public final ImageView ivWz;
	private final LinearLayout mboundView0;
	private My mMy;
	private long mDirtyFlags;
	public final TextView tvDz;
	public final TextView tvHy;
	public final TextView tvNx;
	public final TextView tvXzDz;

	public FragmentJobReleaseBinding(DataBindingComponent dataBindingComponent, View view) {
		// The 1 is the number of observed local fields; the header binding is local field 0, which
		// is why onFieldChange switches on 0.
		super(dataBindingComponent, view, 1);
        // -1 sets every bit until invalidateAll below replaces the mask with 4.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[11];
        this.etName = (EditText) bindings[2];
        this.icon = (WHeadBinding) bindings[1];
        // Registers the header as a child binding, so its rebinds follow this binding.
        setContainedBinding(this.icon);
        this.ivCk = (ImageView) bindings[3];
        this.ivDw = (ImageView) bindings[7];
        this.ivNx = (ImageView) bindings[9];
        this.ivWz = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapping, so calling bind again on this same
        // root fails the tag check.
        this.mboundView0.setTag(null);
        this.tvDz = (TextView) bindings[8];
        this.tvHy = (TextView) bindings[4];
        this.tvNx = (TextView) bindings[10];
        this.tvXzDz = (TextView) bindings[6];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

	public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask: 4 marks a full rebind and stays separate
                // from the 1 that onChangeIcon sets.
                this.mDirtyFlags = 4L;
        }
        // The header keeps its own flags, so it has to be invalidated separately for a full rebind
        // to reach it.
        this.icon.invalidateAll();
        requestRebind();
    }

	public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding, even when this mask is
        // zero.
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

	public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // 8 is the variable id that selects setMy; any other id returns false so the caller
            // can see the variable was not accepted.
            case 8:
                setMy((My)variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

	public void setMy(My my) {
        // Only stores the reference for getMy.
        this.mMy = my;
    }

	public My getMy() {
        return this.mMy;
    }

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the header binding registered through setContainedBinding.
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

	private boolean onChangeIcon(WHeadBinding wHeadBinding, int fieldId) {
        switch(fieldId) {
            // Field id 0 from the header sets bit 1 and returns true so a rebind is scheduled; any
            // other field id is ignored.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

	protected void executeBindings() {
        // The mask is read and zeroed under the lock, so a change flagged after this point starts
        // a new pass.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Hands the pass to the header, which runs its own pending bindings.
        executeBindingsOn(this.icon);
    }

	public static FragmentJobReleaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	public static FragmentJobReleaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and builds the binding from
        // its tag.
        return (FragmentJobReleaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_job_release, viewGroup, attachToRoot, dataBindingComponent);
    }

	public static FragmentJobReleaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

	public static FragmentJobReleaseBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and not attached, then checks the tag in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_job_release, null, false), dataBindingComponent);
    }

	public static FragmentJobReleaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	public static FragmentJobReleaseBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // The tag marks a view inflated from this layout. Any other view throws, including one
        // with a null tag or a root already bound here whose tag was cleared. For example, passing
        // the root of fragment_job_wanted throws with that root's tag in the message.
        if ("layout/fragment_job_release_0".equals(view.getTag())) {
            return new FragmentJobReleaseBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
