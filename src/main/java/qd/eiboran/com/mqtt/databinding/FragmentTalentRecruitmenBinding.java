/*
 * Holds the views of the talent recruitment layout for direct use by callers. The root is a
 * LinearLayout containing a back ImageView, a name TextView, a second ImageView, a TabLayout and a
 * ViewPager. The constructor maps six slots and marks all dirty. The TalentRecruitment variable is
 * only stored and returned, and executeBindings just clears the dirty flags, so no view content is
 * set from the variable. Every static inflate and bind overload leads to the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;

public class FragmentTalentRecruitmenBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots 1 to 5; slot 0 is the root and is not listed.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.iv_return, 1);
		sViewsWithIds.put(R.id.tv_user_name, 2);
		sViewsWithIds.put(R.id.tv_user_if, 3);
		sViewsWithIds.put(R.id.tablayout, 4);
		sViewsWithIds.put(R.id.view_pager, 5);
	}

	public final ImageView ivReturn;
	private final LinearLayout mboundView0;
	public final TabLayout tablayout;
	/**
	 * Slot 3 is cast to ImageView, so the tv_user_if view in the layout must be an ImageView or a
	 * subclass, or the constructor throws ClassCastException.
	 */
	public final ImageView tvUserIf;
	public final TextView tvUserName;
	public final ViewPager viewPager;
	private TalentRecruitment mTalentRecruitment;
	/**
	 * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
	 */
	private long mDirtyFlags = -1;

	public FragmentTalentRecruitmenBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Six slots: the root in 0 and the five id'd views in 1 to 5.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.ivReturn = ((ImageView) bindings[1]);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		// The root's layout tag is cleared once it has been matched.
		this.mboundView0.setTag(null);
		this.tablayout = ((TabLayout) bindings[4]);
		this.tvUserIf = ((ImageView) bindings[3]);
		this.tvUserName = ((TextView) bindings[2]);
		this.viewPager = ((ViewPager) bindings[5]);
		// Stores this binding on the root so DataBindingUtil can find it from the view.
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Sets only the invalidate bit; requestRebind schedules executeBindings rather than
			// running it now.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// 10 is the id of the TalentRecruitment variable; other ids return false.
		case 10:
			setTalentRecruitment((TalentRecruitment) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setTalentRecruitment(TalentRecruitment TalentRecruitment) {
		// Stores the reference only; no dirty bit is set and no rebind is requested.
		this.mTalentRecruitment = TalentRecruitment;
	}

	public TalentRecruitment getTalentRecruitment() {
		return mTalentRecruitment;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is watched, so change notifications never mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static FragmentTalentRecruitmenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentTalentRecruitmenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// Inflates fragment_talent_recruitmen into root, attaching only when attachToRoot is true.
		return DataBindingUtil.<FragmentTalentRecruitmenBinding> inflate(inflater, R.layout.fragment_talent_recruitmen, root, attachToRoot, bindingComponent);
	}

	public static FragmentTalentRecruitmenBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentTalentRecruitmenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent and then checks the root tag through bind.
		return bind(inflater.inflate(R.layout.fragment_talent_recruitmen, null, false), bindingComponent);
	}

	public static FragmentTalentRecruitmenBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentTalentRecruitmenBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects a view whose tag is not this layout's marker, including an untagged view, with a
		// RuntimeException.
		if (!"layout/fragment_talent_recruitmen_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentTalentRecruitmenBinding(bindingComponent, view);
	}
}
