/*
 * Shows Fore items as rows of names where the selected row is highlighted. A row whose isClicks
 * flag is true gets white text on the head colour, and the other rows get register_text on
 * my_class. selectItem sets the flag on at most one index and redraws all rows. A tapped row
 * reports its position to MyItemClickListener, and that position can be passed to selectItem,
 * getItem and getLevelId.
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
import qd.eiboran.com.mqtt.databinding.ItemSheBinding;

public class SheAdapter extends RecyclerView.Adapter<SheAdapter.ViewHolder> {
    private List<Fore> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private int variableId;
    private MyItemClickListener mItemClickListener;
    private ItemSheBinding binding;
    public SheAdapter(Context context, List<Fore> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }
    /**
     * Swaps in the new list and redraws every row. The adapter keeps this reference, so later
     * changes to the list need another notify call.
     */
    public void setList(List<Fore> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public Fore getItem(int position){
        // Returns null only when the list itself is null; an index outside the list still throws.
        return list != null ?list.get(position) : null;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding field only ever holds the last one inflated; each holder keeps its own copy
        // through setBinding.
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_she, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set the text and background colours, so a recycled row never keeps the
        // colours of its previous item.
        if(list.get(position).isClicks()){
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.head));
        }else{
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.register_text));
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.my_class));
        }
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void selectItem(int position) {
        // For example, with three items and position 1 the flags become false, true, false. A
        // position outside 0 to size-1 clears every flag, so no row is highlighted.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setClicks(i == position);
        }
        notifyDataSetChanged();
    }
    /**
     * Reads the id from the item at the given position, so the position must be a valid index in
     * the current list.
     */
    public String getLevelId(int position){
        return list.get(position).getId();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;
        private TextView tv_name;
        public MyItemClickListener myItemClickListener;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            // The listener is on the whole row, so a tap anywhere in it reports the position, not
            // only a tap on tv_name.
            itemView.setOnClickListener(this);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener was set before this holder was created.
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

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holders copy the listener when they are created, so call this before the list is first
     * shown.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }
}
