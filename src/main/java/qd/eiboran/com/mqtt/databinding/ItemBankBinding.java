/*
 * Binds a My object to the item_bank layout, keeping four views and writing only the object's
 * createtime value into tvTime. setMy or setVariable stores the object and sets a dirty bit, and
 * executeBindings later takes and clears the bits under a lock before updating tvTime. tvName and
 * tvCash are located by id but never written here. The static inflate and bind methods produce an
 * instance either by inflating item_bank or by wrapping a view that carries its root tag.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class ItemBankBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_name and tv_cash are found by id into slots 2 and 3 of the four-slot bindings array;
        // slot 0 is the root and slot 1 is the tagged tvTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_cash, 3);
    }
    public final TextView tvCash;
    public final TextView tvName;
    private final android.widget.RelativeLayout mboundView0;
    public final TextView tvTime;
    private My mMy;

    public ItemBankBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and tvTime are located by a layout tag, which is cleared once the view has its
        // slot.
        this.mboundView0.setTag(null);
        this.tvCash = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the catch-all bit 0x2, which makes the next executeBindings
                // refresh tvTime whether or not a My is set.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Id 8 is the only variable this layout takes; for any other id the object is
                // ignored and false is returned.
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
            // ORs in 0x1 so a pending invalidation is not lost; for example, 0x2 becomes 0x3.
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
        // Returns false because the constructor registered no observable fields, so edits inside
        // the My object do not refresh the view by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock; a setMy call after this point sets its bit again
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myCreatetime = null;
        My my = mMy;

        // Either bit in mask 0x3 triggers the read; with mMy null, myCreatetime stays null and
        // tvTime is given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (my != null) {
                    // read my.createtime
                    myCreatetime = my.getCreatetime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, myCreatetime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemBankBinding)DataBindingUtil.<ItemBankBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.item_bank, root, attachToRoot, bindingComponent);
    }
    public static ItemBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBankBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the view through bind, which enforces the root tag
        // check.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.item_bank, null, false), bindingComponent);
    }
    public static ItemBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBankBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): my
        flag 1 (0x2L): null
    flag mapping end*/
}
