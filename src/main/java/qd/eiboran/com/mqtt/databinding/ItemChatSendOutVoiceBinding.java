/*
 * Binds a chat entry to a sent-voice row, where the only bound value is the chat's time, written
 * into the time view. The voice frame, the avatar and the tv_item_send_txt view are only located
 * and exposed. setChat or setVariable stores the chat and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock and writes the time when either is
 * set. Static helpers inflate item_chat_send_out_voice or wrap an existing view once its root tag
 * matches.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.ChatList;
import qd.eiboran.com.mqtt.widget.CircularImage;

public class ItemChatSendOutVoiceBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views are found by id: fl_voice in slot 2, tv_item_send_txt in slot 3 and
        // from_person in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_voice, 2);
        sViewsWithIds.put(R.id.tv_item_send_txt, 3);
        sViewsWithIds.put(R.id.from_person, 4);
    }
    // views
    public final FrameLayout flVoice;
    public final CircularImage fromPerson;
    private final LinearLayout mboundView0;
    public final View tvItemSendTxt;
    public final TextView tvTime;
    // variables
    private ChatList mChat;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatSendOutVoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With the root and time view in slots 0 and 1, five slots are needed here rather than
        // four.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flVoice = (FrameLayout) bindings[2];
        this.fromPerson = (CircularImage) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's mapping tag is cleared so it can hold other data.
        this.mboundView0.setTag(null);
        // Found by id, so its tag is left unchanged. It is held only as a View, and
        // executeBindings never writes to it.
        this.tvItemSendTxt = (View) bindings[3];
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues a full first pass so the time view is written even if no chat is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 1 is handled, and it is passed to setChat.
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
            // Records the chat change in bit 0x1 before the rebind request.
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
            // Clearing under the lock keeps a concurrent setChat from being dropped.
            mDirtyFlags = 0;
        }
        qd.eiboran.com.mqtt.bean.ChatList chat = mChat;
        java.lang.String chatTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // If chat is null the time stays null and the view is cleared. For example, after
                // invalidateAll alone, 0x2 & 0x3 = 2, and setText receives null.
                if (chat != null) {
                    // read chat.time
                    chatTime = chat.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, chatTime);
        }
    }
    public static ItemChatSendOutVoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendOutVoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // Inflates through the library, then casts the binding created for this layout to this
        // class.
        return (ItemChatSendOutVoiceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.item_chat_send_out_voice, root, attachToRoot, bindingComponent);
    }
    public static ItemChatSendOutVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendOutVoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated unattached and then passed to bind for the tag check.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.item_chat_send_out_voice, null, false), bindingComponent);
    }
    public static ItemChatSendOutVoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendOutVoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag leads to a RuntimeException that names the tag that was found.
        if (!"layout/item_chat_send_out_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatSendOutVoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}
