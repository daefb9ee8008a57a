/*
 * Binds the fragment_deliver_goods_order layout. It copies nine string fields of a My into text
 * views and hosts an included w_head header as a child binding. setMy stores the value, sets dirty
 * bit 0x2, notifies property 8 and requests a rebind. executeBindings then copies and clears the
 * flags under the lock. If bit 0x2 or 0x4 is set, it reads the getters once and pushes the results
 * into the views. It ends by running the header's pending bindings. Bit 0x1 records header changes
 * reported through onFieldChange, and bit 0x4 is the full invalidation set by invalidateAll.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentDeliverGoodsOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 15 slots in all. The include sits under the root at index 0 and places the
        // w_head binding in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{10}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        // Id-bearing views take slots 11 to 14. Slots 1 to 9 hold the tagged text views, which
        // mapBindings locates by tag instead of by id.
        sViewsWithIds.put(R.id.iv_image, 11);
        sViewsWithIds.put(R.id.et_name, 12);
        sViewsWithIds.put(R.id.et_dan_hao, 13);
        sViewsWithIds.put(R.id.tv_fa_huo, 14);
    }

    public final EditText etDanHao;
    public final EditText etName;
    public final WHeadBinding icon;
    public final ImageView ivImage;
    private My mMy;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    public final TextView tvFaHuo;
    public final TextView tvPrice;
    public final TextView tvTitle;

    public FragmentDeliverGoodsOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field. onFieldChange treats it as the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etDanHao = (EditText) bindings[13];
        this.etName = (EditText) bindings[12];
        this.icon = (WHeadBinding) bindings[10];
        // Registers the header as a child of this binding. executeBindings drives its pending work
        // through executeBindingsOn.
        setContainedBinding(this.icon);
        this.ivImage = (ImageView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that let mapBindings find views 0 to 9 are cleared once they are mapped.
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
        this.tvFaHuo = (TextView) bindings[14];
        this.tvPrice = (TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[8];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit. The 0x6 mask in executeBindings includes it, so
            // every My-driven text view is rewritten on the next pass.
            mDirtyFlags = 4L;
        }
        // The header is invalidated too, so its own views also rebind on the next pass.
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
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are zero.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                // Id 8 is the same property id that setMy reports through notifyPropertyChanged.
                setMy((My) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMy(My My) {
        this.mMy = My;
        synchronized (this) {
            // Bit 0x2 lies within the 0x6 mask that executeBindings tests. It is set under the
            // lock because executeBindings reads and clears the word there.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered on this binding that property 8 changed.
        notifyPropertyChanged(8);
        // Schedules executeBindings instead of running it inline. Several setMy calls made before
        // the pass collapse into one view update.
        super.requestRebind();
    }

    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other field id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        // Field id 0 marks a change to the header as a whole. It raises bit 0x1, and returning
        // true asks for a rebind. Bit 0x1 is outside the 0x6 mask, so this affects only the
        // header's own work, not the text views.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and cleared atomically, so changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null, so a null My leaves each of them null.
        String myPayno = null;
        String myCode = null;
        String myPrice = null;
        String myTitle = null;
        String myNumber = null;
        My my = mMy;
        String myPayprice = null;
        String myAddress = null;
        String myPaytime = null;
        String myAddressUsername = null;

        // Example: after setMy(m) the flags are 0x2, and 0x2 & 0x6 = 2, so each getter runs once.
        // After only a header change the flags are 0x1, and 0x1 & 0x6 = 0, so neither block below
        // runs.
        if (((dirtyFlags & 0x6L) != 0) && (my != null)) {
            myPayno = my.getPayno();
            myCode = my.getCode();
            myPrice = my.getPrice();
            myTitle = my.getTitle();
            myNumber = my.getNumber();
            myPayprice = my.getPayprice();
            myAddress = my.getAddress();
            myPaytime = my.getPaytime();
            myAddressUsername = my.getAddress_username();
        }
        // This check is kept separate from the null check, so that setting My to null still writes
        // null text into all nine views.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, myAddressUsername);
            TextViewBindingAdapter.setText(this.mboundView2, myAddress);
            TextViewBindingAdapter.setText(this.mboundView3, myCode);
            TextViewBindingAdapter.setText(this.mboundView4, myPayprice);
            TextViewBindingAdapter.setText(this.mboundView5, myPaytime);
            TextViewBindingAdapter.setText(this.mboundView6, myPayno);
            TextViewBindingAdapter.setText(this.mboundView7, myNumber);
            TextViewBindingAdapter.setText(this.tvPrice, myPrice);
            TextViewBindingAdapter.setText(this.tvTitle, myTitle);
        }
        // Runs on every pass whatever the flags are, so the header applies its own pending
        // bindings after this layout's.
        executeBindingsOn(icon);
    }

    public static FragmentDeliverGoodsOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeliverGoodsOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_deliver_goods_order, null, false), bindingComponent);
    }

    public static FragmentDeliverGoodsOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeliverGoodsOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDeliverGoodsOrderBinding>inflate(inflater, R.layout.fragment_deliver_goods_order, root, attachToRoot, bindingComponent);
    }

    public static FragmentDeliverGoodsOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeliverGoodsOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's variant-0 marker is accepted. Any other tag, or no
        // tag, causes a RuntimeException.
        if (!"layout/fragment_deliver_goods_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeliverGoodsOrderBinding(bindingComponent, view);
    }
}
