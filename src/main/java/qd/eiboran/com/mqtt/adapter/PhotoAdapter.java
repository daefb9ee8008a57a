/*
 * Shows image URL strings as photo tiles of a set size, using the RecyclerAdapter base, which
 * holds the list and calls createView and convert. Each bind applies the current tile size and
 * clears any earlier Glide request on the image view. It then shows either a drawable or the
 * loaded image.
 */
package qd.eiboran.com.mqtt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import qd.eiboran.com.mqtt.R;

public class PhotoAdapter extends RecyclerAdapter<String> {

    private int itemWidth;
    private int itemHeight;

    /**
     * One size is used for both sides, so tiles are square until setItemSize changes them.
     */
    public PhotoAdapter(Context context, int itemSize) {
        super(context);

        itemWidth = itemSize;
        itemHeight = itemSize;
    }

    public void setItemSize(int width, int height) {
        itemHeight = height;
        itemWidth = width;
        // Rebinds all rows so that convert applies the new size.
        notifyDataSetChanged();
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return layoutInflater.inflate(R.layout.view_photo_item, null, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, final String model, int position) {
        // Layout params are set on every bind, so a size change also reaches recycled tiles.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        // Clearing cancels the previous load on this recycled view before a new image or drawable
        // is set.
        Glide.with(holder.getImageView(R.id.imageview_photo)).clear(holder.getImageView(R.id.imageview_photo));
        // An entry equal to this one fixed URL constant shows the b_j drawable instead of being
        // loaded.
        if ("https://www.baidu.com/s?wd=%E4%BB%8A%E6%97%A5%E6%96%B0%E9%B2%9C%E4%BA%8B&tn=SE_Pclogo_6ysd4c7a&sa=ire_dl_gh_logo&rsv_dl=igh_logo_pc".equals(model)) {
            holder.getImageView(R.id.imageview_photo).setImageResource(R.drawable.b_j);
        } else {
            // Other strings of two characters or fewer, or a missing context, show the loading
            // icon instead of starting a load.
            if (model.length() > 2 && getContext() != null) {
                Glide.with(getContext()).load(model).into(holder.getImageView(R.id.imageview_photo));
            } else {
                holder.getImageView(R.id.imageview_photo).setImageResource(R.drawable.adv_loading_icon);
            }
        }

    }
}
