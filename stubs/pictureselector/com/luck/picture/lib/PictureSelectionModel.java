// Stand-in for PictureSelector's PictureSelectionModel: the options of one gallery pick. The
// system picker draws its own screen, so only the kind of media and how many count; the other
// options are taken as called.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int selectionMode = 2;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    /** 1 picks one item, 2 several. */
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    /**
     * theme to videoMinSecond are ignored in this stub, whereas PictureSelector applies them, e.g.
     * enforcing minSelectNum or compressing and cropping picks.
     */
    public PictureSelectionModel theme(int themeStyleId) { return this; }
    public PictureSelectionModel minSelectNum(int n) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel compress(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel enableCrop(boolean b) { return this; }
    public PictureSelectionModel glideOverride(int width, int height) { return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { return this; }
    public PictureSelectionModel isGif(boolean b) { return this; }
    public PictureSelectionModel openClickSound(boolean b) { return this; }
    /**
     * The passed items are dropped and the picker opens with nothing preselected, unlike
     * PictureSelector, which shows them as already picked.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) { return this; }
    public PictureSelectionModel recordVideoSecond(int s) { return this; }
    public PictureSelectionModel videoMaxSecond(int s) { return this; }
    public PictureSelectionModel videoMinSecond(int s) { return this; }

    public void forResult(int requestCode) {
        int count = selectionMode == 1 ? 1 : maxSelectNum;
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_MIME, PictureMimeType.mime(mimeType))
                .putExtra(MultiImageSelectorActivity.EXTRA_COUNT, count)
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT, new ArrayList<String>()), requestCode);
    }
}
