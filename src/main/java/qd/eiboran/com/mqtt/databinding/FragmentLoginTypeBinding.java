/*
 * Ties the fragment_login_type layout to typed fields: two EditTexts, four TextViews, three
 * ImageViews and two plain Views under a root LinearLayout. mapBindings walks the inflated tree
 * once using the id-to-slot table, and the constructor casts each slot into its field. Nothing
 * here is observed, so the only binding state is the dirty mask, set by invalidateAll and cleared
 * by executeBindings under the instance lock. setVariable routes id 5 to setLogin, which stores
 * the Login that getLogin returns. The static inflate and bind methods build an instance and
 * reject any view whose tag does not name this layout.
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
import qd.eiboran.com.mqtt.bean.register.Login;

public class FragmentLoginTypeBinding extends ViewDataBinding {
    /**
     * Null because no include is declared, so icon is mapped as a plain View and not as a nested
     * binding.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 hold the id'd views. Slot 0 is the root, which gives the 12 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.tv_xin, 5);
        sViewsWithIds.put(R.id.tv_wang, 6);
        sViewsWithIds.put(R.id.tv_s_login, 7);
        sViewsWithIds.put(R.id.imageview_wechat, 8);
        sViewsWithIds.put(R.id.imageview_qq, 9);
        sViewsWithIds.put(R.id.imageview_sina, 10);
        sViewsWithIds.put(R.id.icon, 11);
    }

    public final EditText etName;
    public final EditText etPassword;
    public final View icon;
    public final ImageView imageviewQq;
    public final ImageView imageviewSina;
    public final ImageView imageviewWechat;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private Login mLogin;
    public final TextView tvLogin;
    public final TextView tvSLogin;
    public final TextView tvWang;
    public final TextView tvXin;
    public final View view;

    public FragmentLoginTypeBinding(DataBindingComponent dataBindingComponent, View view) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(dataBindingComponent, view, 0);
        // Every bit is set until invalidateAll replaces the mask with 2.
        this.mDirtyFlags = -1L;
        // Reading index 11 below needs an array of at least 12 slots, so this count must match the
        // table.
        Object[] bindings = mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[1];
        this.etPassword = (EditText) bindings[2];
        // icon is the header row with the back button and the title.
        this.icon = (View) bindings[11];
        this.imageviewQq = (ImageView) bindings[9];
        this.imageviewSina = (ImageView) bindings[10];
        this.imageviewWechat = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag, so calling bind again on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.tvLogin = (TextView) bindings[3];
        this.tvSLogin = (TextView) bindings[7];
        this.tvWang = (TextView) bindings[6];
        this.tvXin = (TextView) bindings[5];
        // The constructor parameter is also named view: this.view is the slot 4 view, while the
        // plain view on the next line is the root.
        this.view = (View) bindings[4];
        // Attaches this binding to the root view, which is the constructor argument and not the
        // field.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 2 is the single bit for a full rebind and overwrites any other bits.
                this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // 5 selects setLogin; other ids return false so the caller knows the variable went
            // unused.
            case 5:
                setLogin((Login)variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setLogin(Login login) {
        // Stores the reference only, and getLogin hands back that same reference.
        this.mLogin = login;
    }

    public Login getLogin() {
        return this.mLogin;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification is declined.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the mask here makes hasPendingBindings false until the next invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentLoginTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        // Inflates into the parent through DataBindingUtil with the given component.
        return (FragmentLoginTypeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_type, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static FragmentLoginTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginTypeBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates detached from any parent, then checks the tag in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_login_type, null, false), dataBindingComponent);
    }

    public static FragmentLoginTypeBinding bind(View view) {
        // Uses the default component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginTypeBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // A view whose tag is null or names another layout throws, with the tag in the message.
        if ("layout/fragment_login_type_0".equals(view.getTag())) {
            return new FragmentLoginTypeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
