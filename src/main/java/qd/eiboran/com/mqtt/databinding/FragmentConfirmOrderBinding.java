/*
 * Wraps the inflated fragment_confirm_order layout: a w_head header included as the child binding
 * icon, a plain View, a RecyclerView and a TextView under a RelativeLayout root. Every factory
 * path reaches the constructor, where mapBindings fills a five-slot array from the include table
 * and sViewsWithIds, and icon is registered as a child. Invalidation and the pending check extend
 * to icon, while executeBindings clears this binding's flags and then executes the header's
 * bindings. A news object can be set and read back but reaches no view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;

public class FragmentConfirmOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WHeadBinding icon;
    private long mDirtyFlags = -1;
    private news mNews;
    private final RelativeLayout mboundView0;
    public final RecyclerView recyclerView;
    public final TextView tvFsDd;
    public final View view;

    static {
        // The array has five slots: root 0, the w_head include 1, and the views with ids view,
        // recyclerView and tv_fs_dd at 2, 3 and 4. The include entry ties slot 1 to
        // R.layout.w_head directly under the root.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{1}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tv_fs_dd, 4);
    }

    public FragmentConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed field, local id 0, which is the header binding handled by
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[1];
        // Registers the header as a child, so its field changes are reported here with local id 0.
        setContainedBinding(this.icon);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which bind matched, before setRootTag associates the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvFsDd = (TextView) bindings[4];
        this.view = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 outright, so a pending bit 1 from onChangeIcon is replaced rather than
            // kept. The flags remain non-zero.
            this.mDirtyFlags = 4;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // True when the header binding has pending work even though this binding's own flags are
        // 0.
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 12 is accepted and cast to news. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setNews((news) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference for getNews without setting a dirty bit, so no rebind follows from it.
     */
    public void setNews(news News) {
        this.mNews = News;
    }

    public news getNews() {
        return this.mNews;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 from the header ORs in bit 1. For example, flags 0 become 1 and the method
     * returns true. Any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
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

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Executes the header's bindings after this binding's own flags have been reset.
        executeBindingsOn(this.icon);
    }

    public static FragmentConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding, which is cast to this class.
        return (FragmentConfirmOrderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_order, root, attachToRoot, bindingComponent);
    }

    public static FragmentConfirmOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConfirmOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_confirm_order, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentConfirmOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConfirmOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only this exact root tag. A null tag or any other tag throws a RuntimeException
        // that includes the tag found.
        if ("layout/fragment_confirm_order_0".equals(view.getTag())) {
            return new FragmentConfirmOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
