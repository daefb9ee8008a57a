/*
 * Lists address entries (My beans) with data binding, labelling the first row as the default
 * address and showing a selected or unselected icon from each entry's def flag. onCreateViewHolder
 * inflates the binding and hands the holder the click listener current at that moment.
 * onBindViewHolder sets the label and icon on the holder's own views, then pushes the entry into
 * the layout through variableId.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemChoiceAddressBinding;

public class ChoiceAddressAdapter extends RecyclerView.Adapter<ChoiceAddressAdapter.ViewHolder> {
    private List<My> list = new ArrayList<My>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Binding variable id under which each My entry is set on the item layout.
     */
    private int variableId;
    private MyItemClickListener mItemClickListener;
    private ItemChoiceAddressBinding binding;


    public interface MyItemClickListener {
        void onItemClick(View view, int postion);

    }


    public ChoiceAddressAdapter(Context context, List<My> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater,
                R.layout.item_choice_address, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label depends on position alone: row 0 is tagged as default whatever its def value
        // is.
        if (position == 0) {
            holder.tv_mr.setText("[默认地址]");
        } else {
            holder.tv_mr.setText("");
        }
        // A def of "1" shows the pressed selection icon and any other value the normal one; getDef
        // must not be null, since equals is called on it.
        if (list.get(position).getDef().equals("1")) {
            holder.iv_xz.setImageResource(R.mipmap.xzhy_btn_xz_pre);
        } else {
            holder.iv_xz.setImageResource(R.mipmap.xzhy_btn_xz_nor);
        }

        holder.getBinding().setVariable(variableId, list.get(position));
        // Runs the binding now rather than on the next frame, so a reused row does not briefly
        // show the previous entry.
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

        private TextView tv_mr;
        private ImageView iv_xz;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);

            // The listener is captured once here, so setItemClickListener must come before rows
            // are created for their clicks to reach it.
            this.myItemClickListener = myItemClickListener;
            itemView.setOnClickListener(this);
            iv_xz = itemView.findViewById(R.id.iv_xz);
            tv_mr = itemView.findViewById(R.id.tv_mr);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // getPosition gives the row's position at the moment of the tap.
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
