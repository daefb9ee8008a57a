/*
 * Runs the address book as used from the order centre, on a configured 2000dp-high screen. A
 * seller's goods and a logged-in buyer come from the Shop helpers. Two addresses are added through
 * the form after one refused phone, then the second is chosen on an order's submit screen, and the
 * stored order and its total are checked. That address is then deleted from the manager screen
 * left open behind the others. add is the form step: it clears toasts, fills the fields, supplies
 * the area by broadcast, sets the default choice and saves.
 */
package qd.eiboran.com.mqtt.commerce;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.PayActivity;
import qd.eiboran.com.mqtt.util.UIHelper;

/** Addresses added and deleted in the order centre, one chosen for an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AddressTest {

    @Test
    public void addressesAreAddedChosenForAnOrderAndDeleted() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> goods = Shop.goods(b, Shop.user(b, "老李"), "钢丝绳", "12.5");
        Map<String, Object> me = Shop.login(b, Shop.user(b, "张三"));
        ForeActivity fore = Shop.start();
        fore.findViewById(R.id.ll_my).performClick();
        // rl_dd is polled because it may not exist until the "my" page has loaded.
        TestBackend.waitFor(() -> fore.findViewById(R.id.rl_dd) != null);
        fore.findViewById(R.id.rl_dd).performClick();
        App.follow().findViewById(R.id.buy_dz).performClick();
        Activity manage = App.follow();
        add(manage, "张三", "123", "1");
        // A three-digit phone is refused with a toast, and nothing is stored.
        TestBackend.waitFor(() -> "请填写正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        add(manage, "张三", "13900001111", "1");
        add(manage, "李四", "13900002222", "2");
        TestBackend.waitFor(() -> App.texts(manage).contains("李四"));
        List<Map<String, Object>> mine = b.select("address", a -> me.get("id").equals(a.get("userid")));
        assertEquals(2, mine.size());
        // The ll_shi choice is stored as def "1" and ll_fou as "2".
        assertEquals("1", mine.get(0).get("def"));
        assertEquals("2", mine.get(1).get("def"));

        // choosing the second for an order, as the shop page's buy does
        UIHelper.showSubmitOrderFragment(fore, (String) goods.get("id"), "2");
        Activity submit = App.follow();
        TestBackend.waitFor(() -> App.texts(submit).contains("钢丝绳"));
        submit.findViewById(R.id.tv_tj_zf).performClick();
        // Submitting before an address is chosen only shows a toast.
        assertEquals("请完善订单信息", ShadowToast.getTextOfLatestToast());
        submit.findViewById(R.id.ll_dz).performClick();
        Activity choose = App.follow();
        TestBackend.waitFor(() -> App.texts(choose).contains("李四"));
        // Picks the row showing the second address's name. tv_user_if then confirms and hands it
        // back to the submit screen.
        Shop.click(choose.getWindow().getDecorView(), "李四", 0);
        choose.findViewById(R.id.tv_user_if).performClick();
        TestBackend.waitFor(() -> App.texts(submit).contains("李四 13900002222"));
        // opened again, the chosen one is what confirming hands back
        submit.findViewById(R.id.ll_dz).performClick();
        Activity again = App.follow();
        TestBackend.waitFor(() -> App.texts(again).contains("李四"));
        // Confirming without a new pick must hand back the same address and close the chooser.
        again.findViewById(R.id.tv_user_if).performClick();
        TestBackend.waitFor(again::isFinishing);
        submit.findViewById(R.id.tv_tj_zf).performClick();
        PayActivity pay = App.follow();
        // The stored order must carry the chosen address's name, the 25.00 total and the code
        // shown on the pay screen.
        Map<String, Object> order = b.select("order", o -> me.get("id").equals(o.get("userid"))).get(0);
        assertEquals("李四", order.get("address_username"));
        assertEquals("25.00", order.get("allprice"));
        assertEquals(order.get("code"), ((TextView) pay.findViewById(R.id.textview_pay_orderno)).getText().toString());

        // The delete runs on the manager screen still open from before. tv_sc is clicked in the
        // chosen row, then tv_shi in the dialog confirms.
        Shop.click(manage.getWindow().getDecorView(), "李四", R.id.tv_sc);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick();
        TestBackend.waitFor(() -> !App.texts(manage).contains("李四"));
        assertEquals(1, b.select("address", a -> me.get("id").equals(a.get("userid"))).size());
    }

    /** Fills the add-address form (the area as its picker hands it on) and saves it. */
    static void add(Activity manage, String name, String phone, String def) throws Exception {
        // Clearing toasts lets the wait at the end tell a new refusal from an old one.
        ShadowToast.reset();
        manage.findViewById(R.id.ll_add_dz).performClick();
        Activity form = App.follow();
        ((TextView) form.findViewById(R.id.et_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_photo)).setText(phone);
        ((TextView) form.findViewById(R.id.et_xx_dz)).setText(name + "家 幸福路1号");
        // The broadcast carries the area name and the province and city ids. The wait below checks
        // that the form shows the name.
        form.sendBroadcast(new Intent("ACTION_SYSTEM_MESSAGE_CONSULTATION").putExtra("if", "20")
                .putExtra("name", "山东省 临沂市").putExtra("id", "11").putExtra("provinceId", "1").putExtra("cityId", "11"));
        TestBackend.waitFor(() -> App.texts(form).contains("山东省 临沂市"));
        form.findViewById("1".equals(def) ? R.id.ll_shi : R.id.ll_fou).performClick();
        form.findViewById(R.id.tv_bao_cun).performClick();
        // Returns once the form has finished or any toast has shown, so a refused save also
        // returns.
        TestBackend.waitFor(() -> form.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }
}
