/*
 * Holds typed references into an inflated news_fragment view tree, plus icon, a nested binding for
 * the w_head layout included in it. mapBindings fills 17 slots: slot 0 is the root, slot 1 the
 * include, and slots 2 to 16 the views listed by id in the static block. mDirtyFlags records
 * pending work. invalidateAll and icon's change reports set bits in it, and executeBindings clears
 * them before it runs icon's own bindings.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;

public class NewsFragmentBinding extends ViewDataBinding {
    /**
     * Describes the one include under the root at index 0: layout w_head, bound into slot 1 of the
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout contentFrame;
    public final WHeadBinding icon;
    public final ImageView imageviewTab1;
    public final ImageView imageviewTab2;
    public final ImageView ivHi;
    public final LinearLayout llNewsIsshow;
    private final LinearLayout mboundView0;
    /**
     * Pending-change bits, where zero means nothing is owed. Outside the constructor they are only
     * read or written inside synchronized(this), so a bit set during executeBindings is not lost.
     */
    private long mDirtyFlags;
    private news mNews;
    public final RelativeLayout rlFriendYouke;
    public final RelativeLayout rlInquiry;
    public final RelativeLayout rlSource;
    public final TextView tvFriendLogin2;
    public final TextView tvHi1;
    public final TextView tvHi2;
    public final TextView tvInquiry;
    public final TextView tvSource;
    public final View viewInquiryXian;
    public final View viewSourceXian;

    public NewsFragmentBinding(android.databinding.DataBindingComponent bindingComponent,
            View root) 
    {
        // The 1 reserves a single observed local field, which onFieldChange receives as
        // localFieldId 0 and casts to the icon binding.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        // Fills 17 slots, enough for the highest slot used, 16. Each cast below must match the
        // view class at that slot, or construction fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 17,
                sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[16];
        this.icon = (WHeadBinding) bindings[1];
        setContainedBinding(this.icon);
        this.imageviewTab1 = (ImageView) bindings[5];
        this.imageviewTab2 = (ImageView) bindings[9];
        this.ivHi = (ImageView) bindings[12];
        this.llNewsIsshow = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker string from the root's tag, since bind() has already checked it
        // and mapBindings has read it.
        this.mboundView0.setTag(null);
        this.rlFriendYouke = (RelativeLayout) bindings[11];
        this.rlInquiry = (RelativeLayout) bindings[3];
        this.rlSource = (RelativeLayout) bindings[7];
        this.tvFriendLogin2 = (TextView) bindings[15];
        this.tvHi1 = (TextView) bindings[13];
        this.tvHi2 = (TextView) bindings[14];
        this.tvInquiry = (TextView) bindings[4];
        this.tvSource = (TextView) bindings[8];
        this.viewInquiryXian = (View) bindings[6];
        this.viewSourceXian = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 4 instead of OR-ing, so a bit 1 already set by onChangeIcon is replaced rather than
     * kept, and the flags stay non-zero either way. The include is invalidated as well before a
     * rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.icon.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or icon has work of its own; icon
     * is asked only after the lock is released.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.icon.hasPendingBindings();
    }

    /**
     * Only variable id 12 is handled, cast to news. A value of another type throws
     * ClassCastException, while null is stored as is. Any other id leaves state unchanged and
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z;
        switch (variableId) {
        case 12:
            setNews((news) variable);
            z = true;
            break;
        default:
            z = false;
        }
        return z;
    }

    public void setNews(news news) {
        this.mNews = news;
    }

    public news getNews() {
        return this.mNews;
    }

    /**
     * Only localFieldId 0, the icon slot, is routed on; returning true asks the base class for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        boolean z;
        switch (localFieldId) {
        case 0:
            z = onChangeIcon((WHeadBinding) object, fieldId);
            break;
        default:
            z = false;
        }
        return z;
    }

    /**
     * Field id 0 ORs in bit 1, so flags of 0 become 1 and flags of 4 become 5; any other field id
     * changes nothing and returns false.
     */
    private boolean onChangeIcon(WHeadBinding icon,
            int fieldId) {
        boolean z = true;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            break;
        default:
            z = false;
        }
        return z;
    }

    /**
     * Reads and zeroes the flags under the lock, so a change reported after this point sets a
     * fresh bit for the next pass; then icon's pending bindings run.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.icon);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] { "w_head" },
                new int[] { 1 }, new int[] { R.layout.w_head });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_news_isshow, 2);
        sViewsWithIds.put(R.id.rl_inquiry, 3);
        sViewsWithIds.put(R.id.tv_inquiry, 4);
        sViewsWithIds.put(R.id.imageview_tab1, 5);
        sViewsWithIds.put(R.id.view_inquiry_xian, 6);
        sViewsWithIds.put(R.id.rl_source, 7);
        sViewsWithIds.put(R.id.tv_source, 8);
        sViewsWithIds.put(R.id.imageview_tab2, 9);
        sViewsWithIds.put(R.id.view_source_xian, 10);
        sViewsWithIds.put(R.id.rl_friend_youke, 11);
        sViewsWithIds.put(R.id.iv_hi, 12);
        sViewsWithIds.put(R.id.tv_hi1, 13);
        sViewsWithIds.put(R.id.tv_hi2, 14);
        sViewsWithIds.put(R.id.tv_friend_login2, 15);
        sViewsWithIds.put(R.id.content_frame, 16);
    }

    public static NewsFragmentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewsFragmentBinding inflate(
            LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.news_fragment, null, false),
                bindingComponent);
    }

    public static NewsFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater,  root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static NewsFragmentBinding inflate(
            LayoutInflater inflater,  ViewGroup root, boolean attachToRoot,
             android.databinding.DataBindingComponent bindingComponent) {
        return (NewsFragmentBinding) DataBindingUtil.inflate(inflater,
                R.layout.news_fragment, root, attachToRoot, bindingComponent);
    }

    public static NewsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewsFragmentBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, such as the root of another layout or an
        // untagged view, makes bind throw RuntimeException before anything is built.
        if ("layout/news_fragment_0".equals(view.getTag())) {
            return new NewsFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:"
                + view.getTag());
    }
}
