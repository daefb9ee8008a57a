/*
 * Displays My items in item_shop rows: each item's image is passed to ImageUtils for the row's
 * ivImage, and the item itself is set on the row's binding under variableId. A row tap goes from
 * its ViewHolder to the listener that holder copied when it was created, so setItemClickListener
 * has to be called before the RecyclerView creates rows.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.ItemShopBinding;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the adapter reads the caller's data
     * directly and needs a notify call after the caller changes it.
     */
    private List<My> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private MyItemClickListener mItemClickListener;
    private int variableId;
    private Context context;


    public ShopAdapter(Context context, List<My> list, int variableId) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.variableId = variableId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The typed ItemShopBinding is kept on the holder so onBindViewHolder can reach ivImage
        // without a cast.
        ItemShopBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_shop, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot(), mItemClickListener);
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The image is handled outside the data binding, through ImageUtils, and the remaining
        // fields come from setVariable below.
        ImageUtils.showImage(context, list.get(position).getImg(), holder.getBinding().ivImage);
        holder.getBinding().setVariable(variableId, list.get(position));
        // Forces the bound values onto the views immediately so the recycled row is measured with
        // its new content.
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface MyItemClickListener {
        void onItemClick(View view, int paramInt);
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyItemClickListener myItemClickListener;
        private ItemShopBinding binding;

        public ViewHolder(View itemView, MyItemClickListener ItemClickListener) {
            super(itemView);
            this.myItemClickListener = ItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // Reports the holder's position so the caller can find the tapped My item in its
                // own list.
                myItemClickListener.onItemClick(v, getPosition());
            }
        }

        public ItemShopBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemShopBinding binding) {
            this.binding = binding;
        }

    }

}
