/*
 * Shows selected photos as square tiles, followed by a trailing add tile until maxCount photos are
 * held. The strings live in the base adapter's data list. addItem and removeItem change that list
 * and redraw the whole grid, and getFiles wraps each entry as a File. Tapping a photo opens the
 * large viewer at that entry's index, and removing an entry that starts with "http" may also write
 * it to MyApplication.deleteImg, depending on MyApplication.ispoint.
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

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.util.DeviceUtils;
import qd.eiboran.com.mqtt.util.ImageUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * 照片选择Adapter
 */
public class PhotoSelectAdapter2 extends RecyclerAdapter<String> {
    /**
     * Listener is optional for the add tile and for removeItem, which skips onDelete when it is null.
     */
    private OnPhotoSelectListener onPhotoSelectListener;
    /**
     * View type for the add tile; createView and convert check it to pick the layout and the click
     * action.
     */
    private static final int TYPE_ADD = 8;
    private int itemSize = 0;
    private int maxCount = 9;

    public PhotoSelectAdapter2(Activity context, int maxCount) {
        super(context);
        // Four tiles per row after 30dp of margin: on a 1080px screen where 30dp is 90px, (1080 -
        // 90) / 4 gives 247px, with the remainder dropped.
        itemSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(
                context, 30)) / 4;
        this.maxCount = maxCount;
    }

    public void setOnPhotoSelectListener(
            OnPhotoSelectListener onPhotoSelectListener) {
        this.onPhotoSelectListener = onPhotoSelectListener;
    }

    public void removeItem(String url) {
        // Entries without the "http" prefix, and any entry while ispoint is 9, are only dropped
        // from the list.
        if (url.startsWith("http")&&MyApplication.ispoint!=9) {// 当删除以前上传过的图片 和点击新增图片的时候做区别
            MyApplication.deleteImg = url;
            // Other ispoint values still record deleteImg but raise no callback.
            if (MyApplication.ispoint == 0 && onPhotoSelectListener != null) {// 添加图片不做操作
                onPhotoSelectListener.onDelete();
            }
        }
        // Runs in every case, after deleteImg is set, and removes the entry by value, so the
        // captured model string still finds it after positions shift.
        getRealDatas().remove(url);
        this.notifyDataSetChanged();
    }

    /**
     * Nothing here checks maxCount, and the add tile hides only when the size equals maxCount
     * exactly, so callers keep the count within it.
     */
    public void addItem(String url) {
        getRealDatas().add(url);
        this.notifyDataSetChanged();
    }

    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (String url : getRealDatas()) {
            files.add(new File(url));
        }
        return files;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, three photos give 4 items (the last is the add tile) and nine photos
        // give exactly 9.
        return getRealDatasSize() == maxCount ? maxCount : super
                .getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three of nine photos, position 3 equals getItemCount() - 1, so it becomes TYPE_ADD.
        return getRealDatasSize() < maxCount
                && position == getItemCount() - 1 ? TYPE_ADD : super
                .getItemViewType(position);
    }

    @Override
    protected View createView(LayoutInflater layoutInflater,
                              ViewGroup viewGroup, int viewType) {
        // Both layouts are inflated with no parent, so the root's layout attributes are not
        // applied and convert sets the tile size instead.
        return viewType == TYPE_ADD ? layoutInflater.inflate(
                R.layout.view_photo_select_item_add, null, false)
                : layoutInflater.inflate(R.layout.view_photo_select_item, null,
                false);
    }

    @Override
    protected void convert(RecyclerHolder holder, final String model,
                           final int position) {
        // Only set when missing, so a recycled view keeps the size it got earlier.
        if (holder.itemView.getLayoutParams() == null)
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    itemSize, itemSize));
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            holder.setClickListener(R.id.imageview_photo_select_item_add,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onPhotoSelectListener != null)
                                onPhotoSelectListener.onAdd();
                        }
                    });
        } else {
            ImageUtils.showImage(getContext(), model,
                    holder.getImageView(R.id.imageview_photo_select_item));
            holder.setClickListener(R.id.imageview_photo_select_item_remove,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeItem(model);
                        }
                    });
            holder.setClickListener(R.id.imageview_photo_select_item,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is looked up at click time, so it stays right after
                            // earlier removals.
                            UIHelper.showLargePhoto(getContext(),
                                    getRealDatas().indexOf(model), getRealDatas());
                        }
                    });
        }
    }

    public interface OnPhotoSelectListener {
        void onAdd();

        void onDelete();
    }
}
