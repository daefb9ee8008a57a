/*
 * Shows liked or searched products in a RecyclerView, one item_goods_like row per
 * SearchproductsBean with an image, a title, a price and a cart icon. Each bind sets two click
 * listeners that report the bound position to onRecyclerViewItemClick. The cart icon calls
 * addShopCar and the root layout calls onItemClick.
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

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.newModel.AllGoodsLikeModel;

public class GoodsLikeAdapter extends RecyclerView.Adapter<GoodsLikeAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, so the adapter reads the
     * caller's list.
     */
    private List<AllGoodsLikeModel.DataBean.SearchproductsBean> goodList=new ArrayList<>();
    private   Context context;
    private onRecyclerViewItemClick mOnRvItemClick;

    public GoodsLikeAdapter(Context context,List<AllGoodsLikeModel.DataBean.SearchproductsBean> imgs, onRecyclerViewItemClick mOnRvItemClick) {
        this.context = context;
        this.goodList = imgs;
        this.mOnRvItemClick = mOnRvItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Image strings of two characters or fewer count as missing.
        if (goodList.get(position).getTop_imgs().length()>2&&context!=null){
            Glide.with(context).load(goodList.get(position).getTop_imgs()).into(holder.img);
        } else {
            // Loading a null model starts a new request on the view, which replaces any image or
            // pending load left from the row this holder showed before.
            Glide.with(holder.img.getContext()).load((String) null).into(holder.img);
        }

        holder.re_name.setText(goodList.get(position).getTitle());//商品名称
        holder.re_price.setText("￥"+goodList.get(position).getPrice());//商品价格

        // The listeners are replaced on every bind and capture the position at bind time; if items
        // shift without a rebind, a click reports the old position.
        holder.gwc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback from the constructor is called directly here, so it has to be
                // non-null for clicks on the row or the cart icon.
                mOnRvItemClick.addShopCar(position);
            }
        });

        holder.root1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRvItemClick.onItemClick(position);//复写的接口的方法
            }
        });

    }

    @Override
    public int getItemCount() {
        return goodList.size();
    }

    /**
     * The holder only caches views; all click handling is set up in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root1;
        ImageView img;
        TextView re_name;
        TextView re_price;
        ImageView gwc_img;//加入到购物车
        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img1);
            re_name = itemView.findViewById(R.id.re_name);
            re_price = itemView.findViewById(R.id.re_price);
            gwc_img= itemView.findViewById(R.id.gwc_img);
            root1 = itemView.findViewById(R.id.root1);
        }
    }

    public interface onRecyclerViewItemClick{
        void onItemClick(int position);
        void addShopCar(int position);
    }
}
