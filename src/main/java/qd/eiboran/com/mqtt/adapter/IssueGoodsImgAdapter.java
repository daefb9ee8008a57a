/*
 * Manages a fixed set of goods-image slots, one IssueGoodsImgModel each, where every slot shows
 * either its picture with a remove button or an add button. addItem and removeItem only flip a
 * slot's is_show flag and url in place, so the item count and the slot order never change. Add
 * clicks report the slot position to OnPhotoSelectListener.onAdd, which is expected to later call
 * addItem with that position; removals report through onDel. The slot list is kept by reference,
 * so the caller shares it with the adapter.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.bean.IssueGoodsImgModel;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;

public class IssueGoodsImgAdapter extends RecyclerView.Adapter<IssueGoodsImgAdapter.ViewHolder> {

    private int itemSize = 0;

    private List<IssueGoodsImgModel> imgs = new ArrayList<>();

    private Context mContext;

    public IssueGoodsImgAdapter(Activity context,List<IssueGoodsImgModel> imgs) {
        mContext=context;
        // Tile side is a quarter of the screen width less 30 dp; e.g. 1080 px with 30 dp as 90 px
        // gives (1080 - 90) / 4 = 247 px.
        itemSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30)) / 4;
        this.imgs=imgs;
    }

    private OnPhotoSelectListener onPhotoSelectListener;

    public void setOnPhotoSelectListener(OnPhotoSelectListener mOnPhotoSelectListener) {
        onPhotoSelectListener = mOnPhotoSelectListener;
    }

    /**
     * Clears the slot rather than deleting it, so later slots keep their positions; onDel is
     * called without a null check, so a listener must be set first.
     */
    public void removeItem(int position) {
        imgs.get(position).setIs_show(false);
        imgs.get(position).setUrl("");
        notifyDataSetChanged();
        onPhotoSelectListener.onDel(position);
    }

    /**
     * position must be a valid slot index, or List.get throws IndexOutOfBoundsException.
     */
    public void addItem(int position, String photoUrl) {
        imgs.get(position).setIs_show(true);
        imgs.get(position).setUrl(photoUrl);
        notifyDataSetChanged();
    }

    /**
     * Returns one File per slot, whether shown or not, built from the slot's current url.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<File>();
        for (int i=0;i<imgs.size();i++) {
            files.add(new File(imgs.get(i).getUrl()));
        }
        return files;
    }

    @Override
    public int getItemViewType(int position) {
        // Only delegates, so every item uses the default view type and the one layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.issue_goods_img_item, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Params are applied only when missing, so each item is sized once and keeps that size
        // when recycled.
        if (holder.itemView.getLayoutParams() == null) {
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        }
        // is_show picks between the two halves of the layout; both visibilities are set on each
        // bind because holders are recycled.
        if(imgs.get(position).isIs_show()) {
            holder.imageview_photo_select_item_add.setVisibility(View.GONE);
            holder.goods_img_rl.setVisibility(View.VISIBLE);
            ImageUtils.showImage(mContext, imgs.get(position).getUrl(), holder.imageview_photo_select_item);
            holder.imageview_photo_select_item_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Capturing position is sound here because slots never move and every change
                    // calls notifyDataSetChanged, which rebinds with fresh listeners.
                    removeItem(position);
                }
            });
            holder.imageview_photo_select_item.setOnClickListener(new View.OnClickListener() {
                // Clicks on a shown picture are taken and do nothing.
                @Override
                public void onClick(View v) {
                }
            });
        }else{
            holder.imageview_photo_select_item_add.setVisibility(View.VISIBLE);
            holder.goods_img_rl.setVisibility(View.GONE);
            // The add click is ignored when no listener is set, unlike removeItem.
            holder.imageview_photo_select_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPhotoSelectListener != null) {
                        onPhotoSelectListener.onAdd(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageview_photo_select_item_add, imageview_photo_select_item, imageview_photo_select_item_remove;
        RelativeLayout goods_img_rl;
        public ViewHolder(View itemView) {
            super(itemView);
            imageview_photo_select_item_add = itemView.findViewById(R.id.imageview_photo_select_item_add);
            goods_img_rl = itemView.findViewById(R.id.goods_img_rl);
            imageview_photo_select_item = itemView.findViewById(R.id.imageview_photo_select_item);
            imageview_photo_select_item_remove = itemView.findViewById(R.id.imageview_photo_select_item_remove);
        }
    }

    /**
     * Both callbacks receive the slot index used by addItem and removeItem.
     */
    public interface OnPhotoSelectListener {
        void onAdd(int position);

        void onDel(int position);
    }
}
