/*
 * Connects the fragment_shop layout's views to typed fields through a 12-slot array: the root in
 * slot 0 and eleven views with ids in slots 1–11. There are no included layouts, no observed
 * fields and no data expressions. executeBindings therefore only clears the dirty flags, and setMy
 * only stores the reference. Callers read or change the views through the public fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class FragmentShopBinding extends ViewDataBinding {


    /**
     * Null because this layout includes no other layout, so mapBindings creates no child binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created here and filled by the static block below; each slot number must match a cast in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final EditText etName;
    public final CircularImage ivHand;
    public final ImageView ivReturn;
    public final RelativeLayout rlBackground;
    public final RecyclerView rvItem;
    public final TextView tvAuthCn;
    public final TextView tvJs;
    public final TextView tvName;
    public final TextView tvSs;
    public final ImageView tvUserIf;
    public final TextView tvUserName;
    private My mMy;
    private LinearLayout mboundView0;
    /**
     * Only bit 2, set by invalidateAll, is used; the initial -1 marks every bit as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_background, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_user_if, 4);
        sViewsWithIds.put(R.id.iv_hand, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_auth_cn, 7);
        sViewsWithIds.put(R.id.tv_js, 8);
        sViewsWithIds.put(R.id.tv_ss, 9);
        sViewsWithIds.put(R.id.et_name, 10);
        sViewsWithIds.put(R.id.rv_item, 11);
    }

    public FragmentShopBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[10];
        this.ivHand = (CircularImage) bindings[5];
        this.ivReturn = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping.
        this.mboundView0.setTag(null);
        this.rlBackground = (RelativeLayout) bindings[1];
        this.rvItem = (RecyclerView) bindings[11];
        this.tvAuthCn = (TextView) bindings[7];
        this.tvJs = (TextView) bindings[8];
        this.tvName = (TextView) bindings[6];
        this.tvSs = (TextView) bindings[9];
        // Slot 4 holds an image view, so this field is typed ImageView.
        this.tvUserIf = (ImageView) bindings[4];
        this.tvUserName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2; there is no child binding to invalidate.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference without marking anything dirty or requesting a rebind; no view reads
     * it.
     */
    public void setMy(My My) {
        this.mMy = My;
    }

    public My getMy() {
        return mMy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShopBinding>inflate(inflater, R.layout.fragment_shop, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_shop, null, false), bindingComponent);
    }

    public static FragmentShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the fragment_shop layout tag string; otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/fragment_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopBinding(bindingComponent, view);
    }
}
