/*
 * Binds the fragment_binding layout: its root LinearLayout, one included w_head header and fifteen
 * id-tagged views are mapped into final fields, and pending work is tracked in a dirty-bit word.
 * The constructor maps the views, registers the header as a child binding and calls invalidateAll,
 * which schedules executeBindings. A change in the header arrives through onFieldChange and sets
 * bit 1. executeBindings then clears the bits under the lock and runs the header's own pending
 * bindings. The My variable is only held for getMy, and the static inflate and bind overloads
 * create instances.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentBindingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etBankKh;
    public final EditText etBankName;
    public final EditText etName;
    public final EditText etPhoto;
    public final EditText etSfz;
    public final EditText etYzm;
    public final WHeadBinding icon;
    public final ImageView ivTs;
    private My mMy;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final TextView tvCkr;
    public final TextView tvKhyh;
    public final TextView tvQD;
    public final TextView tvSend;
    public final TextView tvSfz;
    public final TextView tvYhkh;
    public final TextView tvYlsjh;
    public final TextView tvYzm;

    static {
        // There are 17 slots in all. Slot 0, the root, holds one include of w_head, and that
        // include's binding goes in slot 1.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        // Maps each view id to its slot. These are slots 2 to 16, and they must match the indices
        // cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ckr, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.iv_ts, 4);
        sViewsWithIds.put(R.id.tv_yhkh, 5);
        sViewsWithIds.put(R.id.et_bank_kh, 6);
        sViewsWithIds.put(R.id.tv_khyh, 7);
        sViewsWithIds.put(R.id.et_bank_name, 8);
        sViewsWithIds.put(R.id.tv_sfz, 9);
        sViewsWithIds.put(R.id.et_sfz, 10);
        sViewsWithIds.put(R.id.tv_ylsjh, 11);
        sViewsWithIds.put(R.id.tv_send, 12);
        sViewsWithIds.put(R.id.et_photo, 13);
        sViewsWithIds.put(R.id.tv_yzm, 14);
        sViewsWithIds.put(R.id.et_yzm, 15);
        sViewsWithIds.put(R.id.tv_q_d, 16);
    }

    public FragmentBindingBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of watched local fields: the header binding, watched as local field
        // 0.
        super(bindingComponent, root, 1);
        // Starts with every bit set, and invalidateAll below then replaces that with 4.
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns 17 entries indexed by slot, so bindings[6] is the
        // view with id et_bank_kh. Each cast below needs the layout to declare that view type, or
        // a ClassCastException follows.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.etBankKh = (EditText) bindings[6];
        this.etBankName = (EditText) bindings[8];
        this.etName = (EditText) bindings[3];
        this.etPhoto = (EditText) bindings[13];
        this.etSfz = (EditText) bindings[10];
        this.etYzm = (EditText) bindings[15];
        this.icon = (WHeadBinding) bindings[1];
        // Registers the header as a child, so its changes reach onFieldChange and its bindings run
        // with this one.
        setContainedBinding(this.icon);
        this.ivTs = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind() checks, so calling bind() on this root a second time
        // throws.
        this.mboundView0.setTag((Object) null);
        this.tvCkr = (TextView) bindings[2];
        this.tvKhyh = (TextView) bindings[7];
        this.tvQD = (TextView) bindings[16];
        this.tvSend = (TextView) bindings[12];
        this.tvSfz = (TextView) bindings[9];
        this.tvYhkh = (TextView) bindings[5];
        this.tvYlsjh = (TextView) bindings[11];
        this.tvYzm = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 4 rather than OR-ing, because a full pass covers them
            // all.
            this.mDirtyFlags = 4;
        }
        // Passes the invalidation on so the header also rebinds all its values.
        this.icon.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the same lock the writers use. The header is asked only
            // after that lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 8 is the id for My. Any other id returns false, which tells the caller this layout
            // has no such variable.
            case 8:
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMy(My My) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mMy = My;
    }

    public My getMy() {
        return this.mMy;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for all of the header's fields. It sets bit 1 and returns true so
            // a rebind is scheduled, while other ids are ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Reads and clears the bits in one locked step. A change that arrives while views update
        // then sets fresh bits and queues another pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The parent runs the child's pending bindings after its own.
        executeBindingsOn(this.icon);
    }

    public static FragmentBindingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBindingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentBindingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_binding, root, attachToRoot, bindingComponent);
    }

    public static FragmentBindingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBindingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_binding, null, false), bindingComponent);
    }

    public static FragmentBindingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBindingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws below.
        if ("layout/fragment_binding_0".equals(view.getTag())) {
            return new FragmentBindingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
