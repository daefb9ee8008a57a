/*
 * Binds one MarketDynamics object to the six TextViews of an item_wire_rod row. The constructor
 * collects the seven views by index and calls invalidateAll, which sets a dirty bit and requests a
 * rebind. setMarketDynamics, or setVariable with id 7, stores the object and sets its own dirty
 * bit. executeBindings then takes and clears the bits under the lock, reads the six getters when
 * the object is non-null, and writes the strings into the views. The static inflate and bind
 * methods build instances, and bind refuses a view whose tag is not this layout's tag.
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
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.MarketDynamics;

public class ItemWireRodBinding extends ViewDataBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views that are
     * collected only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This field holds bindings[0], the root LinearLayout, and it is the only view the class
     * exposes publicly.
     */
    public final LinearLayout llB;
    private MarketDynamics mMarketDynamics;
    private final TextView tvName;
    private final TextView tvSpecifications;
    private final TextView tvSource;
    private final TextView tvMaterial;
    private final TextView tvPrice;
    private final TextView tvCreatetime;
    /**
     * The flags start as all ones, so hasPendingBindings is true from the start. Bit 0x1 means the
     * MarketDynamics variable changed and 0x2 means a full refresh; the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemWireRodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 7 is the number of bound views: index 0 is the root and indexes 1 to 6 are the
        // TextViews, in the order they are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llB = (LinearLayout) bindings[0];
        this.llB.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvSpecifications = (TextView) bindings[2];
        this.tvSpecifications.setTag(null);
        this.tvSource = (TextView) bindings[3];
        this.tvSource.setTag(null);
        this.tvMaterial = (TextView) bindings[4];
        this.tvMaterial.setTag(null);
        this.tvPrice = (TextView) bindings[5];
        this.tvPrice.setTag(null);
        this.tvCreatetime = (TextView) bindings[6];
        this.tvCreatetime.setTag(null);
        // This stores the binding on the root view, so library lookups such as
        // DataBindingUtil.getBinding on that view return this instance.
        setRootTag(root);
        // Without this call the views would stay unfilled until a variable is set. With no object
        // set, the first pass writes null text to all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed, but nothing is lost: executeBindings tests
            // the mask 0x3, so either bit alone triggers the same full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 7 is the same id setMarketDynamics passes to notifyPropertyChanged. Any other id
            // returns false, telling the caller this layout has no such variable.
            case 7 :
                setMarketDynamics((MarketDynamics) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setMarketDynamics(MarketDynamics MarketDynamics) {
        this.mMarketDynamics = MarketDynamics;
        synchronized(this) {
            // The bit is ORed under the lock so it combines with a pending 0x2 and is not lost.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that variable 7 changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public MarketDynamics getMarketDynamics() {
        return mMarketDynamics;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so change callbacks never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String marketDynamicsSource = null;
        java.lang.String marketDynamicsSpecifications = null;
        // The field is read once, so all six getters are called on the same object even if the
        // setter runs during the pass.
        qd.eiboran.com.mqtt.bean.MarketDynamics marketDynamics = mMarketDynamics;
        java.lang.String marketDynamicsCreatetime = null;
        java.lang.String marketDynamicsName = null;
        java.lang.String marketDynamicsMaterial = null;
        java.lang.String marketDynamicsPrice = null;

        // Mask 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the views are filled; after setMarketDynamics the flags are 0x1; with 0,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null object leaves all six locals null, so the views below get null text and
                // any old values are cleared.
                if (marketDynamics != null) {
                    // read marketDynamics.source
                    marketDynamicsSource = marketDynamics.getSource();
                    // read marketDynamics.specifications
                    marketDynamicsSpecifications = marketDynamics.getSpecifications();
                    // read marketDynamics.createtime
                    marketDynamicsCreatetime = marketDynamics.getCreatetime();
                    // read marketDynamics.name
                    marketDynamicsName = marketDynamics.getName();
                    // read marketDynamics.material
                    marketDynamicsMaterial = marketDynamics.getMaterial();
                    // read marketDynamics.price
                    marketDynamicsPrice = marketDynamics.getPrice();
                }
        }
        // The same mask as the read block, so the views are written exactly when their values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, marketDynamicsName);
            TextViewBindingAdapter.setText(this.tvSpecifications, marketDynamicsSpecifications);
            TextViewBindingAdapter.setText(this.tvSource, marketDynamicsSource);
            TextViewBindingAdapter.setText(this.tvMaterial, marketDynamicsMaterial);
            TextViewBindingAdapter.setText(this.tvPrice, marketDynamicsPrice);
            TextViewBindingAdapter.setText(this.tvCreatetime, marketDynamicsCreatetime);
        }
    }

    public static ItemWireRodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent from DataBindingUtil is used when the caller supplies
        // none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWireRodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_wire_rod into root, attaching it only if attachToRoot is
        // true, and returns the binding for it.
        return (ItemWireRodBinding) DataBindingUtil.inflate(inflater, R.layout.item_wire_rod, root, attachToRoot,
                bindingComponent);
    }

    public static ItemWireRodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWireRodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passed through bind and its
        // tag check.
        return bind(inflater.inflate(R.layout.item_wire_rod, null, false), bindingComponent);
    }

    public static ItemWireRodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWireRodBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of item_wire_rod, carrying this tag. A null or different tag
        // makes equals false and throws, with the actual tag in the message.
        if (!"layout/item_wire_rod_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWireRodBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): marketDynamics
        flag 1 (0x2L): null
    flag mapping end*/
}
