// Stand-in for the PhotoView library's OnPhotoTapListener: x and y are 0..1 across the picture.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
