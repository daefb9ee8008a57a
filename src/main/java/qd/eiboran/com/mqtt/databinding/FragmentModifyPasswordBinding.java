/*
 * Binds the fragment_modify_password layout to its nine views: a return icon, three text fields,
 * several labels and container layouts. The factories inflate or accept a view, and bind checks
 * the root's layout tag before the constructor maps the views into a nine-slot array and casts
 * each slot to a field. There are no included layouts and no observed fields, so onFieldChange
 * ignores every event. mDirtyFlags, guarded by the instance lock, records pending work:
 * invalidateAll sets it and executeBindings clears it. The Login variable is stored and returned
 * but is not read while binding.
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

import qd.eiboran.com.mqtt.bean.register.Login;

public class FragmentModifyPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists each id-bearing view with its array index; the root keeps index 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public static FragmentModifyPasswordBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyPasswordBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflation goes through the library, which builds this binding from the layout resource
        // and the given component.
        return (FragmentModifyPasswordBinding)DataBindingUtil.inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_modify_password, root, attachToRoot, bindingComponent);
    }
    public static FragmentModifyPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the result to bind for the tag
        // check.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_modify_password, null, false), bindingComponent);
    }
    public static FragmentModifyPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentModifyPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; a null or foreign tag throws a RuntimeException that
        // names the tag.
        if (!"layout/fragment_modify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentModifyPasswordBinding(bindingComponent, view);
    }
    static {
        // Null because the layout includes no other binding layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.iv_return, 1);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.tv_user_name, 2);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.ll_rv, 3);
        // Ids run 1 through 8, so with root 0 the array needs the nine slots requested in the
        // constructor.
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.et_number, 4);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.et_message, 5);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.tv_send, 6);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.et_password, 7);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.tv_q_d, 8);
    }
    // views
    public final EditText etMessage;
    public final EditText etNumber;
    public final EditText etPassword;
    public final ImageView ivReturn;
    public final LinearLayout llRv;
    private final LinearLayout mboundView0;
    public final TextView tvQD;
    public final TextView tvSend;
    public final TextView tvUserName;
    // variables
    private Login mLogin;

    /**
     * All bits are set until the constructor's invalidateAll overwrites them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentModifyPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots are reserved, which is why onFieldChange has nothing to
        // route.
        super(bindingComponent, root, 0);
        // Each cast below reads the index assigned in the static block; for example, et_password
        // at 7 becomes etPassword.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etMessage = (EditText) bindings[5];
        this.etNumber = (EditText) bindings[4];
        this.etPassword = (EditText) bindings[7];
        this.ivReturn = (ImageView) bindings[1];
        this.llRv = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, the one bind verified.
        this.mboundView0.setTag(null);
        this.tvQD = (TextView) bindings[8];
        this.tvSend = (TextView) bindings[6];
        this.tvUserName = (TextView) bindings[2];
        // Registers this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings next runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules a rebind instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, the local flags alone decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // Variable id 5 is the only one accepted; other ids return false.
            case 5 :
                setLogin((Login) variable);
                return true;
        }
        return false;
    }

    public void setLogin(Login Login) {
        // Assigns the field without marking anything dirty or requesting a rebind.
        this.mLogin = Login;
    }
    public Login getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock, so a later invalidation is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
