/*
 * Binds a chat entry to a sent-image row, where the only bound value is the chat's time, shown in
 * a text view. The image view and the avatar are exposed for callers to fill. setChat or
 * setVariable records the chat and bit 0x1, and invalidateAll records bit 0x2. Either bit makes
 * executeBindings read the time and write it, after the bits are taken and reset under the object
 * lock. The inflate and bind helpers create or wrap the row view, and bind rejects a view whose
 * root tag belongs to another layout.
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

public class ItemChatSendOutImageBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // iv_send_image goes to slot 2 and from_person to slot 3 of the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_send_image, 2);
        sViewsWithIds.put(R.id.from_person, 3);
    }
    // views
    public final CircularImage fromPerson;
    public final ImageView ivSendImage;
    private final LinearLayout mboundView0;
    public final TextView tvTime;
    // variables
    private ChatList mChat;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatSendOutImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Root and time view fill slots 0 and 1 through their binding tags, so the array needs 4
        // entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fromPerson = (CircularImage) bindings[3];
        this.ivSendImage = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the mapping tag keeps the view's tag available for other use.
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first binding pass covers the time view even with no chat set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, so after construction exactly bit 0x2 is
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 1 is routed to setChat. A wrong value type fails the cast and throws.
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
            // Bit 0x1 flags the chat as changed for the next executeBindings.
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
            // Clearing inside the lock means a concurrent setChat is not lost but triggers a fresh
            // pass.
            mDirtyFlags = 0;
        }
        qd.eiboran.com.mqtt.bean.ChatList chat = mChat;
        java.lang.String chatTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null chat leaves the time null, which clears the view. For example, flags 0x1
                // after setChat give 0x1 & 0x3 = 1, so getTime is read.
                if (chat != null) {
                    // read chat.time
                    chatTime = chat.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, chatTime);
        }
    }
    public static ItemChatSendOutImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendOutImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // The library inflates the layout and creates its binding, which is cast to this class.
        return (ItemChatSendOutImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.item_chat_send_out_image, root, attachToRoot, bindingComponent);
    }
    public static ItemChatSendOutImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendOutImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attachment. bind then checks the tag before the binding is built.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.item_chat_send_out_image, null, false), bindingComponent);
    }
    public static ItemChatSendOutImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatSendOutImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Wrapping is refused with a RuntimeException when the root tag is not this layout's tag.
        if (!"layout/item_chat_send_out_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatSendOutImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}
