/*
 * Connects the fragment_sell_agree layout's views to typed fields and fills sixteen text views
 * from a My object. The constructor asks mapBindings to place the view tree into a 38-slot array:
 * the root and tagged text views go in slots 0–16, the included w_head binding in slot 17, and
 * views with ids in slots 18–37. It then casts each slot to its field. setMy stores the object,
 * marks it dirty and requests a rebind. executeBindings later copies and clears the dirty bits
 * under the lock and, if the data or a full invalidate is pending, writes every getter's value
 * into its view. The included header is rebound on every pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsato.view.JRecyclerView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentSellAgreeBinding extends ViewDataBinding {

    /**
     * Describes one include: a w_head layout under root slot 0, whose binding is stored in slot
     * 17.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot in the bindings array; the constructor's casts must use
     * the same numbers, e.g. R.id.tv_agree_back goes to 37 and becomes tvAgreeBack.
     */
    private static final SparseIntArray sViewsWithIds;
    public final WHeadBinding icon;
    public final ImageView ivIfDz;
    public final ImageView ivImage;
    public final JRecyclerView jrecyclerview;
    public final LinearLayout linearlayout1;
    public final LinearLayout linearlayout2;
    public final LinearLayout linearlayout3;
    public final LinearLayout linearlayout4;
    public final LinearLayout linearlayoutDelivery;
    public final RelativeLayout rlName;
    public final RelativeLayout rlSh;
    public final TextView textviewAddress;
    public final TextView textviewNumber;
    public final TextView textviewOther;
    public final TextView textviewYuntype;
    public final TextView tvAgreeBack;
    public final TextView tvFaP;
    public final TextView tvPrice;
    public final TextView tvTitle;
    public final View view;
    public final View view10;
    public final View view11;
    public final View viewL;
    /**
     * Source of all bound text; when null, every bound text view is set to null text.
     */
    private My mMy;
    private LinearLayout mboundView0;
    private TextView mboundView1;
    private TextView mboundView10;
    private TextView mboundView11;
    private TextView mboundView12;
    private TextView mboundView13;
    private TextView mboundView14;
    private TextView mboundView15;
    private TextView mboundView16;
    private TextView mboundView2;
    private TextView mboundView3;
    private TextView mboundView4;
    private TextView mboundView5;
    private TextView mboundView6;
    private TextView mboundView7;
    /**
     * Dirty bits: 1 means the header binding changed, 2 means My was set, 4 means a full
     * invalidate. Starting at -1 sets every bit, so nothing can be missed before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{17}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearlayout1, 18);
        sViewsWithIds.put(R.id.view_l, 19);
        sViewsWithIds.put(R.id.linearlayout_delivery, 20);
        sViewsWithIds.put(R.id.linearlayout2, 21);
        sViewsWithIds.put(R.id.jrecyclerview, 22);
        sViewsWithIds.put(R.id.linearlayout4, 23);
        sViewsWithIds.put(R.id.iv_image, 24);
        sViewsWithIds.put(R.id.textview_number, 25);
        sViewsWithIds.put(R.id.linearlayout3, 26);
        sViewsWithIds.put(R.id.textview_yuntype, 27);
        sViewsWithIds.put(R.id.tv_fa_p, 28);
        sViewsWithIds.put(R.id.view, 29);
        sViewsWithIds.put(R.id.rl_name, 30);
        sViewsWithIds.put(R.id.rl_sh, 31);
        sViewsWithIds.put(R.id.view10, 32);
        sViewsWithIds.put(R.id.textview_other, 33);
        sViewsWithIds.put(R.id.iv_if_dz, 34);
        sViewsWithIds.put(R.id.textview_address, 35);
        sViewsWithIds.put(R.id.view11, 36);
        sViewsWithIds.put(R.id.tv_agree_back, 37);
    }

    public FragmentSellAgreeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which is the header binding at localFieldId 0,
        // as handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[17];
        // Registers the header as a child binding so that its changes reach onFieldChange and it
        // can be rebound from here.
        setContainedBinding(this.icon);
        this.ivIfDz = (ImageView) bindings[34];
        this.ivImage = (ImageView) bindings[24];
        this.jrecyclerview = (JRecyclerView) bindings[22];
        this.linearlayout1 = (LinearLayout) bindings[18];
        this.linearlayout2 = (LinearLayout) bindings[21];
        this.linearlayout3 = (LinearLayout) bindings[26];
        this.linearlayout4 = (LinearLayout) bindings[23];
        this.linearlayoutDelivery = (LinearLayout) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was only needed to locate this view during mapBindings, so clearing it frees it
        // for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlName = (RelativeLayout) bindings[30];
        this.rlSh = (RelativeLayout) bindings[31];
        this.textviewAddress = (TextView) bindings[35];
        this.textviewNumber = (TextView) bindings[25];
        this.textviewOther = (TextView) bindings[33];
        this.textviewYuntype = (TextView) bindings[27];
        this.tvAgreeBack = (TextView) bindings[37];
        this.tvFaP = (TextView) bindings[28];
        this.tvPrice = (TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[8];
        this.tvTitle.setTag(null);
        this.view = (View) bindings[29];
        this.view10 = (View) bindings[32];
        this.view11 = (View) bindings[36];
        this.viewL = (View) bindings[19];
        setRootTag(root);
        // Runs last so that all fields are assigned before any rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setMy((My) variable);
                return true;
        }
        return false;
    }

    public void setMy(My My) {
        // The reference is stored before bit 2 is set, so the rebind that the flag triggers reads
        // the new object.
        this.mMy = My;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Id 8 matches the id accepted in setVariable, so observers of this binding learn that My
        // changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public My getMy() {
        return this.mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        // Any header change with field id 0 sets bit 1. That bit fails the & 6 test in
        // executeBindings, so only the header is rebound and no text view is rewritten. Returning
        // true tells the caller to schedule that rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setMy that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String myPayno = null;
        java.lang.String myCode = null;
        java.lang.String myYunprice = null;
        java.lang.String myPrice = null;
        java.lang.String myFapiaonum = null;
        java.lang.String myTitle = null;
        java.lang.String myAllprice = null;
        java.lang.String myDelivery = null;
        // The field is read once so that one pass takes all its values from a single object.
        My my = this.mMy;
        java.lang.String myCreatetime = null;
        java.lang.String myFapiaoname = null;
        java.lang.String myAddress = null;
        java.lang.String myAddressUsername = null;

        // Bits 2 (setMy) and 4 (invalidate) both require a reload. For example, flags 2 gives 2 &
        // 6 = 2, so the values are read, while flags 1 gives 1 & 6 = 0, so this block is skipped.
        if ((dirtyFlags & 6) != 0) {


                // When My is null, every local stays null and the views below receive null text.
                if (my != null) {
                    // read My.payno
                    myPayno = my.getPayno();
                    // read My.code
                    myCode = my.getCode();
                    // read My.yunprice
                    myYunprice = my.getYunprice();
                    // read My.price
                    myPrice = my.getPrice();
                    // read My.fapiaonum
                    myFapiaonum = my.getFapiaonum();
                    // read My.title
                    myTitle = my.getTitle();
                    // read My.allprice
                    myAllprice = my.getAllprice();
                    // read My.delivery
                    myDelivery = my.getDelivery();
                    // read My.createtime
                    myCreatetime = my.getCreatetime();
                    // read My.fapiaoname
                    myFapiaoname = my.getFapiaoname();
                    // read My.address
                    myAddress = my.getAddress();
                    // read My.address_username
                    myAddressUsername = my.getAddress_username();
                }
        }
        // Some values feed several views: allprice goes to slots 10, 12 and 14, price to slot 11
        // and tvPrice, and title to slot 7 and tvTitle.
        if ((dirtyFlags & 6) != 0) {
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
        // Runs whatever the flags are, so a header change (bit 1) is applied even when no text is
        // rewritten.
        executeBindingsOn(icon);
    }

    public static FragmentSellAgreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSellAgreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates this binding for the layout and can attach
        // it to the given parent.
        return (FragmentSellAgreeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sell_agree, root, attachToRoot, bindingComponent);
    }

    public static FragmentSellAgreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSellAgreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the result through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.fragment_sell_agree, null, false), bindingComponent);
    }

    public static FragmentSellAgreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSellAgreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag string for this layout. Any other view, or one with
        // no tag, fails here with a RuntimeException before any slots are mapped.
        if (!"layout/fragment_sell_agree_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSellAgreeBinding(bindingComponent, view);
    }
}
