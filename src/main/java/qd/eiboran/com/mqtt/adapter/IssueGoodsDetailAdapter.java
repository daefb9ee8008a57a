/*
 * Edits a list of photo paths kept by the RecyclerAdapter base class, shown as square tiles with
 * an add tile at the end while fewer than maxCount are held. getItemCount and getItemViewType
 * together decide where the add tile sits, createView picks its layout, and convert wires its
 * click to OnPhotoSelectListener.onAdd. Photo tiles show the image, remove their path through
 * removeItem, and open a large view at their index. getFiles turns the held paths into File
 * objects.
 */
package qd.eiboran.com.mqtt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsato.adapter.RecyclerAdapter;
import com.alsato.view.RecyclerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

public class IssueGoodsDetailAdapter extends RecyclerAdapter<String> {

    /**
     * View type for the add tile, returned by getItemViewType and tested in createView and
     * convert.
     */
    private final static int TYPE_ADD = 8;
    private int itemSize = 0;
    /**
     * Replaced by the constructor argument.
     */
    private int maxCount = 9;

    public IssueGoodsDetailAdapter(Activity context, int maxCount) {
        super(context);
        // Tile side is a quarter of the screen width less 30 dp; e.g. a 1080 px screen where 30 dp
        // is 90 px gives (1080 - 90) / 4 = 247 px.
        itemSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30)) / 4;
        this.maxCount = maxCount;
    }

    private OnPhotoSelectListener onPhotoSelectListener;

    public void setOnPhotoSelectListener(OnPhotoSelectListener mOnPhotoSelectListener) {
        onPhotoSelectListener = mOnPhotoSelectListener;
    }

    /**
     * Removes the first path equal to photoUrl, then calls onDel without a null check, so a
     * listener must be set before any remove.
     */
    public void removeItem(String photoUrl) {
        getRealDatas().remove(photoUrl);
        onPhotoSelectListener.onDel(photoUrl);
        notifyDataSetChanged();
    }

    public void addItem(String photoUrl) {
        getRealDatas().add(photoUrl);
        notifyDataSetChanged();
    }

    /**
     * One File per held path, in list order; the add tile is not a data entry and adds nothing.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<File>();
        for (String photoUrl : getRealDatas()) {
            files.add(new File(photoUrl));
        }
        return files;
    }

    @Override
    public int getItemCount() {
        // At maxCount no add tile is shown; below it the count is one more than the base count,
        // e.g. 4 paths with maxCount 9 give 5 items.
        return getRealDatasSize() == maxCount ? maxCount : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the last position, and only while fewer than maxCount paths are held.
        return getRealDatasSize() < maxCount && position == getItemCount() - 1 ? TYPE_ADD : super.getItemViewType
                (position);
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {

        // Inflating with a null parent leaves the item without layout params, which is why convert
        // sets them when they are null.
        return viewType == TYPE_ADD ? layoutInflater.inflate(R.layout.view_photo_select_item_add, null, false)
                : layoutInflater.inflate(R.layout.view_photo_select_item, null, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, final String model, int position) {
        // Params are set only when missing, so recycled views keep the square size they already
        // have.
        if (holder.itemView.getLayoutParams() == null) {
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        }
        if (getItemViewType(position) == TYPE_ADD) {
            holder.setClickListener(R.id.imageview_photo_select_item_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPhotoSelectListener != null) {
                        onPhotoSelectListener.onAdd();
                    }
                }
            });
        } else {
            ImageUtils.showImage(getContext(), model, holder.getImageView(R.id.imageview_photo_select_item));
            holder.setClickListener(R.id.imageview_photo_select_item_remove, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(model);
                }
            });
            holder.setClickListener(R.id.imageview_photo_select_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // indexOf returns the first match, so if a path appears twice both tiles open
                    // at the first one's index.
                    UIHelper.showLargePhoto(getContext(), getRealDatas().indexOf(model), getRealDatas());
                }
            });
        }
    }

    public interface OnPhotoSelectListener {
        void onAdd();

        void onDel(String Url);
    }

}
