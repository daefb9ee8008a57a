// Stand-in for the BDVideoPlayer library's IVideoInfo: what to play.
package com.boredream.bdvideoplayer.bean;

import java.io.Serializable;

public interface IVideoInfo extends Serializable {
    String getVideoTitle();

    String getVideoPath();
}
