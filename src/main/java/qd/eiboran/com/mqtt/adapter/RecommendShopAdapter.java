/*
 * Shows each PageRecommendShopModel.DataBean as a recommend_shop_item row. Glide loads the item's
 * img value into a RoundCornerImageView. The holder listens for taps on the whole row and forwards
 * the view and adapter position to onItemClick when a listener is set.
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

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.newModel.PageRecommendShopModel;
import qd.eiboran.com.mqtt.widget.RoundCornerImageView;

public class RecommendShopAdapter extends RecyclerView.Adapter<RecommendShopAdapter
        .ViewHolder> {

    private Context context;

    private List<PageRecommendShopModel.DataBean> imgs;

    public RecommendShopAdapter(Context context, List<PageRecommendShopModel.DataBean> imgs,
                                onRecyclerViewItemClick mOnRvItemClick) {
        this.context = context;
        this.imgs = imgs;
        this.mOnRvItemClick = mOnRvItemClick;
    }

    /**
     * May be null, because the holder checks it before each call.
     */
    private onRecyclerViewItemClick mOnRvItemClick;

    @Override
    public RecommendShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root's layout attributes from XML are not
        // applied and RecyclerView gives the row default layout params.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .recommend_shop_item, null);
        return new RecommendShopAdapter.ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final RecommendShopAdapter.ViewHolder holder, final int position) {
        // Glide ties the load to this context's lifecycle, so with an Activity context the load
        // stops when the Activity is destroyed.
        Glide.with(context).load(imgs.get(position).getImg()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in.
        return imgs.size();
    }

    /**
     * Non-static so the click handler can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout root;
        ImageView imgLogo;
        RoundCornerImageView img;
        TextView type_txt;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img1);
            imgLogo = itemView.findViewById(R.id.img_logo);
            type_txt = itemView.findViewById(R.id.type_txt);
            root = itemView.findViewById(R.id.root);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnRvItemClick != null) {
                mOnRvItemClick.onItemClick(view, getAdapterPosition());
            }
        }
    }


    public interface onRecyclerViewItemClick {
        void onItemClick(View view, int position);
    }

}
