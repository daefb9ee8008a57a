/*
 * Binds the fragment_goods_received layout to typed view fields. Every path runs through the
 * constructor: bind checks the root's tag before building the binding, and the inflate overloads
 * get there either through DataBindingUtil or by inflating the layout and calling bind.
 * mapBindings fills three slots, with the root LinearLayout at 0, the RefreshLayout at 1 and the
 * JRecyclerView at 2. The constructor ends with invalidateAll. The My variable is only kept in a
 * field, and executeBindings resets the dirty flags without writing to any view.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentGoodsReceivedBinding extends ViewDataBinding {
    /**
     * No included layouts, hence the null passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the two id-mapped views take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 1);
        sViewsWithIds.put(R.id.jrecyclerview, 2);
    }

    public final JRecyclerView jrecyclerview;
    private final LinearLayout rootLayout;
    public final RefreshLayout refreshlayout;

    public FragmentGoodsReceivedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An array of 3 holds the root and the two views listed in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.jrecyclerview = (JRecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind compared; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.refreshlayout = (RefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets just bit 0x2, which keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 8 is handled, and its value is cast to My, so a value of the wrong type
            // throws ClassCastException; other ids return false.
            case 8:
                setMy((My) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field ids were registered with the super constructor, so no change is ever
        // handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setMy(My my) {
        // Stores the reference only; getMy returns that same object.
        this.mMy = my;
    }

    public My getMy() {
        return mMy;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset share one lock, so a bit set by another thread mid-pass stays for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll runs after this initializer and replaces the all-ones value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private My mMy;

    public static FragmentGoodsReceivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoodsReceivedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentGoodsReceivedBinding) DataBindingUtil.<FragmentGoodsReceivedBinding>inflate(inflater, R.layout.fragment_goods_received,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentGoodsReceivedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoodsReceivedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_goods_received, null, false), bindingComponent);
    }

    public static FragmentGoodsReceivedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoodsReceivedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal side makes a null tag fail and throw here instead of causing
        // a NullPointerException; a view from another layout also throws.
        if (!"layout/fragment_goods_received_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsReceivedBinding(bindingComponent, view);
    }
}
