/*
 * Fills the item_choice_address layout from a My: getUsername, getUserphone and getAddress go to
 * three text views that the binding keeps private. Callers can reach only ivXz and tvMr, which the
 * binding never sets. setMy stores the value under dirty bit 0x1 and invalidateAll uses bit 0x2.
 * Either bit makes the next executeBindings copy all three strings, so a change to any one of them
 * rewrites all three views.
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
 * Binding for R.layout.item_choice_address: an address to choose: name, phone and address from the
 * My, the check icon and the default mark.
 */
public class ItemChoiceAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 follow the three tagged text views at 1 to 3. The cast in the constructor
        // expects an ImageView at 4 and a TextView at 5.
        sViewsWithIds.put(R.id.iv_xz, 4);
        sViewsWithIds.put(R.id.tv_mr, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final ImageView ivXz;
    public final TextView tvMr;
    // variables
    private My mMy;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChoiceAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, three tagged text views, and the two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // Clearing these tags once the views are collected is what makes a later bind on the same
        // root fail its tag check.
        this.mboundView3.setTag(null);
        this.ivXz = (ImageView) bindings[4];
        this.tvMr = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the constructor's call replaces the all-ones
                // start value with it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that executeBindings uses to clear them.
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
            // Id 8 is the only one accepted, and it is the same id that setMy passes to
            // notifyPropertyChanged.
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
        // Only the reference is tracked: super received 0 observables, so a later edit to the same
        // My object shows only after setMy is called again or invalidateAll.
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
        // Bits set after this snapshot stay in mDirtyFlags, so the next pass picks them up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myUsername = null;
        String myUserphone = null;
        String myAddress = null;
        My my = mMy;

        // Example: after setMy the flags are 0x1 or 0x3, and either value masked with 0x3 is
        // nonzero, so all three getters run. With a null My the strings stay null and the three
        // views are left with no text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (my != null) {
                    // read my.username
                    myUsername = my.getUsername();
                    // read my.userphone
                    myUserphone = my.getUserphone();
                    // read my.address
                    myAddress = my.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written together because a single dirty bit covers the whole My.
            TextViewBindingAdapter.setText(this.mboundView1, myUsername);
            TextViewBindingAdapter.setText(this.mboundView2, myUserphone);
            TextViewBindingAdapter.setText(this.mboundView3, myAddress);
        }
    }

    public static ItemChoiceAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChoiceAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChoiceAddressBinding>inflate(inflater, R.layout.item_choice_address, root, attachToRoot, bindingComponent);
    }
    public static ItemChoiceAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChoiceAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_choice_address, null, false), bindingComponent);
    }
    public static ItemChoiceAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A missing or different tag throws, so a view from another layout cannot be given this
     * binding.
     */
    public static ItemChoiceAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_choice_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChoiceAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): My
        flag 1 (0x2L): null
    flag mapping end*/
}
