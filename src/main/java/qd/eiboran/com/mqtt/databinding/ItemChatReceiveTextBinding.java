/*
 * Binds one chat entry to a received-text row by writing the chat's message into one text view and
 * its creation time into another. setChat or setVariable stores the chat, sets a dirty bit and
 * requests a rebind. Later, executeBindings takes and clears the bits under the object lock, then
 * writes both texts. The constructor runs invalidateAll, so the first pass fills the views even
 * before any chat is set. Static inflate and bind helpers build the row and check its root tag
 * before wrapping it.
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

public class ItemChatReceiveTextBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots in the array that mapBindings fills. from_person lands in slot 3,
     * which the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_person, 3);
    }
    // views
    public final CircularImage fromPerson;
    private final LinearLayout mboundView0;
    public final TextView tvItemFromTxt;
    public final TextView tvTime;
    // variables
    private ChatList mChat;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatReceiveTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 2 hold views found through their binding tags and slot 3 holds the view found
        // by id, so an array of 4 covers all of them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fromPerson = (CircularImage) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that was used to locate this view during mapping leaves that tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.tvItemFromTxt = (TextView) bindings[2];
        this.tvItemFromTxt.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind writes the text views even if setChat is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the rebind-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 1 is accepted. A value that is not a ChatList throws
            // ClassCastException here, and any other id is reported as unhandled.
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
            // Bit 0x1 records that the chat changed. executeBindings tests it together with 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ChatList getChat() {
        return mChat;
    }

    /**
     * No observable fields are registered (the constructor passes 0), so this always returns false
     * and no field change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared under the lock, so a setChat that arrives during binding
            // sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String chatCreatetime = null;
        java.lang.String chatMessage = null;
        qd.eiboran.com.mqtt.bean.ChatList chat = mChat;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null chat both strings stay null and both text views are cleared. For
                // example, after setChat(c) the flags are 0x1, 0x1 & 0x3 is nonzero, and c's
                // message and creation time are read.
                if (chat != null) {
                    // read chat.createtime
                    chatCreatetime = chat.getCreatetime();
                    // read chat.message
                    chatMessage = chat.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvItemFromTxt, chatMessage);
            TextViewBindingAdapter.setText(this.tvTime, chatCreatetime);
        }
    }
    public static ItemChatReceiveTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatReceiveTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // The cast holds because the inflated layout is item_chat_receive_text, whose binding is
        // this class.
        return (ItemChatReceiveTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, qd.eiboran.com.mqtt.R.layout.item_chat_receive_text, root, attachToRoot, bindingComponent);
    }
    public static ItemChatReceiveTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatReceiveTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(qd.eiboran.com.mqtt.R.layout.item_chat_receive_text, null, false), bindingComponent);
    }
    public static ItemChatReceiveTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatReceiveTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout's tag causes a RuntimeException naming the
        // actual tag, so the wrong views are never bound.
        if (!"layout/item_chat_receive_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatReceiveTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}
