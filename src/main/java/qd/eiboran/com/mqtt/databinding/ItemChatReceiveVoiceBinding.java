/*
 * Binds one chat entry to a received-voice row, where the only bound value is the chat's time,
 * written into a single text view. The voice frame and the avatar are only located and exposed as
 * fields. setChat or setVariable stores the chat, marks bit 0x1 and requests a rebind. The
 * constructor's invalidateAll marks bit 0x2. executeBindings then takes and clears both bits under
 * the lock and writes the time when either was set. The static helpers inflate
 * item_chat_receive_voice or wrap an existing view after checking its root tag.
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

public class ItemChatReceiveVoiceBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views looked up by id: from_person goes to slot 2 and fl_voice to slot 3 of the mapped
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_person, 2);
        sViewsWithIds.put(R.id.fl_voice, 3);
    }
    // views
    public final FrameLayout flVoice;
    public final CircularImage fromPerson;
    private final LinearLayout mboundView0;
    public final TextView tvTime;
    // variables
    private ChatList mChat;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatReceiveVoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slot 1 is the time view, both found through binding tags,
        // so 4 slots are needed in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flVoice = (FrameLayout) bindings[3];
        this.fromPerson = (CircularImage) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Frees the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the time view is written even while no chat is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2, the rebind-all flag listed in the mapping at the end of the
                // class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 1 is the only variable this binding takes. Every other id returns false.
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
            // Marks the chat as changed. setting the same chat again still triggers a rebind.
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
            // The snapshot-and-clear happens under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        qd.eiboran.com.mqtt.bean.ChatList chat = mChat;
        java.lang.String chatTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // If chat is null the time stays null and the view shows no text. For example,
                // flags 0x2 from the constructor with no chat give 0x2 & 0x3 = 2, so setText runs
                // with null.
                if (chat != null) {
                    // read chat.time
                    chatTime = chat.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, chatTime);
        }
    }
    public static ItemChatReceiveVoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatReceiveVoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // Inflates through the library so the layout's binding is created, then narrows it to this
        // class.
        return (ItemChatReceiveVoiceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.item_chat_receive_voice, root, attachToRoot, bindingComponent);
    }
    public static ItemChatReceiveVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatReceiveVoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Unattached inflation followed by bind, so the tag check applies here too.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.item_chat_receive_voice, null, false), bindingComponent);
    }
    public static ItemChatReceiveVoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatReceiveVoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag. Otherwise a RuntimeException reports the tag
        // that was found.
        if (!"layout/item_chat_receive_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatReceiveVoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}
