/*
 * Binds consultation records into item_x_z_s_j rows through data binding and colors the tv_name
 * text of the first row differently from the rest. Each record is set as the binding variable
 * variableId and applied immediately. Row taps reach a MyItemClickListener that each holder
 * captures when it is built, so the listener has to be set before rows are created.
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
import qd.eiboran.com.mqtt.databinding.ItemXZSJBinding;

public class XZSJAdapter extends RecyclerView.Adapter<XZSJAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private List<Consultation> list = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    private int variableId;
    /**
     * Overwritten by each onCreateViewHolder call; binds use the binding stored on the holder
     * instead.
     */
    private ItemXZSJBinding binding;

    public XZSJAdapter(Context context, List<Consultation> list, int variableId) {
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
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_x_z_s_j, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only position 0 gets the head color and every other position gets register_text. Both
        // branches set a color because a holder that showed row 0 can be recycled for another row.
        if (position==0)
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.head));
        else
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.register_text));
        // The list is read by position and not copied, so the caller must notify the adapter after
        // changing it.
        holder.getBinding().setVariable(variableId, list.get(position));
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
        /**
         * Looked up once when the holder is created so that each bind can recolor it without
         * searching the view tree again.
         */
        private TextView tv_name;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);
            tv_name =itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View v) {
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
