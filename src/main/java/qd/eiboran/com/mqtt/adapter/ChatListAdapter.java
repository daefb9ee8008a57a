/*
 * Picks each row's layout from the message's ismy value and keeps separate view types for sent and
 * received rows. RecyclerView recycles by type, so a holder inflated for one layout is never bound
 * to a message of the other kind. Each bind first sets the sender photo through Glide. It then
 * hands the ChatList item to the binding under the caller's variable id.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.ChatList;

/**
 * Text messages of one conversation: rows whose ismy is "2" are the user's own and use
 * item_chat_send_out_text, all others item_chat_receive_text. The binding fills message and time;
 * the sender's photo is loaded here.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {
    /**
     * These are the type ids returned by getItemViewType. onCreateViewHolder checks only for
     * TYPE_SEND, so any other value inflates the receive layout.
     */
    private static final int TYPE_RECEIVE = 1;
    private static final int TYPE_SEND = 2;
    private List<ChatList> list;
    private Context context;
    private LayoutInflater mInflater;
    private int variableId;

    public ChatListAdapter(Context context, List<ChatList> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.variableId = variableId;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling "2".equals(...) means a null ismy counts as received instead of throwing. For
        // example, ismy "2" gives TYPE_SEND, while "1" or null gives TYPE_RECEIVE.
        return "2".equals(list.get(position).getIsmy()) ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(mInflater,
                viewType == TYPE_SEND ? R.layout.item_chat_send_out_text : R.layout.item_chat_receive_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatList chat = list.get(position);
        // Both the send and the receive layout must contain an ImageView with the id from_person,
        // because this lookup runs for either type.
        ImageView photo = holder.itemView.findViewById(R.id.from_person);
        // A photo string of 2 characters or fewer shows the b_j placeholder instead.
        if (chat.getPhoto() != null && chat.getPhoto().length() > 2) {
            Glide.with(context).load(chat.getPhoto()).into(photo);
        } else {
            // Clearing the view cancels any load started when this recycled row showed an earlier
            // message. Otherwise a late image could land on top of the placeholder.
            Glide.with(photo).clear(photo);
            photo.setImageResource(R.drawable.b_j);
        }
        holder.binding.setVariable(variableId, chat);
        // Bindings are flushed at once so a reused row shows this message's text and time in the
        // same frame as its photo.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
