/*
 * Binds the item_completed_image layout to a My through seven getters: code, payprice, paytime,
 * payno and number go to five private text views, and title and price go to the public tvTitle and
 * tvPrice. ivImage, ivGq, tvXq, tvSqTh and tvPj are exposed only for the caller and are never
 * written here. Because tvTitle and tvPrice are bound, text a caller puts into them is replaced on
 * the next pass. As in the other item bindings, bit 0x1 marks a new My, bit 0x2 a full
 * invalidation, and executeBindings copies all seven strings when either bit is set.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

/**
 * Binding for R.layout.item_completed_image: a completed order with a product image.
 */
public class ItemCompletedImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 8 to 12, after the seven tagged text views at 1 to 7; the constructor
        // casts them in that order.
        sViewsWithIds.put(R.id.iv_image, 8);
        sViewsWithIds.put(R.id.iv_gq, 9);
        sViewsWithIds.put(R.id.tv_xq, 10);
        sViewsWithIds.put(R.id.tv_sq_th, 11);
        sViewsWithIds.put(R.id.tv_pj, 12);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final TextView tvTitle;
    public final TextView tvPrice;
    public final ImageView ivImage;
    public final ImageView ivGq;
    public final TextView tvXq;
    public final TextView tvSqTh;
    public final TextView tvPj;
    // variables
    private My mMy;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCompletedImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root, seven tagged text views and five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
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
        this.tvTitle = (TextView) bindings[6];
        this.tvTitle.setTag(null);
        this.tvPrice = (TextView) bindings[7];
        // Only the tagged views, root through tvPrice, have their tags cleared; the id-mapped ones
        // are left alone.
        this.tvPrice.setTag(null);
        this.ivImage = (ImageView) bindings[8];
        this.ivGq = (ImageView) bindings[9];
        this.tvXq = (TextView) bindings[10];
        this.tvSqTh = (TextView) bindings[11];
        this.tvPj = (TextView) bindings[12];
        setRootTag(root);
        // The initial full invalidation makes the first pass write all seven text views, with no
        // text while no My is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so invalidateAll forces a full pass without a
                // new My.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one that executeBindings takes, so this sees either the set bits or
        // their cleared state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 8 is the only accepted variable; every other id returns false.
            case 8 :
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMy(My My) {
        // Only the reference is tracked, since super was given 0 observables. Editing the fields
        // of the same My does not refresh the views until setMy or invalidateAll runs again.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a concurrent setMy is handled either in this
        // pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myCode = null;
        String myPayprice = null;
        String myPaytime = null;
        String myPayno = null;
        String myNumber = null;
        String myTitle = null;
        String myPrice = null;
        My my = mMy;

        // Example: after setMy the flags hold 0x1 or 0x3, and masking with 0x3 gives a nonzero
        // value, so all seven getters run. A null My leaves all seven strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (my != null) {
                    // read my.code
                    myCode = my.getCode();
                    // read my.payprice
                    myPayprice = my.getPayprice();
                    // read my.paytime
                    myPaytime = my.getPaytime();
                    // read my.payno
                    myPayno = my.getPayno();
                    // read my.number
                    myNumber = my.getNumber();
                    // read my.title
                    myTitle = my.getTitle();
                    // read my.price
                    myPrice = my.getPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The seven views are written in one batch because a single bit covers the whole My;
            // changing one field rewrites them all.
            TextViewBindingAdapter.setText(this.mboundView1, myCode);
            TextViewBindingAdapter.setText(this.mboundView2, myPayprice);
            TextViewBindingAdapter.setText(this.mboundView3, myPaytime);
            TextViewBindingAdapter.setText(this.mboundView4, myPayno);
            TextViewBindingAdapter.setText(this.mboundView5, myNumber);
            // tvTitle and tvPrice are public, but this line overwrites them on every pass, so
            // callers should change the My rather than the views.
            TextViewBindingAdapter.setText(this.tvTitle, myTitle);
            TextViewBindingAdapter.setText(this.tvPrice, myPrice);
        }
    }

    public static ItemCompletedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCompletedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCompletedImageBinding>inflate(inflater, R.layout.item_completed_image, root, attachToRoot, bindingComponent);
    }
    public static ItemCompletedImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCompletedImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_completed_image, null, false), bindingComponent);
    }
    public static ItemCompletedImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view without this layout's tag throws, including a root that was already bound and whose
     * tag was cleared.
     */
    public static ItemCompletedImageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_completed_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompletedImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): My
        flag 1 (0x2L): null
    flag mapping end*/
}
