/*
 * Shows news items in item_source rows, setting the icon from type, the marker image from isread
 * and the status label from isvalid, then setting the item on the row's binding under variableId.
 * Each row's more button opens a one-entry AlertDialog, and choosing that entry reports the item's
 * id to OnSourceListener. The listener and showOption are read when the button is tapped, so both
 * can be changed after rows are bound without rebinding.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.news;
import qd.eiboran.com.mqtt.databinding.ItemSourceBinding;

public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.ViewHolder> {

    private List<news> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private int variableId;
    /**
     * Defaults to true and is read only when a row's more button is tapped.
     */
    private boolean showOption = true;
    private OnSourceListener onSourceListener;
    private ItemSourceBinding binding;

    public SourceAdapter(Context context, List<news> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    public void setShowOption(boolean showOption) {
        this.showOption = showOption;
    }

    /**
     * May be set or replaced at any time; dialogs check for null before calling it.
     */
    public void setOnSourceListener(OnSourceListener onSourceListener) {
        this.onSourceListener = onSourceListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The generated binding is handed to the new holder, which keeps it for onBindViewHolder.
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_source, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // equals is called on the field itself, so type, isread and isvalid must all be non-null.
        // A type of "1" shows sy_icon_g and any other value shows sy_icon_q.
        if (list.get(position).getType().equals("1")) {
            holder.iv_image.setImageResource(R.mipmap.sy_icon_g);
        } else {
            holder.iv_image.setImageResource(R.mipmap.sy_icon_q);
        }
        // An isread of "1" shows iv_news, and any other value sets it to GONE so it takes no
        // space.
        if (list.get(position).getIsread().equals("1")) {
            holder.iv_news.setVisibility(View.VISIBLE);
        } else {
            holder.iv_news.setVisibility(View.GONE);
        }
        // An isvalid of "1" gets the first label in the head color, and any other value gets the
        // second label in san999. Both are set every time because recycled rows keep the old text
        // and color.
        if (list.get(position).getIsvalid().equals("1")) {
            holder.tv_if.setText("有效");
            holder.tv_if.setTextColor(context.getResources().getColor(R.color.head));
        } else {
            holder.tv_if.setText("过期");
            holder.tv_if.setTextColor(context.getResources().getColor(R.color.san999));
        }
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();

        // A new listener is installed on every bind and replaces the one left from the row this
        // holder showed before.
        holder.imageButtonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time because rows
                // can move after binding. NO_POSITION means the row is being removed, so the tap
                // is dropped.
                final int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The id is read before the dialog opens, so the callback reports this item even
                // if the list changes while the dialog is shown.
                final String id = list.get(pos).getId();
                if (showOption) {
                    new AlertDialog.Builder(context)
                            .setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (onSourceListener != null) {
                                        // which is the index of the chosen dialog entry, always 0
                                        // with this single entry, and it arrives as onMoreClick's
                                        // position argument rather than as the row's position.
                                        onSourceListener.onMoreClick(id, which);
                                    }
                                }
                            })
                            .show();
                } else {
                    new AlertDialog.Builder(context)
                            .setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (onSourceListener != null) {
                                        onSourceListener.onMoreClick(id, which);
                                    }
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnSourceListener {
        /**
         * id identifies the news item, and position is the index of the chosen dialog entry.
         */
        void onMoreClick(String id, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_delete;
        public LinearLayout ll_layout;
        public TextView tv_shield;
        public TextView tv_if;
        public ImageView iv_image;
        public ImageView iv_news;
        public ImageButton imageButtonMore;
        private ViewDataBinding binding;

        /**
         * Views are looked up once per holder so binds can reach them without searching the layout
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            ll_layout = itemView.findViewById(R.id.ll_layout);
            tv_shield = itemView.findViewById(R.id.tv_shield);
            tv_if = itemView.findViewById(R.id.tv_if);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_news = itemView.findViewById(R.id.iv_news);
            imageButtonMore = itemView.findViewById(R.id.imagebutton_more);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

}
