/*
 * Shows a dialog that the user cannot cancel, which records audio into an MP3 file for up to 60
 * seconds while a circular progress view counts down. Callers chain build, setFilePath and
 * setOnRecordAudioListener, then call show. setFilePath must come before show, because show starts
 * recording and the timer only when a recorder exists. The submit button stops the timer and the
 * recorder and passes the file to the listener. The cancel button stops both without telling the
 * listener. When the timer finishes it stops the recorder but leaves the dialog open for the user
 * to submit.
 */
package qd.eiboran.com.mqtt.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.widget.chat.RecordAudio;

public class RecordAudioDialog {

    private RecordCountDownTimer recordCountDownTimer;
    private CircleProgressView circleProgressView;
    private MP3Recorder mp3Recorder;
    private TextView textViewSubmit;
    private Context context;
    private File audioFile;

    /**
     * Longest recording time in milliseconds. With the one-second tick, the progress view counts
     * from about 60 down toward 0.
     */
    private static final int MAX_RECORD_AUDIO_LENGTH = 60000;

    private RecordAudio.OnRecordAudioListener onRecordAudioListener;
    private AlertDialog dialog;

    public RecordAudioDialog(Activity context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_record_audio_dialog, null);
        // With setCancelable(false), back presses and outside taps cannot close the dialog, so
        // recording ends only through the two buttons or the timer.
        dialog = new AlertDialog.Builder(context, R.style.DefaultDialogTheme)
                .setView(contentView)
                .setCancelable(false)
                .create();

        // Created once and reused; each call to start runs it again from the full 60000 ms.
        recordCountDownTimer = new RecordCountDownTimer(MAX_RECORD_AUDIO_LENGTH, 1000L);

        circleProgressView = contentView.findViewById(R.id.circleprogressview_record_audio);
        textViewSubmit = contentView.findViewById(R.id.textview_record_audio_submit);

        textViewSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled first so no later tick updates the progress view and
                // onFinish cannot run after the dialog is gone.
                recordCountDownTimer.cancel();
                dialog.dismiss();
                // If setFilePath was never called there is no recorder and no file, so the
                // listener is not notified.
                if (mp3Recorder != null) {
                    mp3Recorder.stop();
                    if (onRecordAudioListener != null) {
                        onRecordAudioListener.onStop(audioFile);
                    }
                }
            }
        });

        contentView.findViewById(R.id.textview_record_audio_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordCountDownTimer.cancel();
                mp3Recorder.stop();
                dialog.dismiss();
            }
        });
    }

    public static RecordAudioDialog build(Activity context) {
        return new RecordAudioDialog(context);
    }

    /**
     * Stores the target file and creates a recorder that writes to it, then returns this for
     * chaining. Calling it again replaces the recorder.
     */
    public RecordAudioDialog setFilePath(@NonNull File tempFile) {
        audioFile = tempFile;
        mp3Recorder = new MP3Recorder(tempFile);
        return this;
    }

    public RecordAudioDialog setOnRecordAudioListener(RecordAudio.OnRecordAudioListener onRecordAudioListener) {
        this.onRecordAudioListener = onRecordAudioListener;
        return this;
    }

    /**
     * Starts recording and the countdown together so the progress matches the recording time. If
     * the recorder throws IOException, the timer never starts and the dialog closes again.
     */
    public void show() {
        dialog.show();
        if (mp3Recorder != null) {
            try {
                mp3Recorder.start();
                recordCountDownTimer.start();
            } catch (IOException e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    private class RecordCountDownTimer extends CountDownTimer {

        public RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms left shows 59 and 999 ms shows 0.
            long second = millisUntilFinished / 1000;
            circleProgressView.setValue(second);
            circleProgressView.setText(second + "s");
        }

        @Override
        public void onFinish() {
            textViewSubmit.setText("发送语音");
            mp3Recorder.stop();
        }
    }
}
