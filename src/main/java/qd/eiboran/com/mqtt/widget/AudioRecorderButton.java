/*
 * Drives a RecordAudio from touch events and reports back through its listener methods. A
 * recording file is chosen and started only on press, after a successful prepare. onStop turns the
 * time since that press into seconds for the AudioListener, and onError only restores the idle
 * label.
 */
package qd.eiboran.com.mqtt.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

import qd.eiboran.com.mqtt.widget.chat.RecordAudio;

/**
 * Hold-to-talk button: pressing starts recording into a new file in the app's cache, releasing
 * stops it and hands the file and its length to the AudioListener; a cancelled touch drops the
 * recording.
 */
public class AudioRecorderButton extends Button implements RecordAudio.OnRecordAudioListener {

    private final RecordAudio recordAudio = new RecordAudio();
    private AudioListener audioListener;
    /**
     * Press time in milliseconds, set only when recording actually starts; onStop measures the
     * length from it.
     */
    private long startTime;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
        recordAudio.setOnRecordAudioListener(this);
    }

    public void setAudioListener(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordAudio.setAudioFile(new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr"));
                // If prepare fails nothing starts, the label stays idle and wellPrepared is not
                // called.
                if (recordAudio.prepare()) {
                    startTime = System.currentTimeMillis();
                    recordAudio.startRecord();
                    setText("松开 结束");
                    if (audioListener != null) {
                        audioListener.wellPrepared();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                setText("按住 说话");
                recordAudio.stopRecord();
                break;
            case MotionEvent.ACTION_CANCEL:
                setText("按住 说话");
                recordAudio.cancelRecord();
                break;
        }
        // Returning the superclass result keeps the button's pressed state and click handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void onStop(@NonNull File file) {
        if (audioListener != null) {
            // Example: onStop arriving 2,500 ms after the press gives 2.5 seconds; the length runs
            // up to this callback, not to the finger's release.
            audioListener.onFinish((System.currentTimeMillis() - startTime) / 1000f, file.getAbsolutePath());
        }
    }

    @Override
    public void onUpdate(float volume, long duration) {
    }

    @Override
    public void onError() {
        setText("按住 说话");
    }
}
