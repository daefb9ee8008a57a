/*
 * Binds the my_information_fragment layout to a My object, showing six of its string values in six
 * text views and embedding a w_head layout as a child binding. setMy stores the object, sets a
 * dirty bit and requests a rebind; executeBindings later copies and clears the flags, reads the
 * getters, writes the text and then lets the header binding run its own bindings. The header is
 * observed as well: a change it reports sets its own bit, and invalidateAll and hasPendingBindings
 * both pass through to it. The dirty bits are 0x1 for the header, 0x2 for My and 0x4 for a full
 * refresh.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class MyInformationFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots in all: slot 0 is the root, which includes w_head with its binding placed in
        // slot 7; slots 8 to 12 come from the id table below, and slots 1 to 6 are the text views
        // written by executeBindings, which have no entry in that table.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"w_head"},
            new int[] {7},
            new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hand, 8);
        sViewsWithIds.put(R.id.ll_pb, 9);
        sViewsWithIds.put(R.id.rl_dp, 10);
        sViewsWithIds.put(R.id.rl_xc, 11);
        sViewsWithIds.put(R.id.rv_item, 12);
    }
    // views
    public final WHeadBinding icon;
    public final CircularImage ivHand;
    public final android.widget.LinearLayout llPb;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    public final android.widget.RelativeLayout rlDp;
    public final android.widget.RelativeLayout rlXc;
    public final android.support.v7.widget.RecyclerView rvItem;
    // variables
    private My mMy;
    /**
     * All bits set at the start, so pending work is reported even before the constructor's
     * invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public MyInformationFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; local field 0 is the header binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[7];
        setContainedBinding(this.icon);
        this.ivHand = (CircularImage) bindings[8];
        this.llPb = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.rlDp = (android.widget.RelativeLayout) bindings[10];
        this.rlXc = (android.widget.RelativeLayout) bindings[11];
        this.rvItem = (android.support.v7.widget.RecyclerView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full refresh also rebinds the included layout.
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
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is accepted; any other id returns false and changes nothing, and a
        // non-My object with id 8 throws ClassCastException.
        boolean variableSet = true;
            switch(variableId) {
                default:
                    variableSet = false;
                    break;
                case 8: {
                    setMy(((My) variable));
                }
                break;
        }
        return variableSet;
    }

    public void setMy(My My) {
        this.mMy = My;
        synchronized(this) {
            // The bit is set under the lock executeBindings uses, so a set during a rebind is
            // either picked up by that rebind or left for the next one.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners that property 8 changed, then schedules the rebind that will read the
        // new object.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; a change from any other field
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        // Field 0 from the header sets bit 0x1 and reports the change as handled; any other field
        // id returns false without marking anything.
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
            mDirtyFlags = 0;
        }
        java.lang.String myFax = null;
        java.lang.String myTel = null;
        java.lang.String myPhone = null;
        My my = mMy;
        java.lang.String myAddress = null;
        java.lang.String myMail = null;
        java.lang.String myUrl = null;

        // 0x6 combines the My bit 0x2 and the full-refresh bit 0x4. After setMy the flags are 0x2
        // and 0x2 & 0x6 is nonzero, so the getters run; after a header-only change the flags are
        // 0x1, 0x1 & 0x6 is 0, and the text views are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // When my is null every string stays null and is passed on as null to the text
                // views.
                if (my != null) {
                    // read my.fax
                    myFax = my.getFax();
                    // read my.tel
                    myTel = my.getTel();
                    // read my.phone
                    myPhone = my.getPhone();
                    // read my.address
                    myAddress = my.getAddress();
                    // read my.mail
                    myMail = my.getMail();
                    // read my.url
                    myUrl = my.getUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Slots 1 to 6 receive tel, fax, phone, mail, url and address in that order; the order
            // of the getter calls above has no effect on this mapping.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, myFax);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, myMail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, myUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, myAddress);
        }
        // The header's bindings run last, after this layout's own text has been set.
        executeBindingsOn(icon);
    }
    public static MyInformationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyInformationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MyInformationFragmentBinding>inflate(inflater, R.layout.my_information_fragment, root, attachToRoot, bindingComponent);
    }
    public static MyInformationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyInformationFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.my_information_fragment, null, false), bindingComponent);
    }
    public static MyInformationFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyInformationFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag unless the root carries
        // layout/my_information_fragment_0; a null tag fails as well, without
        // NullPointerException, because equals is called on the literal.
        if (!"layout/my_information_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyInformationFragmentBinding(bindingComponent, view);
    }
}
