/*
 * Binds the fragment_feed_back layout to typed views and nests a WHeadBinding for the w_head
 * layout that is included inside the body LinearLayout. The constructor maps six slots, registers
 * the header as a contained binding and calls invalidateAll, which also invalidates the header.
 * All dirty-flag reads and writes share this object's lock. executeBindings clears this binding's
 * flags and then runs the header's bindings, so the header refreshes in the same pass. The My
 * variable is only stored.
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
import android.widget.RelativeLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentFeedBackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the body layout at 1, the header binding at 2, and the
        // id-mapped views at 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The w_head layout sits inside the view at slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"w_head"}, new int[]{2}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.rv_image1, 4);
        sViewsWithIds.put(R.id.ll_feed, 5);
    }

    public final WHeadBinding icon;
    public final EditText etContent;
    public final LinearLayout llFeed;
    private final RelativeLayout rootLayout;
    private final LinearLayout bodyLayout;
    public final RecyclerView rvImage1;

    public FragmentFeedBackBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field id is reserved; onFieldChange uses id 0 for the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[3];
        this.icon = (WHeadBinding) bindings[2];
        // Makes this binding the header's container, so rebind requests from the header are routed
        // through this binding.
        setContainedBinding(this.icon);
        this.llFeed = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.rvImage1 = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full refresh; bit 0x1 is kept for changes reported by the header.
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the header so that it is redrawn with everything else.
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
        // Pending work in the header counts too, so this returns true while either binding still
        // has changes to apply.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 8 is accepted and its value is cast to My; any other id returns
            // false.
            case 8:
                setMy((My) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the header binding; any other id is ignored.
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(WHeadBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the header sets bit 0x1 and reports the change as handled;
            // every other field id returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setMy(My my) {
        // Only stores the reference; no dirty bit is set here.
        this.mMy = my;
    }

    public My getMy() {
        return mMy;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock so that a bit set by another thread during this pass survives
            // until the next one.
            mDirtyFlags = 0;
        }
        // The header's bindings run on every pass here, whatever bits were set.
        executeBindingsOn(icon);
    }

    /**
     * Overwritten by the constructor's invalidateAll, which runs after this initializer.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private My mMy;

    public static FragmentFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFeedBackBinding) DataBindingUtil.<FragmentFeedBackBinding>inflate(inflater, R.layout.fragment_feed_back,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentFeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_feed_back, null, false), bindingComponent);
    }

    public static FragmentFeedBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this comparison and throws.
        if (!"layout/fragment_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFeedBackBinding(bindingComponent, view);
    }
}
