/*
 * Shows a grid of chosen photo paths, with a trailing add tile while fewer than maxCount photos
 * are held. The RecyclerAdapter base holds the path list, and addItem and removeItem change it and
 * refresh the grid. getItemCount and getItemViewType make room for the extra tile. convert wires
 * each tile: the add tile calls OnPhotoSelectListener.onAdd, and a photo tile either opens the
 * large viewer or removes itself. getFiles turns the current paths into File objects.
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

public class PhotoSelectAdapter extends RecyclerAdapter<String> {

    /**
     * View type that marks the trailing add tile.
     */
    private static final int TYPE_ADD = 8;
    private int itemSize = 0;
    private int maxCount = 9;
    private OnPhotoSelectListener onPhotoSelectListener;

    public PhotoSelectAdapter(Activity context, int maxCount) {
        super(context);
        // Fits four tiles per row: screen width minus 30dp, divided by 4; for example 1080px at
        // density 3 gives (1080 - 90) / 4 = 247px.
        itemSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30)) / 4;
        this.maxCount = maxCount;
    }

    public void setOnPhotoSelectListener(OnPhotoSelectListener onPhotoSelectListener) {
        this.onPhotoSelectListener = onPhotoSelectListener;
    }

    public void removeItem(String path) {
        // Removes only the first equal path; a path not in the list leaves the data unchanged, but
        // the grid is still refreshed.
        getRealDatas().remove(path);
        notifyDataSetChanged();
    }

    public void addItem(String path) {
        // No limit is checked here; the add tile disappears once the count reaches maxCount.
        getRealDatas().add(path);
        notifyDataSetChanged();
    }

    /**
     * Builds one File per held path, in list order; the add tile is not in the path list, so it
     * never produces a File.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (String path : getRealDatas()) {
            files.add(new File(path));
        }
        return files;
    }

    public interface OnPhotoSelectListener {
        void onAdd();
    }

    @Override
    public int getItemCount() {
        // With exactly maxCount paths there is no add tile; otherwise one item is added to the
        // base count for it.
        return getRealDatasSize() == maxCount ? maxCount : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position becomes the add tile, and only while fewer than maxCount paths
        // are held.
        return getRealDatasSize() < maxCount && position == getItemCount() - 1 ? TYPE_ADD : super.getItemViewType(position);
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // The add tile and photo tiles use separate layouts, both inflated without a parent.
        return viewType == TYPE_ADD ? layoutInflater.inflate(R.layout.view_photo_select_item_add, null, false) : layoutInflater.inflate(R.layout.view_photo_select_item, null, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, final String model, int position) {
        // Views inflated without a parent start with no layout params, so this square size is
        // applied when a view has none yet.
        if (holder.itemView.getLayoutParams() == null) {
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        }
        // convert receives both kinds of row, so the type is checked here to choose the wiring.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.setClickListener(R.id.imageview_photo_select_item_add, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPhotoSelectListener != null) {
                        onPhotoSelectListener.onAdd();
                    }
                }
            });
        } else {
            ImageUtils.showImage(getContext(), model, holder.getImageView(R.id.imageview_photo_select_item));
            holder.setClickListener(R.id.imageview_photo_select_item_remove, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by path rather than position, so the right photo goes even after
                    // earlier removals have shifted positions.
                    PhotoSelectAdapter.this.removeItem(model);
                }
            });
            holder.setClickListener(R.id.imageview_photo_select_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer gets this photo's index in the current list together with the
                    // whole list; indexOf returns the first match, so a repeated path opens at its
                    // first copy.
                    UIHelper.showLargePhoto(getContext(), getRealDatas().indexOf(model), getRealDatas());
                }
            });
        }
    }
}
