/*
 * Shows up to four hot goods from HotGoodsListModel in store_index_rx_item rows, with an image,
 * the title prefixed by "#", and a cart icon that is hidden when isMe is true. A row tap reaches
 * onItemClick with the position read at tap time, while a cart tap reaches onAddCarClick with the
 * position the row was bound at.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.newModel.HotGoodsListModel;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class StoreIndexRXAdapter extends RecyclerView.Adapter<StoreIndexRXAdapter.ViewHolder> {

    private Context context;
    private boolean isMe;
    private List<HotGoodsListModel.DataBean> hotgoodsList;
    private onRecyclerViewItemClick mOnRvItemClick;


    /**
     * Does not refresh the list; rows show the new value only after they are rebound.
     */
    public void setIsMe(boolean isme) {
        isMe = isme;
    }

    /**
     * The list is kept by reference, so changes the caller makes need a notify call before they
     * show.
     */
    public StoreIndexRXAdapter(Context context, boolean isme, List<HotGoodsListModel.DataBean> al, onRecyclerViewItemClick onRvItemClick) {
        this.context = context;
        this.isMe = isme;
        this.hotgoodsList = al;
        this.mOnRvItemClick = onRvItemClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_index_rx_item, parent, false);

        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The item's getTop_imgs value is handed to ImageUtils for the row image.
        ImageUtils.showImage(context, hotgoodsList.get(position).getTop_imgs(), holder.rx_img);
        holder.rx_name.setText("#" + hotgoodsList.get(position).getTitle());
        // Both branches are set because a recycled holder keeps the cart icon's earlier
        // visibility.
        if (isMe) {
            holder.gwc_img.setVisibility(View.GONE);
        } else {
            holder.gwc_img.setVisibility(View.VISIBLE);
        }
        // Replaced on every bind so the icon reports the item this holder currently shows, using
        // the position passed to this bind.
        holder.gwc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnRvItemClick.onAddCarClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at four rows. Example: 10 items give 4 rows, 3 give 3 and an empty list
        // gives 0, so items past index 3 are never bound.
        return hotgoodsList.size() < 4 ? hotgoodsList.size() : 4;
    }


    /**
     * The holder is the click listener for the whole row and checks for a null callback before
     * reporting.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView rx_img;
        ImageView gwc_img;
        TextView rx_name;

        public ViewHolder(View itemView) {
            super(itemView);
            rx_img = itemView.findViewById(R.id.rx_img);
            ViewTreeObserver vto2 = rx_img.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rx_img.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            gwc_img = itemView.findViewById(R.id.gwc_img);
            rx_name = itemView.findViewById(R.id.rx_name);
            // The cart icon gets its own listener in onBindViewHolder, separate from this row-wide
            // one.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnRvItemClick != null) {
                mOnRvItemClick.onItemClick(v, getAdapterPosition());
            }
        }
    }


    public interface onRecyclerViewItemClick {
        void onItemClick(View view, int position);

        void onAddCarClick(View view, int position);
    }
}
