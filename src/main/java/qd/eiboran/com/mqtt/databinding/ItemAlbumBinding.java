/*
 * Binds a TradingArea to the item_album layout, keeping seven views found in it and copying the
 * object's content, createTime and userName into three TextViews. setTradingArea or setVariable
 * stores the object and sets a dirty bit. executeBindings later takes and clears the bits under a
 * lock and writes the strings. The static inflate and bind methods build an instance from a fresh
 * inflation or from a view whose root tag matches. Edits made inside the TradingArea after it is
 * set are not observed, so the views refresh only when the setter or invalidateAll runs again.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.TradingArea;

public class ItemAlbumBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views found by id rather than by layout tag, each with its slot in the
        // bindings array: from_person 4, tv_delete 5, rv_image 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.from_person, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.rv_image, 6);
    }
    public final qd.eiboran.com.mqtt.widget.CircularImage fromPerson;
    private final android.widget.LinearLayout mboundView0;
    public final com.alsato.view.JRecyclerView rvImage;
    public final TextView tvContent;
    public final TextView tvDelete;
    public final TextView tvName;
    public final TextView tvTime;
    private TradingArea mTradingArea;

    public ItemAlbumBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 7-slot array: slot 0 is the root, slots 1 to 3 are the tagged TextViews, and
        // slots 4 to 6 are the id-mapped views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fromPerson = (qd.eiboran.com.mqtt.widget.CircularImage) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvImage = (com.alsato.view.JRecyclerView) bindings[6];
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvDelete = (TextView) bindings[5];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so the first pass writes all three texts even if no TradingArea
        // is ever set; in that case each TextView receives null.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 11 is handled; any other id returns false and the value is ignored, while a
            // non-TradingArea object under id 11 fails the cast.
            switch(variableId) {
                case 11 :
                    setTradingArea((qd.eiboran.com.mqtt.bean.page.TradingArea) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setTradingArea(qd.eiboran.com.mqtt.bean.page.TradingArea TradingArea) {
        this.mTradingArea = TradingArea;
        synchronized(this) {
            // ORs in bit 0x1 so a pending 0x2 survives; right after construction the flags become
            // 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public TradingArea getTradingArea() {
        return mTradingArea;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs after this swap
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tradingAreaContent = null;
        java.lang.String tradingAreaCreateTime = null;
        java.lang.String tradingAreaUserName = null;
        qd.eiboran.com.mqtt.bean.page.TradingArea tradingArea = mTradingArea;

        // Mask 0x3 fires on either bit; for example, flags 0x1 give 0x1 & 0x3 = 0x1, which is
        // nonzero, so the strings are read, and they stay null if mTradingArea is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tradingArea != null) {
                    // read tradingArea.content
                    tradingAreaContent = tradingArea.getContent();
                    // read tradingArea.createTime
                    tradingAreaCreateTime = tradingArea.getCreateTime();
                    // read tradingArea.userName
                    tradingAreaUserName = tradingArea.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tradingAreaContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tradingAreaUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tradingAreaCreateTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemAlbumBinding)DataBindingUtil.<ItemAlbumBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.item_album, root, attachToRoot, bindingComponent);
    }
    public static ItemAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlbumBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.item_album, null, false), bindingComponent);
    }
    public static ItemAlbumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlbumBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals "layout/item_album_0"; any other tag, null
        // included, throws a RuntimeException that reports the tag found.
        if (!"layout/item_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAlbumBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tradingArea
        flag 1 (0x2L): null
    flag mapping end*/
}
