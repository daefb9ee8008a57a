/*
 * Binds a ChatList entry to the item_chat_receive_image layout, writing its time value into tvTime
 * and exposing the fromPerson and ivFromImage views for callers to fill. setChat or setVariable
 * stores the entry and marks it dirty. executeBindings later takes and clears the dirty bits under
 * a lock before setting the text. The static inflate and bind methods create an instance either by
 * inflating the layout or by wrapping a view whose root tag matches it.
 */
package qd.eiboran.com.mqtt.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.ChatList;

public class ItemChatReceiveImageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.from_person, 2);
        // from_person and iv_from_image are found by id into slots 2 and 3; slot 0 is the root and
        // slot 1 is the tagged tvTime.
        sViewsWithIds.put(R.id.iv_from_image, 3);
    }
    public final qd.eiboran.com.mqtt.widget.CircularImage fromPerson;
    public final ImageView ivFromImage;
    private final android.widget.LinearLayout mboundView0;
    public final TextView tvTime;
    private ChatList mChat;

    public ItemChatReceiveImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots in all, so indexes 0 to 3, as used below, are the only valid ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fromPerson = (qd.eiboran.com.mqtt.widget.CircularImage) bindings[2];
        this.ivFromImage = (ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag used to find the root during mapping; tvTime's tag is cleared the same
        // way.
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the catch-all bit, so a later executeBindings
                // refreshes tvTime from whatever mChat holds, null included.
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
            switch(variableId) {
                // Id 1 maps to the chat variable; other ids are rejected with false, and a
                // non-ChatList object under id 1 fails the cast.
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
        this.mChat = Chat;
        synchronized(this) {
            // Adds bit 0x1 without clearing 0x2, so flags 0x2 become 0x3 and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The base class schedules executeBindings; tvTime is not touched inside this setter.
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
            // Snapshots and zeroes the flags under the lock, so a setChat arriving during the text
            // update is kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatTime = null;
        ChatList chat = mChat;

        // Either bit in mask 0x3 starts the read; a null mChat leaves chatTime null, and tvTime is
        // then given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (chat != null) {
                    // read chat.time
                    chatTime = chat.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, chatTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemChatReceiveImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatReceiveImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemChatReceiveImageBinding)DataBindingUtil.<ItemChatReceiveImageBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.item_chat_receive_image, root, attachToRoot, bindingComponent);
    }
    public static ItemChatReceiveImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatReceiveImageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.item_chat_receive_image, null, false), bindingComponent);
    }
    public static ItemChatReceiveImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatReceiveImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag unless the view's tag is
        // "layout/item_chat_receive_image_0".
        if (!"layout/item_chat_receive_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatReceiveImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}
