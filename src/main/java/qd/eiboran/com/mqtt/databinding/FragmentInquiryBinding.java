/*
 * Binds the fragment_inquiry layout to a view tree and exposes its id-bearing child views as
 * fields, but sets no view values from data. The static id table says which slot of the array
 * returned by mapBindings holds each view, and the constructor casts each slot into a field. Every
 * inflate and bind factory ends in that constructor, after bind has checked the root's layout tag.
 * A news object can be stored, but executeBindings only clears the dirty flags and writes nothing
 * to any view.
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

import com.alsato.view.RefreshLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.widget.InquiryRecyclerView;

public class FragmentInquiryBinding extends ViewDataBinding {

    /**
     * No layouts are included, so mapBindings gets null here and fills slots only from the root
     * and the id table below.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is taken by the root,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relativelayout, 1);
        sViewsWithIds.put(R.id.framelayout, 2);
        sViewsWithIds.put(R.id.iv_hand, 3);
        sViewsWithIds.put(R.id.imageview_dot, 4);
        sViewsWithIds.put(R.id.textview_time, 5);
        sViewsWithIds.put(R.id.textview_content, 6);
        sViewsWithIds.put(R.id.refreshlayout, 7);
        sViewsWithIds.put(R.id.rv_inquiry, 8);
    }
    // views
    public final FrameLayout framelayout;
    public final ImageView imageviewDot;
    public final ImageView ivHand;
    /**
     * The root LinearLayout; its tag is cleared in the constructor after bind has checked it, and
     * setRootTag then attaches this binding to the root.
     */
    private final LinearLayout mboundView0;
    public final RefreshLayout refreshlayout;
    public final RelativeLayout relativelayout;
    public final InquiryRecyclerView rvInquiry;
    public final TextView textviewContent;
    public final TextView textviewTime;
    // variables
    private news mNews;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with the single
     * bit 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInquiryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and returns nine slots, the highest slot 8 in the id table plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.framelayout = (FrameLayout) bindings[2];
        this.imageviewDot = (ImageView) bindings[4];
        this.ivHand = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshlayout = (RefreshLayout) bindings[7];
        this.relativelayout = (RelativeLayout) bindings[1];
        this.rvInquiry = (InquiryRecyclerView) bindings[8];
        this.textviewContent = (TextView) bindings[6];
        this.textviewTime = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass runs without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assignment rather than OR, so earlier bits are dropped; 0x2 is the only flag
                    // this class ever sets.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags; there are no included
            // bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is handled, cast to news; any other id returns false so the caller
        // knows it was not taken, and an object of another type throws ClassCastException.
        switch(variableId) {
            case 12 :
                setNews((news) variable);
                return true;
        }
        return false;
    }

    public void setNews(news News) {
        // Stores the reference only: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mNews = News;
    }
    public news getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 local fields, so no observable is registered and there
        // is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock so that an invalidateAll after this
            // point schedules a fresh pass; the copied value is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default binding component; the overload below hands inflation to DataBindingUtil,
     * which returns a bound instance of this class.
     */
    public static FragmentInquiryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInquiryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                    DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInquiryBinding>inflate(inflater, R.layout.fragment_inquiry, root, attachToRoot, bindingComponent);
    }
    public static FragmentInquiryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInquiryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then passes through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.fragment_inquiry, null, false), bindingComponent);
    }
    public static FragmentInquiryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInquiryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag at
        // all, fails here with a RuntimeException naming the tag found.
        if (!"layout/fragment_inquiry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInquiryBinding(bindingComponent, view);
    }
}
