/*
 * Holds the views of the trading area layout for direct use by callers. The root is a LinearLayout
 * containing a back ImageView, a title TextView, a second ImageView, a refresh container and a
 * list view. The constructor maps six slots by index and marks everything dirty. The TradingArea
 * variable is only stored and returned, and executeBindings merely clears the dirty flags, so no
 * view content comes from the variable. Every static inflate and bind overload ends in the
 * constructor after the root tag is checked.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.TradingArea;

public class FragmentTradingAreaBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots 1 to 5; slot 0 is the root.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.iv_return, 1);
		sViewsWithIds.put(R.id.tv_user_name, 2);
		sViewsWithIds.put(R.id.iv_g_d, 3);
		sViewsWithIds.put(R.id.refreshlayout, 4);
		sViewsWithIds.put(R.id.jrecyclerview, 5);
	}

	public final ImageView ivGD;
	public final ImageView ivReturn;
	public final JRecyclerView jrecyclerview;
	private final LinearLayout mboundView0;
	public final RefreshLayout refreshlayout;
	public final TextView tvUserName;
	private TradingArea mTradingArea;
	/**
	 * -1 sets every bit, so a new binding is pending until executeBindings clears the flags.
	 */
	private long mDirtyFlags = -1;

	public FragmentTradingAreaBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Six slots: 0 root, 1 back image, 2 title, 3 iv_g_d, 4 refresh container, 5 list.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.ivGD = ((ImageView) bindings[3]);
		this.ivReturn = ((ImageView) bindings[1]);
		this.jrecyclerview = ((JRecyclerView) bindings[5]);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		// The root's layout tag is cleared once it has been matched.
		this.mboundView0.setTag(null);
		this.refreshlayout = ((RefreshLayout) bindings[4]);
		this.tvUserName = ((TextView) bindings[2]);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Sets the invalidate bit and schedules executeBindings rather than running it now.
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
		// 11 is the id of the TradingArea variable; other ids return false.
		case 11:
			setTradingArea((TradingArea) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setTradingArea(TradingArea TradingArea) {
		// Stores the reference only; no dirty bit is set and no rebind is requested.
		this.mTradingArea = TradingArea;
	}

	public TradingArea getTradingArea() {
		return mTradingArea;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is watched, so nothing marks this binding dirty after construction.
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

	public static FragmentTradingAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentTradingAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// Inflates fragment_trading_area into root, attaching only when attachToRoot is true.
		return DataBindingUtil.<FragmentTradingAreaBinding> inflate(inflater, R.layout.fragment_trading_area, root, attachToRoot, bindingComponent);
	}

	public static FragmentTradingAreaBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentTradingAreaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent, then checks the tag through bind.
		return bind(inflater.inflate(R.layout.fragment_trading_area, null, false), bindingComponent);
	}

	public static FragmentTradingAreaBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentTradingAreaBinding bind(View view, DataBindingComponent bindingComponent) {
		// A view with another tag, or none, is rejected with a RuntimeException before any cast is
		// attempted.
		if (!"layout/fragment_trading_area_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentTradingAreaBinding(bindingComponent, view);
	}
}
