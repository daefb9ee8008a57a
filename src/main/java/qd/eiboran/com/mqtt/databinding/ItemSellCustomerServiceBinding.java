/*
 * Shows six strings from a My object in the item_sell_customer_service layout and exposes more
 * views by ID for callers to fill. setMy and invalidateAll record bits in mDirtyFlags under the
 * lock and request a rebind. executeBindings then clears those bits, reads the getters once and
 * writes the texts. The two JRecyclerViews, the ll_core_send_pic layout and five other views are
 * only cast and exposed, never written here. All static inflate and bind paths reach the
 * constructor, which finds views by index and queues a full bind.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsato.view.JRecyclerView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class ItemSellCustomerServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 7 to 15 for views known only by ID; slots 0 to 6 are filled from the binding
     * tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_sc, 7);
        sViewsWithIds.put(R.id.textview_type, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.ll_core_send_pic, 10);
        sViewsWithIds.put(R.id.recyclerView22, 11);
        sViewsWithIds.put(R.id.tv_xq, 12);
        sViewsWithIds.put(R.id.tv_ty, 13);
        sViewsWithIds.put(R.id.tv_jj, 14);
        sViewsWithIds.put(R.id.tv_mqr_sh, 15);
    }
    // views
    @NonNull
    public final ImageView ivSc;
    @NonNull
    public final LinearLayout llCoreSendPic;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Exposed for callers to set up; this binding never gives it an adapter or data.
     */
    @NonNull
    public final JRecyclerView recyclerView;
    @NonNull
    public final JRecyclerView recyclerView22;
    @NonNull
    public final TextView textviewType;
    @NonNull
    public final TextView tvAdmcont;
    @NonNull
    public final TextView tvAdmtime;
    @NonNull
    public final TextView tvJj;
    @NonNull
    public final TextView tvMqrSh;
    @NonNull
    public final TextView tvTy;
    @NonNull
    public final TextView tvXq;
    // variables
    private My mMy;
    /**
     * Bit 0x1 means a new My and bit 0x2 means rebind everything. The field starts at -1L with all
     * bits set, and the constructor replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed upward registers no observed fields, which matches onFieldChange always
     * returning false.
     */
    public ItemSellCustomerServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 16 views in one walk, with the root LinearLayout at index 0. Each cast below
        // assumes the layout puts that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivSc = (ImageView) bindings[7];
        this.llCoreSendPic = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag after mapBindings has used it; the ID-only views keep whatever tag
        // they have.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView = (JRecyclerView) bindings[9];
        this.recyclerView22 = (JRecyclerView) bindings[11];
        this.textviewType = (TextView) bindings[8];
        // tvAdmcont and tvAdmtime have IDs and are also bound, so they are public fields and their
        // tags are cleared like the other bound views.
        this.tvAdmcont = (TextView) bindings[5];
        this.tvAdmcont.setTag(null);
        this.tvAdmtime = (TextView) bindings[6];
        this.tvAdmtime.setTag(null);
        this.tvJj = (TextView) bindings[14];
        this.tvMqrSh = (TextView) bindings[15];
        this.tvTy = (TextView) bindings[13];
        this.tvXq = (TextView) bindings[12];
        // Attaches this binding to the root and schedules the first full bind, so all six texts
        // are set before any My arrives.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2 and schedules a rebind. A pending 0x1 is covered because both
     * bits lead to the same full rewrite.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has taken the bits and reset them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 8 is handled, the same id setMy notifies; other ids return false. A non-My value
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case 8 :
                setMy((My) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps the given reference, sets bit 0x1, notifies listeners of id 8 and asks for a rebind. A
     * null My leads to null text in all six bound views.
     */
    public void setMy(@Nullable My My) {
        mMy = My;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public My getMy() {
        return mMy;
    }

    /**
     * No observed fields exist, so changes inside a My appear only after setMy or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after the constructor the snapshot is 0x2, and 0x2 & 0x3 is 2, so the texts are
     * written even though my is still null. A snapshot of 0 skips both blocks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setMy during this pass
        // sets a new bit that gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myCode = null;
        java.lang.String myAdmtime = null;
        My my = mMy;
        java.lang.String myCreatetime = null;
        java.lang.String myContent = null;
        java.lang.String myAdmcont = null;
        java.lang.String myStatusCn = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a My the six locals stay null.
                if (my != null) {
                    // read my.code
                    myCode = my.getCode();
                    // read my.admtime
                    myAdmtime = my.getAdmtime();
                    // read my.createtime
                    myCreatetime = my.getCreatetime();
                    // read my.content
                    myContent = my.getContent();
                    // read my.admcont
                    myAdmcont = my.getAdmcont();
                    // read my.status_cn
                    myStatusCn = my.getStatus_cn();
                }
        }
        // mboundView1 receives status_cn, mboundView2 the code, mboundView3 createtime and
        // mboundView4 content; the admin fields go to their named views.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, myStatusCn);
            TextViewBindingAdapter.setText(this.mboundView2, myCode);
            TextViewBindingAdapter.setText(this.mboundView3, myCreatetime);
            TextViewBindingAdapter.setText(this.mboundView4, myContent);
            TextViewBindingAdapter.setText(this.tvAdmcont, myAdmcont);
            TextViewBindingAdapter.setText(this.tvAdmtime, myAdmtime);
        }
    }

    /**
     * Uses the default binding component and hands root and attachToRoot to DataBindingUtil.
     */
    @NonNull
    public static ItemSellCustomerServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellCustomerServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSellCustomerServiceBinding)DataBindingUtil.<ItemSellCustomerServiceBinding>inflate(inflater, R.layout.item_sell_customer_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSellCustomerServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind so the root tag is checked.
     */
    @NonNull
    public static ItemSellCustomerServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_sell_customer_service, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSellCustomerServiceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellCustomerServiceBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException that includes
        // the tag found, before any cast into the fields.
        if (!"layout/item_sell_customer_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSellCustomerServiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): my
        flag 1 (0x2L): null
    flag mapping end*/
}
