/*
 * Lists AllGoodsModel.DataBean goods in store_all_goods_item rows with image, title and price, and
 * chooses the row's controls from type and isMe. A type of "0" shows only the cart icon, hidden
 * when isMe is true; any other type hides the cart icon and shows the edit and delete controls.
 * Taps on the row, the cart icon, edit and delete go to the four methods of
 * onRecyclerViewItemClick, each with the position read at tap time.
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

public class StoreAllGoodsAdapter extends RecyclerView.Adapter<StoreAllGoodsAdapter.ViewHolder> {

    private Context context;
    private boolean isMe;
    private String type;
    private List<AllGoodsModel.DataBean> allGoods;
    private onRecyclerViewItemClick mOnRvItemClick;


    /**
     * Does not refresh the list; visible rows keep their old controls until they are rebound, for
     * example after the caller calls notifyDataSetChanged.
     */
    public void settype(String type1) {
        type = type1;
    }

    /**
     * Like settype, this takes effect only when rows are next bound.
     */
    public void setIsMe(boolean isme) {
        isMe = isme;
    }

    /**
     * The goods list is kept by reference, so getItemCount and binds read the caller's list and
     * need a notify call after it changes.
     */
    public StoreAllGoodsAdapter(Context context, boolean isMe, String type, List<AllGoodsModel.DataBean> al, onRecyclerViewItemClick onRvItemClick) {
        this.context = context;
        this.isMe = isMe;
        this.type = type;
        this.allGoods = al;
        this.mOnRvItemClick = onRvItemClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_all_goods_item, parent, false);

        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // equals is called on type, so type must be non-null. Both branches set all three controls
        // because a recycled holder keeps its earlier visibility. Example: type "0" with isMe
        // false shows the cart and hides edit and delete, while type "1" hides the cart and shows
        // edit and delete whatever isMe is.
        if (type.equals("0")) {
            holder.edit_ll.setVisibility(View.GONE);
            holder.del_ll.setVisibility(View.GONE);
            if (isMe) {
                holder.gwc_img.setVisibility(View.GONE);
            } else {
                holder.gwc_img.setVisibility(View.VISIBLE);
            }
        } else {
            holder.gwc_img.setVisibility(View.GONE);
            holder.edit_ll.setVisibility(View.VISIBLE);
            holder.del_ll.setVisibility(View.VISIBLE);
        }
        ImageUtils.showImage(context, allGoods.get(position).getImg(), holder.goods_img_iv);
        holder.goods_name_tv.setText(allGoods.get(position).getTitle());
        // The price is prefixed with a currency sign, and string concatenation turns whatever
        // getPrice returns into text.
        holder.goods_price_tv.setText("￥" + allGoods.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return allGoods.size();
    }


    /**
     * Non-static so the click handlers can reach the adapter's mOnRvItemClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView goods_img_iv;
        ImageView gwc_img;
        TextView goods_name_tv;
        TextView goods_price_tv;
        LinearLayout edit_ll;
        LinearLayout del_ll;
        LinearLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            goods_img_iv = itemView.findViewById(R.id.goods_img_iv);
            gwc_img = itemView.findViewById(R.id.gwc_img);
            goods_name_tv = itemView.findViewById(R.id.goods_name_tv);
            goods_price_tv = itemView.findViewById(R.id.goods_price_tv);
            edit_ll = itemView.findViewById(R.id.edit_ll);
            del_ll = itemView.findViewById(R.id.del_ll);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            // The four handlers are attached once per holder. getAdapterPosition gives the row's
            // position at tap time, and that value is passed on as is, including
            // RecyclerView.NO_POSITION while the row is being removed.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnRvItemClick.onItemClick(view, getAdapterPosition());
                }
            });
            gwc_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnRvItemClick.goShoppingCar(view, getAdapterPosition());

                }
            });
            edit_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnRvItemClick.editShop(view, getAdapterPosition());
                }
            });
            del_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnRvItemClick.delShop(view, getAdapterPosition());
                }
            });
        }
    }


    /**
     * Each method receives the tapped view and the row's adapter position.
     */
    public interface onRecyclerViewItemClick {
        void onItemClick(View view, int position);

        void goShoppingCar(View view, int position);

        void editShop(View view, int position);

        void delShop(View view, int position);
    }
}
