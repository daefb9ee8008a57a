/*
 * Records microphone audio to a file as AMR-WB through MediaRecorder. It reports volume and
 * elapsed time to a listener every 100 ms and stops itself at a maximum length. Callers set the
 * file and the listener, call prepare to build and configure the recorder, call startRecord, and
 * finish with stopRecord or cancelRecord. The mediaRecorder field is the shared state: it is
 * non-null from a successful prepare until a stop, a cancel or a failure. The handler's polling
 * loop ends once it finds that field null.
 */
package qd.eiboran.com.mqtt.widget.chat;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.IOException;

/**
 * 音频采集
 */
public class RecordAudio {

    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    private static final int DEFAULT_MAX_LENGTH = 60 * 60 * 1000;
    // 音量的基准数, 最大振幅除以它得到音量大小
    private int BASE = 3000;
    // 间隔取样时间
    private int SPACE = 100;
    private MediaRecorder mediaRecorder;
    /**
     * Wall-clock time set right after start(); the handler subtracts it to get the elapsed
     * milliseconds.
     */
    private long startTime;
    /**
     * Set by prepare: either the caller's limit or the default.
     */
    private int maxDuration = DEFAULT_MAX_LENGTH;
    private File audioFile;
    private OnRecordAudioListener onRecordAudioListener;
    // 使用handler循环输出音量大小, 到达最大时长后停止录音
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message still queued after stop or cancel finds a null recorder and does nothing,
            // so the loop ends.
            if (mediaRecorder != null) {
                long l = System.currentTimeMillis() - startTime;
                // This checks the maxLength passed to prepare, or the one-hour default.
                if (l >= maxDuration) {
                    // Reaching the limit goes through the normal stop path, so the listener gets
                    // onStop with the file.
                    stopRecord();
                } else {
                    // The division is done in integers before widening to float, so an amplitude
                    // of 7500 gives 7500 / 3000 = 2, reported as 2.0.
                    float volume = mediaRecorder.getMaxAmplitude() / BASE;
                    if (onRecordAudioListener != null) {
                        onRecordAudioListener.onUpdate(volume, l);
                    }
                    // Posting the next message from inside the handler keeps the 100 ms polling
                    // going.
                    handler.sendEmptyMessageDelayed(0, SPACE);
                }
            }
        }
    };

    public RecordAudio() {
    }

    /**
     * 设置保存录音文件的对象
     *
     * @param audioFile 保存录音文件的对象
     */
    public void setAudioFile(@NonNull File audioFile) {
        this.audioFile = audioFile;
    }

    /**
     * 准备好录音(使用默认的最大时长)
     *
     * @return 准备好录音返回true
     */
    public boolean prepare() {
        return prepare(-1);
    }

    /**
     * 准备好录音
     *
     * @param maxLength 最大的录音时长, 单位：毫秒, -1 表示使用默认的最大时长
     * @return 准备好录音返回true
     */
    public boolean prepare(int maxLength) {
        // Stays false on both failure paths. Only the null-file path calls onError; an exception
        // while configuring just drops the recorder and returns false.
        boolean b = false;
        if (audioFile == null) {
            // 没有保存录音文件的对象
            if (onRecordAudioListener != null) {
                onRecordAudioListener.onError();
            }

        } else {
            // 如果目录不存在, 先创建目录
            File parent = audioFile.getParentFile();
            if (parent != null && !parent.exists()) {
                //noinspection ResultOfMethodCallIgnored
                parent.mkdirs();
            }
            try {
                // 初始化录音对象
                mediaRecorder = new MediaRecorder();
                // 设置录音的声音来源
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // 设置录制的声音的输出格式（必须在设置声音编码格式之前设置）
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                // 设置声音的编码格式
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
                // 设置录音的保存路径
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
                // 设置录音最大时长
                maxDuration = maxLength == -1 ? DEFAULT_MAX_LENGTH : maxLength;
                // MediaRecorder gets the same limit that the handler checks on its own.
                mediaRecorder.setMaxDuration(maxDuration);
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
                mediaRecorder = null;
            }
        }
        return b;
    }

    /**
     * 设置录音回调
     *
     * @param onRecordAudioListener 录音回调
     */
    public void setOnRecordAudioListener(OnRecordAudioListener onRecordAudioListener) {
        this.onRecordAudioListener = onRecordAudioListener;
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // Calling this without a successful prepare lands here and is reported through onError.
        if (mediaRecorder == null) {
            // 对象没有初始化
            if (onRecordAudioListener != null) {
                onRecordAudioListener.onError();
            }
        } else {
            try {
                // 准备、开始
                mediaRecorder.prepare();
                mediaRecorder.start();
                // 记录开始录音的时间（为了统计时长）
                startTime = System.currentTimeMillis();
                // The first volume update arrives 100 ms after recording starts.
                handler.sendEmptyMessageDelayed(0, SPACE);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                // The recorder is released and cleared on failure, so prepare must run again
                // before the next start.
                mediaRecorder.release();
                mediaRecorder = null;
                if (onRecordAudioListener != null) {
                    onRecordAudioListener.onError();
                }
            }
        }
    }

    /**
     * 结束录音
     */
    public void stopRecord() {
        if (mediaRecorder != null) {
            boolean failed = false;
            try {
                // Any RuntimeException here skips the success path, including onStop, and is
                // turned into onError further down.
                mediaRecorder.stop();
                mediaRecorder.reset();
                //释放占用的资源
                mediaRecorder.release();
                mediaRecorder = null;
                if (onRecordAudioListener != null) {
                    // The recorder is already null here, so the finally block does nothing on this
                    // path.
                    onRecordAudioListener.onStop(audioFile);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                failed = true;
            } finally {
                // Non-null only when stop, reset or release threw, so cleanup is retried here.
                if (mediaRecorder != null) {
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            }
            // 出错时在释放资源之后再回调
            if (failed && onRecordAudioListener != null) {
                onRecordAudioListener.onError();
            }
        }
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        // Tears down the recorder in the same way as stopRecord, but calls neither onStop nor
        // onError.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                mediaRecorder.reset();
                //释放占用的资源
                mediaRecorder.release();
                mediaRecorder = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                if (mediaRecorder != null) {
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            }
        }
    }

    /**
     * 录音回调
     */
    public interface OnRecordAudioListener {
        /**
         * 停止录音
         *
         * @param file 录音文件
         */
        void onStop(@NonNull File file);

        /**
         * 更新音量大小
         *
         * @param volume   音量大小
         * @param duration 录音的时长, 单位：毫秒
         */
        void onUpdate(float volume, long duration);

        /**
         * 出错
         */
        void onError();
    }
}
