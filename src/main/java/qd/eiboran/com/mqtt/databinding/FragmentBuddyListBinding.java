/*
 * Binds the fragment_buddy_list layout by mapping its root LinearLayout, an image view, a text
 * view and a RecyclerView into fields through an id-to-slot table. The constructor calls
 * invalidateAll, which sets bit 2 and schedules executeBindings, and that pass only clears the
 * bits. The news variable arrives through setVariable with id 12 and is only held for getNews.
 * Static inflate and bind overloads create instances, and bind accepts only a root tagged with the
 * layout's marker.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;

public class FragmentBuddyListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivReturn;
    private news mNews;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final RecyclerView rvBuddy;
    public final TextView tvUserName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 3. Slot 0 is the root, which gives the count of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.iv_return, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.rv_buddy, 3);
    }

    public FragmentBuddyListBinding(DataBindingComponent bindingComponent, View root) {
        // No fields are watched, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Returns one entry per slot, and each cast below needs the layout to declare that view
        // type.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivReturn = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag, so calling bind() on this root again throws.
        this.mboundView0.setTag((Object) null);
        this.rvBuddy = (RecyclerView) bindings[3];
        this.tvUserName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this layout uses and drops any earlier bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, pending work simply means a nonzero word.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than 12 leaves mNews unchanged and returns false.
            case 12:
                setNews((news) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNews(news News) {
        // Only stores the reference. Nothing is marked dirty and no rebind is requested.
        this.mNews = News;
    }

    public news getNews() {
        return this.mNews;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps this consistent with invalidateAll, which writes the
            // word under the same monitor.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentBuddyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuddyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast matches the binding class that DataBindingUtil builds for
        // R.layout.fragment_buddy_list.
        return (FragmentBuddyListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_buddy_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentBuddyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuddyListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses a null parent with no attach, so the root is returned detached.
        return bind(inflater.inflate(R.layout.fragment_buddy_list, null, false), bindingComponent);
    }

    public static FragmentBuddyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuddyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal also handles a null tag, which then falls through to the
        // exception.
        if ("layout/fragment_buddy_list_0".equals(view.getTag())) {
            return new FragmentBuddyListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
