/*
 * Binds the fragment_source layout: a root LinearLayout holding a RefreshLayout and a
 * JRecyclerView, reached through public final fields. The inflate and bind methods lead to the
 * constructor, which maps the 3 slots and calls invalidateAll. executeBindings later only resets
 * mDirtyFlags, since no view takes a bound value. The news variable is held for callers but is
 * never marked dirty.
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

import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;

public class FragmentSourceBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the two ids take slots 1 and 2, which gives the count of 3 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 1);
        sViewsWithIds.put(R.id.jrecyclerview, 2);
    }

    public final JRecyclerView jrecyclerview;

    private final LinearLayout mboundView0;
    public final RefreshLayout refreshlayout;
    private news mNews;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSourceBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.jrecyclerview = (JRecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshlayout = (RefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentSourceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSourceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSourceBinding)DataBindingUtil.<FragmentSourceBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_source, root, attachToRoot, bindingComponent);
    }
    public static FragmentSourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSourceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_source, null, false), bindingComponent);
    }
    public static FragmentSourceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSourceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares against the root tag of fragment_source; a null tag or another layout's tag
        // throws.
        if (!"layout/fragment_source_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSourceBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no fields to track, 2 is the invalidate-all bit. It overwrites the previous
                // value, and requestRebind then schedules executeBindings.
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Id 12 is the only variable accepted; setNews stores it without marking anything
                // dirty, and any other id returns false.
                case 12 :
                    setNews((news) variable);
                    break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setNews(news News) {
        this.mNews = News;
    }
    public news getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass, so hasPendingBindings returns false
        // afterward until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
