/*
 * Binds a layout whose root is a LinearLayout holding a refresh layout and a recycler view,
 * exposing both views as fields and holding a MarketDynamics value. The static inflate and bind
 * methods create an instance; the constructor maps the view tree into a three-slot array and marks
 * the binding dirty. The dirty flags are guarded by this object's lock. Each binding pass clears
 * them and writes nothing to the views. The stored MarketDynamics value is kept only for its
 * getter.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.MarketDynamics;

public class FragmentConsultatioBinding extends ViewDataBinding {

    /**
     * No included layouts exist, so null is passed to mapBindings as the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so the two ids take slots
     * 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshlayout_consultatio, 1);
        sViewsWithIds.put(R.id.rv_item, 2);
    }
    // views
    public final RefreshLayout refreshlayoutConsultatio;
    public final JRecyclerView rvItem;
    private final LinearLayout boundRoot;
    // variables
    private MarketDynamics mMarketDynamics;

    public FragmentConsultatioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 counts the root plus the two mapped views, and the indices read below must
        // match the slots put into sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.boundRoot = (LinearLayout) bindings[0];
        // The root's tag held the marker string checked in bind; it is cleared here and setRootTag
        // below sets it again.
        this.boundRoot.setTag(null);
        this.refreshlayoutConsultatio = (RefreshLayout) bindings[1];
        this.rvItem = (JRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: with zero observed fields passed to super, bit 0x2 is
                // the only flag this class sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch(variableId) {
            // Id 7 is the only variable this binding accepts; any other id falls through and
            // returns false, telling the caller it was not handled.
            case 7 :
                setMarketDynamics((MarketDynamics) variable);
                return true;
        }
        return variableSet;
    }

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested, so calling this
     * changes no view.
     */
    public void setMarketDynamics(MarketDynamics marketDynamics) {
        this.mMarketDynamics = marketDynamics;
    }
    public MarketDynamics getMarketDynamics() {
        return mMarketDynamics;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because super was given zero observed fields, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidation arriving afterward sets
            // fresh bits for the next pass; no views are written from the copied flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentConsultatioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the overload below attaches to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsultatioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentConsultatioBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_consultatio, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentConsultatioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsultatioBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then passes the view through bind so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_consultatio, null, false), bindingComponent);
    }

    public static FragmentConsultatioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsultatioBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or comes from another layout fails equals and causes a
        // RuntimeException.
        if (!"layout/fragment_consultatio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConsultatioBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
