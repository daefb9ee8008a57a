/*
 * Binds the fragment_news_details layout, rooted in a RelativeLayout, to eleven views: a header
 * area, icons, a RecyclerView and a text field. The factories inflate or accept a view, and bind
 * checks the root tag before the constructor maps the views into a 12-slot array and casts each
 * slot to a field. There are no includes and no observed fields, so onFieldChange ignores every
 * event. mDirtyFlags, under the instance lock, marks pending work: invalidateAll sets it and
 * executeBindings clears it. The news variable is stored and returned, and is not read while
 * binding.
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

import qd.eiboran.com.mqtt.bean.news;

public class FragmentNewsDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the eleven id-bearing views to indexes 1 through 11; the root keeps index 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public static FragmentNewsDetailsBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewsDetailsBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflation goes through the library, which builds this binding from the layout resource.
        return (FragmentNewsDetailsBinding)DataBindingUtil.inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_news_details, root, attachToRoot, bindingComponent);
    }
    public static FragmentNewsDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewsDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then sends the view to bind for the tag check.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_news_details, null, false), bindingComponent);
    }
    public static FragmentNewsDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewsDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's, null included, throws a RuntimeException.
        if (!"layout/fragment_news_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewsDetailsBinding(bindingComponent, view);
    }
    static {
        // Null because this layout includes no other binding layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.rl_h, 1);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.iv_return, 2);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.tv_user_name, 3);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.iv_user_if, 4);
        // The view with id view is held as a plain View at index 5, so callers get no narrower
        // type.
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.view, 5);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.tv_t_s, 6);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.rv_chart, 7);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.iv_yu_yin, 8);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.iv_jia, 9);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.iv_b_q, 10);
        sViewsWithIds.put(qd.eiboran.com.mqtt.R.id.et_news, 11);
    }
    // views
    public final EditText etNews;
    public final ImageView ivBQ;
    public final ImageView ivJia;
    public final ImageView ivReturn;
    public final ImageView ivUserIf;
    public final ImageView ivYuYin;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlH;
    public final RecyclerView rvChart;
    public final TextView tvTS;
    public final TextView tvUserName;
    public final View view;
    // variables
    private news mNews;

    /**
     * All bits start set until the constructor's invalidateAll overwrites them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentNewsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // No local observable slots are reserved, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        // Twelve slots cover root 0 plus ids 1 to 11; for example, rv_chart at 7 is cast to
        // RecyclerView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etNews = (EditText) bindings[11];
        this.ivBQ = (ImageView) bindings[10];
        this.ivJia = (ImageView) bindings[9];
        this.ivReturn = (ImageView) bindings[2];
        this.ivUserIf = (ImageView) bindings[4];
        this.ivYuYin = (ImageView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked on this same root view.
        this.mboundView0.setTag(null);
        this.rlH = (RelativeLayout) bindings[1];
        this.rvChart = (RecyclerView) bindings[7];
        this.tvTS = (TextView) bindings[6];
        this.tvUserName = (TextView) bindings[3];
        this.view = (View) bindings[5];
        // Ties this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the local flags are checked, since there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // Variable id 12 is the only one accepted; other ids return false.
            case 12 :
                setNews((news) variable);
                return true;
        }
        return false;
    }

    public void setNews(news News) {
        // Stores the reference without setting dirty flags or scheduling a rebind.
        this.mNews = News;
    }
    public news getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered on this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so a later invalidation is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
