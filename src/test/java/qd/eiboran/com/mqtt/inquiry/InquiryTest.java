/*
 * Plays a whole inquiry round trip on one backend. A buyer publishes an inquiry from the home
 * banner to two friends, and one friend finds it under the news tab's sources, opens its details
 * and answers with an order. user and login create and sign in users. chooseFriendsAndAddress
 * stands in for the friends and address screens by broadcasting their results to the running form.
 * Switching sides calls login again, which overwrites the stored token and user id, and then
 * builds a fresh home screen.
 */
package qd.eiboran.com.mqtt.inquiry;

import static backend.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.bean.Consultation;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

/**
 * A user publishes an inquiry from the home banner to two chosen friends; a friend finds it
 * in the news tab's sources, opens it and answers it with an order for the sender.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // room for the news tab's list below its stacked views
public class InquiryTest {

    /**
     * The phone suffix is the name's hash modulo 10000, which lies between -9999 and 9999, so it
     * can carry a minus sign or fewer than four digits.
     */
    static Map<String, Object> user(Backend b, String name) {
        return b.insert("user", row("username", name, "userphone", "1380000" + name.hashCode() % 10000, "usertype", "2", "photo", ""));
    }

    /**
     * Signs in an existing user the same way StoreTest.login does, without inserting one.
     */
    static void login(Backend b, Map<String, Object> user) {
        String token = b.login(user);
        MyApplication.set("token", token);
        MyApplication.set("logintoken", token);
        MyApplication.set("userid", (String) user.get("id"));
        FileUtils.putString("javp", "1", RuntimeEnvironment.getApplication());
    }

    /** What the friends screen and the address screen (other areas) hand back to the inquiry form. */
    static void chooseFriendsAndAddress(Context ctx, Map<String, Object> address, Map<String, Object>... friends) {
        // Each friend row becomes a Consultation with id, name and photo, in the order given,
        // which is the order touser later shows.
        ArrayList<Consultation> chosen = new ArrayList<>();
        for (Map<String, Object> f : friends) {
            Consultation c = new Consultation();
            c.setId((String) f.get("id"));
            c.setName((String) f.get("username"));
            c.setPhoto((String) f.get("photo"));
            chosen.add(c);
        }
        // The broadcasts reach the form only while it is running, so this is called after the form
        // is open.
        ctx.sendBroadcast(new Intent("ACTION_SYSTEM_MESSAGE_CONSULTATION").putExtra("if", "30").putExtra("name", chosen));
        ctx.sendBroadcast(new Intent("ACTION_SYSTEM_MESSAGE_SubmitOrderFragment").putExtra("if", "0124")
                .putExtra("id", (String) address.get("id")).putExtra("name", (String) address.get("name"))
                .putExtra("address", (String) address.get("address")).putExtra("phone", (String) address.get("phone")));
    }

    @Test
    public void publishToFriendsAndAnswerWithOrder() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> buyer = user(b, "买家甲"), f1 = user(b, "好友乙"), f2 = user(b, "好友丙");
        // This user has no friend row and is never chosen, so touser can only hold the two
        // friends.
        user(b, "路人丁");
        b.insert("friend", row("userid", buyer.get("id"), "friendid", f1.get("id")));
        b.insert("friend", row("userid", buyer.get("id"), "friendid", f2.get("id")));
        Map<String, Object> address = b.insert("address", row("userid", buyer.get("id"), "name", "张三",
                "phone", "13800000000", "address", "青岛市市南区香港中路1号"));
        login(b, buyer);
        // Presets the located city so the form does not depend on a location lookup.
        MyApplication.set("locationId", "370200"); // the city an earlier run located
        MyApplication.set("locationName", "青岛市");

        Activity home = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        App.view(home, R.id.rl_j_g_z_x).performClick(); // the home banner "询价"
        Activity form = App.follow();
        App.view(form, R.id.tv_xz).performClick();
        Activity category = App.follow();
        ((EditText) App.view(category, R.id.et_name)).setText("高线");
        App.view(category, R.id.tv_ss).performClick();
        TestBackend.waitFor(() -> Rows.row(category, "高线") != null);
        Rows.row(category, "高线").performClick();
        // The category screen reports back by putting the chosen name into the form's tv_xz text.
        TestBackend.waitFor(() -> "高线".contentEquals(((TextView) App.view(form, R.id.tv_xz)).getText()));
        ((EditText) App.view(form, R.id.et_content)).setText("求购高线10吨");
        App.view(form, R.id.ll_hy).performClick();
        // After the friends entry is clicked, the broadcast supplies the chosen friends and the
        // address instead of those screens.
        chooseFriendsAndAddress(form, address, f1, f2);
        // "共2位好友" confirms both friends from the broadcast were taken.
        TestBackend.waitFor(() -> ((TextView) App.view(form, R.id.tv_hyrs)).getText().toString().equals("共2位好友"));

        // Sending without a validity opens a dialog at once, read with no wait and then dismissed
        // so the next dialog is the validity list.
        App.view(form, R.id.tv_fa_song).performClick(); // no validity chosen yet
        assertEquals("请选择询价有效期", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        App.view(form, R.id.tv_xjyxq).performClick();
        Dialog validity = ShadowDialog.getLatestDialog();
        TestBackend.waitFor(() -> Rows.row(validity.getWindow().getDecorView(), "1天") != null);
        Rows.row(validity.getWindow().getDecorView(), "1天").performClick();
        App.view(form, R.id.tv_fa_song).performClick();
        TestBackend.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = b.select("inquiry", q -> buyer.get("id").equals(q.get("userid"))).get(0);
        // touser keeps the friends in the order they were chosen.
        assertEquals(List.of(f1.get("id"), f2.get("id")), sent.get("touser"));

        // the friend finds it in the news tab, under sources
        login(b, f1);
        Activity friendHome = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        App.view(friendHome, R.id.ll_news).performClick();
        TestBackend.waitFor(() -> true);
        App.view(friendHome, R.id.rl_source).performClick();
        // The source row joins the category and the content with a space.
        TestBackend.waitFor(() -> Rows.row(friendHome, "高线 求购高线10吨") != null);
        Rows.row(friendHome, "高线 求购高线10吨").performClick();
        Activity details = App.follow();
        TestBackend.waitFor(() -> App.texts(details).contains("青岛市市南区香港中路1号"));
        String seen = App.texts(details);   // the time left with its units, and no reply: only the owner re-sends
        assertTrue(seen.matches("(?s).*\\d\ndays\n\\d+\nhours\n\\d+\nminutes\n.*") && !seen.contains("Reply"));

        // and answers it with an order (the chat's menu opens this screen so)
        UIHelper.showGenerateOrderFragment(details, (String) buyer.get("id"), (String) sent.get("id"));
        Activity order = App.follow();
        // The screen shows the buyer's address contact as name and phone.
        TestBackend.waitFor(() -> App.texts(order).contains("张三 13800000000"));
        ((EditText) App.view(order, R.id.et_sl)).setText("2");
        ((EditText) App.view(order, R.id.et_dj)).setText("100");
        ((EditText) App.view(order, R.id.et_yf)).setText("10");
        // Quantity 2 at price 100 plus freight 10 gives 2 × 100 + 10 = 210, stored and shown with
        // two decimals.
        App.view(order, R.id.tv_fs_dd).performClick();
        TestBackend.waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> made = b.select("order", o -> sent.get("id").equals(o.get("pid"))).get(0);
        // The order is placed for the buyer, with the answering friend as shopuid.
        assertEquals(List.of(buyer.get("id"), f1.get("id"), "210.00"), List.of(made.get("userid"), made.get("shopuid"), made.get("allprice")));
        assertTrue(App.texts(order).contains("总计：210.00"));
    }
}
