/*
 * Binds a list of news items into message rows using data binding for the layout plus direct view
 * lookups for the dot, name and message text. onCreateViewHolder inflates the binding and stores
 * it on the holder; onBindViewHolder loads the avatar, sets the binding variable given by
 * variableId, then overrides the name and message text by hand. The list is kept by reference, so
 * the caller owns it and must notify the adapter after changing it.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.databinding.ItemInquiryBinding;
import qd.eiboran.com.mqtt.util.EmojiManager;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {
    private List<news> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Id of the layout variable that receives each news item; supplied by the caller so the
     * adapter does not hard-code it.
     */
    private int variableId;

    public InquiryAdapter(Context context, List<news> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder is built from the binding's root, and the binding is stored on it so
        // onBindViewHolder can reach it later.
        ItemInquiryBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_inquiry, viewGroup, false);
        InquiryAdapter.ViewHolder viewHolder = new InquiryAdapter.ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        news item = list.get(position);
        ImageUtils.showCircleImage(context, item.getPhoto(), viewHolder.getBinding().ivHand);
        // The dot shows only when status equals "1"; status must be non-null or equals throws.
        viewHolder.iv_dian.setVisibility(item.getStatus().equals("1") ? View.VISIBLE : View.GONE);
        viewHolder.getBinding().setVariable(variableId, item);
        // executePendingBindings applies the binding now rather than on a later frame, so the
        // setText calls below run after it.
        viewHolder.getBinding().executePendingBindings();
        String message="";
        // The three placeholder texts "视频", "语音" and "图片" (video, voice, picture) are shown as
        // they are; any other message goes through EmojiManager.handleOutputEmoji.
        if ("视频".equals(item.getMessage())) {
            message=item.getMessage();
        } else if ("语音".equals(item.getMessage())) {
            message=item.getMessage();
        } else if ("图片".equals(item.getMessage())) {
            message=item.getMessage();
        } else {
            message=EmojiManager.handleOutputEmoji(item.getMessage());
        }
        // A non-empty remark is shown in place of the name; the remark must be non-null, since
        // length() is called on it.
        if(item.getRemark().length()>0){
            viewHolder.tv_inquiry_friend_name.setText(item.getRemark());
        }else {
            viewHolder.tv_inquiry_friend_name.setText(item.getName());
        }
        viewHolder.textViewMessage.setText(message);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_delete, tv_shield;
        public LinearLayout ll_layout;
        public View iv_dian;
        /**
         * Null until setBinding; onCreateViewHolder sets it right after construction, before any
         * bind.
         */
        private ItemInquiryBinding binding;
        public TextView textViewMessage;
        private TextView tv_inquiry_friend_name;

        public ViewHolder(View view) {
            super(view);
            tv_delete = view.findViewById(R.id.tv_delete);
            ll_layout = view.findViewById(R.id.ll_layout);
            tv_shield = view.findViewById(R.id.tv_shield);
            iv_dian = view.findViewById(R.id.iv_dian);
            textViewMessage = view.findViewById(R.id.textview_inquiry);
            tv_inquiry_friend_name = view.findViewById(R.id.tv_inquiry_friend_name);

        }

        public ItemInquiryBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemInquiryBinding binding) {
            this.binding = binding;
        }
    }

}
