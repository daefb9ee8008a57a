/*
 * Ties the fragment_job_wanted layout, a root LinearLayout holding a RefreshLayout and a
 * JRecyclerView, to typed fields. mapBindings fills a 3-slot array with the root in slot 0 and the
 * two id'd views in slots 1 and 2. The layout has no include and no observed fields, so the dirty
 * mask is the only binding state. invalidateAll sets the mask, executeBindings clears it and
 * hasPendingBindings reports whether it is nonzero. The static inflate and bind methods build an
 * instance after checking the root's layout tag.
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

import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;

public class FragmentJobWantedBinding extends ViewDataBinding {
	/**
	 * Null because this layout contains no include.
	 */
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Only the two id'd views are listed; the root is found by its layout tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.refreshlayout, 1);
		sViewsWithIds.put(R.id.rv_item, 2);
	}

	public final RefreshLayout refreshlayout;
	public final JRecyclerView rvItem;
	private long mDirtyFlags;
	private final LinearLayout mboundView0;
	private TalentRecruitment mTalentRecruitment;

	public FragmentJobWantedBinding(DataBindingComponent dataBindingComponent, View view) {
		// 0 observed local fields, so no change in another object can set the mask.
		super(dataBindingComponent, view, 0);
        // -1 marks every bit until invalidateAll below sets 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag, so this root cannot pass the tag check in bind a second time.
        this.mboundView0.setTag(null);
        this.refreshlayout = (RefreshLayout) bindings[1];
        this.rvItem = (JRecyclerView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

	public void invalidateAll() {
        synchronized(this) {
                // 2 is the bit for a full rebind, and it replaces any earlier value.
                this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

	public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor
            // calls invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

	public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // 10 selects setTalentRecruitment; other ids return false to signal that the variable
            // was not accepted.
            case 10:
                setTalentRecruitment((TalentRecruitment)variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

	public void setTalentRecruitment(TalentRecruitment talentRecruitment) {
        this.mTalentRecruitment = talentRecruitment;
    }

	public TalentRecruitment getTalentRecruitment() {
        return this.mTalentRecruitment;
    }

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is declined.
        return false;
    }

	protected void executeBindings() {
        // Reads and zeroes the mask under the lock; there are no expressions or nested bindings to
        // run afterwards.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

	public static FragmentJobWantedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	public static FragmentJobWantedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        // Inflates into the parent through DataBindingUtil with the given component.
        return (FragmentJobWantedBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_job_wanted, viewGroup, attachToRoot, dataBindingComponent);
    }

	public static FragmentJobWantedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

	public static FragmentJobWantedBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, then validates the result in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_job_wanted, null, false), dataBindingComponent);
    }

	public static FragmentJobWantedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	public static FragmentJobWantedBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a null or other tag throws
        // with the tag in the message.
        if ("layout/fragment_job_wanted_0".equals(view.getTag())) {
            return new FragmentJobWantedBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
