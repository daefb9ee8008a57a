/*
 * Binds the trading_area_adapter row layout: a LinearLayout root holding one ImageView, exposed as
 * ivImage for the caller to load. The static inflate and bind methods check the root tag and build
 * the binding. The constructor maps two slots and schedules a first pass. A TradingArea can be set
 * under id 11, but setTradingArea only stores it and executeBindings only clears dirty flags, so
 * the image is never filled here.
 */
package qd.eiboran.com.mqtt.databinding;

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
import qd.eiboran.com.mqtt.bean.page.TradingArea;

public class TradingAreaAdapterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 the image.
        sViewsWithIds.put(R.id.iv_image, 1);
    }
    // views
    @NonNull
    public final ImageView ivImage;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private TradingArea mTradingArea;
    /**
     * Starts with every bit set; invalidateAll replaces them with 0x2, and nothing else sets a
     * bit.
     */
    private long mDirtyFlags = -1L;

    public TradingAreaAdapterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root and the one view with an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the image keeps its tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 11 is accepted; other ids return false, and a value of the wrong type under id 11
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case 11 :
                setTradingArea((TradingArea) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTradingArea(@Nullable TradingArea TradingArea) {
        // Stores the reference without marking anything dirty or requesting a rebind, so no view
        // changes.
        this.mTradingArea = TradingArea;
    }
    @Nullable
    public TradingArea getTradingArea() {
        return mTradingArea;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the same lock the setters and invalidateAll use; nothing is
            // written to the views.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TradingAreaAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TradingAreaAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TradingAreaAdapterBinding)DataBindingUtil.<TradingAreaAdapterBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.trading_area_adapter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TradingAreaAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TradingAreaAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.trading_area_adapter, null, false), bindingComponent);
    }
    @NonNull
    public static TradingAreaAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TradingAreaAdapterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/trading_area_adapter_0; a view from any other layout
        // throws a RuntimeException.
        if (!"layout/trading_area_adapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TradingAreaAdapterBinding(bindingComponent, view);
    }
}
