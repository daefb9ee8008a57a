/*
 * Binds the about-screen layout by finding the root LinearLayout, a text view and an included
 * header layout in one pass and exposing them as fields. A dirty-flag word decides whether a
 * rebind is pending. Instances are built through bind or one of the inflate overloads, and bind
 * checks the root's layout tag before constructing. The only work executeBindings does is to pass
 * pending updates on to the included header binding. A change reported by that header sets a flag
 * here, so the next rebind pass still runs.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentAboutBinding extends ViewDataBinding {
    /**
     * The size 3 is the length of the slot array mapBindings fills: slot 0 is the root, slot 1 the
     * included header and slot 2 the text view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 0 holds one include tagged w_head whose binding goes to slot 1, which
        // is why bindings[1] is later cast to WHeadBinding instead of a View.
        sIncludes.setIncludes(0, new String[] {"w_head"}, new int[] {1}, new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to its slot: the view with id tv_content ends up at bindings[2].
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    public final WHeadBinding icon;
    public final TextView tvContent;
    // views
    private final LinearLayout rootView;
    // variables
    private My mMy;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentAboutBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument declares one observed local field, which reaches onFieldChange as
        // localFieldId 0 for the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Registers the header binding as contained in this one.
        setContainedBinding(this.icon);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root view; setRootTag then attaches this binding to
        // the root so it can be found from the view.
        this.rootView.setTag(null);
        this.tvContent = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        // The header is invalidated as well, so the next pass rebuilds both bindings.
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
        // Even with no local flag set, a change still waiting in the header counts as pending
        // here.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 8 is accepted; any other id leaves everything unchanged and returns
            // false to tell the caller the variable was not set here.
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
        // Stores the reference only; no dirty flag is set and no rebind is requested.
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
                        // A field-0 change from the header sets bit 0, and hasPendingBindings then
                        // reports true until executeBindings clears the flags.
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
            // Reading and zeroing happen in one locked step, so a change flagged while binding
            // runs is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(icon);
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAboutBinding)DataBindingUtil.<FragmentAboutBinding>inflate(inflater, R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_about, null, false), bindingComponent);
    }
    public static FragmentAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout: the tag must equal layout/fragment_about_0
        // exactly, otherwise a RuntimeException names the tag that was found.
        if (!"layout/fragment_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutBinding(bindingComponent, view);
    }
}
