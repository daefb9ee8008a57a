/*
 * Lists My items in a RecyclerView with item_bank rows, each showing a price behind a "￥" sign and
 * a name built from the title and optional extra text. The item is set on the data binding first,
 * and then two TextViews found by id are written directly in onBindViewHolder. Each row passes
 * taps with its position to the MyItemClickListener the holder received when it was created.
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
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemBankBinding;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {
    private MyItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private List<My> list = new ArrayList<My>();
    private Context context;
    /**
     * Overwritten on every inflate; onBindViewHolder works through the binding stored in each
     * holder.
     */
    private ItemBankBinding binding;
    private int variableId;
    public BankAdapter(Context context, List<My> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public BankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_bank, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(),mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();
        // Written after executePendingBindings, so this text replaces anything the binding put in
        // tv_cash; a price of 25 shows as "￥25".
        holder.textViewCache.setText("￥"+list.get(position).getPrice());
        // A null or empty value gives the title alone; title "Card" with other "1234" shows "Card
        // 1234".
        if (list.get(position).getOther()==null || list.get(position).getOther().equals("")){
            holder.textViewName.setText(list.get(position).getTitle() );
        }else {
            holder.textViewName.setText(list.get(position).getTitle() +" "+list.get(position).getOther());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;
        public MyItemClickListener myItemClickListener;
        public TextView textViewCache;
        public TextView textViewName;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.myItemClickListener = myItemClickListener;
            // The whole row is clickable, and the click reports the holder's position at tap time.
            itemView.setOnClickListener(this);
            textViewCache = itemView.findViewById(R.id.tv_cash);
            textViewName = itemView.findViewById(R.id.tv_name);

        }


        @Override
        public void onClick(View v) {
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
