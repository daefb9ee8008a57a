/*
 * Fills the item_comment layout from a My: getUsername, getCreatetime and getContent go to three
 * private text views. The avatar ivHand and the JRecyclerView are exposed for the caller, and the
 * binding never touches them. setMy or setVariable with id 8 records bit 0x1, and invalidateAll
 * records bit 0x2. Each then requests a rebind, and the next executeBindings copies the three
 * strings whenever either bit is set. The flags are guarded by the object's own lock, so setters
 * may run on any thread.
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
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.widget.CircularImage;

/**
 * Binding for R.layout.item_comment: a comment: user, time and text from the My, the avatar and
 * the image grid.
 */
public class ItemCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 must match the CircularImage and JRecyclerView casts in the constructor.
        sViewsWithIds.put(R.id.iv_hand, 4);
        sViewsWithIds.put(R.id.jrecyclerview, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final CircularImage ivHand;
    public final JRecyclerView jrecyclerview;
    // variables
    private My mMy;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the three tagged text views at 1 to 3, and the two id-mapped
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // Once the tagged views are collected their tags are cleared; ivHand and jrecyclerview
        // keep theirs.
        this.mboundView3.setTag(null);
        this.ivHand = (CircularImage) bindings[4];
        this.jrecyclerview = (JRecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 drops the all-ones start value and marks the whole layout for
                // one full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until a pass has cleared the bits, for example right after construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false; a non-My value for id 8 throws ClassCastException at the
            // cast.
            case 8 :
                setMy((My) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMy(My My) {
        // The reference is stored first so the pass triggered below reads it. No observable is
        // registered, because super was given 0, so edits inside the same My appear only after
        // setMy or invalidateAll.
        this.mMy = My;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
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
        // Snapshot and clear under the lock; a setter racing with this keeps its bit for the next
        // pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String myUsername = null;
        String myCreatetime = null;
        String myContent = null;
        My my = mMy;

        // Example: the constructor leaves 0x2, so the first pass reads the getters even before
        // setMy. With my still null, the three strings stay null and the views show no text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (my != null) {
                    // read my.username
                    myUsername = my.getUsername();
                    // read my.createtime
                    myCreatetime = my.getCreatetime();
                    // read my.content
                    myContent = my.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // One bit covers the whole My, so all three views are rewritten even when only one
            // field differs.
            TextViewBindingAdapter.setText(this.mboundView1, myUsername);
            TextViewBindingAdapter.setText(this.mboundView2, myCreatetime);
            TextViewBindingAdapter.setText(this.mboundView3, myContent);
        }
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }
    public static ItemCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }
    public static ItemCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The check rejects a view from another layout and a root whose tag the constructor has
     * already cleared.
     */
    public static ItemCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): My
        flag 1 (0x2L): null
    flag mapping end*/
}
