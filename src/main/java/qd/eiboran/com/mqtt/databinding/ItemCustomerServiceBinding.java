/*
 * Binds a row layout to a nullable My bean, writing six of its string getters into six TextViews.
 * Two of those views, tvAdmcont and tvAdmtime, are also public fields. A RecyclerView, an
 * ImageView, a LinearLayout and four more TextViews are found by ID and are only exposed.
 * Construction maps the view tree into a 14-slot array and invalidates everything, so the first
 * pass fills all texts. setMy and invalidateAll set bits in mDirtyFlags under the instance lock
 * and request a rebind, and executeBindings takes and clears those bits before copying the bean's
 * values. Edits inside a My that is already set show only after setMy or invalidateAll.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class ItemCustomerServiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Seven ID-mapped slots, 7 to 13, all sit above the tagged slots 0 to 6. executeBindings
        // writes none of them.
        sViewsWithIds.put(R.id.iv_sc, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tv_xq, 9);
        sViewsWithIds.put(R.id.ll_customer_refuse, 10);
        sViewsWithIds.put(R.id.tv_refuse_1, 11);
        sViewsWithIds.put(R.id.tv_refuse_2, 12);
        sViewsWithIds.put(R.id.tv_qr_fh, 13);
    }

    @NonNull
    public final ImageView ivSc;
    public final LinearLayout llCustomerRefuse;
    public final RecyclerView recyclerView;
    /**
     * These fields are public and also bound. Text that other code puts on tvAdmcont or tvAdmtime
     * is replaced by the My values on the next binding pass.
     */
    public final TextView tvAdmcont;
    public final TextView tvAdmtime;
    public final TextView tvQrFh;
    public final TextView tvRefuse1;
    public final TextView tvRefuse2;
    public final TextView tvXq;
    @Nullable
    private My mMy;
    /**
     * Bit 0x1 means a new My and bit 0x2 means invalidateAll. The initial -1 sets all bits until
     * the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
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

    public ItemCustomerServiceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The slot count 14 is one more than the highest slot read below, index 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, ItemCustomerServiceBinding.sIncludes, ItemCustomerServiceBinding.sViewsWithIds);
        this.ivSc = (ImageView) bindings[7];
        this.llCustomerRefuse = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view, including tvAdmcont and tvAdmtime, has its binding tag cleared once
        // found. The ID-mapped views keep their tags.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        // The RecyclerView is only captured. Nothing here sets an adapter or a layout manager on
        // it.
        this.recyclerView = (RecyclerView) bindings[8];
        this.tvAdmcont = (TextView) bindings[5];
        this.tvAdmcont.setTag((Object) null);
        this.tvAdmtime = (TextView) bindings[6];
        this.tvAdmtime.setTag((Object) null);
        this.tvQrFh = (TextView) bindings[13];
        this.tvRefuse1 = (TextView) bindings[11];
        this.tvRefuse2 = (TextView) bindings[12];
        this.tvXq = (TextView) bindings[9];
        // Attaches this binding to the root view. invalidateAll then makes the first pass write
        // all six bound texts.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemCustomerServiceBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCustomerServiceBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged for item_customer_service is accepted. A missing or foreign tag
        // throws, with the tag found included in the message.
        if ("layout/item_customer_service_0".equals(view.getTag())) {
            return new ItemCustomerServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemCustomerServiceBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomerServiceBinding inflate(@NonNull final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // A parentless, unattached inflate, so the root has no parent layout params. bind then
        // checks its tag.
        return bind(layoutInflater.inflate(R.layout.item_customer_service, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ItemCustomerServiceBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomerServiceBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates into the given parent. The cast relies on it returning this
        // class for this layout.
        return (ItemCustomerServiceBinding) DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.item_customer_service, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, dropping a pending 0x1 bit. The mask in executeBindings
            // still matches 2.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        switch (variableId) {
            default:
                return false;
            // Only id 8 is handled. Passing a non-My object throws ClassCastException, and any
            // other id returns false.
            case 8:
                this.setMy((My) variable);
                return true;
        }
    }

    public void setMy(@Nullable final My mMy) {
        this.mMy = mMy;
        synchronized (this) {
            // OR preserves a pending invalidation bit. A change made while a pass runs keeps its
            // bit for the next pass, because the clear in executeBindings happens under the same
            // lock.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        // Notifies property 8 on this binding, then schedules the pass. Calls made before that
        // pass end in a single write.
        super.requestRebind();
    }

    @Nullable
    public My getMy() {
        return this.mMy;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields were registered (0 in the super constructor), so field changes never
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags atomically. The bean is read once into my, so all six
            // values come from the same object.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final My my = this.mMy;
        String code = null;
        String admtime = null;
        String createtime = null;
        String content = null;
        String admcont = null;
        String status_cn = null;
        // Example: if setMy runs before the first pass, flags are 2 | 1 = 3 and 0x3 & 3 = 3, so
        // the getters run. If my is null each of the six views gets null instead.
        if ((0x3L & dirtyFlags) != 0x0L && my != null) {
            code = my.getCode();
            admtime = my.getAdmtime();
            createtime = my.getCreatetime();
            content = my.getContent();
            admcont = my.getAdmcont();
            status_cn = my.getStatus_cn();
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            // status_cn goes to view 1, code to view 2, createtime to view 3 and content to view
            // 4. admcont and admtime go to the two public views.
            TextViewBindingAdapter.setText(this.mboundView1, status_cn);
            TextViewBindingAdapter.setText(this.mboundView2, code);
            TextViewBindingAdapter.setText(this.mboundView3, createtime);
            TextViewBindingAdapter.setText(this.mboundView4, content);
            TextViewBindingAdapter.setText(this.tvAdmcont, admcont);
            TextViewBindingAdapter.setText(this.tvAdmtime, admtime);
        }
    }
}
