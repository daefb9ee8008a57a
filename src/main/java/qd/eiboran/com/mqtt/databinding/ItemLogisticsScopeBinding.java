/*
 * Binds one LogisticsScope record onto the views of the item_logistics_scope layout, showing its
 * getUsername, getStartadd and getEndadd values in three text views. The constructor locates nine
 * views. setLogisticsScope stores the record and marks it dirty. executeBindings later copies the
 * three strings into the text views. A shared long bit mask tracks what is stale: 0x1 means the
 * record was replaced, and 0x2 means everything must be redrawn. Setters only schedule a rebind
 * through requestRebind; the texts change when executeBindings runs and clears the mask. The
 * static inflate and bind helpers create instances.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.LogisticsScope;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class ItemLogisticsScopeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots 4 to 8 of the bindings array, for views that have no
     * expression but are still exposed as public fields. Slots 0 to 3 hold the root and the three
     * bound text views.
     */
    private static final SparseIntArray viewsWithIds;
    public final CircularImage fromPerson;
    public final ImageView ivImage;
    public final RelativeLayout rlItem;
    public final RecyclerView rvItemXq;
    public final TextView tvMdd;
    public final TextView tvSfd;
    public final TextView tvXq;
    private final TextView boundView1;
    private final LinearLayout boundView0;
    private LogisticsScope mLogisticsScope;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
         viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.from_person, 4);
        viewsWithIds.put(R.id.iv_image, 5);
        viewsWithIds.put(R.id.tv_xq, 6);
        viewsWithIds.put(R.id.rl_item, 7);
        viewsWithIds.put(R.id.rv_item_xq, 8);
    }


    public ItemLogisticsScopeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has nine slots: 0 is the root, 1 to 3 are the bound text views and 4 to 8 come
        // from viewsWithIds, so each cast below must match that slot's view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.fromPerson = (CircularImage) bindings[4];
        this.ivImage = (ImageView) bindings[5];
        this.boundView0 = (LinearLayout) bindings[0];
        // The root and bound text views have their tags cleared once they are found, while the
        // views without expressions keep their tags.
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        this.rlItem = (RelativeLayout) bindings[7];
        this.rvItemXq = (RecyclerView) bindings[8];
        this.tvMdd = (TextView) bindings[3];
        this.tvMdd.setTag(null);
        this.tvSfd = (TextView) bindings[2];
        this.tvSfd.setTag(null);
        this.tvXq = (TextView) bindings[6];
        // Links this binding to its root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the texts even if no record
        // is ever set, which leaves them with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits; 0x2 alone still matches the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by invalidateAll or setLogisticsScope means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 6 is accepted; any other id returns false so the caller knows the variable
            // is not part of this layout. A value of the wrong type fails at the cast with
            // ClassCastException.
            case 6 :
                setLogisticsScope((LogisticsScope) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLogisticsScope(LogisticsScope LogisticsScope) {
        // There is no equality check, so setting the same record again still marks bit 0x1 and
        // schedules a rebind.
        this.mLogisticsScope = LogisticsScope;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 6 that setVariable accepts, so listeners on this binding see the
        // variable change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public LogisticsScope getLogisticsScope() {
        return mLogisticsScope;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero observed fields and no field change
        // can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a setter call that arrives during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logisticsScopeEndadd = null;
        java.lang.String logisticsScopeUsername = null;
        java.lang.String logisticsScopeStartadd = null;
        qd.eiboran.com.mqtt.bean.LogisticsScope logisticsScope = mLogisticsScope;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record all three strings stay null, and the text views are given
                // null text.
                if (logisticsScope != null) {
                    // read logisticsScope.endadd
                    logisticsScopeEndadd = logisticsScope.getEndadd();
                    // read logisticsScope.username
                    logisticsScopeUsername = logisticsScope.getUsername();
                    // read logisticsScope.startadd
                    logisticsScopeStartadd = logisticsScope.getStartadd();
                }
        }
        // Repeats the first mask test. For example, after only setLogisticsScope, dirtyFlags is
        // 0x1, 0x1 & 0x3 is nonzero, and both the reads and the writes run.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.boundView1, logisticsScopeUsername);
            TextViewBindingAdapter.setText(this.tvMdd, logisticsScopeEndadd);
            TextViewBindingAdapter.setText(this.tvSfd, logisticsScopeStartadd);
        }
    }

    public static ItemLogisticsScopeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLogisticsScopeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemLogisticsScopeBinding) DataBindingUtil.inflate(inflater, R.layout.item_logistics_scope, root,
                attachToRoot, bindingComponent);
    }

    public static ItemLogisticsScopeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLogisticsScopeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.item_logistics_scope, null, false), bindingComponent);
    }

    public static ItemLogisticsScopeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLogisticsScopeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; a view inflated from any other layout throws a
        // RuntimeException that reports the tag it actually has.
        if (!"layout/item_logistics_scope_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLogisticsScopeBinding(bindingComponent, view);
    }
}
