/*
 * Binds the fragment_binding_login layout by mapping its root LinearLayout, a password field and a
 * header view into fields. It has no included layouts and no watched fields. The constructor calls
 * invalidateAll, which sets bit 2 and schedules executeBindings, and that pass only clears the
 * bits. The Register variable is held for getRegister and writes no view. Static inflate and bind
 * overloads create instances, and bind accepts only a root carrying the layout's marker tag.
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.register.Register;

public class FragmentBindingLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etPassword;
    public final View icon;
    private Register mRegister;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // There are no included layouts. The password field is id-mapped at slot 1, the header
        // row at slot 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_password, 1);
        sViewsWithIds.put(R.id.icon, 2);
    }

    public FragmentBindingLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: 0 is the root, 1 is the password field and 2 the header row.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[1];
        // Typed as a plain View because the header is an id-mapped view here, not an included
        // binding, so there is no child binding to register or invalidate.
        this.icon = (View) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag that bind() checks, so binding the same root twice throws.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is this layout's only dirty bit, and setting it replaces whatever was set before.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no child binding, so this word alone decides the answer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 9 is the id for Register. Any other id leaves the field as it is and returns false.
            case 9:
                setRegister((Register) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRegister(Register Register) {
        // Only stores the reference. It marks nothing dirty and requests no rebind.
        this.mRegister = Register;
    }

    public Register getRegister() {
        return this.mRegister;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change notification is refused, because none was registered.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Once the bits are cleared under the lock, hasPendingBindings returns false until
            // invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentBindingLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBindingLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_binding_login and returns its binding,
        // attaching it to root only when attachToRoot is true.
        return (FragmentBindingLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_binding_login, root, attachToRoot, bindingComponent);
    }

    public static FragmentBindingLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBindingLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root comes back detached, and then binds it.
        return bind(inflater.inflate(R.layout.fragment_binding_login, null, false), bindingComponent);
    }

    public static FragmentBindingLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBindingLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException that reports the tag found.
        if ("layout/fragment_binding_login_0".equals(view.getTag())) {
            return new FragmentBindingLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
