/*
 * Binds the fragment_details_withdrawals layout. It maps the root RelativeLayout, an inner
 * LinearLayout, bank, card and balance text views, an edit text, and an included w_head header,
 * and exposes most of these as public fields for code elsewhere to fill. No view here takes a
 * value from My: setMy and setVariable only store it for getMy. Dirty state is a flag word guarded
 * by the object's lock, with bit 0x1 for header changes and 0x4 for full invalidation.
 * executeBindings clears the word and then runs the header's pending bindings.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentDetailsWithdrawalsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include is declared inside layout index 1, the inner LinearLayout, rather than the
        // root, and its binding goes in slot 2.
        sIncludes.setIncludes(1, new String[]{"w_head"}, new int[]{2}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        // The id-bearing views fill slots 3 to 10, which makes 11 slots together with the root,
        // the inner layout and the header.
        sViewsWithIds.put(R.id.rl_item, 3);
        sViewsWithIds.put(R.id.tv_bank_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_cardno, 6);
        sViewsWithIds.put(R.id.tv_q, 7);
        sViewsWithIds.put(R.id.et_bank_name, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.tv_apply, 10);
    }

    public final EditText etBankName;
    public final WHeadBinding icon;
    private My mMy;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RelativeLayout rlItem;
    public final TextView tvApply;
    public final TextView tvBalance;
    public final TextView tvBankName;
    public final TextView tvCardno;
    public final TextView tvName;
    public final TextView tvQ;

    public FragmentDetailsWithdrawalsBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field. onFieldChange treats it as the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etBankName = (EditText) bindings[8];
        this.icon = (WHeadBinding) bindings[2];
        // Makes the header a child of this binding. executeBindings runs its work through
        // executeBindingsOn.
        setContainedBinding(this.icon);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Views 0 and 1 were found by tag, so their tags are cleared after mapping.
        this.mboundView1.setTag(null);
        this.rlItem = (RelativeLayout) bindings[3];
        this.tvApply = (TextView) bindings[10];
        this.tvBalance = (TextView) bindings[9];
        this.tvBankName = (TextView) bindings[4];
        this.tvCardno = (TextView) bindings[6];
        this.tvName = (TextView) bindings[5];
        this.tvQ = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 replaces the initial -1 as the full-invalidation bit. Any nonzero value keeps
            // hasPendingBindings true.
            mDirtyFlags = 4L;
        }
        // Invalidates the header too, so its views rebind on the same pass.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header also counts as pending for this binding.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is the only variable accepted. Any other id returns false and changes nothing.
            case 8:
                setMy((My) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMy(My My) {
        // Stores the reference that getMy returns. It sets no dirty bit and requests no rebind.
        this.mMy = My;
    }

    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the header, is handled. Any other field id returns false.
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-header change. It sets bit 0x1 under the lock, and returning
            // true asks for a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared atomically. No view in this layout reads them, so
            // the only work this pass does is the header call below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icon);
    }

    public static FragmentDetailsWithdrawalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDetailsWithdrawalsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_details_withdrawals, null, false), bindingComponent);
    }

    public static FragmentDetailsWithdrawalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDetailsWithdrawalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDetailsWithdrawalsBinding>inflate(inflater,
            R.layout.fragment_details_withdrawals, root, attachToRoot, bindingComponent);
    }

    public static FragmentDetailsWithdrawalsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDetailsWithdrawalsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged with this layout's variant-0 marker, including an untagged
        // one, by throwing a RuntimeException.
        if (!"layout/fragment_details_withdrawals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsWithdrawalsBinding(bindingComponent, view);
    }
}
