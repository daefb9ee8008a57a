/*
 * Binds the add-address form layout. It finds the form's text fields, the two choice rows with
 * their images, the address row, the save text and an included header, and keeps each one as a
 * public field. All fifteen views are located by a single mapBindings walk over the tree, and each
 * view is read from a fixed slot. The included header is the only binding this class updates:
 * invalidateAll, hasPendingBindings and executeBindings each consult it as well as the local dirty
 * flags. Changes the header reports set a local flag, so a rebind is scheduled. A view reaches the
 * constructor only after bind has checked its layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentAddAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            15);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Unlike a header placed directly under the root, this include sits inside the view at
        // slot 1, and its binding goes to slot 2.
        sIncludes.setIncludes(1, new String[] {"w_head"}, new int[] {2}, new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot; for example et_name goes to slot 3, so
        // bindings[3] is cast to EditText below.
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_photo, 4);
        sViewsWithIds.put(R.id.rl_dz, 5);
        sViewsWithIds.put(R.id.tv_add_d_z, 6);
        sViewsWithIds.put(R.id.et_yzbm, 7);
        sViewsWithIds.put(R.id.et_xx_dz, 8);
        sViewsWithIds.put(R.id.et_bq, 9);
        sViewsWithIds.put(R.id.ll_shi, 10);
        sViewsWithIds.put(R.id.iv_pre, 11);
        sViewsWithIds.put(R.id.ll_fou, 12);
        sViewsWithIds.put(R.id.iv_nor, 13);
        // tv_bao_cun takes slot 14, the last index of the 15-slot array.
        sViewsWithIds.put(R.id.tv_bao_cun, 14);
    }
    public final EditText etBq;
    public final EditText etName;
    public final EditText etPhoto;
    public final EditText etXxDz;
    public final EditText etYzbm;
    public final WHeadBinding icon;
    public final ImageView ivNor;
    public final ImageView ivPre;
    public final LinearLayout llFou;
    public final LinearLayout llLl;
    public final LinearLayout llShi;
    public final RelativeLayout rlDz;
    public final TextView tvAddDZ;
    public final TextView tvBaoCun;
    // views
    private final RelativeLayout rootView;
    // variables
    private My mMy;

    /**
     * Every bit is set at first, so the binding already counts as pending before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentAddAddressBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is declared, and onFieldChange sees it as localFieldId 0, the
        // header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etBq = (EditText) bindings[9];
        this.etName = (EditText) bindings[3];
        this.etPhoto = (EditText) bindings[4];
        this.etXxDz = (EditText) bindings[8];
        this.etYzbm = (EditText) bindings[7];
        this.icon = (WHeadBinding) bindings[2];
        // Registers the header binding as contained in this one.
        setContainedBinding(this.icon);
        this.ivNor = (ImageView) bindings[13];
        this.ivPre = (ImageView) bindings[11];
        this.llFou = (LinearLayout) bindings[12];
        this.llLl = (LinearLayout) bindings[1];
        // llLl has no entry in sViewsWithIds; it is found through its layout tag because it holds
        // the include, and that tag is cleared once it has been found.
        this.llLl.setTag(null);
        this.llShi = (LinearLayout) bindings[10];
        this.rootView = (RelativeLayout) bindings[0];
        // The root's marker tag is cleared here, and setRootTag then stores this binding on the
        // root view.
        this.rootView.setTag(null);
        this.rlDz = (RelativeLayout) bindings[5];
        this.tvAddDZ = (TextView) bindings[6];
        this.tvBaoCun = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        // Invalidates the header as well, so the next pass rebinds both.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting in the header alone is enough to report pending bindings.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 8 is the only one handled; for any other id the method returns false and
            // changes nothing.
            switch(variableId) {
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
        // Keeps the reference only and requests no rebind.
        this.mMy = My;
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0 records a field-0 change in the header; it stays set until
                        // executeBindings takes a snapshot of the flags.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the same lock, so a change raised during
            // binding survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pending work of the included header binding is run from here.
        executeBindingsOn(icon);
    }
    public static FragmentAddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAddAddressBinding)DataBindingUtil.<FragmentAddAddressBinding>inflate(inflater, R.layout.fragment_add_address, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and is not attached, then passed to bind so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_add_address, null, false), bindingComponent);
    }
    public static FragmentAddAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from a different layout fails this check, and a RuntimeException shows the tag it
        // carried.
        if (!"layout/fragment_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddAddressBinding(bindingComponent, view);
    }
}
