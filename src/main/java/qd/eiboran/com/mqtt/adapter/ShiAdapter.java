/*
 * Shows a list of Fore items as a single-selection list, inflating item_shi through data binding
 * and highlighting the row whose isClicks flag is set. A row tap goes from its ViewHolder to the
 * click listener, and selectItem is the method that moves the highlight: it rewrites every item's
 * flag and then rebinds all rows so the colors follow. The listener must be set before the
 * RecyclerView creates rows, because each holder copies it once, in its constructor.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.page.Fore;
import qd.eiboran.com.mqtt.databinding.ItemShiBinding;

public class ShiAdapter extends RecyclerView.Adapter<ShiAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list reference, so flags written by selectItem are
     * visible to the caller and caller changes need a notify call.
     */
    List<Fore> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private MyItemClickListener mItemClickListener;
    private int variableId;
    private Context context;
    private ItemShiBinding binding;

    public ShiAdapter(Context context, List<Fore> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    /**
     * Returns null only when the list itself is null; a position outside the list still throws
     * from List.get.
     */
    public Fore getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_shi, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set both text and background color because a recycled holder still carries
        // the colors of the row it showed before.
        if (list.get(position).isClicks()) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.head));
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.register_text));
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // executePendingBindings applies the item to the views now instead of on the next frame,
        // so the row is measured with its new content.
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Example with three items: selectItem(1) leaves only item 1 flagged and clears items 0 and 2;
     * a position outside 0..size-1 clears every flag. Every row is rebound because the old and new
     * highlighted rows both change color.
     */
    public void selectItem(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setClicks(true);
            } else {
                list.get(i).setClicks(false);
            }
        }
        notifyDataSetChanged();
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int paramInt);
    }

    /**
     * Holders created before this call keep the listener they already copied.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyItemClickListener myItemClickListener;
        private ViewDataBinding binding;
        private TextView tv_name;

        public ViewHolder(View itemView, MyItemClickListener ItemClickListener) {
            super(itemView);
            this.myItemClickListener = ItemClickListener;
            itemView.setOnClickListener(this);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View v) {
            // The holder's position is passed so the caller can look up the tapped item, for
            // example through getItem.
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(v, getPosition());
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

    }

}
