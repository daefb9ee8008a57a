/*
 * Connects a ChatList to the item_chat_send_player layout: the only bound expression is the
 * ChatList time, shown in tvTime, while fromPerson and ivSendImage are exposed for the caller to
 * fill. setChat, reached directly or through setVariable, stores the item and sets dirty bit 0x1;
 * invalidateAll sets bit 0x2. Both then request a rebind. executeBindings later takes and clears
 * those bits and copies the time when either is set. The constructor collects the views once, from
 * binding tags and from the ids mapped in the static block.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.ChatList;
import qd.eiboran.com.mqtt.widget.CircularImage;

/**
 * Binding for R.layout.item_chat_send_player: a sent video message: the time from the ChatList,
 * the avatar and the cover image.
 */
public class ItemChatSendPlayerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_person, 2);
        sViewsWithIds.put(R.id.iv_send_image, 3);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView tvTime;
    public final CircularImage fromPerson;
    public final ImageView ivSendImage;
    // variables
    private ChatList mChat;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatSendPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, tvTime at 1 through its binding tag, and the two views mapped
        // by id at 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[1];
        // Views found through binding tags have the tag cleared once collected; fromPerson and
        // ivSendImage are found by id and are left as they are.
        this.tvTime.setTag(null);
        this.fromPerson = (CircularImage) bindings[2];
        this.ivSendImage = (ImageView) bindings[3];
        setRootTag(root);
        // Ending with a full invalidation makes the first pass fill tvTime even if setChat is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag, and it alone passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after any setChat or
        // invalidateAll.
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
            // Id 1 routes to setChat, and the cast throws ClassCastException for a value that is
            // not a ChatList. Any other id returns false, so a generic caller can tell that the
            // variable is not declared here.
            case 1 :
                setChat((ChatList) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChat(ChatList Chat) {
        // The reference is stored before the bit is set, so the pass that follows reads the new
        // item. Only the reference is tracked: the 0 passed to super registers no observables, so
        // a change inside the same ChatList shows only after another setChat or invalidateAll.
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ChatList getChat() {
        return mChat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock. A setChat on another thread either
            // lands before it and is handled in this pass, or sets its bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String chatTime = null;
        ChatList chat = mChat;

        // Example: the constructor leaves 0x2, and a setChat adds 0x1, giving 0x3; 0x3 & 0x3 is
        // nonzero, so the time is read. A null chat leaves chatTime null, and tvTime ends up with
        // no text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (chat != null) {
                    // read chat.time
                    chatTime = chat.getTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, chatTime);
        }
    }

    public static ItemChatSendPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChatSendPlayerBinding>inflate(inflater, R.layout.item_chat_send_player, root, attachToRoot, bindingComponent);
    }
    public static ItemChatSendPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_chat_send_player, null, false), bindingComponent);
    }
    public static ItemChatSendPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view whose tag is still the layout marker passes the check. Any other view throws,
     * including the root of an item that is already bound, since the constructor cleared that tag.
     */
    public static ItemChatSendPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_chat_send_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatSendPlayerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Chat
        flag 1 (0x2L): null
    flag mapping end*/
}
