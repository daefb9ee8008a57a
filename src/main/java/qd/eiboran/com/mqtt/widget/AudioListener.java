package qd.eiboran.com.mqtt.widget;

/**
 * Callbacks of AudioRecorderButton: recording has started, and a recording of the given length in
 * seconds was saved to filePath.
 */
public interface AudioListener {

    void wellPrepared();

    void onFinish(float seconds, String filePath);
}
