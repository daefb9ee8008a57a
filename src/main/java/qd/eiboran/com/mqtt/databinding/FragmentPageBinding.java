/*
 * Binds the fragment_page layout to typed view fields. The static tables map view ids and one
 * included layout to slots in a 29-entry array, the constructor fills that array through
 * mapBindings and casts each slot into a field, and the included page_goods_follow binding is kept
 * as icon and registered as a child. A dirty-flag long tracks pending work, and invalidateAll,
 * onChangeIcon and executeBindings change it under a lock on this. executeBindings only forwards
 * to icon, and although a Fore value can be stored and read back, nothing in this class reads it
 * while binding.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import qd.eiboran.com.mqtt.R;

public class FragmentPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 29 covers array slots 0 through 28: slot 0 is the root, slot 1 the container
        // holding the include, slot 2 the included binding, and slots 3 to 28 the id-mapped views
        // below. mapBindings in the constructor must receive the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Declares that the view at slot 1 holds one include of page_goods_follow whose binding
        // lands in slot 2, so mapBindings builds a child binding there instead of storing a plain
        // view.
        sIncludes.setIncludes(1,
                new String[]{"page_goods_follow"},
                new int[]{ 2 },
                new int[] {R.layout.page_goods_follow});
        // Maps each view resource id to its slot so mapBindings can place views that carry an id
        // but no binding tag; a slot outside 0 to 28 would not fit the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_dz, 3);
        sViewsWithIds.put(R.id.tv_d_z, 4);
        sViewsWithIds.put(R.id.iv_return, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.roll_view_pager, 8);
        sViewsWithIds.put(R.id.rl_j_g_z_x, 9);
        sViewsWithIds.put(R.id.iv_j_g_z_x, 10);
        sViewsWithIds.put(R.id.rl_s_c_d_t, 11);
        sViewsWithIds.put(R.id.iv_s_c_d_t, 12);
        sViewsWithIds.put(R.id.rl_w_l_f_w, 13);
        sViewsWithIds.put(R.id.iv_w_l_f_w, 14);
        sViewsWithIds.put(R.id.rl_r_c_z_p, 15);
        sViewsWithIds.put(R.id.iv_r_c_z_p, 16);
        sViewsWithIds.put(R.id.linearlayout_main_circle, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.tv_gen_duo, 19);
        sViewsWithIds.put(R.id.linearlayout_no_data, 20);
        sViewsWithIds.put(R.id.linearlayout_circle, 21);
        sViewsWithIds.put(R.id.from_person, 22);
        sViewsWithIds.put(R.id.tv_name, 23);
        sViewsWithIds.put(R.id.tv_time, 24);
        sViewsWithIds.put(R.id.tv_content, 25);
        sViewsWithIds.put(R.id.imageview_circle, 26);
        sViewsWithIds.put(R.id.rv_image, 27);
        sViewsWithIds.put(R.id.rv_adv, 28);
    }
    // views
    public final android.widget.RelativeLayout etName;
    public final qd.eiboran.com.mqtt.widget.CircularImage fromPerson;
    /**
     * Child binding for the included layout; its state feeds this binding's hasPendingBindings,
     * invalidateAll and executeBindings.
     */
    public final qd.eiboran.com.mqtt.databinding.PageGoodsFollowBinding icon;
    public final android.widget.ImageView imageviewCircle;
    public final android.widget.ImageView ivJGZX;
    public final android.widget.ImageView ivRCZP;
    public final android.widget.ImageView ivReturn;
    public final android.widget.ImageView ivSCDT;
    public final android.widget.ImageView ivWLFW;
    public final android.widget.LinearLayout linearlayoutCircle;
    public final android.widget.LinearLayout linearlayoutMainCircle;
    public final android.widget.LinearLayout linearlayoutNoData;
    public final android.widget.LinearLayout llDz;
    /**
     * Root view at slot 0, kept private because the constructor only needs to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container at slot 1 that holds the include.
     */
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout rlJGZX;
    public final android.widget.LinearLayout rlRCZP;
    public final android.widget.LinearLayout rlSCDT;
    public final android.widget.LinearLayout rlWLFW;
    public final com.jude.rollviewpager.RollPagerView rollViewPager;
    public final com.alsato.view.JRecyclerView rvAdv;
    public final android.support.v7.widget.RecyclerView rvImage;
    public final qd.eiboran.com.mqtt.widget.XScrollview.XScrollView scrollview;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvDZ;
    public final android.widget.TextView tvGenDuo;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvTime;
    public final android.widget.ImageView view;
    // variables
    private qd.eiboran.com.mqtt.bean.page.Fore mFore;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the single one is icon, which reaches
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns views and the include binding by slot; every cast
        // below depends on the slot numbers in the static tables matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.etName = (android.widget.RelativeLayout) bindings[6];
        this.fromPerson = (qd.eiboran.com.mqtt.widget.CircularImage) bindings[22];
        this.icon = (qd.eiboran.com.mqtt.databinding.PageGoodsFollowBinding) bindings[2];
        // Registers icon as a child so its changes arrive in onFieldChange with local id 0 and can
        // mark this binding dirty.
        setContainedBinding(this.icon);
        this.imageviewCircle = (android.widget.ImageView) bindings[26];
        this.ivJGZX = (android.widget.ImageView) bindings[10];
        this.ivRCZP = (android.widget.ImageView) bindings[16];
        this.ivReturn = (android.widget.ImageView) bindings[5];
        this.ivSCDT = (android.widget.ImageView) bindings[12];
        this.ivWLFW = (android.widget.ImageView) bindings[14];
        this.linearlayoutCircle = (android.widget.LinearLayout) bindings[21];
        this.linearlayoutMainCircle = (android.widget.LinearLayout) bindings[17];
        this.linearlayoutNoData = (android.widget.LinearLayout) bindings[20];
        this.llDz = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root once it is bound, so a later call to bind on
        // this same view fails the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlJGZX = (android.widget.LinearLayout) bindings[9];
        this.rlRCZP = (android.widget.LinearLayout) bindings[15];
        this.rlSCDT = (android.widget.LinearLayout) bindings[11];
        this.rlWLFW = (android.widget.LinearLayout) bindings[13];
        this.rollViewPager = (com.jude.rollviewpager.RollPagerView) bindings[8];
        this.rvAdv = (com.alsato.view.JRecyclerView) bindings[28];
        this.rvImage = (android.support.v7.widget.RecyclerView) bindings[27];
        this.scrollview = (qd.eiboran.com.mqtt.widget.XScrollview.XScrollView) bindings[7];
        this.tvContent = (android.widget.TextView) bindings[25];
        this.tvDZ = (android.widget.TextView) bindings[4];
        this.tvGenDuo = (android.widget.TextView) bindings[19];
        this.tvName = (android.widget.TextView) bindings[23];
        this.tvTime = (android.widget.TextView) bindings[24];
        this.view = (android.widget.ImageView) bindings[18];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with everything pending, so a rebind is scheduled straight after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, leaving only bit 0x4, which is set nowhere
                // else; bit 0x1 stays reserved for icon changes.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so icon re-runs its own bindings on the next pass.
        icon.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the layout reports settled only
        // when both it and icon are clean.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 3 routes to setFore; any other id returns false, so a caller can tell
            // this layout has no such variable.
            case 3 :
                setFore((qd.eiboran.com.mqtt.bean.page.Fore) variable);
                return true;
        }
        return false;
    }

    public void setFore(qd.eiboran.com.mqtt.bean.page.Fore Fore) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, so no view
        // changes from this call.
        this.mFore = Fore;
    }
    public qd.eiboran.com.mqtt.bean.page.Fore getFore() {
        return mFore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the icon child registered in the constructor, is observed; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((qd.eiboran.com.mqtt.databinding.PageGoodsFollowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(qd.eiboran.com.mqtt.databinding.PageGoodsFollowBinding Icon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; returning true tells the base class that this binding
            // became dirty and needs a rebind.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit set by invalidateAll or
        // onChangeIcon during the swap is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The only binding work is running icon's pending bindings; no view in this layout is set
        // from Fore.
        executeBindingsOn(icon);
    }
    /**
     * Uses the default binding component; this overload and the four-argument one inflate through
     * DataBindingUtil with an optional parent.
     */
    public static FragmentPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPageBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_page, root, attachToRoot, bindingComponent);
    }
    public static FragmentPageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root's marker
     * tag is checked before the constructor runs.
     */
    public static FragmentPageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_page, null, false), bindingComponent);
    }
    public static FragmentPageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's marker string; any other tag,
        // including null, throws, and the message shows the tag that was found.
        if (!"layout/fragment_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageBinding(bindingComponent, view);
    }
}
