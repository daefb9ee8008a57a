/*
 * Binds the fore_activity layout: a root LinearLayout, a content FrameLayout found by id, and an
 * included tab_bottom binding. A three-slot array from mapBindings fills these fields, and the
 * tab_bottom binding is registered as an observed child. Its changes and invalidateAll set a
 * lock-guarded flag word, which executeBindings clears before it refreshes the child. A Fore
 * object can be stored through setVariable or setFore, and the static inflate and bind methods
 * build the instance.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.Fore;

public class ForeActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout contentFrame;
    /**
     * The included tab_bottom layout, kept as its binding so its own refresh runs inside this
     * binding's passes.
     */
    public final TabBottomBinding icon;
    private long mDirtyFlags;
    private Fore mFore;
    /**
     * Public field that shadows the constructor parameter of the same name; it holds slot 0, the
     * mapped LinearLayout.
     */
    public final LinearLayout root;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is a direct child of the root (index 0), and its binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"tab_bottom"}, new int[]{1}, new int[]{R.layout.tab_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 2);
    }

    public ForeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Three slots: 0 the root LinearLayout, 1 the tab_bottom binding, 2 the content_frame view
        // found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[2];
        this.icon = (TabBottomBinding) bindings[1];
        setContainedBinding(this.icon);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, not the field, and it receives the binding so the
        // binding can be found from the view later.
        setRootTag(root);
        // Overwrites the initial -1 with 4 and also invalidates the tab bar binding before the
        // first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.icon.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Id 3 is cast to Fore and stored; other ids give false, and a value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setFore((Fore) variable);
                return true;
            default:
                return false;
        }
    }

    public void setFore(Fore Fore) {
        this.mFore = Fore;
    }

    public Fore getFore() {
        return this.mFore;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((TabBottomBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 from the tab bar binding sets bit 1; other ids return false and leave the
     * flags unchanged.
     */
    private boolean onChangeIcon(TabBottomBinding object, int fieldId) {
        switch (fieldId) {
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
        long dirtyFlags;
        synchronized (this) {
            // The lock pairs with the flag writes elsewhere, so a change made during this pass
            // stays pending for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.icon);
    }

    public static ForeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ForeActivityBinding) DataBindingUtil.inflate(inflater, R.layout.fore_activity, root, attachToRoot, bindingComponent);
    }

    public static ForeActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ForeActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fore_activity, null, false), bindingComponent);
    }

    public static ForeActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Succeeds only for a view tagged layout/fore_activity_0; otherwise it throws and the message
     * includes the tag it found.
     */
    public static ForeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fore_activity_0".equals(view.getTag())) {
            return new ForeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
