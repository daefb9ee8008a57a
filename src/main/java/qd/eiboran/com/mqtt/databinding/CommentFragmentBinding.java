/*
 * Binds the comment_fragment layout to its view tree and keeps it refreshed. Static tables tell
 * mapBindings where each tagged view, id-only view and the included w_head layout lands in a
 * seven-slot array, and the constructor casts those slots into fields. A dirty-flag word guarded
 * by the instance lock records pending work: invalidateAll and onChangeIcon set it, and
 * executeBindings clears it and then runs the included head binding. The static inflate and bind
 * methods create instances, and bind rejects a root whose tag is not this layout's marker.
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
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class CommentFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent;
    public final WHeadBinding icon;
    public final LinearLayout llFeed;
    /**
     * Value 4 means rebind everything, bit 1 means the included head binding reported a change,
     * and 0 means nothing is pending.
     */
    private long mDirtyFlags;
    private My mMy;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RecyclerView rvImage1;
    public final TextView tvFaBu;

    static {
        // Slot 0 is the root RelativeLayout, 1 the LinearLayout holding the include, 2 the w_head
        // binding, and 3 to 6 the views located by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"w_head"}, new int[]{2}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.rv_image1, 4);
        sViewsWithIds.put(R.id.ll_feed, 5);
        sViewsWithIds.put(R.id.tv_fa_bu, 6);
    }

    public CommentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field; field 0 is the included head binding, so
        // onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The array positions must match the casts that follow; reordering the tables without the
        // casts gives a ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[3];
        this.icon = (WHeadBinding) bindings[2];
        setContainedBinding(this.icon);
        this.llFeed = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvImage1 = (RecyclerView) bindings[4];
        this.tvFaBu = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks this binding fully dirty and also invalidates the included head, so both refresh on
     * the next scheduled pass.
     */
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
     * Id 8 is cast to My and stored, returning true; any other id returns false, and a value of
     * the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setMy((My) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMy(My My) {
        this.mMy = My;
    }

    public My getMy() {
        return this.mMy;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true to ask for a rebind; other field ids are ignored.
     */
    private boolean onChangeIcon(WHeadBinding object, int fieldId) {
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
            // Taking a snapshot and clearing the flags under the lock keeps any flag set during
            // this pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.icon);
    }

    public static CommentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommentFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.comment_fragment, root, attachToRoot, bindingComponent);
    }

    public static CommentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.comment_fragment, null, false), bindingComponent);
    }

    public static CommentFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root tagged with anything else, or with no tag, fails the equals check and throws an
     * exception naming the tag found.
     */
    public static CommentFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/comment_fragment_0".equals(view.getTag())) {
            return new CommentFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
