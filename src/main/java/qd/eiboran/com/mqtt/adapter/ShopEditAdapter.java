/*
 * Lists My items in editable shop_edit_adapter rows, each with two controls, ll_bj and ll_sc, that
 * report to onBJClick and onSCClick with the row's position. Binding first sets the image, loading
 * it with Glide or falling back to the b_j drawable, then sets the item on the row's binding under
 * variableId. Each holder copies the listener when it is created, so the listener must be set
 * before the RecyclerView creates rows.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ShopEditAdapterBinding;

public class ShopEditAdapter extends RecyclerView.Adapter<ShopEditAdapter.ViewHolder> {

    private List<My> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private MyItemClickListener mItemClickListener;
    private int variableId;
    private Context context;
    private ShopEditAdapterBinding binding;

    public ShopEditAdapter(Context context, List<My> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The generated ShopEditAdapterBinding is stored on the holder as a plain ViewDataBinding
        // and cast back in onBindViewHolder.
        binding = DataBindingUtil.inflate(mInflater, R.layout.shop_edit_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because every holder's binding is created in onCreateViewHolder from
        // shop_edit_adapter.
        ShopEditAdapterBinding itemBinding = (ShopEditAdapterBinding) holder.getBinding();
        // getImg must be non-null here because length() is called on it. Example: a
        // three-character value is loaded by Glide, while a value of two characters or fewer gets
        // the b_j placeholder.
        if (list.get(position).getImg().length() > 2 && context != null) {
            Glide.with(context).load(list.get(position).getImg()).into(itemBinding.ivImage);
        } else {
            // Clearing cancels any Glide request still attached from the row this holder showed
            // before, so a late image cannot replace the placeholder.
            Glide.with(itemBinding.ivImage).clear(itemBinding.ivImage);
            itemBinding.ivImage.setImageResource(R.drawable.b_j);
        }
        // The item is set after the image so the rest of the row's fields come from the binding.
        holder.getBinding().setVariable(variableId, list.get(position));
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface MyItemClickListener {
        /**
         * Called for the ll_bj control of the row at the given position.
         */
        void onBJClick(View view, int paramInt);

        /**
         * Called for the ll_sc control of the row at the given position.
         */
        void onSCClick(View view, int paramInt);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyItemClickListener myItemClickListener;
        private ViewDataBinding binding;
        private LinearLayout ll_bj, ll_sc;

        /**
         * Only the two layouts get click handlers; a tap elsewhere in the row does nothing.
         */
        public ViewHolder(View itemView, MyItemClickListener ItemClickListener) {
            super(itemView);
            this.myItemClickListener = ItemClickListener;
            ll_bj = itemView.findViewById(R.id.ll_bj);
            ll_sc = itemView.findViewById(R.id.ll_sc);
            ll_bj.setOnClickListener(this);
            ll_sc.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Chooses the callback by view id; ids other than the two layouts fall through without
            // a call.
            switch (v.getId()) {
                case R.id.ll_bj:
                    if (myItemClickListener != null) {
                        myItemClickListener.onBJClick(v, getPosition());
                    }
                    break;
                case R.id.ll_sc:
                    if (myItemClickListener != null) {
                        myItemClickListener.onSCClick(v, getPosition());
                    }
                    break;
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
