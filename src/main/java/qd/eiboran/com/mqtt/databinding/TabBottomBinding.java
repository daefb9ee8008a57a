/*
 * Holds references to the views of a bottom tab bar with five tabs: page, news, friends,
 * shoppingCar and my. Each tab is a RelativeLayout holding an ImageView and a TextView, and the
 * news tab also has an unread-dot layout. The static inflate and bind methods check the root tag
 * and build the binding. The constructor maps 17 slots into 16 public view fields, so callers can
 * set icons, text and click handlers. A Fore can be set under id 3, but setFore only stores it and
 * executeBindings only clears dirty flags, so this binding never writes view content itself.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.Fore;

public class TabBottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow layout order, with each tab's container before its image and text: ll_page
        // 1, iv_page_w 2, iv_page_text 3, then news at 4 to 6, the unread dot at 7, friends 8 to
        // 10, shoppingCar 11 to 13 and my 14 to 16.
        sViewsWithIds.put(R.id.ll_page, 1);
        sViewsWithIds.put(R.id.iv_page_w, 2);
        sViewsWithIds.put(R.id.iv_page_text, 3);
        sViewsWithIds.put(R.id.ll_news, 4);
        sViewsWithIds.put(R.id.iv_news, 5);
        sViewsWithIds.put(R.id.iv_news_text, 6);
        sViewsWithIds.put(R.id.linearlayout_unread_dot, 7);
        sViewsWithIds.put(R.id.ll_friends, 8);
        sViewsWithIds.put(R.id.iv_friends, 9);
        sViewsWithIds.put(R.id.iv_friends_text, 10);
        sViewsWithIds.put(R.id.ll_shoppingCar, 11);
        sViewsWithIds.put(R.id.iv_shoppingCar, 12);
        sViewsWithIds.put(R.id.iv_shoppingCar_text, 13);
        sViewsWithIds.put(R.id.ll_my, 14);
        sViewsWithIds.put(R.id.iv_my, 15);
        sViewsWithIds.put(R.id.iv_my_text, 16);
    }
    // views
    @NonNull
    public final ImageView ivFriends;
    @NonNull
    public final TextView ivFriendsText;
    @NonNull
    public final ImageView ivMy;
    @NonNull
    public final TextView ivMyText;
    @NonNull
    public final ImageView ivNews;
    @NonNull
    public final TextView ivNewsText;
    @NonNull
    public final TextView ivPageText;
    @NonNull
    public final ImageView ivPageW;
    @NonNull
    public final ImageView ivShoppingCar;
    @NonNull
    public final TextView ivShoppingCarText;
    @NonNull
    public final LinearLayout linearlayoutUnreadDot;
    @NonNull
    public final RelativeLayout llFriends;
    @NonNull
    public final RelativeLayout llMy;
    @NonNull
    public final RelativeLayout llNews;
    @NonNull
    public final RelativeLayout llPage;
    @NonNull
    public final RelativeLayout llShoppingCar;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private Fore mFore;
    /**
     * Starts with every bit set; invalidateAll uses only 0x2, and no other bit is ever set.
     */
    private long mDirtyFlags = -1L;

    public TabBottomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 17 slots: the root at 0 plus the 16 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each cast must match the type in the layout, or a ClassCastException is thrown here; the
        // id-named iv_*_text views are TextViews and the ll_* tabs are RelativeLayouts.
        this.ivFriends = (ImageView) bindings[9];
        this.ivFriendsText = (TextView) bindings[10];
        this.ivMy = (ImageView) bindings[15];
        this.ivMyText = (TextView) bindings[16];
        this.ivNews = (ImageView) bindings[5];
        this.ivNewsText = (TextView) bindings[6];
        this.ivPageText = (TextView) bindings[3];
        this.ivPageW = (ImageView) bindings[2];
        this.ivShoppingCar = (ImageView) bindings[12];
        this.ivShoppingCarText = (TextView) bindings[13];
        this.linearlayoutUnreadDot = (LinearLayout) bindings[7];
        this.llFriends = (RelativeLayout) bindings[8];
        this.llMy = (RelativeLayout) bindings[14];
        this.llNews = (RelativeLayout) bindings[4];
        this.llPage = (RelativeLayout) bindings[1];
        this.llShoppingCar = (RelativeLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is cleared; views with ids keep their tags.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which finds nothing to write and only clears the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between creation or invalidateAll and the next executeBindings; setFore never
            // sets a bit, so it does not make this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 3 is accepted; a non-Fore value under it throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case 3 :
                setFore((Fore) variable);
                return true;
            default:
                return false;
        }
    }

    public void setFore(@Nullable Fore Fore) {
        // Stores the reference without marking anything dirty or requesting a rebind.
        this.mFore = Fore;
    }
    @Nullable
    public Fore getFore() {
        return mFore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and discarded under the lock; the only effect is that
            // hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TabBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TabBottomBinding)DataBindingUtil.<TabBottomBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.tab_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.tab_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static TabBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabBottomBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/tab_bottom_0; any other view throws a
        // RuntimeException.
        if (!"layout/tab_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabBottomBinding(bindingComponent, view);
    }
}
