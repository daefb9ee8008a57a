// Stand-in for the BDVideoPlayer library's OnVideoControlListener: the player's buttons.
package com.boredream.bdvideoplayer.listener;

public interface OnVideoControlListener {
    void onFullScreen();

    void onBack();

    void onRetry(int errorStatus);
}
