/*
 * Binds the My address items to item_address_administration rows through data binding and labels
 * the default address. A tap on a row's tv_sc view goes, with the row's position, to the
 * MyItemClickListener the holder received when it was created.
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
import qd.eiboran.com.mqtt.databinding.ItemAddressAdministrationBinding;

/**
 * 地址管理
 */

public class AddressAdministrationAdapter extends RecyclerView.Adapter<AddressAdministrationAdapter.ViewHolder> {

    private List<My> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private int variableId;
    private Context context;
    private ItemAddressAdministrationBinding binding;

    public AddressAdministrationAdapter(Context context, List<My> list, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.item_address_administration, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // def "1" marks the default address. The label is cleared in every other case, so a
        // recycled row does not keep it.
        if (list.get(position).getDef().equals("1")) {
            holder.tv_mr.setText("默认地址");
        } else {
            holder.tv_mr.setText("");
        }
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_mr;
        private TextView tv_sc;
        private ViewDataBinding binding;

        /**
         * Taken from the adapter at creation, so setItemClickListener has to be called before rows
         * are created for taps to be reported.
         */
        public MyItemClickListener myItemClickListener;

        public ViewHolder(View view, MyItemClickListener myItemClickListener) {

            super(view);
            this.myItemClickListener = myItemClickListener;
            tv_sc = view.findViewById(R.id.tv_sc);
            tv_mr = view.findViewById(R.id.tv_mr);
            tv_sc.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener the tap is ignored; getPosition gives the row's place in the
            // adapter at the time of the tap.
            if (myItemClickListener != null) {
                switch (v.getId()) {
                    case R.id.tv_sc:
                        myItemClickListener.onItemSCClick(v, getPosition());
                        break;
                }
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;

        }

    }

    private MyItemClickListener mItemClickListener;


    public interface MyItemClickListener {
        /**
         * postion is the adapter position of the row whose tv_sc was tapped.
         */
        public void onItemSCClick(View view, int postion);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

}
