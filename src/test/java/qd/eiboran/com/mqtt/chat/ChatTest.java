/*
 * Checks the text-message path end to end. Bob's main screen connects to MQTT, Alice sends from a
 * chat screen, Bob's app shows a notification and unread markers, and opening then leaving the
 * conversation marks the stored message read. The static helpers user, logIn, tap and
 * awaitChatConnection are also used by the other chat tests. The signed-in user is only the token,
 * logintoken and userid values in MyApplication, so the test switches users by rewriting them. The
 * order of those switches decides which token each request in flight carries.
 */
package qd.eiboran.com.mqtt.chat;

import static backend.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.ChatActivity;

/** What one user sends in a chat reaches the other through the broker and is read there. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Inserts a user with usertype "1", an empty photo and a phone made of "138" and the name's
     * hashCode. Different names usually get different phones. It then passes the row to b.login
     * and returns the row, whose "token" and "id" logIn reads.
     */
    static Map<String, Object> user(Backend b, String name) {
        Map<String, Object> u = b.insert("user", row("username", name, "userphone", "138" + name.hashCode(), "usertype", "1", "photo", ""));
        b.login(u);
        return u;
    }

    static void logIn(Map<String, Object> u) {
        MyApplication.set("token", (String) u.get("token"));
        // logintoken is copied from the token just stored, read back with a "" default, so both
        // keys hold the same value.
        MyApplication.set("logintoken", MyApplication.get("token", ""));
        MyApplication.set("userid", (String) u.get("id"));
    }

    /**
     * The row's left and top are in its parent's coordinates. The events are therefore sent to the
     * list at 5 px inside the row's corner, and the list's own touch handling decides what was
     * tapped.
     */
    static void tap(View row) {
        View list = (View) row.getParent();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 10 ms after the down, so the gesture is a tap and not a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Waits until the chat connections asked for so far are made: the app's one MQTT thread has run
     * them (a client of an earlier test may still stand, its user's topic subscribed).
     */
    static void awaitChatConnection() throws Exception {
        // Both are private static fields of MyApplication, read by reflection.
        java.lang.reflect.Field thread = MyApplication.class.getDeclaredField("mqttThread"), client = MyApplication.class.getDeclaredField("mqttClient");
        thread.setAccessible(true);
        client.setAccessible(true);
        // An empty task is queued behind any pending connection work. Once it is done, that work
        // has run on the same single thread.
        java.util.concurrent.Future<?> done = ((java.util.concurrent.ExecutorService) thread.get(null)).submit(() -> { });
        TestBackend.waitFor(done::isDone);
        // The shared client must then be connected, so a wait that ended after a failed connect
        // still fails here.
        assertTrue(((org.eclipse.paho.client.mqttv3.MqttClient) client.get(null)).isConnected());
    }

    @Test
    public void aMessageReachesTheOtherUserAndIsReadWhenOpened() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> alice = user(b, "Alice"), bob = user(b, "Bob");
        // Bob's app is on the main screen, subscribed to his topic
        logIn(bob);
        // Bob is logged in before the main screen is built. settle and awaitChatConnection then
        // make sure his subscription is up before Alice sends anything.
        ForeActivity fore = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        awaitChatConnection();

        // Alice writes to Bob
        MyApplication.set("token", (String) alice.get("token"));
        MyApplication.set("logintoken", MyApplication.get("token", ""));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("uid", (String) bob.get("id")).putExtra("username", "Bob").putExtra("orderId", "")).setup().get();
        EditText input = chat.findViewById(R.id.edittext_chat_input);
        input.setText("hello Bob");
        chat.findViewById(R.id.textview_chat_send).performClick();
        // An emptied input together with the text in the list shows the send went through.
        TestBackend.waitFor(() -> input.length() == 0 && App.texts(chat).contains("hello Bob"));
        chat.finish();

        // Bob's app gets it over the broker: a notification, then the unread dots
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, carrying the sent text.
        TestBackend.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
        assertEquals("hello Bob", shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        // Back to Bob before the news tab is opened, so its requests carry his token.
        logIn(bob);
        TestBackend.settle();   // the unread count the message asked for with Alice's token answers first
        fore.findViewById(R.id.ll_news).performClick();
        View dot = fore.findViewById(R.id.linearlayout_unread_dot);
        TestBackend.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        TestBackend.waitFor(() -> App.texts(fore).contains("hello Bob") && App.texts(fore).contains("Alice"));
        // The first row of the inquiry list is taken as the conversation with Alice. Its iv_dian
        // marker must show.
        View row = ((android.view.ViewGroup) fore.findViewById(R.id.rv_inquiry)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_dian).getVisibility());
        tap(row);
        ChatActivity bobsChat = App.follow();
        TestBackend.waitFor(() -> App.texts(bobsChat).contains("hello Bob"));
        // Leaving the chat with back is what must set isread to "1" on the stored message, after
        // which the unread dot goes.
        bobsChat.onBackPressed();
        TestBackend.waitFor(() -> "1".equals(b.table("immsg").get(0).get("isread")));
        TestBackend.waitFor(() -> dot.getVisibility() == View.GONE);
    }
}
