/*
 * Connects the complaint_fragment layout to typed view fields and drives its refresh cycle. The
 * constructor maps a seven-slot array built from the static include and id tables, and it keeps
 * the included w_head binding as a child. Changes reported by that child, together with
 * invalidateAll, set bits in a lock-guarded flag word that executeBindings takes and clears before
 * it refreshes the child. A news object can be handed in through setVariable or setNews. Instances
 * come from the static inflate or bind methods.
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
import qd.eiboran.com.mqtt.bean.news;

public class ComplaintFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent;
    public final WHeadBinding icon;
    public final LinearLayout llFeed;
    /**
     * Starts as -1 and is replaced by 4 in invalidateAll during construction; bit 1 is set when
     * the head binding changes.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private news mNews;
    public final RecyclerView rvImage1;
    public final TextView tvFaBu;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside view 1; its binding, not a plain view, is stored in slot 2 and
        // inflated from R.layout.w_head.
        sIncludes.setIncludes(1, new String[]{"w_head"}, new int[]{2}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.rv_image1, 4);
        sViewsWithIds.put(R.id.ll_feed, 5);
        sViewsWithIds.put(R.id.tv_fa_bu, 6);
    }

    public ComplaintFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, index 0, which setContainedBinding below fills with the head
        // binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[3];
        this.icon = (WHeadBinding) bindings[2];
        // Without this registration the head's changes would never reach onFieldChange.
        setContainedBinding(this.icon);
        this.llFeed = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapping read from this view, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvImage1 = (RecyclerView) bindings[4];
        this.tvFaBu = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    /**
     * The own flags are checked first under the lock; only when they are zero does the answer
     * depend on the included head binding.
     */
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
     * Only id 12 is accepted, cast to news and stored; the false result for other ids tells the
     * caller the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setNews((news) variable);
                return true;
            default:
                return false;
        }
    }

    public void setNews(news News) {
        this.mNews = News;
    }

    public news getNews() {
        return this.mNews;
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
     * A fieldId of 0 from the head binding sets bit 1 and requests work by returning true; every
     * other fieldId returns false.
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
            dirtyFlags = this.mDirtyFlags;
            // Flags are cleared inside the same lock that setters use, so a change arriving after
            // the snapshot still triggers a later pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.icon);
    }

    public static ComplaintFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ComplaintFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ComplaintFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.complaint_fragment, root, attachToRoot, bindingComponent);
    }

    public static ComplaintFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a null parent and attach false leaves the root detached, and bind then checks
     * its layout tag.
     */
    public static ComplaintFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.complaint_fragment, null, false), bindingComponent);
    }

    public static ComplaintFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root carrying layout/complaint_fragment_0 gets a binding; any other tag, null
     * included, throws a RuntimeException.
     */
    public static ComplaintFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/complaint_fragment_0".equals(view.getTag())) {
            return new ComplaintFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
