/*
 * Checks two inquiry rules against a fresh backend per test. An inquiry is sent again from its
 * details to a picked number of market users. An order is made only on a valid inquiry and with a
 * quantity above zero. inquiry writes the rows directly: an address, an inquiry copying that
 * address, and one inquiry_to row per recipient, with an optional age. order builds the order
 * screen's intent, and users and logins come from InquiryTest's helpers.
 */
package qd.eiboran.com.mqtt.inquiry;

import static backend.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.news.NewsActivity;
import qd.eiboran.com.mqtt.activity.page.consultation.ConsultationActivity;

/** The rules an inquiry rests on: sending again to market users, and who may answer it with an order. */
@RunWith(RobolectricTestRunner.class)
public class InquiryRulesTest {

    /**
     * to may be empty, which gives an empty touser list and no inquiry_to rows; List.of rejects
     * null, so a null recipient throws.
     */
    static Map<String, Object> inquiry(Backend b, Map<String, Object> from, long age, Object... to) {
        Map<String, Object> address = b.insert("address", row("userid", from.get("id"), "name", "李四",
                "phone", "13900000000", "address", "济南市历下区1号"));
        Map<String, Object> q = b.insert("inquiry", row("userid", from.get("id"), "stype", "2", "type", "103",
                "typename", "中厚板", "content", "求购中厚板", "area", "370100", "addressid", address.get("id"),
                "address_username", "李四", "address_phone", "13900000000", "address", "济南市历下区1号",
                "shtime", "0", "days", "6", "xjfs", "1", "xjtypearr", "5", "imgs", List.of(), "touser", List.of(to), "deleted", "0"));
        // Relies on insert having filled addtime with a whole number as text; age is subtracted
        // from it, so 2 * 86400 is two days back if addtime counts seconds, and 0 leaves it
        // unchanged.
        q.put("addtime", String.valueOf(Long.parseLong((String) q.get("addtime")) - age));
        for (Object uid : to) b.insert("inquiry_to", row("pid", q.get("id"), "uid", uid, "isread", "1", "deleted", "0"));
        return q;
    }

    /** "Send again" from an inquiry's details refills the form; the people number picked then is the one sent. */
    @Test
    public void sendAgainToThePickedNumberOfMarketUsers() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> me = InquiryTest.user(b, "发起人");
        // Eleven other users exist, one more than the 10 picked later, so the picked number has to
        // cut the set down.
        for (int i = 0; i < 11; i++) InquiryTest.user(b, "商户" + i);
        // The old inquiry has no recipients, so every recipient of the new one comes from the
        // re-send.
        Map<String, Object> old = inquiry(b, me, 0);
        InquiryTest.login(b, me);
        Intent again = new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class)
                .putExtra("ids", (String) old.get("id")).putExtra("agsend", "1").putExtra("BUNDLE_KEY_DISPLAY_MY_CONSULTATION", 1);
        Activity form = Robolectric.buildActivity(ConsultationActivity.class, again).setup().get();
        // The old content and "1天" showing means the form was refilled from the old inquiry before
        // the number is changed.
        TestBackend.waitFor(() -> App.texts(form).contains("求购中厚板") && App.texts(form).contains("1天"));
        App.view(form, R.id.rl_rs).performClick();
        Dialog number = ShadowDialog.getLatestDialog();
        TestBackend.waitFor(() -> Rows.row(number.getWindow().getDecorView(), "10") != null);
        Rows.row(number.getWindow().getDecorView(), "10").performClick();
        App.view(form, R.id.tv_fa_song).performClick();
        TestBackend.waitFor(() -> b.select("inquiry", q -> me.get("id").equals(q.get("userid"))).size() == 2);
        // get(1) is the new row only while select keeps insert order.
        Map<String, Object> sent = b.select("inquiry", q -> me.get("id").equals(q.get("userid"))).get(1);
        // xjtypearr goes from the old "5" to the picked "10", touser holds exactly 10 ids, and the
        // sender is not among them.
        assertEquals("10", sent.get("xjtypearr"));
        assertEquals(10, ((List<?>) sent.get("touser")).size());
        assertTrue(!((List<?>) sent.get("touser")).contains(me.get("id")));
    }

    /** An expired inquiry can't be turned into an order; a valid one asks for a quantity above 0. */
    @Test
    public void orderOnlyOnValidInquiryWithQuantity() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> buyer = InquiryTest.user(b, "询价方"), seller = InquiryTest.user(b, "报价方");
        // Both inquiries go to the seller; expired is two days old, while valid is only 60 old.
        Map<String, Object> expired = inquiry(b, buyer, 2 * 86400, seller.get("id")), valid = inquiry(b, buyer, 60, seller.get("id"));
        // The seller is the one who opens the order screen on the buyer's inquiries.
        InquiryTest.login(b, seller);

        Activity late = Robolectric.buildActivity(NewsActivity.class, order(buyer, expired)).setup().get();
        // For the expired inquiry the order screen closes by itself, after showing the expired
        // toast.
        TestBackend.waitFor(late::isFinishing);
        assertEquals("询价已过期", ShadowToast.getTextOfLatestToast());

        Activity screen = Robolectric.buildActivity(NewsActivity.class, order(buyer, valid)).setup().get();
        TestBackend.waitFor(() -> App.texts(screen).contains("济南市历下区1号"));
        ((EditText) App.view(screen, R.id.et_sl)).setText("0");
        ((EditText) App.view(screen, R.id.et_dj)).setText("50");
        // A quantity of 0 with a price of 50 is refused on the click itself; the toast is read
        // with no wait.
        App.view(screen, R.id.tv_fs_dd).performClick();
        assertEquals("购买数量不能为0件", ShadowToast.getTextOfLatestToast());
        // No order row points at either inquiry, so neither refusal made one.
        assertTrue(b.table("order").stream().noneMatch(o -> valid.get("id").equals(o.get("pid")) || expired.get("id").equals(o.get("pid"))));
    }

    /** The intent UIHelper.showGenerateOrderFragment makes. */
    static Intent order(Map<String, Object> buyer, Map<String, Object> inquiry) {
        // Built directly so Robolectric.buildActivity can open the screen without a launching
        // activity; touid is the buyer and id the inquiry.
        return new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("touid", (String) buyer.get("id"))
                .putExtra("id", (String) inquiry.get("id")).putExtra("BUNDLE_KEY_DISPLAY_NEWS", 4);
    }
}
