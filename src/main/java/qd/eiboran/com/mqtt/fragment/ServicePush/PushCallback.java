package qd.eiboran.com.mqtt.fragment.ServicePush;

import android.content.Context;
import android.content.Intent;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.util.JNotify;

/**
 * Shows each message pushed on MQTTService's topic as a notification with the message's text; a
 * tap opens the main screen.
 */
public class PushCallback implements MqttCallback {
    private final Context context;

    public PushCallback(Context context) {
        this.context = context;
    }

    @Override
    public void connectionLost(Throwable cause) {
        cause.printStackTrace();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        JNotify.build(context).notify(topic, message.getId(), "推送消息", new String(message.getPayload()),
                new Intent(context, ForeActivity.class));
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
