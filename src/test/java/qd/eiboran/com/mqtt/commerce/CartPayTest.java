/*
 * Drives the buyer's cart and payment screens against TestBackend through Robolectric, and checks
 * each step both on screen and in the backend rows. The first test seeds two sellers' goods and a
 * logged-in buyer with an address. It then edits the cart, orders from the goods page, leaves the
 * order unpaid through Alipay, and pays it from the balance after one wrong pay password. The
 * second test opens the pay screen directly with a balance equal to the amount. Shop supplies the
 * seeding and UI helpers, and enter types a pay password into the password popup.
 */
package qd.eiboran.com.mqtt.commerce;

import static backend.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.PayActivity;
import qd.eiboran.com.mqtt.activity.PaySuccessActivity;
import qd.eiboran.com.mqtt.activity.my.OrderActivity;
import qd.eiboran.com.mqtt.activity.store.GoPayDetailActivity;
import qd.eiboran.com.mqtt.activity.store.GoodsDetailActivity;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.codeView.CodeView;

/** The cart tab, an order from the goods, Alipay (unpaid) and the balance with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class CartPayTest {

    @Test
    public void cartByStoreThenAnOrderStaysUnpaidByAlipayAndIsPaidFromTheBalance() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> rope = Shop.goods(b, Shop.user(b, "老李"), "钢丝绳", "12.5");
        Map<String, Object> bar = Shop.goods(b, Shop.user(b, "老王"), "螺纹钢", "4.0");
        Map<String, Object> me = Shop.login(b, Shop.user(b, "张三"));
        Shop.address(b, me, "张三", "1");
        // type_id picks the spec by its position counting from 1, so the rope row shows the first
        // spec name and the bar row the second; num is the count the cart row starts with.
        b.insert("cart", row("userid", me.get("id"), "productid", rope.get("id"), "did", rope.get("did"), "type_id", "1", "num", "3"));
        b.insert("cart", row("userid", me.get("id"), "productid", bar.get("id"), "did", bar.get("did"), "type_id", "2", "num", "1"));

        ForeActivity fore = Shop.start();
        fore.findViewById(R.id.ll_shoppingCar).performClick();
        // Each cart row reads as title, spec name, price, a "-" and the count, one per line.
        TestBackend.waitFor(() -> App.texts(fore).contains("钢丝绳\n标准\n￥12.5\n-\n3") && App.texts(fore).contains("螺纹钢\n加粗\n￥4.0\n-\n1"));
        fore.findViewById(R.id.all_checkBox).performClick();
        // Selecting all sums every row: 3 × 12.5 + 1 × 4.0 = 41.5.
        assertEquals("￥41.5", ((TextView) fore.findViewById(R.id.total_price)).getText().toString());
        // The increase also reaches the backend, as the cart query below checks: 3 becomes 4.
        Shop.click(fore.findViewById(R.id.listView), "钢丝绳", R.id.tv_shopping_car_goods_increase);
        TestBackend.waitFor(() -> App.texts(fore).contains("钢丝绳\n标准\n￥12.5\n-\n4"));
        Shop.click(fore.findViewById(R.id.listView), "螺纹钢", R.id.tv_shopping_car_goods_delete);
        TestBackend.waitFor(() -> !App.texts(fore).contains("螺纹钢"));
        // Only the rope's row is left after the delete, and it holds the raised count as the
        // string "4".
        List<Map<String, Object>> cart = b.select("cart", c -> me.get("id").equals(c.get("userid")));
        assertEquals(1, cart.size());
        assertEquals("4", cart.get(0).get("num"));

        // buying two from the goods page, free shipping though a freight is named: the order charges the total shown;
        // Alipay's stand-in answers unpaid, the order waits in the pending tab
        rope.putAll(row("top_imgs", List.of(""), "is_freight", "1", "freight", "5"));
        UIHelper.showGoodsDetailActivity(fore, (String) rope.get("id"));
        GoodsDetailActivity goods = App.follow();
        TestBackend.waitFor(() -> App.texts(goods).contains("免运费"));
        goods.findViewById(R.id.tv_good_detail_buy).performClick();
        View spec = Shop.popup();
        // One tap on the add button makes the quantity two, so the total is 2 × 12.5 = 25.0 with
        // no freight added.
        spec.findViewById(R.id.add_tv).performClick();
        spec.findViewById(R.id.ok_tv).performClick();
        GoPayDetailActivity detail = App.follow();
        assertEquals("实付：25.0", ((TextView) detail.findViewById(R.id.all_price_tv)).getText().toString());
        TestBackend.waitFor(() -> App.texts(detail).contains("收件人：张三"));
        detail.findViewById(R.id.ok_go_pay).performClick();
        // Confirms the popup that the pay button opens.
        Shop.popup().findViewById(R.id.ok_tv).performClick();
        TestBackend.waitFor(() -> "支付失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The order row exists even though paying failed, because it was created before the
        // payment answer came back.
        Map<String, Object> order = b.select("order", o -> me.get("id").equals(o.get("userid"))).get(0);
        // Status "1" is the unpaid state; allprice keeps two decimals, and the address is the
        // default address's text as Shop.address writes it.
        assertEquals("1", order.get("status"));
        assertEquals("25.00", order.get("allprice"));
        assertEquals("张三家 幸福路1号", order.get("address"));
        // After the failed payment the app moves on to the order list, and the new order must
        // appear there.
        OrderActivity pending = App.follow();
        TestBackend.waitFor(() -> App.texts(pending).contains("钢丝绳"));

        // the balance, with a wrong and then the right pay password
        Shop.click(pending.findViewById(R.id.jrecyclerview), "钢丝绳", R.id.tv_qzf);
        PayActivity pay = App.follow();
        View wallet = pay.findViewById(R.id.textview_pay_cash);
        // The balance option is enabled because the seeded 100.00 covers 25.00.
        assertTrue(wallet.isEnabled());
        wallet.performClick();
        pay.findViewById(R.id.textview_pay_pay).performClick();
        // Shop.user seeds the pay password 123456, so this one is refused and the order stays
        // unpaid.
        enter(Shop.popup(), "654321");
        TestBackend.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order.get("status"));
        pay.findViewById(R.id.textview_pay_pay).performClick();
        enter(Shop.popup(), "123456");
        // The right password leads to the success screen, which shows the order code.
        PaySuccessActivity success = App.follow();
        assertTrue(App.texts(success).contains((String) order.get("code")));
        assertEquals("2", order.get("status"));
        // The buyer's balance loses the order total, 100.00 − 25.00 = 75.00, and the payment gets
        // a number.
        assertEquals("75.00", me.get("cash"));
        assertFalse(order.get("payno").toString().isEmpty());
    }

    @Test
    public void aBalanceEqualToTheAmountCanPayIt() throws Exception {
        // Checks the boundary case: a balance exactly equal to the amount still enables paying
        // from it. The amounts come only from the intent extras.
        TestBackend.start();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("orderNo", "1").putExtra("money", "25.00").putExtra("cash", "25.00")).setup().get();
        assertTrue(pay.findViewById(R.id.textview_pay_cash).isEnabled());
    }

    /**
     * Feeds the digits to the popup's CodeView one character at a time, as typing would; no click
     * follows, so the popup must submit on its own once every digit is in.
     */
    static void enter(View pwdPopup, String pwd) {
        CodeView code = pwdPopup.findViewById(R.id.password_view);
        for (char c : pwd.toCharArray()) code.input(String.valueOf(c));
    }
}
