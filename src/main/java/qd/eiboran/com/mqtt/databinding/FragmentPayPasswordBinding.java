/*
 * Binds the fragment_pay_password layout to typed fields for a return icon, two texts, two code
 * views and a keyboard view. The constructor maps the eight slots, clears the root's marker tag
 * and marks everything pending. A Login can be stored and read back, but no view takes a value
 * from it, so executeBindings only clears the dirty flags. With no observed fields, onFieldChange
 * always returns false.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import qd.eiboran.com.mqtt.R;

public class FragmentPayPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no include, so mapBindings gets null here and works from the id table
        // alone.
        sIncludes = null;
        // Slots 1 to 7 are id-mapped views and slot 0 is the root, which gives the array size of 8
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_return, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.password_view2, 3);
        sViewsWithIds.put(R.id.password_view3, 4);
        sViewsWithIds.put(R.id.tv_pay_password_song, 5);
        sViewsWithIds.put(R.id.forget_pwd_yan, 6);
        sViewsWithIds.put(R.id.password_input, 7);
    }
    // views
    public final android.widget.TextView forgetPwdYan;
    public final android.widget.ImageView ivReturn;
    private final android.widget.LinearLayout mboundView0;
    public final qd.eiboran.com.mqtt.widget.codeView.KeyboardView passwordInput;
    public final qd.eiboran.com.mqtt.widget.codeView.CodeView passwordView2;
    public final qd.eiboran.com.mqtt.widget.codeView.CodeView passwordView3;
    public final android.widget.TextView tvPayPasswordSong;
    public final android.widget.TextView tvUserName;
    // variables
    private qd.eiboran.com.mqtt.bean.register.Login mLogin;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPayPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.forgetPwdYan = (android.widget.TextView) bindings[6];
        this.ivReturn = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root, so calling bind again on this same view would throw.
        this.mboundView0.setTag(null);
        this.passwordInput = (qd.eiboran.com.mqtt.widget.codeView.KeyboardView) bindings[7];
        this.passwordView2 = (qd.eiboran.com.mqtt.widget.codeView.CodeView) bindings[3];
        this.passwordView3 = (qd.eiboran.com.mqtt.widget.codeView.CodeView) bindings[4];
        this.tvPayPasswordSong = (android.widget.TextView) bindings[5];
        this.tvUserName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding pending so a rebind is scheduled at once.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the whole-layout pending mark; with no child bindings there
                // is nothing else to invalidate.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 5 routes to setLogin; any other id returns false.
            case 5 :
                setLogin((qd.eiboran.com.mqtt.bean.register.Login) variable);
                return true;
        }
        return false;
    }

    public void setLogin(qd.eiboran.com.mqtt.bean.register.Login Login) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mLogin = Login;
    }
    public qd.eiboran.com.mqtt.bean.register.Login getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock; the value read is not used further, so a
            // rebind here only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentPayPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPayPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPayPasswordBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_pay_password, root, attachToRoot, bindingComponent);
    }
    public static FragmentPayPasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes through bind, so the marker-tag check applies.
     */
    public static FragmentPayPasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_pay_password, null, false), bindingComponent);
    }
    public static FragmentPayPasswordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPayPasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker string, or is null, makes bind throw with
        // the found tag in the message.
        if (!"layout/fragment_pay_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPayPasswordBinding(bindingComponent, view);
    }
}
