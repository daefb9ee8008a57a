/*
 * Holds typed references to the views of the my_user_fragment layout and copies eight string
 * fields of a My object into text views. setMy or invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the instance lock,
 * fills the text views and rebinds the included w_head binding held in icon. Bit 1 marks a change
 * reported by icon, bit 2 a new My, and bit 4 a full refresh. Instances come from the inflate and
 * bind factories, which require a root tagged as this layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class MyUserFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WHeadBinding icon;
    public final CircularImage ivHand;
    public final LinearLayout linearlayout;
    private long mDirtyFlags;
    private My mMy;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    public final RelativeLayout relativelayoutMobile;
    public final RelativeLayout relativelayoutPhone;
    public final TextView textviewDes;
    public final TextView textviewInfo;
    public final TextView textviewUserArea;
    public final TextView tvXgTx;

    static {
        // Eighteen slots: index 0 is the root, 1 to 8 are the text views filled from My, 9 is the
        // w_head layout included in the root, and 10 to 17 are views known only by id.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{9}, new int[]{R.layout.w_head});
        // Maps each view id to its slot in the array from mapBindings, so those views land at
        // indices 10 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_xg_tx, 10);
        sViewsWithIds.put(R.id.iv_hand, 11);
        sViewsWithIds.put(R.id.relativelayout_mobile, 12);
        sViewsWithIds.put(R.id.relativelayout_phone, 13);
        sViewsWithIds.put(R.id.textview_user_area, 14);
        sViewsWithIds.put(R.id.linearlayout, 15);
        sViewsWithIds.put(R.id.textview_info, 16);
        sViewsWithIds.put(R.id.textview_des, 17);
    }

    public MyUserFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field; slot 0 is icon, whose changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // All bits are set while the views are mapped; invalidateAll below narrows this to bit 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[9];
        setContainedBinding(this.icon);
        this.ivHand = (CircularImage) bindings[11];
        this.linearlayout = (LinearLayout) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag of each expression-bound view once it has been collected.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.relativelayoutMobile = (RelativeLayout) bindings[12];
        this.relativelayoutPhone = (RelativeLayout) bindings[13];
        this.textviewDes = (TextView) bindings[17];
        this.textviewInfo = (TextView) bindings[16];
        this.textviewUserArea = (TextView) bindings[14];
        this.tvXgTx = (TextView) bindings[10];
        setRootTag(root);
        // Forces a first full pass so the text views are filled even before setMy is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is one of the two bits that executeBindings tests with mask 6.
            this.mDirtyFlags = 4;
        }
        // The included layout keeps its own flags, so it is invalidated separately.
        this.icon.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; only when they are zero does the answer come from icon.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.icon.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 8 is the My variable; another object type here throws ClassCastException, and
            // unknown ids return false so the caller knows nothing was set.
            case 8:
                setMy((My) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMy(My My) {
        // Stored before the flag is set, so the pass the flag triggers reads the new object.
        this.mMy = My;
        synchronized (this) {
            // For example, flags 0 become 2, and 6 & 2 is non-zero, so the next pass rewrites all
            // eight text views.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public My getMy() {
        return this.mMy;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1 and returns true so a rebind follows; bit 1 lies outside mask
            // 6, so flags 1 give 6 & 1 = 0 and only icon is rebound.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String myTelephone = null;
        String myFax = null;
        String myTel = null;
        String myName = null;
        String myAddress = null;
        String myMail = null;
        String mySex = null;
        String myUrl = null;
        // Flags are copied and cleared under the lock, so changes made during this pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads mMy once so all getters below act on the same object even if setMy runs meanwhile.
        My my = this.mMy;
        // With a null My the getters are skipped and every string stays null.
        if ((6 & dirtyFlags) != 0 && my != null) {
            myTelephone = my.getTelephone();
            myFax = my.getFax();
            myTel = my.getTel();
            myName = my.getName();
            myAddress = my.getAddress();
            myMail = my.getMail();
            mySex = my.getSex();
            myUrl = my.getUrl();
        }
        // Slot 1 gets name, 2 sex, 3 tel, 4 fax, 5 telephone, 6 mail, 7 url, 8 address.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, myName);
            TextViewBindingAdapter.setText(this.mboundView2, mySex);
            TextViewBindingAdapter.setText(this.mboundView3, myTel);
            TextViewBindingAdapter.setText(this.mboundView4, myFax);
            TextViewBindingAdapter.setText(this.mboundView5, myTelephone);
            TextViewBindingAdapter.setText(this.mboundView6, myMail);
            TextViewBindingAdapter.setText(this.mboundView7, myUrl);
            TextViewBindingAdapter.setText(this.mboundView8, myAddress);
        }
        // Runs on every pass whatever the mask test gave, so the included binding applies its own
        // pending changes.
        executeBindingsOn(this.icon);
    }

    public static MyUserFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyUserFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent so its layout parameters apply.
        return (MyUserFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.my_user_fragment, root, attachToRoot, bindingComponent);
    }

    public static MyUserFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyUserFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached root through the tag check.
        return bind(inflater.inflate(R.layout.my_user_fragment, null, false), bindingComponent);
    }

    public static MyUserFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyUserFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted; any other tag, including null, ends in a
        // RuntimeException that names the tag.
        if ("layout/my_user_fragment_0".equals(view.getTag())) {
            return new MyUserFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
