/*
 * Shows the goods of a payment detail as a RecyclerView list, one item_gopay_detail_goods row per
 * GopayParamModel with an image, a name, a quantity and a price. The adapter keeps the caller's
 * list and click callback from the constructor. Each ViewHolder reports whole-row clicks through
 * that callback, using getAdapterPosition.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.newModel.GopayParamModel;

public class GoPayDetailGoodsAdapter extends RecyclerView.Adapter<GoPayDetailGoodsAdapter.ViewHolder> {
    /**
     * The caller's list, kept without copying; getItemCount and binding read it directly.
     */
    private List<GopayParamModel> data ;
    private onRecyclerViewItemClick mOnRvItemClick;
    private  Context context;

    public GoPayDetailGoodsAdapter(Context context, List<GopayParamModel> data, onRecyclerViewItemClick mOnRvItemClick) {
        this.context = context;
        this.data = data;
        this.mOnRvItemClick = mOnRvItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gopay_detail_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        // The image is only loaded when the URL is longer than 2 characters and a context is
        // present; otherwise the image view is cleared.
        if (data.get(position).getGoodImg().length()>2&&context!=null){
            // Glide is tied to the context given to the constructor, not to the row's view.
            Glide.with(context).load(data.get(position).getGoodImg()).into(holder.goods_image);
        } else {
            // Clearing cancels any load still pending from the row this recycled holder showed
            // before, so that load cannot fill the emptied view later.
            Glide.with(holder.goods_image).clear(holder.goods_image);
            holder.goods_image.setImageDrawable(null);
        }
        holder.goods_name.setText(data.get(position).getGoodName());
        // The quantity gets the label 共计 (total) and the price gets the yuan sign, e.g. getNum 3
        // shows 共计：3.
        holder.goods_size.setText("共计："+data.get(position).getNum());
        holder.goods_price.setText("￥"+data.get(position).getGoodPrice());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface onRecyclerViewItemClick{
        void onItemClick(View view, int position);
    }

    /**
     * A non-static inner class, so that onClick can reach the adapter's mOnRvItemClick; the holder
     * keeps no listener of its own.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView goods_image;
        TextView goods_name;
        TextView goods_size;
        TextView goods_price;
        public ViewHolder(View itemView) {
            super(itemView);
            goods_image = itemView.findViewById(R.id.goods_image);
            goods_name = itemView.findViewById(R.id.goods_name);
            goods_size = itemView.findViewById(R.id.goods_size);
            goods_price = itemView.findViewById(R.id.goods_price);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mOnRvItemClick!=null){
                // getAdapterPosition gives the row's current position, which can differ from the
                // position it was bound at if items have moved since.
                mOnRvItemClick.onItemClick(view,getAdapterPosition());
            }
        }
    }
}
