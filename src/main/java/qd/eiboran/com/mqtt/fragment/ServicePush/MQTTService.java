/*
 * Runs an MQTT push client in the background while the service is started. Each onStart builds a
 * Paho client for a fixed client id with in-memory persistence and hands incoming messages to a
 * PushCallback. It then connects and subscribes on a separate thread. onDestroy disconnects the
 * client. Any MqttException is only printed.
 */
package qd.eiboran.com.mqtt.fragment.ServicePush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class  MQTTService extends Service {
    // 服务器地址（如果在其他网络中调试，需要改为自己的服务器）
    // The setting "mqtt.broker" points it elsewhere (the start command and the tests use it).
    public static final String BROKER_URL = System.getProperty("mqtt.broker", "tcp://203.0.113.10:1883");
    // 定于的TOPIC，这里默认clientId作为TOPIC
    public static final String clientId = "286";
    /**
     * The topic is the client id itself, so messages published to the topic "286" reach this
     * client.
     */
    public static final String TOPIC = clientId;
    private MqttClient mqttClient;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it works only through start requests.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        try {
            // MemoryPersistence keeps in-flight message state only in memory, so that state does
            // not outlive the process.
            mqttClient = new MqttClient(BROKER_URL, clientId, new MemoryPersistence());

            mqttClient.setCallback(new PushCallback(this));
            // Connecting waits for the broker, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mqttClient.connect();
                        // Subscribing must follow a successful connect; if connect throws, the
                        // catch below skips the subscribe.
                        mqttClient.subscribe(TOPIC);
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (MqttException e) {
            e.printStackTrace();
        }

        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        try {
            // A quiesce timeout of 0 disconnects without waiting for work that is still in
            // progress.
            mqttClient.disconnect(0);
        } catch (MqttException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
