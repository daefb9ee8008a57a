/*
 * Binds the fragment_camera layout by mapping four slots: the root LinearLayout, an included
 * w_head header held as a child binding, a text field and a RecyclerView. The constructor
 * registers the header, and then invalidateAll sets bit 4 here and in the header and schedules
 * executeBindings. A change in the header reaches onFieldChange as local field 0 and sets bit 1.
 * executeBindings clears the bits and runs the header's pending bindings. The My variable, id 8,
 * is only held for getMy.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentCameraBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent;
    public final WHeadBinding icon;
    private My mMy;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final RecyclerView rvImage;

    static {
        // Four slots in all. Slot 0 is the root, slot 1 is the header included inside it, and
        // slots 2 and 3 are the id-mapped views.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.rv_image, 3);
    }

    public FragmentCameraBinding(DataBindingComponent bindingComponent, View root) {
        // One watched local field, the header, at index 0.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll replaces them with 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[2];
        this.icon = (WHeadBinding) bindings[1];
        // Without this, the header's changes would not reach onFieldChange and its bindings would
        // not run during this binding's pass.
        setContainedBinding(this.icon);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag, so the root cannot be bound a second time.
        this.mboundView0.setTag((Object) null);
        this.rvImage = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The header also receives a full invalidation.
        this.icon.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock, because the header guards its own flags.
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 8 is the id for My, the same id FragmentBindingBinding uses. Any other id returns
            // false.
            case 8:
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMy(My My) {
        // Only stores the reference and sets no dirty bit.
        this.mMy = My;
    }

    public My getMy() {
        return this.mMy;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, and it is the header.
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all of the header's fields changed. Setting bit 1 and returning
            // true lets the library schedule a rebind.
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
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change made during the pass
            // queues another pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(this.icon);
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCameraBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_camera, root, attachToRoot, bindingComponent);
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCameraBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and unattached, and bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_camera, null, false), bindingComponent);
    }

    public static FragmentCameraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCameraBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws below.
        if ("layout/fragment_camera_0".equals(view.getTag())) {
            return new FragmentCameraBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
