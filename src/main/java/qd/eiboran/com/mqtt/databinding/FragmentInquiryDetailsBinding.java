/*
 * Binds the fragment_inquiry_details layout and copies three text properties of a news object into
 * three unnamed TextViews. The layout includes w_head, whose own binding is nested here as icon.
 * Setting news raises a dirty bit and requests a rebind; executeBindings then reads the bits once,
 * fills the text views when news was set or the whole binding was invalidated, and finally runs
 * the nested head binding. invalidateAll and hasPendingBindings both pass through to that nested
 * binding, so parent and child are refreshed and queried together.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;

public class FragmentInquiryDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root at 0, three bound text views at 1 to 3, the included head at 4,
        // and id views 5 to 15 from the table below.
        sIncludes = new IncludedLayouts(16);
        // Declares that the root, slot 0, includes w_head at slot 4, so mapBindings puts a
        // WHeadBinding in that slot instead of a plain view.
        sIncludes.setIncludes(0,
            new String[] {"w_head"},
            new int[] {4},
            new int[] {R.layout.w_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.iv_buddy, 6);
        sViewsWithIds.put(R.id.tv_d, 7);
        sViewsWithIds.put(R.id.tv_t, 8);
        sViewsWithIds.put(R.id.tv_h, 9);
        sViewsWithIds.put(R.id.tv_xs, 10);
        sViewsWithIds.put(R.id.tv_m, 11);
        sViewsWithIds.put(R.id.tv_fz, 12);
        sViewsWithIds.put(R.id.rv_image, 13);
        sViewsWithIds.put(R.id.ll_inquiry_details, 14);
        sViewsWithIds.put(R.id.tv_inquiry_details_send, 15);
    }
    // views
    public final WHeadBinding icon;
    public final ImageView ivBuddy;
    public final ImageView ivImage;
    public final LinearLayout llInquiryDetails;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final RecyclerView rvImage;
    public final TextView tvD;
    public final TextView tvFz;
    public final TextView tvH;
    public final TextView tvInquiryDetailsSend;
    public final TextView tvM;
    public final TextView tvT;
    public final TextView tvXs;
    // variables
    private news mNews;
    /**
     * Bit 0x1 means the head binding reported a change, 0x2 that news was set, and 0x4 a full
     * invalidation; the constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInquiryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot is reserved, and onFieldChange treats slot 0 as the head binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.icon = (WHeadBinding) bindings[4];
        // Registers icon as a child so its rebinds are driven from this binding's executeBindings.
        setContainedBinding(this.icon);
        this.ivBuddy = (ImageView) bindings[6];
        this.ivImage = (ImageView) bindings[5];
        this.llInquiryDetails = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views have the tags that mapBindings used to find them cleared once they are
        // located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvImage = (RecyclerView) bindings[13];
        this.tvD = (TextView) bindings[7];
        this.tvFz = (TextView) bindings[12];
        this.tvH = (TextView) bindings[9];
        this.tvInquiryDetailsSend = (TextView) bindings[15];
        this.tvM = (TextView) bindings[11];
        this.tvT = (TextView) bindings[8];
        this.tvXs = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only 0x4 is set; through the 0x6 mask in executeBindings that alone is
                    // enough to refill all three text views.
                    mDirtyFlags = 0x4L;
        }
        // The head binding is invalidated as well, so a full rebind also reaches its views.
        icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the nested head binding has unflushed
        // changes.
        if (icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 12 :
                setNews((news) variable);
                return true;
        }
        return false;
    }

    public void setNews(news News) {
        // Stores the object, then sets bit 0x2, notifies listeners of property 12 and schedules a
        // rebind; a null news is accepted and leads to null text in the three views on the next
        // pass.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public news getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((WHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(WHeadBinding icon, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the head sets bit 0x1, which the 0x6 mask ignores, so the texts are
            // skipped and only the head is executed again; other field ids return false.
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
            // Flags are read and cleared under the lock, so a setNews that arrives while binding
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsContent = null;
        java.lang.String newsAddress = null;
        java.lang.String newsShtime = null;
        // Read once into a local so that all three getters use the same object even if setNews
        // runs meanwhile.
        qd.eiboran.com.mqtt.bean.news news = mNews;

        // Mask 0x6 covers news being set (0x2) or a full invalidation (0x4): flags 0x2 gives 0x2 &
        // 0x6 = 0x2 and the getters run, while flags 0x1 gives 0 and they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null news leaves all three strings null.
                if (news != null) {
                    // read news.content
                    newsContent = news.getContent();
                    // read news.address
                    newsAddress = news.getAddress();
                    // read news.shtime
                    newsShtime = news.getShtime();
                }
        }
        // Same test again, so the views are written only when their values were just read.
        if ((dirtyFlags & 0x6L) != 0) {

            // content goes to slot 1, address to slot 2 and shtime to slot 3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newsAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newsShtime);
        }
        // Runs after the parent's own writes; the head binding then processes its own pending
        // flags.
        executeBindingsOn(icon);
    }
    public static FragmentInquiryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInquiryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                    DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInquiryDetailsBinding>inflate(inflater, R.layout.fragment_inquiry_details, root, attachToRoot, bindingComponent);
    }
    public static FragmentInquiryDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInquiryDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_inquiry_details, null, false), bindingComponent);
    }
    public static FragmentInquiryDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInquiryDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException reports the tag it
        // found.
        if (!"layout/fragment_inquiry_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInquiryDetailsBinding(bindingComponent, view);
    }
}
