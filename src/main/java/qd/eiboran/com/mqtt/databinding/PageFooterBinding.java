/*
 * Holds typed references into an inflated page_footer view tree, including a nested
 * PageGoodsFollowBinding for the page_goods_follow layout included in it. mapBindings places views
 * into 23 slots: slot 0 is the root, slot 1 the include, and slots 2 to 22 the views listed by id
 * in the static block at the end. Pending work lives in mDirtyFlags. invalidateAll and icon's
 * change reports set bits, and executeBindings clears them and then runs icon's bindings;
 * hasPendingBindings also consults icon.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsato.view.JRecyclerView;
import com.jude.rollviewpager.RollPagerView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.Fore;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class PageFooterBinding extends ViewDataBinding {
    /**
     * Lists the single include, page_goods_follow, under root index 0 and bound into slot 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CircularImage fromPerson;
    public final PageGoodsFollowBinding icon;
    public final ImageView imageviewCircle;
    public final ImageView ivJGZX;
    public final ImageView ivRCZP;
    public final ImageView ivSCDT;
    public final ImageView ivWLFW;
    public final LinearLayout linearlayoutCircle;
    public final LinearLayout linearlayoutMainCircle;
    private final LinearLayout mboundView0;
    /**
     * Pending-change bits, guarded by synchronized(this) after construction; a non-zero value
     * means a rebind is owed.
     */
    private long mDirtyFlags;
    private Fore mFore;
    public final RelativeLayout rlJGZX;
    public final RelativeLayout rlRCZP;
    public final RelativeLayout rlSCDT;
    public final RelativeLayout rlWLFW;
    public final RollPagerView rollViewPager;
    public final JRecyclerView rvAdv;
    public final RecyclerView rvImage;
    public final TextView textView;
    public final TextView tvContent;
    public final TextView tvGenDuo;
    public final TextView tvName;
    public final TextView tvTime;
    public final View view;
    

	public PageFooterBinding(android.databinding.DataBindingComponent bindingComponent,
			View root) {
		// One observed local field is reserved, the icon binding, which onFieldChange sees as
		// localFieldId 0.
		super(bindingComponent, root, 1);
		mDirtyFlags = -1;
		 // Needs 23 slots because the highest slot filled, rv_adv, is 22. Each cast must match the
		 // view type found at that slot.
		 Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
		this.fromPerson = (CircularImage) bindings[16];
		this.icon = (PageGoodsFollowBinding) bindings[1];
		setContainedBinding(this.icon);
		this.imageviewCircle = (ImageView) bindings[20];
		this.ivJGZX = (ImageView) bindings[4];
		this.ivRCZP = (ImageView) bindings[11];
		this.ivSCDT = (ImageView) bindings[6];
		this.ivWLFW = (ImageView) bindings[8];
		this.linearlayoutCircle = (LinearLayout) bindings[15];
		this.linearlayoutMainCircle = (LinearLayout) bindings[12];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the root's layout marker tag once mapBindings is done with it.
		this.mboundView0.setTag(null);
		this.rlJGZX = (RelativeLayout) bindings[3];
		this.rlRCZP = (RelativeLayout) bindings[10];
		this.rlSCDT = (RelativeLayout) bindings[5];
		this.rlWLFW = (RelativeLayout) bindings[7];
		this.rollViewPager = (RollPagerView) bindings[2];
		this.rvAdv = (JRecyclerView) bindings[22];
		this.rvImage = (RecyclerView) bindings[21];
		this.textView = (TextView) bindings[9];
		this.tvContent = (TextView) bindings[19];
		this.tvGenDuo = (TextView) bindings[14];
		this.tvName = (TextView) bindings[17];
		this.tvTime = (TextView) bindings[18];
		this.view = (View) bindings[13];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces any earlier bits, such as 1 from onChangeIcon, with 4, then invalidates the
			// include and requests a rebind.
			mDirtyFlags = 4;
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
		case 3:
			setFore((Fore) variable);
			variableSet = true;
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setFore(Fore Fore) {
		this.mFore = Fore;
	}

	public Fore getFore() {
		return mFore;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeIcon((PageGoodsFollowBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeIcon(PageGoodsFollowBinding icon,
			int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		executeBindingsOn(icon);
	}

	public static PageFooterBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates without a parent, so the new root's marker tag can be checked by bind().
	 */
	public static PageFooterBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.page_footer, null, false),
				bindingComponent);
	}

	public static PageFooterBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static PageFooterBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (PageFooterBinding)
		DataBindingUtil.inflate(inflater, R.layout.page_footer, root,
				attachToRoot, bindingComponent);
	}

	public static PageFooterBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Rejects any view whose tag is not page_footer's marker string, throwing RuntimeException
	 * before anything is built.
	 */
	public static PageFooterBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/page_footer_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PageFooterBinding(bindingComponent, view);
	}
	static {
		// Runs once at class load, before any constructor passes these tables to mapBindings; it
		// is sized 23 to match the bindings array.
		sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"page_goods_follow"}, new int[]{1}, new int[]{
                R.layout.page_goods_follow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roll_view_pager, 2);
        sViewsWithIds.put(R.id.rl_j_g_z_x, 3);
        sViewsWithIds.put(R.id.iv_j_g_z_x, 4);
        sViewsWithIds.put(R.id.rl_s_c_d_t, 5);
        sViewsWithIds.put(R.id.iv_s_c_d_t, 6);
        sViewsWithIds.put(R.id.rl_w_l_f_w, 7);
        sViewsWithIds.put(R.id.iv_w_l_f_w, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.rl_r_c_z_p, 10);
        sViewsWithIds.put(R.id.iv_r_c_z_p, 11);
        sViewsWithIds.put(R.id.linearlayout_main_circle, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.tv_gen_duo, 14);
        sViewsWithIds.put(R.id.linearlayout_circle, 15);
        sViewsWithIds.put(R.id.from_person, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_content, 19);
        sViewsWithIds.put(R.id.imageview_circle, 20);
        sViewsWithIds.put(R.id.rv_image, 21);
        sViewsWithIds.put(R.id.rv_adv, 22);
	}
	
}
