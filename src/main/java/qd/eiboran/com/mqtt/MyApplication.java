package qd.eiboran.com.mqtt;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qd.eiboran.com.mqtt.activity.ChatActivity;
import qd.eiboran.com.mqtt.bean.ChatMessageModel;
import qd.eiboran.com.mqtt.bean.event.IMEvent;
import qd.eiboran.com.mqtt.fragment.ServicePush.MQTTService;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.EmojiManager;
import qd.eiboran.com.mqtt.util.JNotify;
import qd.eiboran.com.mqtt.util.UnreadManager;

/**
 * Holds the app-wide preferences, the flags the screens hand to each other, and the chat
 * connection: the logged-in user's topic on the broker, each message posted on the bus as an
 * IMEvent.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static SharedPreferences preferences;
    // One thread, so a disconnect and the next connect run in the order they were asked for.
    private static final ExecutorService mqttThread = Executors.newSingleThreadExecutor();
    private static MqttClient mqttClient;

    /** The chat peer whose screen is open, "" when none. */
    public static String targetChatUid = "";

    public static int friendjvp;
    public static int paynumber;
    public static int iswuliu;
    public static int ispoint;
    public static int iftui;
    public static int iflogin;
    public static int weixin;
    public static int ali;
    public static int isagree;
    public static int igflag;
    public static int hongbao;
    public static int hbNumber;
    public static int isshowproduct;
    public static String lat = "";
    public static String lng = "";
    public static String address = "";
    public static String deleteImg = "";
    /** Local copies of downloaded inquiry images, in the order they were asked for. */
    public static List<String> allpics = new ArrayList<>();
    /** Every downloaded image file, deleted when the cache is cleared. */
    public static List<String> allpicspath = new ArrayList<>();
    public static List<String> hbprice = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("app", Context.MODE_PRIVATE);
        com.mob.MobSDK.init(this);
    }

    public static Context context() {
        return instance;
    }

    public static String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Connects to the broker and subscribes to the logged-in user's id; a connection made before
     * is closed first.
     */
    public static void connect2Mqtt() {
        disconnect();
        final String userid = get("userid", "");
        mqttThread.execute(new Runnable() {
            @Override
            public void run() {
                MqttClient client = null;
                try {
                    client = new MqttClient(MQTTService.BROKER_URL, MqttClient.generateClientId(), new MemoryPersistence());
                    client.setCallback(new ChatCallback());
                    client.connect();
                    client.subscribe(userid);
                    mqttClient = client;
                } catch (MqttException e) {
                    e.printStackTrace();
                    if (client != null) {
                        try {
                            if (client.isConnected()) {
                                client.disconnectForcibly();
                            }
                            client.close();
                        } catch (MqttException ignored) {
                        }
                    }
                }
            }
        });
    }

    public static void disconnect() {
        mqttThread.execute(new Runnable() {
            @Override
            public void run() {
                if (mqttClient == null) {
                    return;
                }
                try {
                    mqttClient.disconnect();
                    mqttClient.close();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
                mqttClient = null;
            }
        });
    }

    /**
     * A message is a chat message as JSON, uid being the sender. One from the open chat's peer goes
     * to that screen; any other counts as unread and, with push on, shows a notification.
     */
    private static class ChatCallback implements MqttCallback {
        @Override
        public void connectionLost(Throwable cause) {
            cause.printStackTrace();
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            ChatMessageModel model = new Gson().fromJson(new String(message.getPayload()), ChatMessageModel.class);
            String uid = model.getUid();
            boolean inChat = uid.equals(targetChatUid);
            if (!inChat) {
                UnreadManager.get(instance).addUnread(uid);
                if (get("pushSwitch", true)) {
                    Intent intent = new Intent(instance, ChatActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("username", model.getUsername());
                    JNotify.build(instance).notify(uid, 0, model.getUsername(), text(model), intent);
                }
            }
            Bus.get().post(new IMEvent(inChat, model));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }

        private static String text(ChatMessageModel model) {
            switch (model.getMessagetype()) {
                case "3":
                    return "[图片]";
                case "4":
                    return "[语音]";
                case "5":
                    return "[视频]";
                default:
                    return EmojiManager.handleOutputEmoji(model.getMessage());
            }
        }
    }
}
