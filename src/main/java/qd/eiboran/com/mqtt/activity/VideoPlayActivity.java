/*
 * Plays the video at the address passed in the "url" intent extra in a BDVideoView, with an empty
 * title. The player's back control stops playback and then leaves the screen, and playback is
 * stopped again when the activity is destroyed. The full-screen and retry callbacks do nothing.
 */
package qd.eiboran.com.mqtt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.boredream.bdvideoplayer.BDVideoView;
import com.boredream.bdvideoplayer.bean.IVideoInfo;
import com.boredream.bdvideoplayer.listener.OnVideoControlListener;

import qd.eiboran.com.mqtt.R;

public class VideoPlayActivity extends AppCompatActivity {
    private BDVideoView bdVideoView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        bdVideoView = findViewById(R.id.bdvideoview);
        // Read once and kept final so the IVideoInfo below can return it.
        final String url = getIntent().getStringExtra("url");
        bdVideoView.setOnVideoControlListener(new OnVideoControlListener() {
            @Override
            public void onFullScreen() {
            }

            @Override
            public void onBack() {
                // Playback is stopped before going back so it does not continue while the activity
                // closes.
                bdVideoView.onStop();
                onBackPressed();
            }

            @Override
            public void onRetry(int errorStatus) {
            }
        });
        bdVideoView.startPlayVideo(new IVideoInfo() {
            @Override
            public String getVideoTitle() {
                return "";
            }

            @Override
            public String getVideoPath() {
                return url;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bdVideoView.onStop();
    }
}
