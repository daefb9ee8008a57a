/*
 * Binds the fragment_edit_introduction layout. It maps the root LinearLayout, title and content
 * edit texts, an image view and an included w_head header, and exposes the editable views and the
 * header as public fields. A My can be set through setVariable or setMy, but it is only stored for
 * getMy and is not written into any view. The dirty word, guarded by this object's lock, uses bit
 * 0x1 for header changes and 0x4 for full invalidation. executeBindings clears it and then runs
 * the header's pending bindings.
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentEditIntroductionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The header is included directly under the root at index 0 and bound in slot 1.
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        // The id-bearing views take slots 2 to 4, for 5 slots in all together with the root and
        // the header.
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
    }

    public final EditText etContent;
    public final EditText etTitle;
    public final WHeadBinding icon;
    public final ImageView ivImg;
    private My mMy;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public FragmentEditIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field, which onFieldChange treats as the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[3];
        this.etTitle = (EditText) bindings[2];
        this.icon = (WHeadBinding) bindings[1];
        // Links the header as a child binding. Its work runs from executeBindings through
        // executeBindingsOn.
        setContainedBinding(this.icon);
        this.ivImg = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was mapped by tag, so that tag is cleared now.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 replaces the initial -1 as the full-invalidation bit, so hasPendingBindings stays
            // true until the next pass.
            mDirtyFlags = 4L;
        }
        // Invalidates the header so its own views are rebound as well.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header also counts as pending here.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is the only accepted variable. Other ids return false and leave the binding
            // unchanged.
            case 8:
                setMy((My) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMy(My My) {
        // Stores the reference for getMy. No dirty bit is set and no rebind is requested.
        this.mMy = My;
    }

    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the header, is observed. Other ids return false.
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcon(WHeadBinding Icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-header change. It raises bit 0x1 under the lock and returns
            // true so a rebind follows.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The word is copied and zeroed atomically, so any bit set after this point triggers a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header's pending bindings run on every pass, whatever the flags are.
        executeBindingsOn(icon);
    }

    public static FragmentEditIntroductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEditIntroductionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_edit_introduction, null, false), bindingComponent);
    }

    public static FragmentEditIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEditIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEditIntroductionBinding>inflate(inflater,
            R.layout.fragment_edit_introduction, root, attachToRoot, bindingComponent);
    }

    public static FragmentEditIntroductionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEditIntroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's variant-0 marker passes. Any other tag, or a missing
        // one, causes a RuntimeException.
        if (!"layout/fragment_edit_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditIntroductionBinding(bindingComponent, view);
    }
}
