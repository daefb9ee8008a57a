/*
 * Binds a list of PageAdvModel.DataBean rows to recommend_item views, each showing a stretched
 * image, the title and a "￥"-prefixed price. The like button reports its row through onGoLike, and
 * a tap on the whole row goes through onItemClick, both via the listener given to the constructor.
 * The list is kept by reference, so the caller changes it and then notifies the adapter.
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
import qd.eiboran.com.mqtt.bean.newModel.PageAdvModel;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {

    private Context context;

    private int with=0;

    private List<PageAdvModel.DataBean> imgs;

    public RecommendAdapter(Context context, List<PageAdvModel.DataBean> imgs,
                            onRecyclerViewItemClick mOnRvItemClick) {
        this.context = context;
        this.imgs = imgs;
        this.mOnRvItemClick=mOnRvItemClick;
    }

    /**
     * Both click paths call this without a null check, so the constructor needs a non-null
     * listener.
     */
    private onRecyclerViewItemClick mOnRvItemClick;

    @Override
    public RecommendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_item,
                parent, false);
        return new RecommendAdapter.ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final RecommendAdapter.ViewHolder holder, final int position) {
        ImageUtils.showImage(context, imgs.get(position).getImg(), holder.img);
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.re_name.setText(imgs.get(position).getTitle());
        // A price of 12.5 shows as ￥12.5.
        holder.re_price.setText("￥"+imgs.get(position).getPrice());
        holder.bt_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was bound, while the row tap reads
                // getAdapterPosition at click time.
                mOnRvItemClick.onGoLike(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        ImageView img,bt_like;
        TextView re_name,re_price;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img1);
            re_name=itemView.findViewById(R.id.re_name);
            re_price=itemView.findViewById(R.id.re_price);
            bt_like=itemView.findViewById(R.id.bt_like);
            root=itemView.findViewById(R.id.root);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was
                    // removed, or if notifyDataSetChanged has run and no new layout has happened
                    // yet; that value is passed on as is.
                    mOnRvItemClick.onItemClick(view,getAdapterPosition());
                }
            });
        }
    }


    public interface onRecyclerViewItemClick{
        void onItemClick(View view, int position);
        void onGoLike(int position);
    }
}
