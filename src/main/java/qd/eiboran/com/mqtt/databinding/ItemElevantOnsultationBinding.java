/*
 * Binds a row layout to a nullable MarketDynamics bean under variable id 7. It writes the bean's
 * title, viewnum and createtime strings into three TextViews and exposes one ImageView found by
 * ID. Construction maps a 5-slot array and invalidates, so the first pass writes all three texts.
 * setMarketDynamics and invalidateAll set bits in mDirtyFlags under the instance lock and request
 * a rebind. executeBindings takes and clears those bits and reads the bean once. Changes inside a
 * bean that is already set are not observed and appear only after the setter or invalidateAll runs
 * again.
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
import qd.eiboran.com.mqtt.bean.MarketDynamics;

public class ItemElevantOnsultationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 comes from the view ID. Slots 0 to 3 are the tagged root and the three text
        // views.
        sViewsWithIds.put(R.id.iv_gkcs, 4);
    }

    @NonNull
    public final ImageView ivGkcs;
    @Nullable
    private MarketDynamics mMarketDynamics;
    /**
     * Bit 0x1 means a new MarketDynamics and bit 0x2 means invalidateAll. -1 leaves every bit set
     * until the constructor's invalidateAll writes 2.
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

    public ItemElevantOnsultationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The slot count 5 is one past the highest slot read below, index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, ItemElevantOnsultationBinding.sIncludes, ItemElevantOnsultationBinding.sViewsWithIds);
        this.ivGkcs = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on each tagged view once it is captured. ivGkcs, found by ID,
        // keeps its tag.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        // Ties this binding to the root view. invalidateAll then makes the first pass write title,
        // viewnum and createtime.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemElevantOnsultationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemElevantOnsultationBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged for item_elevant_onsultation is accepted. Anything else throws a
        // RuntimeException with the found tag.
        if ("layout/item_elevant_onsultation_0".equals(view.getTag())) {
            return new ItemElevantOnsultationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemElevantOnsultationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemElevantOnsultationBinding inflate(@NonNull final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // A parentless, unattached inflate, so the root has no parent layout params. bind
        // validates the tag.
        return bind(layoutInflater.inflate(R.layout.item_elevant_onsultation, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ItemElevantOnsultationBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemElevantOnsultationBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates into the given parent. The cast assumes it returns this class
        // for this layout.
        return (ItemElevantOnsultationBinding) DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.item_elevant_onsultation, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which still matches the 0x3 mask in
            // executeBindings.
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
            // Only id 7 is handled here, so id 8, which the My bindings accept, returns false. A
            // non-MarketDynamics object throws ClassCastException.
            case 7: {
                this.setMarketDynamics((MarketDynamics) variable);
                return true;
            }
        }
    }

    public void setMarketDynamics(@Nullable final MarketDynamics mMarketDynamics) {
        this.mMarketDynamics = mMarketDynamics;
        synchronized (this) {
            // OR keeps a pending invalidation bit. The lock ensures a call made during a pass
            // leaves its bit set for the next pass.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property 7 on this binding, then schedules executeBindings. Calls made before
        // that pass result in one write of the latest bean.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public MarketDynamics getMarketDynamics() {
        return this.mMarketDynamics;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false since no observed fields were registered (0 in the super constructor).
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock. The bean is read once so all three values
            // come from the same object.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MarketDynamics marketDynamics = this.mMarketDynamics;
        String createtime = null;
        String viewnum = null;
        String title = null;
        // Example: flags are 2 after construction, and 0x3 & 2 = 2, so the getters run when the
        // bean is non-null. A null bean leaves all three values null. viewnum is a String and is
        // shown without any number formatting.
        if ((0x3L & dirtyFlags) != 0x0L && marketDynamics != null) {
            createtime = marketDynamics.getCreatetime();
            viewnum = marketDynamics.getViewnum();
            title = marketDynamics.getTitle();
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            // title goes to view 1, viewnum to view 2 and createtime to view 3. ivGkcs is never
            // written here.
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, viewnum);
            TextViewBindingAdapter.setText(this.mboundView3, createtime);
        }
    }
}
