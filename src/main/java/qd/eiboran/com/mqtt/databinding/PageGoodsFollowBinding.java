/*
 * Holds typed references into an inflated page_goods_follow view tree, which has no includes of
 * its own and no observed fields. mapBindings places the root in slot 0 and the 28 views found by
 * id in slots 1 to 28, in the order listed in the static block. Pending work is a single flag
 * value: invalidateAll sets it and executeBindings clears it. With no nested binding,
 * hasPendingBindings answers from that value alone. PageFooterBinding holds an instance of this
 * class for its included layout.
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
import android.widget.RelativeLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.Fore;

public class PageGoodsFollowBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings has only ids to go by.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot, 1 through 28. Slot numbers interleave containers and their
     * images, for example rl_yzsp_1 at 6 and iv_yzsp_1 at 7.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivYzsp1;
    public final ImageView ivYzsp2;
    public final ImageView ivYzsp3;
    public final ImageView ivYzsp4;
    public final ImageView ivYzsp5;
    public final ImageView ivYzsp6;
    public final ImageView ivYzsp7;
    public final ImageView ivYzsp8;
    public final ImageView ivYzsp9;
    public final LinearLayout linearlayoutAdvs;
    public final LinearLayout linearlayoutRecommend;
    public final LinearLayout linearlayoutRecommendGoods;
    private final LinearLayout mboundView0;
    /**
     * Pending bits; after the constructor they are read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    private Fore mFore;
    public final RecyclerView recommendGoodsRv;
    public final RecyclerView recommendRv;
    public final RelativeLayout rlPage1;
    public final LinearLayout rlPage2;
    public final RelativeLayout rlPage3;
    public final RelativeLayout rlYzsp1;
    public final LinearLayout rlYzsp10;
    public final RelativeLayout rlYzsp2;
    public final RelativeLayout rlYzsp3;
    public final RelativeLayout rlYzsp4;
    public final RelativeLayout rlYzsp5;
    public final LinearLayout rlYzsp6;
    public final RelativeLayout rlYzsp7;
    public final RelativeLayout rlYzsp8;
    public final RelativeLayout rlYzsp9;
    public final RecyclerView yzspRv;

    public PageGoodsFollowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed local fields, which is why onFieldChange has no case to route.
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces them with
        // 2.
        this.mDirtyFlags = -1;
        // Uses 29 slots because the highest filled is 28, recommend_rv. A cast that does not match
        // the view class at a slot fails here with ClassCastException; for example, rlPage2 is
        // read as a LinearLayout at slot 12.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.ivYzsp1 = (ImageView) bindings[7];
        this.ivYzsp2 = (ImageView) bindings[9];
        this.ivYzsp3 = (ImageView) bindings[11];
        this.ivYzsp4 = (ImageView) bindings[15];
        this.ivYzsp5 = (ImageView) bindings[17];
        this.ivYzsp6 = (ImageView) bindings[19];
        this.ivYzsp7 = (ImageView) bindings[22];
        this.ivYzsp8 = (ImageView) bindings[24];
        this.ivYzsp9 = (ImageView) bindings[26];
        this.linearlayoutAdvs = (LinearLayout) bindings[3];
        this.linearlayoutRecommend = (LinearLayout) bindings[27];
        this.linearlayoutRecommendGoods = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag after bind() has checked it and mapBindings has used it.
        this.mboundView0.setTag(null);
        this.recommendGoodsRv = (RecyclerView) bindings[2];
        this.recommendRv = (RecyclerView) bindings[28];
        this.rlPage1 = (RelativeLayout) bindings[5];
        this.rlPage2 = (LinearLayout) bindings[12];
        this.rlPage3 = (RelativeLayout) bindings[20];
        this.rlYzsp1 = (RelativeLayout) bindings[6];
        this.rlYzsp10 = (LinearLayout) bindings[13];
        this.rlYzsp2 = (RelativeLayout) bindings[8];
        this.rlYzsp3 = (RelativeLayout) bindings[10];
        this.rlYzsp4 = (RelativeLayout) bindings[14];
        this.rlYzsp5 = (RelativeLayout) bindings[16];
        this.rlYzsp6 = (LinearLayout) bindings[18];
        this.rlYzsp7 = (RelativeLayout) bindings[21];
        this.rlYzsp8 = (RelativeLayout) bindings[23];
        this.rlYzsp9 = (RelativeLayout) bindings[25];
        this.yzspRv = (RecyclerView) bindings[4];
        // Keeps this binding on the root view so it can be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright rather than OR-ing. With nothing nested to invalidate, it only
            // has to request a rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means only that the flags are non-zero, since there is no included binding
            // to consult.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 3 takes a Fore. Null is stored, a value of another type throws
     * ClassCastException, and any other id returns false without storing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z;
        switch (variableId) {
            case 3:
                setFore((Fore) variable);
                z = true;
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setFore(Fore fore) {
        this.mFore = fore;
    }

    public Fore getFore() {
        return this.mFore;
    }

    /**
     * Always false: with no observed fields, no change can mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so hasPendingBindings reports false afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Built at class load, before any constructor passes the table to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearlayout_recommendGoods, 1);
        sViewsWithIds.put(R.id.recommendGoods_rv, 2);
        sViewsWithIds.put(R.id.linearlayout_advs, 3);
        sViewsWithIds.put(R.id.yzsp_rv, 4);
        sViewsWithIds.put(R.id.rl_page_1, 5);
        sViewsWithIds.put(R.id.rl_yzsp_1, 6);
        sViewsWithIds.put(R.id.iv_yzsp_1, 7);
        sViewsWithIds.put(R.id.rl_yzsp_2, 8);
        sViewsWithIds.put(R.id.iv_yzsp_2, 9);
        sViewsWithIds.put(R.id.rl_yzsp_3, 10);
        sViewsWithIds.put(R.id.iv_yzsp_3, 11);
        sViewsWithIds.put(R.id.rl_page_2, 12);
        sViewsWithIds.put(R.id.rl_yzsp_10, 13);
        sViewsWithIds.put(R.id.rl_yzsp_4, 14);
        sViewsWithIds.put(R.id.iv_yzsp_4, 15);
        sViewsWithIds.put(R.id.rl_yzsp_5, 16);
        sViewsWithIds.put(R.id.iv_yzsp_5, 17);
        sViewsWithIds.put(R.id.rl_yzsp_6, 18);
        sViewsWithIds.put(R.id.iv_yzsp_6, 19);
        sViewsWithIds.put(R.id.rl_page_3, 20);
        sViewsWithIds.put(R.id.rl_yzsp_7, 21);
        sViewsWithIds.put(R.id.iv_yzsp_7, 22);
        sViewsWithIds.put(R.id.rl_yzsp_8, 23);
        sViewsWithIds.put(R.id.iv_yzsp_8, 24);
        sViewsWithIds.put(R.id.rl_yzsp_9, 25);
        sViewsWithIds.put(R.id.iv_yzsp_9, 26);
        sViewsWithIds.put(R.id.linearlayout_recommend, 27);
        sViewsWithIds.put(R.id.recommend_rv, 28);
    }

    public static PageGoodsFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PageGoodsFollowBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind() verifies the marker tag on the new root.
        return bind(inflater.inflate(R.layout.page_goods_follow, null, false), bindingComponent);
    }

    public static PageGoodsFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PageGoodsFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and, if attachToRoot is true, adds the view to root
        // before binding.
        return (PageGoodsFollowBinding) DataBindingUtil.inflate(inflater, R.layout.page_goods_follow, root, attachToRoot, bindingComponent);
    }

    public static PageGoodsFollowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException for any view not tagged with this layout's marker, such as a
     * page_footer root.
     */
    public static PageGoodsFollowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/page_goods_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageGoodsFollowBinding(bindingComponent, view);
    }
}
