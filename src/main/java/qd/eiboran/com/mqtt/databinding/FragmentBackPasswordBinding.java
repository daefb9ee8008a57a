/*
 * Holds typed references to the views of the fragment_back_password layout: three EditTexts, a
 * send label, a confirm label, a container and a plain View named icon. The constructor maps eight
 * slots through mapBindings and the id table and casts each slot into a field. A Login value can
 * be stored through setVariable or setLogin, while executeBindings only resets mDirtyFlags. The
 * static inflate and bind methods produce instances, and bind rejects roots whose tag names
 * another layout.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.register.Login;

public class FragmentBackPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EditText etMessage;
    public final EditText etNumber;
    public final EditText etPassword;
    public final View icon;
    public final LinearLayout llRv;
    public final TextView tvQD;
    public final TextView tvSend;
    @Nullable
    private Login mLogin;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // No includes, so icon here is an ordinary View found by its id in slot 7, not a nested
        // binding.
        sIncludes = null;
        // Slots 1 to 7 must match the casts in the constructor. Slot 0 is the root, which makes
        // eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_rv, 1);
        sViewsWithIds.put(R.id.et_number, 2);
        sViewsWithIds.put(R.id.et_message, 3);
        sViewsWithIds.put(R.id.tv_send, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.tv_q_d, 6);
        sViewsWithIds.put(R.id.icon, 7);
    }

    public FragmentBackPasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etMessage = ((EditText) bindings[3]);
        this.etNumber = ((EditText) bindings[2]);
        this.etPassword = ((EditText) bindings[5]);
        this.icon = ((View) bindings[7]);
        this.llRv = ((LinearLayout) bindings[1]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // After the tag is cleared, bind on this same root fails the tag check and throws rather
        // than wrapping it a second time.
        this.mboundView0.setTag(null);
        this.tvQD = ((TextView) bindings[6]);
        this.tvSend = ((TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1L start value, or any later bits, with 2. hasPendingBindings stays
            // true until executeBindings resets the flags to zero.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 5 is the only one accepted here. Other ids return false, so the caller
            // knows the value was not taken.
            case 5:
                setLogin((Login) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLogin(@Nullable Login Login) {
        // Only stores the reference, and getLogin returns that same object.
        this.mLogin = Login;
    }

    @Nullable
    public Login getLogin() {
        return this.mLogin;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The read and the reset share one lock, so an invalidateAll racing this pass is
            // either cleared here or left set for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentBackPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBackPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBackPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_back_password, root, attachToRoot, bindingComponent);
    }

    public static FragmentBackPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBackPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root's layout parameters are not resolved against one, and bind
        // still checks the tag.
        return bind(inflater.inflate(R.layout.fragment_back_password, null, false), bindingComponent);
    }

    public static FragmentBackPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBackPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is null, or tagged for another layout, ends in the RuntimeException,
        // which shows that tag.
        if ("layout/fragment_back_password_0".equals(view.getTag())) {
            return new FragmentBackPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
