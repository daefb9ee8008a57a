/*
 * Seeds two unread system messages for Gus and opens the system message list. It checks that
 * tapping the older one sets its isread to "1" and hides its dot. It then checks that a long
 * press, confirmed in the dialog, removes a message from both the sysmsg table and the screen,
 * until none is left.
 */
package qd.eiboran.com.mqtt.chat;

import static backend.Backend.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.SysMessageActivity;

/** System messages: an unread one is marked read when tapped, a long press deletes one. */
@RunWith(RobolectricTestRunner.class)
public class SysMessageTest {

    @Test
    public void tapMarksReadAndLongPressDeletes() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> gus = ChatTest.user(b, "Gus");
        // first is the map that insert returned. Its isread is polled below after the tap.
        Map<String, Object> first = b.insert("sysmsg", row("userid", gus.get("id"), "title", "Notice", "content", "first", "isread", "0"));
        b.insert("sysmsg", row("userid", gus.get("id"), "title", "Notice", "content", "second", "isread", "0"));
        ChatTest.logIn(gus);
        SysMessageActivity screen = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        ViewGroup list = screen.findViewById(R.id.jrecyclerview);
        TestBackend.waitFor(() -> App.texts(screen).contains("first") && App.texts(screen).contains("second"));
        // newest first: "second" is on top, "first" below
        View firstRow = list.getChildAt(1);
        assertEquals(View.VISIBLE, firstRow.findViewById(R.id.view_dot).getVisibility());
        firstRow.performClick();
        // Child 1 is looked up again on each poll, since rebinding can replace the row's views.
        TestBackend.waitFor(() -> "1".equals(first.get("isread")) && list.getChildAt(1).findViewById(R.id.view_dot).getVisibility() != View.VISIBLE);
        // Long-pressing the top row, "second", opens the confirm dialog, and tv_shi in it
        // confirms.
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick();
        TestBackend.waitFor(() -> b.select("sysmsg", m -> gus.get("id").equals(m.get("userid"))).size() == 1 && !App.texts(screen).contains("second"));
        // deleting the last one leaves the list empty
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick();
        TestBackend.waitFor(() -> b.select("sysmsg", m -> gus.get("id").equals(m.get("userid"))).isEmpty() && !App.texts(screen).contains("first"));
    }
}
