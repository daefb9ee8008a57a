// Stand-in for the BDVideoPlayer library's BDVideoView: plays a URL or path in the platform
// VideoView with its MediaController, a top bar (back, title, full screen) and a retry text after
// an error.
package com.boredream.bdvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.boredream.bdvideoplayer.bean.IVideoInfo;
import com.boredream.bdvideoplayer.listener.OnVideoControlListener;

public class BDVideoView extends FrameLayout {
    private final VideoView videoView;
    private final TextView title;
    private final TextView retry;
    private OnVideoControlListener listener;
    private IVideoInfo video;
    private int errorStatus;

    public BDVideoView(Context context) {
        this(context, null);
    }

    public BDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setMediaController(new MediaController(context));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x80000000);
        TextView back = text("返回");
        title = text("");
        TextView full = text("全屏");
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(full);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        retry = text("播放失败，点击重试");
        retry.setVisibility(GONE);
        addView(retry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onBack();
            }
        });
        full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onFullScreen();
            }
        });
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onRetry(errorStatus);
                if (video != null) startPlayVideo(video);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                errorStatus = what;
                retry.setVisibility(VISIBLE);
                return true;
            }
        });
    }

    private TextView text(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.listener = listener;
    }

    public void startPlayVideo(IVideoInfo video) {
        this.video = video;
        retry.setVisibility(GONE);
        title.setText(video.getVideoTitle());
        videoView.setVideoURI(Uri.parse(video.getVideoPath()));
        videoView.start();
    }

    public void onStop() {
        videoView.stopPlayback();
    }
}
