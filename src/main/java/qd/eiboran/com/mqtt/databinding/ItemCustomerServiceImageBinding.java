/*
 * Holds a row layout's root LinearLayout and an ID-mapped ImageView. It accepts a nullable My bean
 * under variable id 8 but writes none of its data into views. Construction maps a 2-slot array and
 * invalidates, but executeBindings only takes and clears the dirty flags, so ivImage is never
 * filled here. setMy only stores the reference, so after a pass hasPendingBindings stays false
 * however often setMy is called.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class ItemCustomerServiceImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is filled from the view ID. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.iv_image, 1);
    }

    @NonNull
    public final ImageView ivImage;
    @Nullable
    private My mMy;
    /**
     * Starts at -1 (all bits), becomes 2 after the constructor's invalidateAll and returns to 0
     * after each pass. setMy never changes it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemCustomerServiceImageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Two slots, one for the root and one for the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, ItemCustomerServiceImageBinding.sIncludes, ItemCustomerServiceImageBinding.sViewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root that mapBindings used to find it.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemCustomerServiceImageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCustomerServiceImageBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged for item_customer_service_image is accepted. Any other tag, or none,
        // throws a RuntimeException naming the tag.
        if ("layout/item_customer_service_image_0".equals(view.getTag())) {
            return new ItemCustomerServiceImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemCustomerServiceImageBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomerServiceImageBinding inflate(@NonNull final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent or attachment, then checks the tag through bind.
        return bind(layoutInflater.inflate(R.layout.item_customer_service_image, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ItemCustomerServiceImageBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomerServiceImageBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        // The DataBindingUtil result is cast to this class for this layout.
        return (ItemCustomerServiceImageBinding) DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.item_customer_service_image, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2 and requests a rebind, but the pass this triggers writes
            // nothing.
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
            // Id 8 is the only variable. Any other object type fails the cast, and other ids
            // return false.
            case 8:
                this.setMy((My) variable);
                return true;
        }
    }

    public void setMy(@Nullable final My mMy) {
        // No dirty bit is set, no property notification is sent and no rebind is requested. The
        // value is only kept for getMy.
        this.mMy = mMy;
    }

    @Nullable
    public My getMy() {
        return this.mMy;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The local copy is never read. The only effect of a pass is resetting the flags to 0,
            // which makes hasPendingBindings return false.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
