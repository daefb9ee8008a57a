/*
 * Binds the shop details layout: it finds each view of that layout once and exposes it as a final
 * field, and it hands binding work to the included w_head title bar. The static inflate and bind
 * methods lead to the constructor, where mapBindings fills a 17-slot array from the id table and
 * the include table below. Change tracking rests on mDirtyFlags, guarded by this object's lock.
 * invalidateAll and onChangeTitleBar set bits, requestRebind schedules executeBindings, and
 * executeBindings clears the bits and flushes titleBar. The My variable is only stored; no view
 * here reads it.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;

public class FragmentShopDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the icon FrameLayout, holds one include of layout w_head, and that include's
        // binding goes into slot 2. The 17 is the total slot count, 0 through 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[]{"w_head"},
                new int[]{2},
                new int[]{R.layout.w_head});
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slots 1 and
        // 2 are taken by the include, so the ids start at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagebutton_shop_details_chat, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_ordernum, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.tv_pl, 8);
        sViewsWithIds.put(R.id.view_d, 9);
        sViewsWithIds.put(R.id.rv_item, 10);
        sViewsWithIds.put(R.id.relativelayout, 11);
        sViewsWithIds.put(R.id.iv_jian, 12);
        sViewsWithIds.put(R.id.tv_shu, 13);
        sViewsWithIds.put(R.id.iv_jia, 14);
        sViewsWithIds.put(R.id.tv_tj, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
    }

    public final FrameLayout icon;

    public final ImageButton imagebuttonShopDetailsChat;

    public final ImageView ivJia;

    public final ImageView ivJian;

    private final LinearLayout mboundView0;

    public final RelativeLayout relativelayout;

    public final RecyclerView rvItem;
    public final WHeadBinding titleBar;
    public final WebView tvContent;
    public final TextView tvOrdernum;
    public final TextView tvPl;
    public final TextView tvPrice;
    public final TextView tvShu;
    public final TextView tvTitle;
    public final TextView tvTj;
    public final View view;
    public final View viewD;
    private My mMy;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, slot 0. setContainedBinding below
        // fills it with titleBar, and onFieldChange relies on that slot number.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.icon = (FrameLayout) bindings[1];
        // Clears the plain tag the layout gave this view, now that the view has been mapped.
        this.icon.setTag(null);
        this.imagebuttonShopDetailsChat = (ImageButton) bindings[3];
        this.ivJia = (ImageView) bindings[14];
        this.ivJian = (ImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativelayout = (RelativeLayout) bindings[11];
        this.rvItem = (RecyclerView) bindings[10];
        this.titleBar = (WHeadBinding) bindings[2];
        // Registers the included binding as local field 0, so its change notices arrive at
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.titleBar);
        this.tvContent = (WebView) bindings[6];
        this.tvOrdernum = (TextView) bindings[5];
        this.tvPl = (TextView) bindings[8];
        this.tvPrice = (TextView) bindings[16];
        this.tvShu = (TextView) bindings[13];
        this.tvTitle = (TextView) bindings[4];
        this.tvTj = (TextView) bindings[15];
        this.view = (View) bindings[7];
        this.viewD = (View) bindings[9];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentShopDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentShopDetailsBinding)DataBindingUtil.<FragmentShopDetailsBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.fragment_shop_details, root, attachToRoot, bindingComponent);
    }
    public static FragmentShopDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root is not attached to any container and gets no layout
     * params from one.
     */
    public static FragmentShopDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.fragment_shop_details, null, false), bindingComponent);
    }
    public static FragmentShopDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, fails the equals test. For example, passing
        // the root of fragment_source throws here instead of casting the wrong views in the
        // constructor.
        if (!"layout/fragment_shop_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopDetailsBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the flag that marks everything stale. It overwrites the field rather than
                // ORing into it, which drops any narrower bits already set.
                mDirtyFlags = 4;
        }
        // The included title bar is invalidated too, so the next executeBindings pass has work for
        // it.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock; the child binding is asked
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 8 routes to setMy. Any other id returns false, so the caller can tell
            // the value was not accepted.
            switch(variableId) {
                case 8 :
                    setMy((My) variable);
                    break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested, so calling this
     * updates no view.
     */
    public void setMy(My My) {
        this.mMy = My;
    }
    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, the titleBar registered in the constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(WHeadBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which tells the base class a rebind is
            // needed. Any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so changes that arrive during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout reads a variable, so the only work is flushing the included title
        // bar's own pending bindings.
        executeBindingsOn(titleBar);
    }
}
