/*
 * Binds PageRecommendGoodsModel.DataBean rows to recommend_goods_item views showing an image, a
 * title and a content line. Only the row at position 0 shows the sy_icon_gdre badge. A tap
 * anywhere on a row reports the view and its adapter position through onItemClick.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.newModel.PageRecommendGoodsModel;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class RecommendGoodsAdapter extends RecyclerView.Adapter<RecommendGoodsAdapter
        .ViewHolder> {

    private Context context;

    private List<PageRecommendGoodsModel.DataBean> imgs;

    public RecommendGoodsAdapter(Context context,  List<PageRecommendGoodsModel.DataBean> imgs,
                         onRecyclerViewItemClick mOnRvItemClick) {
        this.context = context;
        this.imgs = imgs;
        this.mOnRvItemClick=mOnRvItemClick;
    }

    /**
     * This is used without a null check when a row is tapped, so it must be non-null.
     */
    private onRecyclerViewItemClick mOnRvItemClick;

    @Override
    public RecommendGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_goods_item,
                parent, false);
        return new RecommendGoodsAdapter.ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final RecommendGoodsAdapter.ViewHolder holder, final int
            position) {
        // Both branches set visibility because holders are recycled; if only the first branch
        // existed, a holder that showed the badge at position 0 would keep it at another position.
        if (position==0){
            holder.iv_goods_re.setImageResource(R.mipmap.sy_icon_gdre);
            holder.iv_goods_re.setVisibility(View.VISIBLE);
        }else {
            holder.iv_goods_re.setVisibility(View.GONE);
        }
        ImageUtils.showImage(context, imgs.get(position).getImg(), holder.goods_iv);
        holder.title_tv.setText(imgs.get(position).getTitle());
        // Content is shown with one leading space, so "abc" displays as " abc".
        holder.content_tv.setText(" "+imgs.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_iv;
        TextView title_tv,content_tv;
        ImageView iv_goods_re;
        public ViewHolder(View itemView) {
            super(itemView);
            goods_iv = itemView.findViewById(R.id.goods_iv);
            title_tv = itemView.findViewById(R.id.title_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            iv_goods_re = itemView.findViewById(R.id.iv_goods_re);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows inserts and removals made
                    // after binding; it is -1 if the row is being removed.
                    mOnRvItemClick.onItemClick(view,getAdapterPosition());
                }
            });
        }
    }


    public interface onRecyclerViewItemClick{
        void onItemClick(View view, int position);
    }

}
