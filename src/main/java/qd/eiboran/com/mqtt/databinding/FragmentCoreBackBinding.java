/*
 * Binds a screen's views to a single My object. The constructor collects the view tree into a
 * 37-slot array. From it, the binding keeps nineteen views that are referenced only by id, sixteen
 * text views, and a nested w_head binding named icon. setMy and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits, copies
 * twelve string getters of My into the text views, then runs the nested icon binding. The static
 * inflate and bind methods are the entry points, and bind accepts only a root view tagged for
 * fragment_core_back.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qd.eiboran.com.mqtt.R;

public class FragmentCoreBackBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 is the total slot count of the bindings array, the same count passed to mapBindings;
        // slot 0 is the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(37);
        // The root layout (slot 0) includes w_head, whose binding is placed in slot 17 and read
        // back as icon.
        sIncludes.setIncludes(0, 
            new String[] {"w_head"},
            new int[] {17},
            new int[] {qd.eiboran.com.mqtt.R.layout.w_head});
        // These views are referenced only by id, not by any expression; they are given slots 18 to
        // 36, and mapBindings uses this table to place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.linearlayout1, 18);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.view_l, 19);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.linearlayout_delivery, 20);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.linearlayout2, 21);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.jrecyclerview, 22);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.linearlayout4, 23);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.iv_image, 24);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.textview_number, 25);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.linearlayout3, 26);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.textview_yuntype, 27);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.tv_fa_p, 28);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.view, 29);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.rl_name, 30);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.rl_sh, 31);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.view10, 32);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.textview_other, 33);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.rv_core_back, 34);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.view11, 35);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.tv_true_back, 36);
    }
    /**
     * Nested binding for the included w_head layout; its pending work is checked and run from this
     * class.
     */
    @NonNull
    public final qd.eiboran.com.mqtt.databinding.WHeadBinding icon;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final com.alsato.view.JRecyclerView jrecyclerview;
    @NonNull
    public final android.widget.LinearLayout linearlayout1;
    @NonNull
    public final android.widget.LinearLayout linearlayout2;
    @NonNull
    public final android.widget.LinearLayout linearlayout3;
    @NonNull
    public final android.widget.LinearLayout linearlayout4;
    @NonNull
    public final android.widget.LinearLayout linearlayoutDelivery;
    /**
     * Views that have binding expressions, named by their slot number; each gets its text from My
     * in executeBindings.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.RelativeLayout rlName;
    @NonNull
    public final android.widget.RelativeLayout rlSh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCoreBack;
    @NonNull
    public final android.widget.TextView textviewNumber;
    @NonNull
    public final android.widget.TextView textviewOther;
    @NonNull
    public final android.widget.TextView textviewYuntype;
    @NonNull
    public final android.widget.TextView tvFaP;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTrueBack;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View view10;
    @NonNull
    public final android.view.View view11;
    @NonNull
    public final android.view.View viewL;
    /**
     * Last value passed to setMy; executeBindings reads it once per pass, and it may be null.
     */
    private qd.eiboran.com.mqtt.bean.My mMy;

    public FragmentCoreBackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; local field 0 is icon, as onFieldChange
        // shows.
        super(bindingComponent, root, 1);
        // Fills one array slot per expression view or id-listed view, and puts the inflated
        // WHeadBinding for the include at slot 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.icon = (qd.eiboran.com.mqtt.databinding.WHeadBinding) bindings[17];
        // Registers icon as a child, so its changes reach onFieldChange with local field id 0.
        setContainedBinding(this.icon);
        this.ivImage = (android.widget.ImageView) bindings[24];
        this.jrecyclerview = (com.alsato.view.JRecyclerView) bindings[22];
        this.linearlayout1 = (android.widget.LinearLayout) bindings[18];
        this.linearlayout2 = (android.widget.LinearLayout) bindings[21];
        this.linearlayout3 = (android.widget.LinearLayout) bindings[26];
        this.linearlayout4 = (android.widget.LinearLayout) bindings[23];
        this.linearlayoutDelivery = (android.widget.LinearLayout) bindings[20];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to find this view during mapBindings, so it is cleared once the
        // view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlName = (android.widget.RelativeLayout) bindings[30];
        this.rlSh = (android.widget.RelativeLayout) bindings[31];
        this.rvCoreBack = (android.support.v7.widget.RecyclerView) bindings[34];
        this.textviewNumber = (android.widget.TextView) bindings[25];
        this.textviewOther = (android.widget.TextView) bindings[33];
        this.textviewYuntype = (android.widget.TextView) bindings[27];
        this.tvFaP = (android.widget.TextView) bindings[28];
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[8];
        this.tvTitle.setTag(null);
        this.tvTrueBack = (android.widget.TextView) bindings[36];
        this.view = (android.view.View) bindings[29];
        this.view10 = (android.view.View) bindings[32];
        this.view11 = (android.view.View) bindings[35];
        this.viewL = (android.view.View) bindings[19];
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first pass, so the text views are filled even if setMy is never called; in
        // that case they get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-refresh bit. executeBindings tests 0x6, so this bit
                // makes it reread every My field. The assignment replaces earlier bits rather than
                // adding to them.
                mDirtyFlags = 0x4L;
        }
        // The included layout is refreshed too, so one call covers both bindings.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, since executeBindings here runs it.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8 belongs to this layout. Any other id returns false and changes
        // nothing, so callers can tell the variable is not used here.
        switch (variableId) {
            case 8 :
                setMy((qd.eiboran.com.mqtt.bean.My) variable);
                return true;
        }
        return false;
    }

    public void setMy(@Nullable qd.eiboran.com.mqtt.bean.My my) {
        this.mMy = my;
        synchronized(this) {
            // 0x2 is flag 1, the My bit; it is ORed in, so a pending icon bit or full-refresh bit
            // is kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that variable 8 changed, before the rebind
        // runs.
        notifyPropertyChanged(8);
        // Only schedules the pass; the text views change when executeBindings runs, not during
        // this call.
        super.requestRebind();
    }
    @Nullable
    public qd.eiboran.com.mqtt.bean.My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, since the constructor passed 1, and it is
        // icon; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((qd.eiboran.com.mqtt.databinding.WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(qd.eiboran.com.mqtt.databinding.WHeadBinding icon, int fieldId) {
        // Only field id 0 is acted on: it sets flag 0 (0x1) and returns true, so a rebind is
        // scheduled. Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Copies and clears the flags in one locked step, so a setMy during the rest of this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myPayno = null;
        java.lang.String myCode = null;
        java.lang.String myYunprice = null;
        java.lang.String myPrice = null;
        java.lang.String myFapiaonum = null;
        java.lang.String myTitle = null;
        java.lang.String myAllprice = null;
        java.lang.String myDelivery = null;
        // Reads the field once, so every view in this pass uses the same object even if setMy runs
        // meanwhile.
        qd.eiboran.com.mqtt.bean.My my = mMy;
        java.lang.String myCreatetime = null;
        java.lang.String myFapiaoname = null;
        java.lang.String myAddress = null;
        java.lang.String myAddressUsername = null;

        // 0x6 covers flag 1 (setMy) and flag 2 (invalidateAll). Flag 0 alone, from an icon change,
        // skips the text updates, and only the nested binding runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null My, all twelve strings stay null, so the next block sets null on
                // every text view instead of keeping the old text.
                if (my != null) {
                    // read my.payno
                    myPayno = my.getPayno();
                    // read my.code
                    myCode = my.getCode();
                    // read my.yunprice
                    myYunprice = my.getYunprice();
                    // read my.price
                    myPrice = my.getPrice();
                    // read my.fapiaonum
                    myFapiaonum = my.getFapiaonum();
                    // read my.title
                    myTitle = my.getTitle();
                    // read my.allprice
                    myAllprice = my.getAllprice();
                    // read my.delivery
                    myDelivery = my.getDelivery();
                    // read my.createtime
                    myCreatetime = my.getCreatetime();
                    // read my.fapiaoname
                    myFapiaoname = my.getFapiaoname();
                    // read my.address
                    myAddress = my.getAddress();
                    // read my.address_username
                    myAddressUsername = my.getAddress_username();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Some fields feed several views. For example, allprice goes to slots 10, 12 and 14,
            // price to slot 11 and tvPrice, and title to slot 7 and tvTitle, so a My whose
            // allprice is "20" shows "20" in three views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, myAllprice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, myPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, myAllprice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, myYunprice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, myAllprice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, myFapiaoname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, myFapiaonum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, myCreatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myPayno);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, myAddressUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, myAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, myDelivery);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, myTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, myPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, myTitle);
        }
        // Runs after this layout's own views on every pass, whatever bits were set, and lets icon
        // apply its own pending changes.
        executeBindingsOn(icon);
    }

    @NonNull
    public static FragmentCoreBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument form does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoreBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; when attachToRoot is false,
        // the view is not added to root.
        return (FragmentCoreBackBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_core_back, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCoreBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoreBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.fragment_core_back, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCoreBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoreBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of fragment_core_back carries this tag. Any other view, or one with no tag,
        // fails here, and the message shows the actual tag.
        if (!"layout/fragment_core_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCoreBackBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4 before the
     * first pass, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): my
        flag 2 (0x4L): null
    flag mapping end*/
}
