/*
 * Binds a row layout to a nullable My bean. It copies six of the bean's string getters into six
 * TextViews and exposes one ImageView and three TextViews, found by ID, for other code to use
 * directly. The constructor maps the inflated view tree into an 11-slot array, keeps the views it
 * needs and calls invalidateAll, so the first binding pass writes every text. setMy and
 * invalidateAll record work in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those flags and pushes the bean's values into the views.
 * No observable fields are tracked, so edits made inside a My that is already set appear only
 * after setMy or invalidateAll runs again.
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class ItemCompletedTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 are filled by view ID. Slots 0 to 6 hold the tagged root and text views.
        sViewsWithIds.put(R.id.iv_gq, 7);
        sViewsWithIds.put(R.id.tv_xq, 8);
        sViewsWithIds.put(R.id.tv_sq_th, 9);
        sViewsWithIds.put(R.id.tv_pj, 10);
    }

    @NonNull
    public final ImageView ivGq;
    public final TextView tvPj;
    public final TextView tvSqTh;
    public final TextView tvXq;
    @Nullable
    private My mMy;
    /**
     * Bit 0x1 marks a new My value and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings is true even before the constructor's invalidateAll runs.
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
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ItemCompletedTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The slot count 11 is one past the highest slot read below, index 10.
        final Object[] bindings = ItemCompletedTextBinding.mapBindings(bindingComponent, root, 11, ItemCompletedTextBinding.sIncludes, ItemCompletedTextBinding.sViewsWithIds);
        this.ivGq = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view. The ID-mapped views
        // below keep whatever tag they had.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.tvPj = (TextView) bindings[10];
        this.tvSqTh = (TextView) bindings[9];
        this.tvXq = (TextView) bindings[8];
        // Stores this binding on the root view so it can be looked up from the view later.
        // invalidateAll then makes the first executeBindings write every text view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemCompletedTextBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCompletedTextBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for item_completed_text. A null tag, or a tag from another
        // layout, throws a RuntimeException that reports the tag found.
        if ("layout/item_completed_text_0".equals(view.getTag())) {
            return new ItemCompletedTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemCompletedTextBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompletedTextBinding inflate(@NonNull final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        // The result still passes through bind's tag check.
        return bind(layoutInflater.inflate(R.layout.item_completed_text, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ItemCompletedTextBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompletedTextBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // Delegates to DataBindingUtil, which inflates into the given parent. The cast assumes the
        // binding it returns for this layout is this class.
        return (ItemCompletedTextBinding) DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.item_completed_text, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits instead of OR-ing them in. 2 alone still
            // passes the 0x3 mask in executeBindings, so all six texts are rewritten.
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
            default: {
                return false;
            }
            // Variable id 8 is the only one handled. A non-My object makes the cast throw
            // ClassCastException, and any other id is ignored and reported with false.
            case 8: {
                this.setMy((My) variable);
                return true;
            }
        }
    }

    public void setMy(@Nullable final My mMy) {
        this.mMy = mMy;
        synchronized (this) {
            // OR keeps an invalidation bit that may already be pending. The lock pairs with the
            // snapshot in executeBindings, so a call made during a pass leaves its bit set for the
            // next pass.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding for property 8, then schedules executeBindings.
        // Repeated setMy calls before that pass end in one write of the latest bean.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public My getMy() {
        return this.mMy;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because the super constructor was given 0 observed fields, so no field
        // callback can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, then works on the local copy. Reading
            // mMy once into my keeps one bean for the whole pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final My my = this.mMy;
        String payno = null;
        String code = null;
        String title = null;
        String payprice = null;
        String yuntime = null;
        String paytime = null;
        // Example: after construction the flags are 2, and 0x3 & 2 = 2, so the getters run when my
        // is non-null. If my is null the getters are skipped and each of the six views receives
        // null. With flags 0 nothing is touched.
        if ((0x3L & dirtyFlags) != 0x0L && my != null) {
            payno = my.getPayno();
            code = my.getCode();
            title = my.getTitle();
            payprice = my.getPayprice();
            yuntime = my.getYuntime();
            paytime = my.getPaytime();
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            // Views 1 to 6 receive code, payprice, paytime, payno, yuntime and title, in that
            // order. ivGq, tvXq, tvSqTh and tvPj are never written here.
            TextViewBindingAdapter.setText(this.mboundView1, code);
            TextViewBindingAdapter.setText(this.mboundView2, payprice);
            TextViewBindingAdapter.setText(this.mboundView3, paytime);
            TextViewBindingAdapter.setText(this.mboundView4, payno);
            TextViewBindingAdapter.setText(this.mboundView5, yuntime);
            TextViewBindingAdapter.setText(this.mboundView6, title);
        }
    }
}
