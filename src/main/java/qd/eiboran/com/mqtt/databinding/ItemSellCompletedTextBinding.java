/*
 * Puts six strings from one My object into the TextViews of the item_sell_completed_text layout.
 * setMy and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * clears the bits, reads the getters once and writes the texts. The inflate and bind entry points
 * all reach the constructor, which gets the views by index. The image view and the tv_xq view are
 * exposed by ID only and are never written here.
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

public class ItemSellCompletedTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 7 and 8 belong to views known only by ID; indices 0 to 6 come from binding tags in
     * the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_gq, 7);
        sViewsWithIds.put(R.id.tv_xq, 8);
    }
    // views
    @NonNull
    public final ImageView ivGq;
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
    public final TextView tvXq;
    // variables
    private My mMy;
    /**
     * 0x1 stands for a changed My and 0x2 for a full rebind. The initial -1L holds every bit until
     * the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Zero observed fields are registered with the superclass, so only setMy and invalidateAll can
     * mark this binding stale.
     */
    public ItemSellCompletedTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 9 views, the root LinearLayout at index 0. The casts depend on each index
        // matching the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivGq = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The lookup tags on bound views are cleared once mapBindings has found them.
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
        this.tvXq = (TextView) bindings[8];
        // Registers this binding on its root and schedules the first pass, so all six texts are
        // set even while no My is present.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 rather than adding to them. Either bit triggers the same
     * full rewrite, so nothing is dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports work until executeBindings has taken the flags and reset them to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true only for id 8, which setMy also reports to listeners. A value of another type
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
     * Stores the object, sets bit 0x1, notifies listeners of id 8 and schedules a rebind. Passing
     * null later writes null into every bound TextView.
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
     * Nothing is observed, so there is no field change to react to; edits inside a My appear only
     * after a new setMy.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: a lone setMy leaves flags at 0x1, and 0x1 & 0x3 is 1, so all six getters are read
     * and all six views updated. A clean snapshot of 0 skips both blocks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setMy made during this pass raises
        // a new bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myPayno = null;
        java.lang.String myCode = null;
        java.lang.String myTitle = null;
        My my = mMy;
        java.lang.String myPayprice = null;
        java.lang.String myYuntime = null;
        java.lang.String myPaytime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If my is null, all six locals keep their null starting values.
                if (my != null) {
                    // read my.payno
                    myPayno = my.getPayno();
                    // read my.code
                    myCode = my.getCode();
                    // read my.title
                    myTitle = my.getTitle();
                    // read my.payprice
                    myPayprice = my.getPayprice();
                    // read my.yuntime
                    myYuntime = my.getYuntime();
                    // read my.paytime
                    myPaytime = my.getPaytime();
                }
        }
        // The texts are written only in a pass where the strings were just read; mboundView6
        // receives the title.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, myCode);
            TextViewBindingAdapter.setText(this.mboundView2, myPayprice);
            TextViewBindingAdapter.setText(this.mboundView3, myPaytime);
            TextViewBindingAdapter.setText(this.mboundView4, myPayno);
            TextViewBindingAdapter.setText(this.mboundView5, myYuntime);
            TextViewBindingAdapter.setText(this.mboundView6, myTitle);
        }
    }

    @NonNull
    public static ItemSellCompletedTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellCompletedTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSellCompletedTextBinding)DataBindingUtil.<ItemSellCompletedTextBinding>inflate(inflater, R.layout.item_sell_completed_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSellCompletedTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellCompletedTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the root through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_sell_completed_text, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSellCompletedTextBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellCompletedTextBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view causes a RuntimeException that
        // includes the tag it found.
        if (!"layout/item_sell_completed_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSellCompletedTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): my
        flag 1 (0x2L): null
    flag mapping end*/
}
