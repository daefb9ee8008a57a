/*
 * Fills an inquiry row from one news object. Its title goes to tvTitle and its create time to an
 * unnamed text view. The two images, tvIf, the more button, llLayout, tvShield and tvDelete are
 * only located and get no data or listeners here. setNews stores the object and sets bit 0x1.
 * executeBindings, scheduled by requestRebind, then clears the flags under the instance lock and
 * writes both texts. Calling invalidateAll in the constructor makes the first pass run even
 * without a news. Instances come from the static inflate and bind methods, and bind checks the
 * root tag first.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;

/**
 * Binding for R.layout.item_source: an inquiry source row: icons, title and time from the news,
 * state, more button and the shield and delete actions.
 */
public class ItemSourceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views are found by id rather than by tag. Their slots 1, 2 and 5 to 9 surround the
        // tagged slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.iv_news, 2);
        sViewsWithIds.put(R.id.tv_if, 5);
        sViewsWithIds.put(R.id.imagebutton_more, 6);
        sViewsWithIds.put(R.id.ll_layout, 7);
        sViewsWithIds.put(R.id.tv_shield, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView ivImage;
    public final ImageView ivNews;
    public final TextView tvTitle;
    private final TextView mboundView4;
    public final TextView tvIf;
    public final ImageButton imagebuttonMore;
    public final LinearLayout llLayout;
    public final TextView tvShield;
    public final TextView tvDelete;
    // variables
    private news mNews;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSourceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root, the two tagged text views and the seven views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.ivNews = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        // Only tagged views have their lookup tag cleared. Views found by id keep whatever tag
        // they had.
        this.tvTitle.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvIf = (TextView) bindings[5];
        this.imagebuttonMore = (ImageButton) bindings[6];
        this.llLayout = (LinearLayout) bindings[7];
        this.tvShield = (TextView) bindings[8];
        this.tvDelete = (TextView) bindings[9];
        // Links this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites a pending 0x1 without losing it, since executeBindings masks with
                // 0x3 and redraws both texts for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 12 is accepted, matching the id setNews reports. Other ids return false, and a
     * non-news value under id 12 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 12 :
                setNews((news) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The news is held by reference and never observed, because onFieldChange always returns
     * false. A changed title or time inside it appears only after another setNews or
     * invalidateAll.
     */
    public void setNews(news News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public news getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed atomically under the lock, so a setNews during the pass
        // leaves a bit that schedules the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String newsTitle = null;
        String newsCreatetime = null;
        news news = mNews;

        // Example: setNews(null) sets 0x1, and 0x1 & 0x3 is 1, so both strings stay null and the
        // title and time views are emptied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (news != null) {
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.createtime
                    newsCreatetime = news.getCreatetime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, newsTitle);
            TextViewBindingAdapter.setText(this.mboundView4, newsCreatetime);
        }
    }

    public static ItemSourceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSourceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent, attaching it only when attachToRoot is true, and
        // returns the binding for the new root.
        return DataBindingUtil.<ItemSourceBinding>inflate(inflater, R.layout.item_source, root, attachToRoot, bindingComponent);
    }
    public static ItemSourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSourceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and passes through bind, so the root tag must match.
        return bind(inflater.inflate(R.layout.item_source, null, false), bindingComponent);
    }
    public static ItemSourceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSourceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not inflated from this layout lacks this tag, and bind then throws
        // RuntimeException. An untagged view reports null in the message.
        if (!"layout/item_source_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSourceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): News
        flag 1 (0x2L): null
    flag mapping end*/
}
