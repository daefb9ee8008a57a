/*
 * Binds the fragment_order_details layout to one My object: twelve text views take strings from
 * My's getters, and the w_head header is a nested WHeadBinding. mapBindings fills 29 slots: 0 the
 * root, 1 the header, 2 to 13 the bound texts, and 14 to 28 views found by id only. setMy stores
 * the object and sets bit 0x2, onChangeIcon sets 0x1, and invalidateAll sets the full-refresh bit
 * 0x4. executeBindings takes and clears these flags, rewrites all twelve texts when 0x2 or 0x4 is
 * set, and then runs the header's bindings. Data goes in through setMy, or setVariable with id 8.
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

/**
 * Binding for R.layout.fragment_order_details: the w_head header and the order, delivery, freight
 * and invoice rows; the My variable fills the texts.
 */
public class FragmentOrderDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 slots; the include in slot 0 places w_head in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[] {"w_head"}, new int[] {1}, new int[] {R.layout.w_head});
        // Slots 14 to 28 hold views with ids but no bound expressions, so they are only exposed as
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearlayout_delivery, 14);
        sViewsWithIds.put(R.id.view_l, 15);
        sViewsWithIds.put(R.id.iv_image, 16);
        sViewsWithIds.put(R.id.linearlayout4, 17);
        sViewsWithIds.put(R.id.textview_number, 18);
        sViewsWithIds.put(R.id.linearlayout2, 19);
        sViewsWithIds.put(R.id.linearlayout3, 20);
        sViewsWithIds.put(R.id.textview_yuntype, 21);
        sViewsWithIds.put(R.id.jrecyclerview, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.tv_fa_p, 24);
        sViewsWithIds.put(R.id.view10, 25);
        sViewsWithIds.put(R.id.rl_name, 26);
        sViewsWithIds.put(R.id.rl_sh, 27);
        sViewsWithIds.put(R.id.textview_other, 28);
    }
    // views
    public final WHeadBinding icon;
    private final LinearLayout mboundView0;
    /**
     * Slots 2 to 13 are the texts that executeBindings writes; the private ones are reachable only
     * through the binding itself.
     */
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final TextView tvTitle;
    public final TextView tvPrice;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    public final LinearLayout linearlayoutDelivery;
    public final View viewL;
    public final ImageView ivImage;
    public final LinearLayout linearlayout4;
    public final TextView textviewNumber;
    public final LinearLayout linearlayout2;
    public final LinearLayout linearlayout3;
    public final TextView textviewYuntype;
    public final JRecyclerView jrecyclerview;
    public final View view;
    public final TextView tvFaP;
    public final View view10;
    public final RelativeLayout rlName;
    public final RelativeLayout rlSh;
    public final TextView textviewOther;
    // variables
    private My mMy;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound text has its binding tag cleared once mapped; the id-only views from slot 14
        // on are taken as found.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // tvTitle and tvPrice are bound just like slots 2 to 13 but public, so callers can reach
        // them too.
        this.tvTitle = (TextView) bindings[6];
        this.tvTitle.setTag(null);
        this.tvPrice = (TextView) bindings[7];
        this.tvPrice.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.linearlayoutDelivery = (LinearLayout) bindings[14];
        this.viewL = (View) bindings[15];
        this.ivImage = (ImageView) bindings[16];
        this.linearlayout4 = (LinearLayout) bindings[17];
        this.textviewNumber = (TextView) bindings[18];
        this.linearlayout2 = (LinearLayout) bindings[19];
        this.linearlayout3 = (LinearLayout) bindings[20];
        this.textviewYuntype = (TextView) bindings[21];
        this.jrecyclerview = (JRecyclerView) bindings[22];
        this.view = (View) bindings[23];
        this.tvFaP = (TextView) bindings[24];
        this.view10 = (View) bindings[25];
        this.rlName = (RelativeLayout) bindings[26];
        this.rlSh = (RelativeLayout) bindings[27];
        this.textviewOther = (TextView) bindings[28];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside the 0x6 mask in executeBindings, so
                // the first pass writes every text, and with no My set each gets null.
                mDirtyFlags = 0x4L;
        }
        // The header's own flags are reset as well, since it keeps them apart from ours.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any of bits 0x1, 0x2 or 0x4 is set, or while the header has work.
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
        switch(variableId) {
            // Id 8 is the My variable, the same id that setMy reports through
            // notifyPropertyChanged; any other id is refused with false.
            case 8 :
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Accepts null; the next pass then sets every bound text to null.
     */
    public void setMy(My My) {
        this.mMy = My;
        synchronized(this) {
            // Only the My bit is added, so a pending full refresh or header bit is kept.
            mDirtyFlags |= 0x2L;
        }
        // Reports property 8 to this binding's listeners before the pass is queued.
        notifyPropertyChanged(8);
        // The pass is queued, not run, so the texts change only when executeBindings runs later.
        super.requestRebind();
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed in one locked step, so a setMy during the pass leaves bit
            // 0x2 set for another pass.
            mDirtyFlags = 0;
        }
        String myCode = null;
        String myCreatetime = null;
        String myAddressusername = null;
        String myAddress = null;
        String myTitle = null;
        String myPrice = null;
        String myAllprice = null;
        String myDelivery = null;
        String myYunprice = null;
        String myPayno = null;
        String myFapiaoname = null;
        String myFapiaonum = null;
        // mMy is read once into a local so every getter in this pass uses the same object even if
        // setMy runs meanwhile.
        My my = mMy;

        // 0x6 is the My bit 0x2 plus the full-refresh bit 0x4. After only a header change the
        // flags are 0x1, 0x1 & 0x6 is 0 and the getters are skipped; after setMy they are 0x2, 0x2
        // & 0x6 is 2 and all twelve are read.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null My leaves every string null, and the block below still runs and writes
                // those nulls.
                if (my != null) {
                    // read my.code
                    myCode = my.getCode();
                    // read my.createtime
                    myCreatetime = my.getCreatetime();
                    // read my.address_username
                    myAddressusername = my.getAddress_username();
                    // read my.address
                    myAddress = my.getAddress();
                    // read my.title
                    myTitle = my.getTitle();
                    // read my.price
                    myPrice = my.getPrice();
                    // read my.allprice
                    myAllprice = my.getAllprice();
                    // read my.delivery
                    myDelivery = my.getDelivery();
                    // read my.yunprice
                    myYunprice = my.getYunprice();
                    // read my.payno
                    myPayno = my.getPayno();
                    // read my.fapiaoname
                    myFapiaoname = my.getFapiaoname();
                    // read my.fapiaonum
                    myFapiaonum = my.getFapiaonum();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Slots 2 to 13 take, in order, code, createtime, address_username, address, title,
            // price, allprice, delivery, yunprice, payno, fapiaoname and fapiaonum.
            TextViewBindingAdapter.setText(this.mboundView2, myCode);
            TextViewBindingAdapter.setText(this.mboundView3, myCreatetime);
            TextViewBindingAdapter.setText(this.mboundView4, myAddressusername);
            TextViewBindingAdapter.setText(this.mboundView5, myAddress);
            TextViewBindingAdapter.setText(this.tvTitle, myTitle);
            TextViewBindingAdapter.setText(this.tvPrice, myPrice);
            TextViewBindingAdapter.setText(this.mboundView8, myAllprice);
            TextViewBindingAdapter.setText(this.mboundView9, myDelivery);
            TextViewBindingAdapter.setText(this.mboundView10, myYunprice);
            TextViewBindingAdapter.setText(this.mboundView11, myPayno);
            TextViewBindingAdapter.setText(this.mboundView12, myFapiaoname);
            TextViewBindingAdapter.setText(this.mboundView13, myFapiaonum);
        }
        // The header is bound after the texts on every pass, whatever bits were set.
        executeBindingsOn(icon);
    }

    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds; the view joins root only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentOrderDetailsBinding>inflate(inflater, R.layout.fragment_order_details, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated unattached with no parent and then run through bind, so the tag must match.
        return bind(inflater.inflate(R.layout.fragment_order_details, null, false), bindingComponent);
    }
    public static FragmentOrderDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this string, or is absent, throws here with the found
        // tag in the message.
        if (!"layout/fragment_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): My
        flag 2 (0x4L): null
    flag mapping end*/
}
