/*
 * Takes a list of image addresses and builds one row per address. Each row is inflated from
 * item_goods_detail_bottom_img, and on bind Glide loads that row's address into its ImageView.
 * Rows have no click handling and no placeholder.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import qd.eiboran.com.mqtt.R;

/**
 * The goods detail images under the goods info, full width, one below the other.
 */
public class GoodsDetailBottomImgAdapter extends RecyclerView.Adapter<GoodsDetailBottomImgAdapter.ViewHolder> {
    private Context context;
    private List<String> imgs;

    public GoodsDetailBottomImgAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail_bottom_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // When a recycled row is bound again, Glide's into on the same ImageView replaces the
        // earlier request for that view. Because of that, an old image does not overwrite the new
        // one.
        Glide.with(context).load(imgs.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ImageView is looked up once when the holder is created, not again on every bind.
            imageView = itemView.findViewById(R.id.iv_goods_detail_img);
        }
    }
}
