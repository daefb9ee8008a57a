// Stand-in for the PictureSelector library: a gallery pick through the system picker
// (me.nereo.multi_image_selector.MultiImageSelectorActivity); the result lists the picked files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        if (paths != null) {
            for (String path : paths) {
                // Items hold only the path here; PictureSelector's LocalMedia also carries fields
                // like compressed or cropped paths.
                list.add(new LocalMedia(path));
            }
        }
        return list;
    }
}
