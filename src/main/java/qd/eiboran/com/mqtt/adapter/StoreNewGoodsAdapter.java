/*
 * Binds a list of goods records into rows that show an image, title, price and sales count, and
 * passes row taps and taps on the gwc_img view to the caller's onRecyclerViewItemClick. The
 * adapter reads allGoods by position on every bind and keeps no copy, so the caller owns the list
 * and must notify the adapter after changing it. The isMe flag, set in the constructor or through
 * setIsMe, decides on each bind whether gwc_img is shown. A change to the flag only affects rows
 * bound after it.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.newModel.AllGoodsModel;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class StoreNewGoodsAdapter extends RecyclerView.Adapter<StoreNewGoodsAdapter.ViewHolder> {
    private Context context;
    private boolean isMe;
    private List<AllGoodsModel.DataBean> allGoods;
    private onRecyclerViewItemClick mOnRvItemClick;

    public StoreNewGoodsAdapter(Context context, boolean isMe, List<AllGoodsModel.DataBean> allGoods, onRecyclerViewItemClick mOnRvItemClick) {
        this.context = context;
        this.isMe = isMe;
        this.allGoods = allGoods;
        this.mOnRvItemClick = mOnRvItemClick;
    }

    /**
     * The new value is read only in onBindViewHolder, so rows already on screen keep their old
     * gwc_img visibility until they are rebound, for example after notifyDataSetChanged.
     */
    public void setIsMe(boolean ischeck) {
        this.isMe = ischeck;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_new_goods,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches are needed because holders are recycled: a holder last bound with gwc_img
        // hidden must be made visible again when isMe is false.
        if (isMe)
            holder.gwc_img.setVisibility(View.GONE);
        else
            holder.gwc_img.setVisibility(View.VISIBLE);
        ImageUtils.showImage(context,allGoods.get(position).getImg(),holder.goods_img_iv);
        holder.goods_name_tv.setText(allGoods.get(position).getTitle());
        // Price and ordernum are joined to fixed prefixes by string concatenation, so a null value
        // shows as the text "null".
        holder.goods_price_tv.setText("￥"+allGoods.get(position).getPrice());
        holder.goods_sales.setText("销量"+allGoods.get(position).getOrdernum());
    }

    @Override
    public int getItemCount() {
        return allGoods.size();
    }

    /**
     * Declared non-static so its click listeners read the adapter's mOnRvItemClick at the moment
     * of the tap; that listener must be non-null or a tap throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView goods_img_iv;
        ImageView gwc_img;
        TextView goods_name_tv, goods_price_tv,goods_sales;
        LinearLayout item;
        public ViewHolder(View itemView) {
            super(itemView);
            goods_img_iv = itemView.findViewById(R.id.goods_img_iv);
            gwc_img = itemView.findViewById(R.id.gwc_img);
            goods_name_tv = itemView.findViewById(R.id.goods_name_tv);
            goods_price_tv = itemView.findViewById(R.id.goods_price_tv);
            goods_sales =itemView.findViewById(R.id.goods_sales);
            item = itemView.findViewById(R.id.item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition yields RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or before layout, so the callback can receive -1.
                    mOnRvItemClick.onItemClick(view, getAdapterPosition());
                }
            });
            gwc_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnRvItemClick.goShoppingCar(view,getAdapterPosition());
                }
            });
        }
    }

    public interface onRecyclerViewItemClick {
        void onItemClick(View view, int position);
        void goShoppingCar(View view, int position);
    }
}
