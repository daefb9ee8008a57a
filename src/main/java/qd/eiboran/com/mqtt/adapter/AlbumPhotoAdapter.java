/*
 * Shows up to four rounded photo thumbnails in square cells, built on the RecyclerAdapter base
 * class by filling its createView and convert hooks. Tapping a thumbnail opens
 * UIHelper.showLargePhoto at that photo's index in the full data list.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class AlbumPhotoAdapter extends RecyclerAdapter<String> {

    private int itemSize;

    public AlbumPhotoAdapter(Activity context) {
        super(context);
        // Four cells with 7 dp taken off for each: with a 1080 px width and an 84 px margin, each
        // side is (1080 - 84) / 4 = 249 px.
        itemSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 7 * 4)) / 4;
    }

    @Override
    public int getItemCount() {
        // Caps the count at four: six photos show four cells and three show three, while the large
        // view still receives the full list.
        return super.getItemCount() <= 4 ? super.getItemCount() : 4;
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return layoutInflater.inflate(R.layout.view_album_photo, null, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, final String model, int position) {
        // Each cell is forced to the square size computed in the constructor.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        ImageUtils.showRoundImage(getContext(), model, holder.getImageView(R.id.imageview_album_photo), 8.0f);

        holder.setClickListener(R.id.imageview_album_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf returns the first match, so if an address appears twice the large view
                // opens at its first copy.
                UIHelper.showLargePhoto(getContext(), getRealDatas().indexOf(model), getRealDatas());
            }
        });
    }

}
