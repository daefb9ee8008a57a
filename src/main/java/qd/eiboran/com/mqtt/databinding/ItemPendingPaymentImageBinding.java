/*
 * Binds one My record onto the item_pending_payment_image layout, showing its getCode,
 * getAllprice, getCreatetime, getNumber, getPrice and getTitle values in six text views. The
 * constructor locates twelve views, and five of them are exposed only by id for other code to use.
 * setMy stores the record and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings takes and clears the bits under a lock, reads all six getters when
 * either bit is set, and writes them out.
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

public class ItemPendingPaymentImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots 7 to 11 for the two image views and three text views that have no
     * expression. Slots 0 to 6 are the root and the six bound text views.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView ivImage;
    public final ImageView ivSc;
    public final TextView tvPrice;
    public final TextView tvQzf;
    public final TextView tvSc;
    public final TextView tvTitle;
    public final TextView tvXq;
    private final TextView boundView1;
    private final TextView boundView2;
    private final TextView boundView3;
    private final TextView boundView4;
    private final LinearLayout boundView0;
    private My mMy;
    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
         viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_sc, 7);
        viewsWithIds.put(R.id.iv_image, 8);
        viewsWithIds.put(R.id.tv_xq, 9);
        viewsWithIds.put(R.id.tv_sc, 10);
        viewsWithIds.put(R.id.tv_qzf, 11);
    }


    public ItemPendingPaymentImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 is the root, 1 to 6 are found by binding tags and 7 to 11 come from
        // viewsWithIds, so each cast below depends on that slot's view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.ivImage = (ImageView) bindings[8];
        this.ivSc = (ImageView) bindings[7];
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (TextView) bindings[4];
        this.boundView4.setTag(null);
        this.tvPrice = (TextView) bindings[6];
        this.tvPrice.setTag(null);
        // The views from viewsWithIds keep their tags, while the six bound text views and the root
        // have theirs cleared once found.
        this.tvQzf = (TextView) bindings[11];
        this.tvSc = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[5];
        this.tvTitle.setTag(null);
        this.tvXq = (TextView) bindings[9];
        setRootTag(root);
        // Forces a first pass that sets null text in all six views until a record is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, which still matches the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 8 is handled; other ids return false, and a non-My value fails at the cast.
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
        // Each call sets bit 0x1 and requests a rebind, whether or not the record changed.
        this.mMy = My;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 8, the same id setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registered zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting then zeroing under the lock means a setMy during this pass sets a new
            // bit that schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myCode = null;
        java.lang.String myPrice = null;
        java.lang.String myTitle = null;
        java.lang.String myNumber = null;
        java.lang.String myAllprice = null;
        java.lang.String myCreatetime = null;
        qd.eiboran.com.mqtt.bean.My my = mMy;

        if ((dirtyFlags & 0x3L) != 0) {



                // With my null, all six strings stay null and every bound view gets null text;
                // there is no partial update per getter.
                if (my != null) {
                    // read my.code
                    myCode = my.getCode();
                    // read my.price
                    myPrice = my.getPrice();
                    // read my.title
                    myTitle = my.getTitle();
                    // read my.number
                    myNumber = my.getNumber();
                    // read my.allprice
                    myAllprice = my.getAllprice();
                    // read my.createtime
                    myCreatetime = my.getCreatetime();
                }
        }
        // Both bits share one branch. For example, after setMy the mask is 0x1, 0x1 & 0x3 is
        // nonzero, and all six views are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The unnamed views take code, allprice, createtime and number in slots 1 to 4, while
            // tvPrice and tvTitle take price and title, so changing the layout's order means
            // changing these lines.
            TextViewBindingAdapter.setText(this.boundView1, myCode);
            TextViewBindingAdapter.setText(this.boundView2, myAllprice);
            TextViewBindingAdapter.setText(this.boundView3, myCreatetime);
            TextViewBindingAdapter.setText(this.boundView4, myNumber);
            TextViewBindingAdapter.setText(this.tvPrice, myPrice);
            TextViewBindingAdapter.setText(this.tvTitle, myTitle);
        }
    }

    public static ItemPendingPaymentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPendingPaymentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemPendingPaymentImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_pending_payment_image,
                root, attachToRoot, bindingComponent);
    }

    public static ItemPendingPaymentImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPendingPaymentImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.item_pending_payment_image, null, false), bindingComponent);
    }

    public static ItemPendingPaymentImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPendingPaymentImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/item_pending_payment_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPendingPaymentImageBinding(bindingComponent, view);
    }
}
