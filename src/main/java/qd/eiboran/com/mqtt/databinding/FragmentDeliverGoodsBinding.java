/*
 * Binds the fragment_deliver_goods layout to code. The bind step checks the root view's tag, and
 * mapBindings collects the root and two id-bearing views into an array by slot, so the fragment
 * can reach the refresh layout and recycler view as public fields. A My value can be passed in
 * through setVariable or setMy and read back with getMy. Dirty state is one long flag word guarded
 * by this object's lock: invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * clears it without writing to any view.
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

public class FragmentDeliverGoodsBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so null is what mapBindings receives for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the two
     * id-bearing views take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 1);
        sViewsWithIds.put(R.id.jrecyclerview, 2);
    }

    public final JRecyclerView jrecyclerview;
    private My mMy;
    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings
     * clears the word.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final RefreshLayout refreshlayout;

    public FragmentDeliverGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers slot 0 (root) plus slots 1 and 2 from sViewsWithIds. A smaller
        // count would leave no room for those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.jrecyclerview = (JRecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, before setRootTag ties this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.refreshlayout = (RefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces the initial -1. Any nonzero value counts as pending.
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
        // Id 8 is the only variable this layout accepts. Any other id leaves the binding unchanged
        // and returns false, so the caller can tell the variable was not used.
        switch (variableId) {
            case 8 :
                setMy((qd.eiboran.com.mqtt.bean.My) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setMy(My My) {
        // Stores the reference that getMy returns. Unlike invalidateAll, this sets no dirty bit
        // and requests no rebind.
        this.mMy = My;
    }

    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed local fields to super, so no field change is ever
        // handled here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and zeroed under the lock, so a flag set after this point starts a
        // new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentDeliverGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeliverGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as a direct bind call.
        return bind(inflater.inflate(R.layout.fragment_deliver_goods, null, false), bindingComponent);
    }

    public static FragmentDeliverGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeliverGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDeliverGoodsBinding>inflate(inflater,
            R.layout.fragment_deliver_goods, root, attachToRoot, bindingComponent);
    }

    public static FragmentDeliverGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeliverGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's variant-0 marker is accepted. A view with a different
        // tag, or with no tag (equals returns false for null), causes a RuntimeException.
        if (!"layout/fragment_deliver_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeliverGoodsBinding(bindingComponent, view);
    }
}
