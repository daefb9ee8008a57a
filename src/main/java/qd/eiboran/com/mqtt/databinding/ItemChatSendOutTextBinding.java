/*
 * Binds a chat entry to a sent-text row, writing the message into the sent-text view and the
 * creation time into the time view. setChat or setVariable stores the chat, sets dirty bit 0x1 and
 * asks for a rebind. The constructor's invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, and if either bit is set it writes both strings. The static
 * helpers inflate item_chat_send_out_text or bind to an existing view after checking its root tag.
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

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.ChatList;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class ItemChatSendOutTextBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only from_person is looked up by id, and it goes to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_person, 3);
    }
    // views
    public final CircularImage fromPerson;
    private final LinearLayout mboundView0;
    public final TextView tvItemSendTxt;
    public final TextView tvTime;
    // variables
    private ChatList mChat;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatSendOutTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0, 1 and 2 are the root, the time view and the sent-text view found through
        // binding tags. Slot 3 is the avatar, for 4 slots in total.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fromPerson = (CircularImage) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag so this view's tag can be reused.
        this.mboundView0.setTag(null);
        this.tvItemSendTxt = (TextView) bindings[2];
        // Same tag reset for the sent-text view, which executeBindings writes.
        this.tvItemSendTxt.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets up a full first binding so both text views are written even without a chat.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the rebind-all bit 0x2 remains after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 1 is the chat variable. Other ids return false and change nothing.
            case 1 :
                setChat((ChatList) variable);
                return true;
            default:
                return false;
        }
    }

    public void setChat(ChatList Chat) {
        this.mChat = Chat;
        synchronized(this) {
            // Bit 0x1 marks the chat as changed and is checked with mask 0x3 in executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Bits are copied and reset under the lock, so updates during the pass are picked up
            // next time.
            mDirtyFlags = 0;
        }
        java.lang.String chatCreatetime = null;
        java.lang.String chatMessage = null;
        qd.eiboran.com.mqtt.bean.ChatList chat = mChat;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null chat leaves both strings null, which clears both views. For example, with
                // flags 0x3, both the message and the creation time of a non-null chat are read.
                if (chat != null) {
                    // read chat.createtime
                    chatCreatetime = chat.getCreatetime();
                    // read chat.message
                    chatMessage = chat.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvItemSendTxt, chatMessage);
            TextViewBindingAdapter.setText(this.tvTime, chatCreatetime);
        }
    }
    public static ItemChatSendOutTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendOutTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // Inflates the layout through the library and casts the resulting binding to this class.
        return (ItemChatSendOutTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.item_chat_send_out_text, root, attachToRoot, bindingComponent);
    }
    public static ItemChatSendOutTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendOutTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds, so the root tag is checked.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.item_chat_send_out_text, null, false), bindingComponent);
    }
    public static ItemChatSendOutTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendOutTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException carrying the found tag when the view was not inflated from
        // this layout.
        if (!"layout/item_chat_send_out_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatSendOutTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}
