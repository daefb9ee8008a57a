/*
 * Binds six contact strings of a My object to TextViews in my_factory_fragment, and owns the
 * binding of an included w_head layout, exposed as icon. The included binding is observed as local
 * field 0. Its changes arrive through onFieldChange and onChangeIcon as dirty bit 0x1, while setMy
 * sets 0x2 and invalidateAll sets 0x4. invalidateAll and hasPendingBindings also cover icon, and
 * executeBindings ends by running icon's own pass after writing this layout's text. Several
 * id-only views are exposed as fields for callers but receive no data here.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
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

public class MyFactoryFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 binding slots in total. The include sits inside the view at index 0, uses
        // the tag "w_head", fills slot 7 and inflates R.layout.w_head.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"w_head"}, new int[] {7}, new int[] {R.layout.w_head});
        // Slots 8 to 12 are found by view id, not by binding tag. They only become public fields
        // and get no values from executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hand, 8);
        sViewsWithIds.put(R.id.ll_pb, 9);
        sViewsWithIds.put(R.id.rl_dp, 10);
        sViewsWithIds.put(R.id.rl_xc, 11);
        sViewsWithIds.put(R.id.rv_item, 12);
    }
    public final WHeadBinding icon;
    public final CircularImage ivHand;
    public final LinearLayout llPb;
    private final RelativeLayout rlRoot;
    private final TextView tvTel;
    private final TextView tvFax;
    private final TextView tvPhone;
    private final TextView tvMail;
    private final TextView tvUrl;
    private final TextView tvAddress;
    public final RelativeLayout rlDp;
    public final RelativeLayout rlXc;
    public final RecyclerView rvItem;
    private My mMy;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyFactoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; slot 0 is icon, which is why onFieldChange
        // handles case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[7];
        // This links icon to this binding as its container, so rebinds of the included layout go
        // through this binding.
        setContainedBinding(this.icon);
        this.ivHand = (CircularImage) bindings[8];
        this.llPb = (LinearLayout) bindings[9];
        this.rlRoot = (RelativeLayout) bindings[0];
        // Tags are cleared only on the seven views filled by index 0 to 6; the id-only views keep
        // their tags.
        this.rlRoot.setTag(null);
        this.tvTel = (TextView) bindings[1];
        this.tvTel.setTag(null);
        this.tvFax = (TextView) bindings[2];
        this.tvFax.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvMail = (TextView) bindings[4];
        this.tvMail.setTag(null);
        this.tvUrl = (TextView) bindings[5];
        this.tvUrl.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvAddress.setTag(null);
        this.rlDp = (RelativeLayout) bindings[10];
        this.rlXc = (RelativeLayout) bindings[11];
        this.rvItem = (RecyclerView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. icon is invalidated too, so the included layout also
            // refreshes on the next pass.
            mDirtyFlags = 0x4L;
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
        // Pending work in the included layout counts as pending for this binding, even when this
        // binding's own flags are 0.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 matches the id setMy passes to notifyPropertyChanged; other ids return false.
            case 8 :
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setMy(My My) {
        this.mMy = My;
        synchronized(this) {
            // Bit 0x2 marks the My variable, and it is ORed so the other two bits survive.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included icon binding; no other slot is observed.
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and asks for a rebind by returning true. Other ids
            // leave the flags untouched.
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
            // The snapshot and clear happen together under the lock, so a change made during the
            // pass sets bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myFax = null;
        java.lang.String myTel = null;
        java.lang.String myPhone = null;
        qd.eiboran.com.mqtt.bean.My my = mMy;
        java.lang.String myMail = null;
        java.lang.String myUrl = null;
        java.lang.String myAddress = null;

        // Mask 0x6 is the My bit plus the full bit. Flags of only 0x1, an icon change, give 0x1 &
        // 0x6 = 0, so the text is skipped and only icon's pass below runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null My leaves all six strings null, so the contact views are cleared.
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

            TextViewBindingAdapter.setText(this.tvTel, myTel);
            TextViewBindingAdapter.setText(this.tvFax, myFax);
            TextViewBindingAdapter.setText(this.tvPhone, myPhone);
            TextViewBindingAdapter.setText(this.tvMail, myMail);
            TextViewBindingAdapter.setText(this.tvUrl, myUrl);
            TextViewBindingAdapter.setText(this.tvAddress, myAddress);
        }
        // icon's pending bindings are executed after this layout's text is written.
        executeBindingsOn(icon);
    }

    public static MyFactoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyFactoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates my_factory_fragment under root, attaching only when attachToRoot is true.
        return (MyFactoryFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.my_factory_fragment, root,
                attachToRoot, bindingComponent);
    }

    public static MyFactoryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyFactoryFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.my_factory_fragment, null, false), bindingComponent);
    }

    public static MyFactoryFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyFactoryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of my_factory_fragment with this tag. Otherwise a
        // RuntimeException reports the tag that was found.
        if (!"layout/my_factory_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFactoryFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): my
        flag 2 (0x4L): null
    flag mapping end*/
}
