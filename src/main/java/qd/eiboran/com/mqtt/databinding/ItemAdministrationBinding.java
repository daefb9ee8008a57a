/*
 * Binds a bank card list row: bank name, holder name and card number of a My object go into three
 * private text views, while the row layout and the image view are exposed as fields for the
 * caller. setMy, or setVariable with id 8, stores the object, raises bit 0x1 under the object's
 * lock and schedules a pass; invalidateAll raises bit 0x2 instead. executeBindings takes and
 * clears the flags and, when either bit was set, reads all three values, or null for each with no
 * My, and writes them in one batch.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

/**
 * Binding for R.layout.item_administration: a bank card row: bank, holder and card number from the
 * My.
 */
public class ItemAdministrationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two unbound views are mapped by id, at slots 4 and 5; slots 1 to 3 come from
        // binding tags, and with the root at slot 0 the constructor asks for six.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item, 4);
        sViewsWithIds.put(R.id.iv_s_c, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final RelativeLayout rlItem;
    public final ImageView ivSC;
    // variables
    private My mMy;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAdministrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 root, 1 bank name, 2 holder name, 3 card number, 4 the row layout, 5 the
        // image.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // Clears the binding tags on the bound text views; rlItem and ivSC are left alone as they
        // were found by id.
        this.mboundView3.setTag(null);
        this.rlItem = (RelativeLayout) bindings[4];
        this.ivSC = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; overwriting a pending 0x1 loses nothing because both bits lead
                // to the same reads and writes.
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
            case 8 :
                // Throws a ClassCastException for a non-My value; null passes and blanks all three
                // texts on the next pass.
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The row is flagged even when the same object is set again; the texts change only when
     * executeBindings runs.
     */
    public void setMy(My My) {
        this.mMy = My;
        synchronized(this) {
            // OR keeps a pending 0x2 set, turning 0x2 into 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 8, the same one setVariable handles.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * The held My may be null, or not yet shown while a pass is pending.
     */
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
        // Reading and zeroing the flags in one locked step keeps a bit raised during this pass for
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myBankname = null;
        String myName = null;
        String myCardno = null;
        My my = mMy;

        // Example: flags 0x1 after setMy, 0x1 & 0x3 = 1, so all three getters run; flags 0 skip
        // both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // No My leaves all three values null, so each text view is cleared.
                if (my != null) {
                    // read my.bankname
                    myBankname = my.getBankname();
                    // read my.name
                    myName = my.getName();
                    // read my.cardno
                    myCardno = my.getCardno();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three writes share the mask of the reads, so the row never mixes values from two
            // My objects.
            TextViewBindingAdapter.setText(this.mboundView1, myBankname);
            TextViewBindingAdapter.setText(this.mboundView2, myName);
            TextViewBindingAdapter.setText(this.mboundView3, myCardno);
        }
    }

    public static ItemAdministrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdministrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_administration under root and returns its binding.
        return DataBindingUtil.<ItemAdministrationBinding>inflate(inflater, R.layout.item_administration, root, attachToRoot, bindingComponent);
    }
    public static ItemAdministrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdministrationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the row without a parent, then bind checks its root tag.
        return bind(inflater.inflate(R.layout.item_administration, null, false), bindingComponent);
    }
    public static ItemAdministrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAdministrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from this layout, including one with a null tag.
        if (!"layout/item_administration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAdministrationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): My
        flag 1 (0x2L): null
    flag mapping end*/
}
