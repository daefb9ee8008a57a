/*
 * Binds the w_head layout, a header with a back image, a title and a second text line inside a
 * RelativeLayout root, and holds an optional Consultation value for it. The constructor finds the
 * four views once through mapBindings, and the inflate and bind overloads all end either in
 * DataBindingUtil or in bind(), which checks the root tag before building the object. The
 * Consultation is only stored: executeBindings clears the dirty flags under the object lock but
 * writes nothing to the views.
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.Consultation;

public class WHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_return, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_user_if, 3);
    }
    @NonNull
    public final android.widget.ImageView ivReturn;
    @NonNull
    public final android.widget.RelativeLayout rlBackground;
    @NonNull
    public final android.widget.TextView tvUserIf;
    @NonNull
    public final android.widget.TextView tvUserName;
    private Consultation mConsultation;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public WHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root lands in 0 and each id from sViewsWithIds lands in the slot it is
        // mapped to.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivReturn = (android.widget.ImageView) bindings[1];
        this.rlBackground = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked on the root, so setRootTag can then tie this
        // binding to the root view.
        this.rlBackground.setTag(null);
        this.tvUserIf = (android.widget.TextView) bindings[3];
        this.tvUserName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is marked, and any non-zero value makes hasPendingBindings return true
            // until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 2 is accepted; any other id returns false, so the caller learns
            // this layout has no such variable.
            case 2 :
                setConsultation((Consultation) variable);
                break;
            default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setConsultation(@Nullable Consultation Consultation) {
        // The field is set without marking a dirty flag or calling requestRebind, so no rebind is
        // scheduled by this call.
        this.mConsultation = Consultation;
    }

    @Nullable
    public Consultation getConsultation() {
        return mConsultation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock, so a flag set by another thread is either
            // seen here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WHeadBinding)DataBindingUtil.<WHeadBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.w_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind(), so the same tag
        // check applies.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.w_head, null, false), bindingComponent);
    }
    @NonNull
    public static WHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from w_head by data binding lacks this tag and is rejected with the
        // tag it actually carries.
        if (!"layout/w_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WHeadBinding(bindingComponent, view);
    }
}
