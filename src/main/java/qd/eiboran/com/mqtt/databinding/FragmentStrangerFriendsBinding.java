/*
 * Binds a layout with a RelativeLayout root to a Friends object and shows the friend's name in one
 * TextView. The constructor pulls the views out of the inflated tree by slot index, then marks
 * everything dirty so the first pass fills the name. setFriends stores the object, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings later takes and clears the flags under the lock and
 * copies getName() into the text view. Every static inflate and bind overload ends in the
 * constructor, and bind first checks the root view's tag.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Friends;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class FragmentStrangerFriendsBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the bindings array; slots 0 and 1 are not listed here and are read
	 * by the constructor as the root and the name view.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();;
	static {
		sViewsWithIds.put(R.id.from_person, 2);
		sViewsWithIds.put(R.id.tv_tj, 3);
	}

	public final CircularImage fromPerson;
	public final RelativeLayout relativelayoutItem;
	private final TextView mboundView1;
	public final TextView tvTj;
	private Friends mFriends;
	/**
	 * -1 sets every bit, so a new binding counts as pending until the first executeBindings clears
	 * it.
	 */
	private long mDirtyFlags = -1;

	public FragmentStrangerFriendsBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// 4 is the slot count: 0 is the root, 1 the name text, 2 the round image and 3 tv_tj.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.fromPerson = ((CircularImage) bindings[2]);
		this.mboundView1 = ((TextView) bindings[1]);
		this.mboundView1.setTag(null);
		this.relativelayoutItem = ((RelativeLayout) bindings[0]);
		this.relativelayoutItem.setTag(null);
		this.tvTj = ((TextView) bindings[3]);
		// Stores this binding on the root view so DataBindingUtil can find it from the view later.
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 marks everything; executeBindings tests the mask 0x3, so this refreshes the
			// name the same way a Friends change (0x1) does.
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
		// 4 is the id of this layout's friends variable; any other id returns false, so callers
		// can tell the variable is not declared here.
		case 4:
			setFriends((Friends) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setFriends(Friends Friends) {
		this.mFriends = Friends;
		synchronized (this) {
			// Only the flag update is locked; the field write above happens outside it.
			mDirtyFlags |= 0x1L;
		}
		// Notifies observers of this binding that variable 4 changed; requestRebind schedules
		// executeBindings instead of running it at once.
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	public Friends getFriends() {
		return mFriends;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is watched, so no change notification ever marks this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and zeroing the flags in one locked step means a setter that runs concurrently
		// is either seen now or leaves its bit for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String friendsName = null;
		Friends friends = mFriends;

		if (((dirtyFlags & 0x3L) != 0)) {

			// With a null Friends, friendsName stays null and setText below receives null, which
			// empties the text.
			if (friends != null) {
				// read friends.name
				friendsName = friends.getName();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView1, friendsName);
		}
	}

	/**
	 * Uses the default binding component; the layout is inflated into root and attached only if
	 * attachToRoot is true.
	 */
	public static FragmentStrangerFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentStrangerFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return DataBindingUtil.<FragmentStrangerFriendsBinding> inflate(inflater, R.layout.fragment_stranger_friends, root, attachToRoot, bindingComponent);
	}

	public static FragmentStrangerFriendsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentStrangerFriendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent, so layout params from a parent are not applied, then checks the
		// tag through bind.
		return bind(inflater.inflate(R.layout.fragment_stranger_friends, null, false), bindingComponent);
	}

	public static FragmentStrangerFriendsBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentStrangerFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
		// A view with any other tag, including none, is rejected with a RuntimeException instead
		// of being cast to the wrong views.
		if (!"layout/fragment_stranger_friends_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentStrangerFriendsBinding(bindingComponent, view);
	}
}
