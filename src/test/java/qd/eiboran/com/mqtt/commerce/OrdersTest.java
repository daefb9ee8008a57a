/*
 * Walks one buyer's two orders from a single seller through the order screens, switching the
 * logged-in user with Shop.login before each buyer or seller step. The rope order starts paid
 * (status "2") and the bar order shipped (status "3"). The seller ships the rope; the buyer
 * confirms receipt of the bar, comments on it, and asks to return the rope; the seller then agrees
 * to the return with an address picked from the address list. Each step is checked through the
 * backend row maps and the screens. The h2000dp qualifier gives a screen 2000dp tall, which leaves
 * room for the rows of each list.
 */
package qd.eiboran.com.mqtt.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.util.UIHelper;

/** The seller ships, the buyer receives and comments, asks for a return, and the seller agrees to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrdersTest {

    @Test
    public void anOrderMovesThroughTheBuyerAndSellerTabs() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> seller = Shop.user(b, "老李");
        Map<String, Object> buyer = Shop.login(b, Shop.user(b, "张三"));
        Map<String, Object> home = Shop.address(b, buyer, "张三", "1");
        // The seller needs an address of its own, because it is picked from the list in the return
        // step at the end.
        Shop.address(b, seller, "老李", "1");
        // Both goods belong to the same seller, and Shop.order fixes each order at 2 × 12.50 =
        // 25.00 whatever the goods price.
        Map<String, Object> rope = Shop.order(b, buyer, Shop.goods(b, seller, "钢丝绳", "12.5"), home, "2");
        Map<String, Object> bar = Shop.order(b, buyer, Shop.goods(b, seller, "螺纹钢", "12.5"), home, "3");

        ForeActivity fore = Shop.start();
        fore.findViewById(R.id.ll_my).performClick();
        TestBackend.waitFor(() -> fore.findViewById(R.id.rl_dd) != null);
        fore.findViewById(R.id.rl_dd).performClick();
        Activity center = App.follow();
        // Waits for the order centre to load its counter, so the later taps act on a loaded
        // screen.
        TestBackend.waitFor(() -> "(2)".equals(((TextView) center.findViewById(R.id.a2)).getText().toString()));

        // the seller ships the paid one
        Shop.login(b, seller);
        center.findViewById(R.id.sell_dfh).performClick();
        Activity sell = App.follow();
        TestBackend.waitFor(() -> App.texts(sell).contains("钢丝绳"));
        // Finds the rope's row anywhere in the window and taps its ship button.
        Shop.click(sell.getWindow().getDecorView(), "钢丝绳", R.id.tv_fh);
        Activity ship = App.follow();
        ship.findViewById(R.id.tv_fa_huo).performClick();
        // Shipping with empty fields is refused with a toast, and the status stays "2".
        assertEquals("请填写快递公司名称！", ShadowToast.getTextOfLatestToast());
        ((TextView) ship.findViewById(R.id.et_name)).setText("顺丰");
        ((TextView) ship.findViewById(R.id.et_dan_hao)).setText("SF123");
        ship.findViewById(R.id.tv_fa_huo).performClick();
        // A courier name and a tracking number move the paid order to status "3".
        TestBackend.waitFor(() -> "3".equals(rope.get("status")));

        // the buyer receives the other and comments on it, and asks to return this one
        Shop.login(b, buyer);
        UIHelper.showOrderCoreFragment(fore, "1", "买家中心");
        Activity mine = App.follow();
        TestBackend.waitFor(() -> App.texts(mine).contains("钢丝绳") && App.texts(mine).contains("螺纹钢"));
        // Confirming receipt of the shipped bar first asks in an AlertDialog; its positive button
        // moves the order to "4".
        Shop.click(mine.getWindow().getDecorView(), "螺纹钢", R.id.tv_qr_sh);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> "4".equals(bar.get("status")));
        // The received order then offers a Comment button in its row.
        TestBackend.waitFor(() -> App.texts(mine).contains("Comment"));
        Shop.click(mine.getWindow().getDecorView(), "螺纹钢", R.id.tv_pj);
        Activity comment = App.follow();
        ((TextView) comment.findViewById(R.id.et_content)).setText("货很好");
        comment.findViewById(R.id.tv_fa_bu).performClick();
        // The comment is stored against the goods id that the order keeps as productid.
        TestBackend.waitFor(() -> !b.select("comment", c -> bar.get("productid").equals(c.get("productid"))).isEmpty());
        UIHelper.showAllCommend(fore, (String) bar.get("productid"));   // the comment has no pictures
        Activity comments = App.follow();
        TestBackend.waitFor(() -> App.texts(comments).contains("货很好"));
        // The return is asked from the rope's row on the first buyer screen, which stays open
        // under the later ones.
        Shop.click(mine.getWindow().getDecorView(), "钢丝绳", R.id.tv_sq_th);
        Activity returns = App.follow();
        ((TextView) returns.findViewById(R.id.et_content)).setText("断丝");
        returns.findViewById(R.id.tv_ti_jao).performClick();
        // A return request sets tui to "2" on the order.
        TestBackend.waitFor(() -> "2".equals(rope.get("tui")));
        UIHelper.showOrderCoreFragment(fore, "3", "买家中心");
        Activity asked = App.follow();
        // The pending return shows the state 待处理 on its own line in tab 3 of the buyer centre.
        TestBackend.waitFor(() -> App.texts(asked).contains("待处理\n"));
        assertFalse(asked.findViewById(R.id.tv_refuse_1).isShown());   // the refused row's actions stay hidden while pending

        // the seller agrees, giving the address to send it back to
        Shop.login(b, seller);
        UIHelper.showSellOrderCoreFragment(fore, "4", "卖家中心");
        Activity service = App.follow();
        TestBackend.waitFor(() -> App.texts(service).contains("断丝"));
        Shop.click(service.getWindow().getDecorView(), "断丝", R.id.tv_ty);
        Activity agree = App.follow();
        agree.findViewById(R.id.tv_agree_back).performClick();
        // Agreeing without an address is refused with a toast, and the screen stays open.
        assertEquals("卖家收货地址不能为空", ShadowToast.getTextOfLatestToast());
        agree.findViewById(R.id.iv_if_dz).performClick();
        Activity choose = App.follow();
        TestBackend.waitFor(() -> App.texts(choose).contains("老李家 幸福路1号"));
        // Using the chosen address goes back to the agree screen, which then shows the address
        // text.
        choose.findViewById(R.id.tv_user_if).performClick();
        TestBackend.waitFor(() -> App.texts(agree).contains("老李家 幸福路1号"));
        agree.findViewById(R.id.tv_agree_back).performClick();
        // Agreeing sets salestatus to "2", stores the chosen address in paddr and closes the
        // screen.
        TestBackend.waitFor(() -> "2".equals(rope.get("salestatus")));
        assertEquals("老李家 幸福路1号", rope.get("paddr"));
        assertTrue(agree.isFinishing());
    }
}
