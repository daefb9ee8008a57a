/*
 * Shows eight strings from one My object in the item_sell_completed_image layout. setMy and
 * invalidateAll each set a bit in mDirtyFlags under the object lock and ask the base class for a
 * rebind. The later executeBindings pass takes those bits, reads the getters once and writes each
 * value into its TextView. The static inflate and bind methods all end in the constructor, which
 * finds the views by index and queues the first full bind. Three views that have IDs are only
 * exposed to callers and are never written here.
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

public class ItemSellCompletedImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives array slots to views that have an ID but no binding expression. Slots 0 to 8 are
     * filled by mapBindings from the tags the layout puts on the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_sc, 9);
        sViewsWithIds.put(R.id.iv_image, 10);
        sViewsWithIds.put(R.id.tv_xq, 11);
    }
    // views
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSc;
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
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvXq;
    // variables
    private My mMy;
    /**
     * Bit 0x1 means a new My and bit 0x2 means a full invalidation. The field starts at -1L, with
     * every bit set, until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of an inflated item_sell_completed_image tree. The 0 passed to the
     * superclass registers no observable fields, which is why onFieldChange has nothing to handle.
     */
    public ItemSellCompletedImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and collects 12 views, with index 0 as the root LinearLayout. Each
        // cast below relies on its index holding the view type the layout declares there.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[10];
        this.ivSc = (ImageView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag on a bound view is needed only so mapBindings can find it, so it is cleared
        // afterwards. The views reached by ID are left as they are.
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
        this.tvPrice = (TextView) bindings[8];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[7];
        this.tvTitle.setTag(null);
        this.tvXq = (TextView) bindings[11];
        // Links this binding to its root view, then queues a first full bind so that every text is
        // set even before a My is supplied.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing. A pending 0x1 is still covered, because
     * executeBindings tests both bits with one mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 8, the same id setMy notifies, is accepted; any other id returns false. A
     * value that is not a My fails the cast with ClassCastException, while null passes.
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
     * Keeps the reference as given, sets bit 0x1, notifies listeners of variable 8 and schedules a
     * rebind. A null My is allowed and leads to null text in all eight views.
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
     * This is always false because no fields are observed. Changes made inside a My object
     * therefore appear only after another setMy or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For example, after invalidateAll (0x2) followed by setMy (0x1) the snapshot is 0x3. Because
     * 0x3 & 0x3 is nonzero, every getter is read once and every bound view is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setMy that lands during the pass sets a
        // fresh bit and requests its own rebind, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myPayno = null;
        java.lang.String myCode = null;
        java.lang.String myPrice = null;
        java.lang.String myTitle = null;
        java.lang.String myNumber = null;
        My my = mMy;
        java.lang.String myPayprice = null;
        java.lang.String myYuntime = null;
        java.lang.String myPaytime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no My every string stays null, and the views below receive null text.
                if (my != null) {
                    // read my.payno
                    myPayno = my.getPayno();
                    // read my.code
                    myCode = my.getCode();
                    // read my.price
                    myPrice = my.getPrice();
                    // read my.title
                    myTitle = my.getTitle();
                    // read my.number
                    myNumber = my.getNumber();
                    // read my.payprice
                    myPayprice = my.getPayprice();
                    // read my.yuntime
                    myYuntime = my.getYuntime();
                    // read my.paytime
                    myPaytime = my.getPaytime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, myCode);
            TextViewBindingAdapter.setText(this.mboundView2, myPayprice);
            TextViewBindingAdapter.setText(this.mboundView3, myPaytime);
            TextViewBindingAdapter.setText(this.mboundView4, myPayno);
            TextViewBindingAdapter.setText(this.mboundView5, myYuntime);
            TextViewBindingAdapter.setText(this.mboundView6, myNumber);
            TextViewBindingAdapter.setText(this.tvPrice, myPrice);
            TextViewBindingAdapter.setText(this.tvTitle, myTitle);
        }
    }

    @NonNull
    public static ItemSellCompletedImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellCompletedImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSellCompletedImageBinding)DataBindingUtil.<ItemSellCompletedImageBinding>inflate(inflater, R.layout.item_sell_completed_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSellCompletedImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellCompletedImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the new root through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_sell_completed_image, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSellCompletedImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellCompletedImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's root tag and throws RuntimeException with the
        // tag it found. Without this check, views from another layout would be cast into these
        // fields.
        if (!"layout/item_sell_completed_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSellCompletedImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): my
        flag 1 (0x2L): null
    flag mapping end*/
}
