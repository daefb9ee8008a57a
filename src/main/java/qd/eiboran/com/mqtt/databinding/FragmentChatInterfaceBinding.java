/*
 * Wraps the inflated fragment_chat_interface layout and holds direct references to its nine
 * id-tagged child views and its untagged root. Every static inflate and bind factory ends in the
 * constructor, where mapBindings walks the view tree once and fills an array whose slots match the
 * sViewsWithIds table. A news object can be stored and read back, but executeBindings only clears
 * the dirty flags and writes nothing into the views. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags, and each reads or writes it under the instance lock.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;

public class FragmentChatInterfaceBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at 1. Each cast in the constructor must read the same slot that is given here,
        // for example rv_chart at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_h, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rv_chart, 5);
        sViewsWithIds.put(R.id.iv_yu_yin, 6);
        sViewsWithIds.put(R.id.iv_jia, 7);
        sViewsWithIds.put(R.id.iv_b_q, 8);
        sViewsWithIds.put(R.id.et_news, 9);
    }

    public final EditText etNews;
    public final ImageView ivBQ;
    public final ImageView ivJia;
    public final ImageView ivReturn;
    public final ImageView ivYuYin;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor calls invalidateAll. hasPendingBindings treats any non-zero value as pending.
     */
    private long mDirtyFlags = -1;
    private news mNews;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlH;
    public final RecyclerView rvChart;
    public final TextView tvUserName;
    public final View view;

    public FragmentChatInterfaceBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 0, means this binding observes no fields, which is why onFieldChange
        // here always returns false.
        super(bindingComponent, root, 0);
        // The array size is 10: the root at slot 0 plus slots 1 to 9 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etNews = (EditText) bindings[9];
        this.ivBQ = (ImageView) bindings[8];
        this.ivJia = (ImageView) bindings[7];
        this.ivReturn = (ImageView) bindings[2];
        this.ivYuYin = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlH = (RelativeLayout) bindings[1];
        this.rvChart = (RecyclerView) bindings[5];
        this.tvUserName = (TextView) bindings[3];
        this.view = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 12 is accepted, and it is cast to news, so passing some other type with id
     * 12 throws ClassCastException. Any other id returns false, which tells the caller that this
     * layout has no such variable.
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
     * Only stores the reference for getNews. It sets no dirty bit and requests no rebind.
     */
    public void setNews(news News) {
        this.mNews = News;
    }

    public news getNews() {
        return this.mNews;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock, so hasPendingBindings reports false afterwards. No view is
     * written here.
     */
    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentChatInterfaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatInterfaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentChatInterfaceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chat_interface, root, attachToRoot, bindingComponent);
    }

    public static FragmentChatInterfaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatInterfaceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_chat_interface, (ViewGroup) null, false), bindingComponent);
    }

    public static FragmentChatInterfaceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatInterfaceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this literal. A null tag or any other value falls through to
        // the RuntimeException, whose message shows the tag that was found.
        if ("layout/fragment_chat_interface_0".equals(view.getTag())) {
            return new FragmentChatInterfaceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
