/*
 * Binds the registration screen layout to Java code: it finds the 23 views of fragment_register
 * once, exposes 22 of them as final fields, and holds a Register value set through setVariable or
 * setRegister. Instances come from the static inflate overloads or from bind, which first checks
 * the root view's layout tag. The constructor then maps the views, links the binding to the root
 * and calls invalidateAll. Dirty state lives in mDirtyFlags, guarded by the instance lock:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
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
import qd.eiboran.com.mqtt.bean.register.Register;
import qd.eiboran.com.mqtt.widget.WordWrapView;

public class FragmentRegisterBinding extends ViewDataBinding {

    /**
     * Shared by all instances; both tables are filled once in the static initializer and are only
     * read by mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etInvitationCode;
    public final EditText etMessage;
    public final EditText etName;
    public final EditText etNumber;
    public final EditText etPassword;
    public final View icon;
    public final ImageView ivXL;
    public final LinearLayout llRv;
    public final LinearLayout llXL;
    private final LinearLayout mboundView0;
    public final TextView tsTv;
    public final TextView tvAgreement;
    public final TextView tvArea;
    public final TextView tvGC;
    public final TextView tvGR;
    public final TextView tvIf;
    public final TextView tvJXS;
    public final TextView tvNames;
    public final TextView tvRegister;
    public final TextView tvSend;
    public final TextView tvWL;
    public final View viHeng;
    public final WordWrapView wwv;
    private Register mRegister;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; any
     * nonzero value means a binding pass is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // This layout includes no sub-layouts, so mapBindings receives null here.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the layout root, so ids
        // take slots 1 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_rv, 1);
        sViewsWithIds.put(R.id.et_number, 2);
        sViewsWithIds.put(R.id.et_message, 3);
        sViewsWithIds.put(R.id.tv_send, 4);
        sViewsWithIds.put(R.id.vi_heng, 5);
        sViewsWithIds.put(R.id.et_invitation_code, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.tv_area, 9);
        sViewsWithIds.put(R.id.tv_names, 10);
        sViewsWithIds.put(R.id.iv_x_l, 11);
        sViewsWithIds.put(R.id.ts_tv, 12);
        sViewsWithIds.put(R.id.tv_if, 13);
        sViewsWithIds.put(R.id.wwv, 14);
        sViewsWithIds.put(R.id.tv_agreement, 15);
        sViewsWithIds.put(R.id.tv_register, 16);
        sViewsWithIds.put(R.id.ll_x_l, 17);
        sViewsWithIds.put(R.id.tv_g_r, 18);
        sViewsWithIds.put(R.id.tv_g_c, 19);
        sViewsWithIds.put(R.id.tv_j_x_s, 20);
        sViewsWithIds.put(R.id.tv_w_l, 21);
        sViewsWithIds.put(R.id.icon, 22);
    }

    /**
     * The root view's hierarchy must carry the ids mapped above, because each field reads a fixed
     * slot; for example, et_number is mapped to 2, so etNumber is bindings[2]. The 0 passed to
     * super means no local fields are observed, and onFieldChange agrees by handling none.
     */
    public FragmentRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size is 23: the root at slot 0 plus the 22 ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.etInvitationCode = (EditText) bindings[6];
        this.etMessage = (EditText) bindings[3];
        this.etName = (EditText) bindings[7];
        this.etNumber = (EditText) bindings[2];
        this.etPassword = (EditText) bindings[8];
        // icon is the header row with the back button and the title.
        this.icon = (View) bindings[22];
        this.ivXL = (ImageView) bindings[11];
        this.llRv = (LinearLayout) bindings[1];
        this.llXL = (LinearLayout) bindings[17];
        // Slot 0 is the root; its layout tag has already been checked by bind, so it is cleared
        // here, and setRootTag below attaches this binding to the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tsTv = (TextView) bindings[12];
        this.tvAgreement = (TextView) bindings[15];
        this.tvArea = (TextView) bindings[9];
        this.tvGC = (TextView) bindings[19];
        this.tvGR = (TextView) bindings[18];
        this.tvIf = (TextView) bindings[13];
        this.tvJXS = (TextView) bindings[20];
        this.tvNames = (TextView) bindings[10];
        this.tvRegister = (TextView) bindings[16];
        this.tvSend = (TextView) bindings[4];
        this.tvWL = (TextView) bindings[21];
        this.viHeng = (View) bindings[5];
        this.wwv = (WordWrapView) bindings[14];
        setRootTag(root);
        // Requests the first binding pass so that hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    /**
     * The flag is written under the lock so it cannot interleave with executeBindings reading and
     * clearing it; requestRebind then schedules executeBindings instead of running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run, because only that method
     * resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Handles only id 9, whose value must be a Register or null, or the cast throws
     * ClassCastException; any other id is left alone and returns false to tell the caller the
     * variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                setRegister((Register) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setRegister(Register Register) {
        this.mRegister = Register;
    }
    public Register getRegister() {
        return mRegister;
    }

    /**
     * No local fields are registered, so every change is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags inside one lock so that a flag set by another thread afterwards
     * survives for the next pass; no view is written here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component; with attachToRoot true the new
     * view is added to root, otherwise root only supplies layout parameters.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRegisterBinding)DataBindingUtil
.<FragmentRegisterBinding>inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout parameters that depend on a parent are not
     * applied; the new view then goes through the same tag check as bind.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
    }
    public static FragmentRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry the tag written for fragment_register; a view without a tag also fails
     * equals and throws, with null in the message.
     */
    public static FragmentRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
}
