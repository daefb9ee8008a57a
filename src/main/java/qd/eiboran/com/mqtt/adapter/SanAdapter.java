/*
 * Shows Consultation items in item_san rows through data binding. The item whose isClicks() is
 * true gets white text on the head color, and the others get san999 text on white. A tap on a row
 * passes its view and position to the holder's listener. Each holder gets the listener when it is
 * created, so setItemClickListener must run before rows are first created, because holders built
 * earlier keep the old value.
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
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.databinding.ItemSanBinding;

public class SanAdapter extends RecyclerView.Adapter<SanAdapter.ViewHolder> {
    /**
     * Replaced on every onCreateViewHolder, so it holds only the binding of the most recently
     * created row, while binding uses each holder's own copy.
     */
    private ItemSanBinding binding;
    private MyItemClickListener mItemClickListener;
    private List<Consultation> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private int variableId;

    public SanAdapter(Context context, List<Consultation> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_san,
                parent, false);
                ViewHolder viewHolder = new ViewHolder(binding.getRoot(),mItemClickListener);
                viewHolder.setBinding(binding);
                return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set text color and background because holders are recycled; otherwise a
        // row bound as selected would keep its colors when reused.
        if(list.get(position).isClicks()){
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.head));
        }else{
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.san999));
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.getBinding().setVariable(variableId, list.get(position));
        // Flushes the binding so the row shows this item now rather than on the next frame.
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setItemClickListener(MyItemClickListener itemClickListener) {
       mItemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener  {
        public MyItemClickListener myItemClickListener;
        private ViewDataBinding binding;
          private TextView tv_name;
        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            myItemClickListener=listener;
            itemView.setOnClickListener(this);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // The position is read at tap time, not at bind time.
                myItemClickListener.onItemClick(v,this.getPosition());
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
        void onItemClick(View view,int postion);
    }
}
