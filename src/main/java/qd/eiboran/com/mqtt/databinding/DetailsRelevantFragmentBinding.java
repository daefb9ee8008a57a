/*
 * Shows a MarketDynamics item in the details_relevant_fragment layout: its title, view count and
 * creation time go into three TextViews. Mapping fills a seven-slot array, with the w_head include
 * directly under the root at slot 4 and two views found by id at slots 5 and 6. setMarketDynamics
 * stores the item, marks bit 2 and schedules a rebind, and executeBindings then copies the
 * getters' strings into the views whenever bit 2 or the full-invalidate bit 4 is set. Changes from
 * the included head binding set bit 1, which refreshes only that child.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.MarketDynamics;

public class DetailsRelevantFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WHeadBinding icon;
    public final ImageView ivGkcs;
    /**
     * Bit 1 is a head binding change, bit 2 is a new MarketDynamics, and 4 means rebind
     * everything; the text views react to mask 6, which is bits 2 and 4.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private MarketDynamics mMarketDynamics;
    public final TextView tvContent;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 means the include hangs directly off the root LinearLayout, and its binding is
        // stored in slot 4.
        sIncludes.setIncludes(0, new String[]{"w_head"}, new int[]{4}, new int[]{R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gkcs, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }

    public DetailsRelevantFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slots 1 to 3 are the tagged TextViews that receive title, count and time, in that order.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[4];
        setContainedBinding(this.icon);
        this.ivGkcs = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent = (TextView) bindings[6];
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

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setMarketDynamics((MarketDynamics) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets bit 2 under the lock, announces property 7 to any listeners, then schedules a rebind,
     * so the texts update on the next pass rather than immediately.
     */
    public void setMarketDynamics(MarketDynamics MarketDynamics) {
        this.mMarketDynamics = MarketDynamics;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public MarketDynamics getMarketDynamics() {
        return this.mMarketDynamics;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((WHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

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

    /**
     * Trace: after construction the flags are 4, and 4 & 6 = 4, so the texts are written; after
     * setMarketDynamics they are 2, and 2 & 6 = 2, so they are written again; a head change alone
     * gives 1, and 1 & 6 = 0, so they are left alone.
     */
    protected void executeBindings() {
        // These stay null when no MarketDynamics is set, so writing them shows the three TextViews
        // empty.
        String times = null;
        String title = null;
        String count = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MarketDynamics marketDynamics = this.mMarketDynamics;
        // The null check stops the getters being called on a missing item, but the writes below
        // still run with the null values.
        if ((dirtyFlags & 6) != 0 && marketDynamics != null) {
            times = marketDynamics.getCreatetime();
            count = marketDynamics.getViewnum();
            title = marketDynamics.getTitle();
        }
        // Each TextView receives the getter value as is; its setText skips the update when the
        // text has not changed.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, count);
            TextViewBindingAdapter.setText(this.mboundView3, times);
        }
        // Runs after the text writes, so the head binding also refreshes when only bit 1 was set.
        executeBindingsOn(this.icon);
    }

    public static DetailsRelevantFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DetailsRelevantFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DetailsRelevantFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.details_relevant_fragment, root, attachToRoot, bindingComponent);
    }

    public static DetailsRelevantFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DetailsRelevantFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.details_relevant_fragment, null, false), bindingComponent);
    }

    public static DetailsRelevantFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Refuses any root not tagged layout/details_relevant_fragment_0 and throws a RuntimeException
     * showing the actual tag.
     */
    public static DetailsRelevantFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/details_relevant_fragment_0".equals(view.getTag())) {
            return new DetailsRelevantFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
