/*
 * Binds a news object to the item_buddy_list layout, showing its address_username value in an
 * internal TextView while exposing only the fromPerson view to callers. A news object enters
 * through setNews or setVariable, which stores it and raises a dirty bit. executeBindings later
 * takes and clears the bits under a lock and sets the text. The static inflate and bind overloads
 * create an instance from a fresh inflation or from a view carrying the layout's root tag.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;

public class ItemBuddyListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // from_person is the only view found by id, landing in slot 2; slots 0 and 1 are the
        // tagged root and TextView.
        sViewsWithIds.put(R.id.from_person, 2);
    }
    public final qd.eiboran.com.mqtt.widget.CircularImage fromPerson;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Not exposed; its text is written only by executeBindings from news.getAddress_username().
     */
    private final TextView mboundView1;
    private news mNews;

    public ItemBuddyListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fromPerson = (qd.eiboran.com.mqtt.widget.CircularImage) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the catch-all bit set, so the text is written on the first pass even before
        // any news object arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until executeBindings runs and zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Accepts only id 12, which is also the id setNews reports through
                // notifyPropertyChanged; other ids return false.
                case 12 :
                    setNews((news) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setNews(news News) {
        this.mNews = News;
        synchronized(this) {
            // Keeps any pending 0x2 bit by ORing in 0x1 instead of assigning.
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
        // Nothing is observed, since the constructor passed 0 fields to the base class, so this
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed while holding the lock, so bits set by other threads
            // during the update survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsAddressUsername = null;
        news news = mNews;

        // Mask 0x3 matches either bit; for example, after construction the flags are 0x2 and 0x2 &
        // 0x3 is nonzero, so even a null mNews leads to the TextView being given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.address_username
                    newsAddressUsername = news.getAddress_username();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsAddressUsername);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemBuddyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuddyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemBuddyListBinding)DataBindingUtil.<ItemBuddyListBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.item_buddy_list, root, attachToRoot, bindingComponent);
    }
    public static ItemBuddyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuddyListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.item_buddy_list, null, false), bindingComponent);
    }
    public static ItemBuddyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuddyListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged "layout/item_buddy_list_0", including one with no tag, by
        // throwing a RuntimeException.
        if (!"layout/item_buddy_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBuddyListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
