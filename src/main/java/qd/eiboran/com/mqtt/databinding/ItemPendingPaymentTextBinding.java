/*
 * Binds one My object to a row, writing its code, allprice, createtime and title values into four
 * TextViews. Three more text views, tv_xq, tv_sc and tv_qzf, have ids but no expressions; they are
 * exposed as public fields and left entirely to the caller. Construction maps the views and calls
 * invalidateAll, and setMy sets dirty bit 0 and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and writes the strings. Edits inside the My object are not seen
 * after it is set.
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
 * Binding for R.layout.item_pending_payment_text: a posted order waiting for payment.
 */
public class ItemPendingPaymentTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with ids but no expressions are listed here; they take slots 5 to 7, after
        // the root and the four bound text views.
        sViewsWithIds.put(R.id.tv_xq, 5);
        sViewsWithIds.put(R.id.tv_sc, 6);
        sViewsWithIds.put(R.id.tv_qzf, 7);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * tvTitle has both an id and an expression, so it is reachable through this public field and
     * is also written in executeBindings.
     */
    public final TextView tvTitle;
    public final TextView tvXq;
    public final TextView tvSc;
    public final TextView tvQzf;
    // variables
    private My mMy;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPendingPaymentTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, three unnamed text views at 1 to 3, tvTitle at 4 by its
        // binding tag, and the three id-only views at 5 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvXq = (TextView) bindings[5];
        // Slots 5 to 7 get no setTag(null) because they were found by id, not by a binding tag.
        this.tvSc = (TextView) bindings[6];
        this.tvQzf = (TextView) bindings[7];
        setRootTag(root);
        // Sets dirty bit 1, so the first pass writes all four texts even before any My is
        // supplied.
        invalidateAll();
    }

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
            // Id 8 matches the notifyPropertyChanged call in setMy. Other ids return false, and a
            // non-My value throws ClassCastException.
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
        this.mMy = My;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that variable 8 changed. The rebind is only scheduled, so
        // repeated setMy calls before the next frame share one executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because zero fields were passed to the super constructor, so this
        // never has anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means bits set by a setter while the views below
        // are being written survive into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myCode = null;
        String myAllprice = null;
        String myCreatetime = null;
        String myTitle = null;
        My my = mMy;

        // Bit 0 (a new My) or bit 1 (invalidateAll) triggers a full reread; for example 0x2 & 0x3
        // = 0x2, which is not zero, so all four views are written.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null My leaves the four strings null, and those views are cleared.
                if (my != null) {
                    // read my.code
                    myCode = my.getCode();
                    // read my.allprice
                    myAllprice = my.getAllprice();
                    // read my.createtime
                    myCreatetime = my.getCreatetime();
                    // read my.title
                    myTitle = my.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, myCode);
            TextViewBindingAdapter.setText(this.mboundView2, myAllprice);
            TextViewBindingAdapter.setText(this.mboundView3, myCreatetime);
            // Each value is passed exactly as its getter returns it; nothing is formatted here.
            TextViewBindingAdapter.setText(this.tvTitle, myTitle);
        }
    }

    public static ItemPendingPaymentTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPendingPaymentTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the parent, so the row's layout params come from root
        // whether or not it is attached.
        return DataBindingUtil.<ItemPendingPaymentTextBinding>inflate(inflater, R.layout.item_pending_payment_text, root, attachToRoot, bindingComponent);
    }
    public static ItemPendingPaymentTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPendingPaymentTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent goes through bind, which checks the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.item_pending_payment_text, null, false), bindingComponent);
    }
    public static ItemPendingPaymentTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPendingPaymentTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_pending_payment_text carries this tag, so binding any other view
        // throws RuntimeException with that view's tag in the message.
        if (!"layout/item_pending_payment_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPendingPaymentTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): My
        flag 1 (0x2L): null
    flag mapping end*/
}
