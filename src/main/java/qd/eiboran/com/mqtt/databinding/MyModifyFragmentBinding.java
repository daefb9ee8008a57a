/*
 * Binds the my_modify_fragment layout to a My object, filling eight editable text fields from its
 * getters and embedding a w_head layout as a child binding. setMy stores the object, sets a dirty
 * bit and requests a rebind; executeBindings copies and clears the flags, reads the getters,
 * writes each field with setText and then runs the header's bindings. The binding only goes from
 * My to the fields: nothing here listens to the fields or writes typed text back into My. The
 * remaining views are exposed as typed fields with no data bound to them, and the dirty bits are
 * 0x1 for the header, 0x2 for My and 0x4 for a full refresh.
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
import qd.eiboran.com.mqtt.widget.WordWrapView;

public class MyModifyFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots in all: slot 0 is the root, which includes w_head with its binding placed in
        // slot 9; slots 1 to 8 are the eight EditText fields filled in executeBindings, and slots
        // 10 to 22 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"w_head"},
            new int[] {9},
            new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hand, 10);
        sViewsWithIds.put(R.id.tv_xg_tx, 11);
        sViewsWithIds.put(R.id.ll_shi, 12);
        sViewsWithIds.put(R.id.iv_pre, 13);
        sViewsWithIds.put(R.id.ll_fou, 14);
        sViewsWithIds.put(R.id.iv_nor, 15);
        sViewsWithIds.put(R.id.relativelayout_modify_area, 16);
        sViewsWithIds.put(R.id.edittext_area, 17);
        sViewsWithIds.put(R.id.ll_my_modify_dw, 18);
        sViewsWithIds.put(R.id.rl_chan_pin, 19);
        sViewsWithIds.put(R.id.tv_zy_cp, 20);
        sViewsWithIds.put(R.id.wwv, 21);
        sViewsWithIds.put(R.id.tv_qd, 22);
    }
    // views
    public final android.widget.EditText edittextAddress;
    /**
     * Found by id in slot 17 but never written by executeBindings, unlike the EditText fields
     * around it.
     */
    public final android.widget.TextView edittextArea;
    public final android.widget.EditText edittextFax;
    public final android.widget.EditText edittextMail;
    public final android.widget.EditText edittextPhone;
    public final android.widget.EditText edittextPhones;
    public final android.widget.EditText edittextTel;
    public final android.widget.EditText edittextUrl;
    public final android.widget.EditText edittextUsername;
    /**
     * Binding of the included w_head layout; the constructor makes this binding its container, so
     * header rebinds are driven from here.
     */
    public final WHeadBinding icon;
    public final CircularImage ivHand;
    public final android.widget.ImageView ivNor;
    public final android.widget.ImageView ivPre;
    public final android.widget.LinearLayout llFou;
    public final android.widget.LinearLayout llMyModifyDw;
    public final android.widget.LinearLayout llShi;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout relativelayoutModifyArea;
    public final android.widget.LinearLayout rlChanPin;
    public final android.widget.TextView tvQd;
    public final android.widget.TextView tvXgTx;
    public final android.widget.TextView tvZyCp;
    /**
     * Widget from the app's own package, exposed only as a field; no value is bound to it in this
     * class.
     */
    public final WordWrapView wwv;
    // variables
    private My mMy;
    /**
     * Every bit set initially, so pending work is reported before the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public MyModifyFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, number 0, which is the header binding checked in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.edittextAddress = (android.widget.EditText) bindings[8];
        // Tags on the bound fields and the root are reset to null after mapBindings has found
        // them; views reached only through the id table keep theirs.
        this.edittextAddress.setTag(null);
        this.edittextArea = (android.widget.TextView) bindings[17];
        this.edittextFax = (android.widget.EditText) bindings[3];
        this.edittextFax.setTag(null);
        this.edittextMail = (android.widget.EditText) bindings[6];
        this.edittextMail.setTag(null);
        this.edittextPhone = (android.widget.EditText) bindings[5];
        this.edittextPhone.setTag(null);
        this.edittextPhones = (android.widget.EditText) bindings[4];
        this.edittextPhones.setTag(null);
        this.edittextTel = (android.widget.EditText) bindings[2];
        this.edittextTel.setTag(null);
        this.edittextUrl = (android.widget.EditText) bindings[7];
        this.edittextUrl.setTag(null);
        this.edittextUsername = (android.widget.EditText) bindings[1];
        this.edittextUsername.setTag(null);
        this.icon = (WHeadBinding) bindings[9];
        setContainedBinding(this.icon);
        this.ivHand = (CircularImage) bindings[10];
        this.ivNor = (android.widget.ImageView) bindings[15];
        this.ivPre = (android.widget.ImageView) bindings[13];
        this.llFou = (android.widget.LinearLayout) bindings[14];
        this.llMyModifyDw = (android.widget.LinearLayout) bindings[18];
        this.llShi = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativelayoutModifyArea = (android.widget.RelativeLayout) bindings[16];
        this.rlChanPin = (android.widget.LinearLayout) bindings[19];
        this.tvQd = (android.widget.TextView) bindings[22];
        this.tvXgTx = (android.widget.TextView) bindings[11];
        this.tvZyCp = (android.widget.TextView) bindings[20];
        this.wwv = (WordWrapView) bindings[21];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full refresh also invalidates the header, so both layouts rebind on the next pass.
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
        // The header's pending work counts as pending for this binding even when mDirtyFlags is 0.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 8; for any other id nothing is stored and false tells
        // the caller the variable was ignored.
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
        // Setting the bit under the lock that executeBindings takes means a set racing with a
        // rebind is seen either by that rebind or by the next one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on property 8 hear of the change before the rebind that reads the new object
        // is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is tracked; any other source returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        // Field 0 from the header sets bit 0x1 and is reported as handled; other field ids are
        // ignored and return false.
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
            // The copy is taken and the flags cleared in one locked step, so a flag set after this
            // point starts a new rebind rather than being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String myTelephone = null;
        java.lang.String myFax = null;
        java.lang.String myTel = null;
        java.lang.String myName = null;
        java.lang.String myPhone = null;
        My my = mMy;
        java.lang.String myAddress = null;
        java.lang.String myMail = null;
        java.lang.String myUrl = null;

        // The 0x6 mask lets either a new My (0x2) or a full refresh (0x4) reload the fields. With
        // flags 0x1 from a header change, 0x1 & 0x6 is 0, so the fields keep whatever the user has
        // typed and only the header rebinds.
        if ((dirtyFlags & 0x6L) != 0) {

                // With my null all eight strings stay null and are written to the fields as null.
                if (my != null) {
                    // read my.telephone
                    myTelephone = my.getTelephone();
                    // read my.fax
                    myFax = my.getFax();
                    // read my.tel
                    myTel = my.getTel();
                    // read my.name
                    myName = my.getName();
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

            // Each getter feeds one field: telephone goes to edittextPhones in slot 4 while phone
            // goes to edittextPhone in slot 5, and name goes to edittextUsername; mixing up these
            // pairs would show values in the wrong fields.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextAddress, myAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextFax, myFax);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextMail, myMail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextPhone, myPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextPhones, myTelephone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextTel, myTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextUrl, myUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextUsername, myName);
        }
        // The header's bindings run after the fields have been written.
        executeBindingsOn(icon);
    }
    public static MyModifyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyModifyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates my_modify_fragment and builds this binding, attaching to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<MyModifyFragmentBinding>inflate(inflater, R.layout.my_modify_fragment, root, attachToRoot, bindingComponent);
    }
    public static MyModifyFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyModifyFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes the root through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.my_modify_fragment, null, false), bindingComponent);
    }
    public static MyModifyFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyModifyFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Unless the root's tag equals layout/my_modify_fragment_0, a RuntimeException naming the
        // tag is thrown; a null tag fails this check without NullPointerException since equals is
        // called on the literal.
        if (!"layout/my_modify_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyModifyFragmentBinding(bindingComponent, view);
    }
}
