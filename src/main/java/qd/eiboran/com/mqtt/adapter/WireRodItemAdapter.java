/*
 * Binds market-dynamics records into item_wire_rod rows through data binding and alternates the
 * background of the llB container so the rows form stripes. Each record is handed to the binding
 * as variableId and applied at once. Whole-row taps are passed to a MyItemClickListener that each
 * holder takes in its constructor, so setItemClickListener must run before rows are created.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.MarketDynamics;
import qd.eiboran.com.mqtt.databinding.ItemWireRodBinding;

public class WireRodItemAdapter extends RecyclerView.Adapter<WireRodItemAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private List<MarketDynamics> list = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    private int variableId;
    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the last inflated row;
     * binds go through holder.getBinding instead.
     */
    private ItemWireRodBinding binding;

    public WireRodItemAdapter(Context context, List<MarketDynamics> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;

    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_wire_rod, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemWireRodBinding itemBinding = (ItemWireRodBinding) holder.getBinding();
        // Even positions get the my_class color and odd ones white, so positions 0 and 2 are
        // my_class and position 1 is white. Both branches set a color because recycled rows keep
        // their old background.
        if (position%2 ==0)
            itemBinding.llB.setBackgroundColor(context.getResources().getColor(R.color.my_class));
        else
            itemBinding.llB.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.getBinding().setVariable(variableId, list.get(position));
        // Applies the variable immediately rather than on the next frame, so the row shows the new
        // record before it is laid out.
        holder.getBinding().executePendingBindings();


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;



        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The null check lets rows be tapped safely when no listener had been set by the time
            // the holder was created.
            if (null != myItemClickListener) {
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
