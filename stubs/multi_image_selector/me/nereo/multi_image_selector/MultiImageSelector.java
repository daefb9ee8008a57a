// Stand-in for the multi_image_selector library's MultiImageSelector: starts
// MultiImageSelectorActivity (the system picker) for a result whose "select_result" extra lists
// the chosen files' paths.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class MultiImageSelector {
    private int count = 9;
    private int max = 9;
    private boolean multi = true;
    private ArrayList<String> origin = new ArrayList<>();

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    /** The system picker has its own camera entry; kept as called. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /** How many new pictures may be picked. */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** How many pictures the result may hold, the origin ones included. */
    public MultiImageSelector msmax(int max) {
        this.max = max;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity()), requestCode);
    }

    private Intent intent(Context context) {
        return new Intent(context, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_MIME, "image/*")
                .putExtra(MultiImageSelectorActivity.EXTRA_COUNT, multi ? count : 1)
                .putExtra(MultiImageSelectorActivity.EXTRA_MAX, multi ? max : 1)
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT, multi ? origin : new ArrayList<String>());
    }
}
