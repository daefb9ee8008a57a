/*
 * Binds the submit-order layout, a RelativeLayout root holding one included w_head layout and 23
 * views with ids, and exposes those views as public fields. The constructor maps 25 slots, then
 * wraps slot 1 as a WHeadBinding and registers it as a child. Invalidation, pending checks and
 * rebinding therefore pass through to the header. A change reported by the header (local field 0)
 * sets dirty bit 0x1. executeBindings clears the flags and then runs the header's pending work;
 * the My variable is only stored and returned.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentSubmitOrderBinding extends ViewDataBinding {

	/**
	 * 25 slots in all; setIncludes says slot 0 holds one include tagged w_head, placed in slot 1
	 * and inflated from R.layout.w_head.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes.setIncludes(0, new String[] { "w_head" }, new int[] { 1 }, new int[] { R.layout.w_head });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view, 2);
		sViewsWithIds.put(R.id.ll_dz, 3);
		sViewsWithIds.put(R.id.tv_shr, 4);
		sViewsWithIds.put(R.id.tv_name, 5);
		sViewsWithIds.put(R.id.tv_jhdz, 6);
		sViewsWithIds.put(R.id.tv_add, 7);
		sViewsWithIds.put(R.id.iv_image, 8);
		sViewsWithIds.put(R.id.tv_title, 9);
		sViewsWithIds.put(R.id.tv_price, 10);
		sViewsWithIds.put(R.id.tv_shu, 11);
		sViewsWithIds.put(R.id.ll_xy, 12);
		sViewsWithIds.put(R.id.iv_pre, 13);
		sViewsWithIds.put(R.id.ll_bxy, 14);
		sViewsWithIds.put(R.id.iv_nor, 15);
		sViewsWithIds.put(R.id.ll_name, 16);
		sViewsWithIds.put(R.id.et_name, 17);
		sViewsWithIds.put(R.id.views, 18);
		sViewsWithIds.put(R.id.ll_sh, 19);
		sViewsWithIds.put(R.id.et_sh, 20);
		sViewsWithIds.put(R.id.et_bz, 21);
		sViewsWithIds.put(R.id.tv_szj, 22);
		sViewsWithIds.put(R.id.tv_zj, 23);
		sViewsWithIds.put(R.id.tv_tj_zf, 24);
	}

	public final EditText etBz;
	public final EditText etName;
	public final EditText etSh;
	public final WHeadBinding icon;
	public final ImageView ivImage;
	public final ImageView ivNor;
	public final ImageView ivPre;
	public final LinearLayout llBxy;
	public final LinearLayout llDz;
	public final LinearLayout llName;
	public final LinearLayout llSh;
	public final LinearLayout llXy;
	private final RelativeLayout mboundView0;
	public final TextView tvAdd;
	public final TextView tvJhdz;
	public final TextView tvName;
	public final TextView tvPrice;
	public final TextView tvShr;
	public final TextView tvShu;
	public final TextView tvSzj;
	public final TextView tvTitle;
	public final TextView tvTjZf;
	public final TextView tvZj;
	public final View view;
	public final View views;
	private My mMy;
	/**
	 * -1 sets every bit, so the binding counts as pending until the first executeBindings.
	 */
	private long mDirtyFlags = -1;

	public FragmentSubmitOrderBinding(DataBindingComponent bindingComponent, View root) {
		// The 1 is the number of observed local fields; the only one is field 0, the header
		// binding, handled in onFieldChange.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
		this.etBz = ((EditText) bindings[21]);
		this.etName = ((EditText) bindings[17]);
		this.etSh = ((EditText) bindings[20]);
		this.icon = ((WHeadBinding) bindings[1]);
		// Links the header to this binding, so the header's own rebind requests are routed through
		// this one.
		setContainedBinding(this.icon);
		this.ivImage = ((ImageView) bindings[8]);
		this.ivNor = ((ImageView) bindings[15]);
		this.ivPre = ((ImageView) bindings[13]);
		this.llBxy = ((LinearLayout) bindings[14]);
		this.llDz = ((LinearLayout) bindings[3]);
		this.llName = ((LinearLayout) bindings[16]);
		this.llSh = ((LinearLayout) bindings[19]);
		this.llXy = ((LinearLayout) bindings[12]);
		this.mboundView0 = ((RelativeLayout) bindings[0]);
		// The root's layout tag is cleared once it has been matched.
		this.mboundView0.setTag(null);
		this.tvAdd = ((TextView) bindings[7]);
		this.tvJhdz = ((TextView) bindings[6]);
		this.tvName = ((TextView) bindings[5]);
		this.tvPrice = ((TextView) bindings[10]);
		this.tvShr = ((TextView) bindings[4]);
		this.tvShu = ((TextView) bindings[11]);
		this.tvSzj = ((TextView) bindings[22]);
		this.tvTitle = ((TextView) bindings[9]);
		this.tvTjZf = ((TextView) bindings[24]);
		this.tvZj = ((TextView) bindings[23]);
		this.view = ((View) bindings[2]);
		this.views = ((View) bindings[18]);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is this binding's invalidate bit; the header is invalidated as well, so both
			// levels rebind on the next pass.
			mDirtyFlags = 0x4L;
		}
		icon.invalidateAll();
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending if either this binding's flags or the header's bindings still have work.
		if (icon.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// 8 is the id of the My variable; any other id returns false.
		case 8:
			setMy((My) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setMy(My My) {
		// Stores the reference only; no dirty bit is set and no rebind is requested.
		this.mMy = My;
	}

	public My getMy() {
		return mMy;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the header binding; reports for any other field are ignored and return
		// false.
		switch (localFieldId) {
		case 0:
			return onChangeIcon((WHeadBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
		switch (fieldId) {
		// fieldId 0 means the whole header object changed; the bit is set and true tells the
		// framework a rebind is needed.
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// The flags are cleared here, but no bit is tested afterward.
			mDirtyFlags = 0;
		}
		// Runs the header's pending bindings in the same pass, so header views update together
		// with this layout.
		executeBindingsOn(icon);
	}

	public static FragmentSubmitOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentSubmitOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return DataBindingUtil.<FragmentSubmitOrderBinding> inflate(inflater, R.layout.fragment_submit_order, root, attachToRoot, bindingComponent);
	}

	public static FragmentSubmitOrderBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentSubmitOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.fragment_submit_order, null, false), bindingComponent);
	}

	public static FragmentSubmitOrderBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentSubmitOrderBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects a view that was not inflated from fragment_submit_order, or that has no tag,
		// with a RuntimeException.
		if (!"layout/fragment_submit_order_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentSubmitOrderBinding(bindingComponent, view);
	}
}
