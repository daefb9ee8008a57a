/*
 * Writes the user name, create time and content of one TradingArea into three unnamed text views
 * of a post row. The fromPerson image and the rvImage list are only located and receive nothing
 * from this binding. setTradingArea stores the object, ORs bit 0x1 into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the instance lock and writes the
 * three texts. The constructor calls invalidateAll, so the texts are set, empty if no TradingArea
 * exists, on the first pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alsato.view.JRecyclerView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.TradingArea;
import qd.eiboran.com.mqtt.widget.CircularImage;

/**
 * Binding for R.layout.item_trading_area: a trading area post: avatar, user, time and text from
 * the TradingArea, and its images.
 */
public class ItemTradingAreaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_person, 1);
        // fromPerson and rvImage carry ids but no bound expression, so they are found by id in
        // slots 1 and 5, around the tagged text slots 2 to 4.
        sViewsWithIds.put(R.id.rv_image, 5);
    }
    // views
    private final LinearLayout mboundView0;
    public final CircularImage fromPerson;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final JRecyclerView rvImage;
    // variables
    private TradingArea mTradingArea;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTradingAreaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, three tagged text views and the two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // fromPerson and rvImage keep their tags, because only views found through binding tags
        // have them cleared.
        this.fromPerson = (CircularImage) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvImage = (JRecyclerView) bindings[5];
        // Stores this binding on the root so the binding can be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 over a pending 0x1 loses nothing: the 0x3 mask redraws all three
                // texts for either bit.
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
     * Accepts only id 11, which is also the id setTradingArea passes to notifyPropertyChanged.
     * Other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 11 :
                setTradingArea((TradingArea) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Kept by reference and not observed, since onFieldChange always returns false. Edits to the
     * post's text after this call appear only after another setTradingArea or invalidateAll.
     */
    public void setTradingArea(TradingArea TradingArea) {
        this.mTradingArea = TradingArea;
        synchronized(this) {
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
        // Copying and zeroing the flags in one locked step lets a setTradingArea made during this
        // pass schedule a further pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tradingAreaUserName = null;
        String tradingAreaCreateTime = null;
        String tradingAreaContent = null;
        TradingArea tradingArea = mTradingArea;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the pass runs.
        // With no TradingArea all three strings stay null and the text views are emptied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tradingArea != null) {
                    // read tradingArea.username
                    tradingAreaUserName = tradingArea.getUserName();
                    // read tradingArea.createtime
                    tradingAreaCreateTime = tradingArea.getCreateTime();
                    // read tradingArea.content
                    tradingAreaContent = tradingArea.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, tradingAreaUserName);
            TextViewBindingAdapter.setText(this.mboundView3, tradingAreaCreateTime);
            TextViewBindingAdapter.setText(this.mboundView4, tradingAreaContent);
        }
    }

    public static ItemTradingAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTradingAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent, attaching only when attachToRoot is true, and returns
        // the binding attached to the new root.
        return DataBindingUtil.<ItemTradingAreaBinding>inflate(inflater, R.layout.item_trading_area, root, attachToRoot, bindingComponent);
    }
    public static ItemTradingAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTradingAreaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The detached root is handed to bind, so its tag must match this layout.
        return bind(inflater.inflate(R.layout.item_trading_area, null, false), bindingComponent);
    }
    public static ItemTradingAreaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTradingAreaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose root tag is not this layout's, including an untagged one, makes bind
        // throw RuntimeException.
        if (!"layout/item_trading_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTradingAreaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): TradingArea
        flag 1 (0x2L): null
    flag mapping end*/
}
