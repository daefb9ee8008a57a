/*
 * Binds a row from a My object to five unnamed text views, with no image. setMy or setVariable
 * stores the object and sets a dirty bit, and executeBindings reads code, payprice, paytime, payno
 * and title and writes them in slot order. The constructor finds each view once and calls
 * invalidateAll so the first pass fills the row. mDirtyFlags is shared between setters and the
 * binding pass and is guarded by the instance lock. tvXq is the one public view, and nothing here
 * writes it.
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
import qd.eiboran.com.mqtt.bean.My;

/**
 * Binding for R.layout.item_sell_goods_received_text: a sold posted order on its way.
 */
public class ItemSellGoodsReceivedTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only tv_xq is found by id, at slot 6; slots 0 to 5 are the expression-bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included from other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_xq, 6);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Slots 1 to 5 take code, payprice, paytime, payno and title; number is not shown in this
     * layout.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    /**
     * Public so other code can use the view; executeBindings never sets it.
     */
    public final TextView tvXq;
    // variables
    private My mMy;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * root must be the item_sell_goods_received_text view. The 0 passed to super registers no
     * observable fields.
     */
    public ItemSellGoodsReceivedTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots match indices 0 to 6 read below; each cast depends on the layout putting that
        // view type there.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        this.tvXq = (TextView) bindings[6];
        // Ties this binding to the root view for later lookup by the framework.
        setRootTag(root);
        // Last step, so the first scheduled pass sees every view field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2; because 0x2 & 0x3 is nonzero, all
                // five views are written on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true until executeBindings takes and clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 8 is the only accepted variable. Anything else returns false, and a wrong type fails
        // at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 8 :
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 while keeping any pending 0x2, notifies id 8 and requests a rebind. Passing
     * null empties all five views.
     */
    public void setMy(My My) {
        this.mMy = My;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public My getMy() {
        return mMy;
    }

    /**
     * Returns false because no observable fields are registered, so in-place changes to the bound
     * My stay invisible until setMy or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: flags 0x2 after construction; 0x2 & 0x3 = 2, so all five getters are read, or all
     * five views are nulled if mMy is still null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a concurrent setMy sets a bit the next pass
        // will see.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myCode = null;
        String myPayprice = null;
        String myPaytime = null;
        String myPayno = null;
        String myTitle = null;
        // Local copy of mMy keeps both blocks on the same object.
        My my = mMy;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null my leaves every string null, so stale text from a recycled row is
                // cleared.
                if (my != null) {
                    // read my.code
                    myCode = my.getCode();
                    // read my.payprice
                    myPayprice = my.getPayprice();
                    // read my.paytime
                    myPaytime = my.getPaytime();
                    // read my.payno
                    myPayno = my.getPayno();
                    // read my.title
                    myTitle = my.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, myCode);
            TextViewBindingAdapter.setText(this.mboundView2, myPayprice);
            TextViewBindingAdapter.setText(this.mboundView3, myPaytime);
            TextViewBindingAdapter.setText(this.mboundView4, myPayno);
            // The title fills the last unnamed view; there is no separate title field in this
            // layout.
            TextViewBindingAdapter.setText(this.mboundView5, myTitle);
        }
    }

    public static ItemSellGoodsReceivedTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSellGoodsReceivedTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil for this layout, optionally attaching it to
        // root.
        return DataBindingUtil.<ItemSellGoodsReceivedTextBinding>inflate(inflater, R.layout.item_sell_goods_received_text, root, attachToRoot, bindingComponent);
    }
    public static ItemSellGoodsReceivedTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSellGoodsReceivedTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the result through bind.
        return bind(inflater.inflate(R.layout.item_sell_goods_received_text, null, false), bindingComponent);
    }
    public static ItemSellGoodsReceivedTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSellGoodsReceivedTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException that shows the tag found when the view lacks this layout's
        // binding tag.
        if (!"layout/item_sell_goods_received_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSellGoodsReceivedTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): My
        flag 1 (0x2L): null
    flag mapping end*/
}
