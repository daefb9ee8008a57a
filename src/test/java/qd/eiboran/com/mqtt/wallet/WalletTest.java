/*
 * Walks the wallet flows through real screens against TestBackend. login adds a user with a cash
 * balance, and sms plants the verification code that the forms check. Small helpers type, click,
 * press keypad digits and wait for popups and toasts. The first test certifies a user, sets a pay
 * password, binds and removes cards and withdraws to a card. The second makes Bank/cashToCard
 * throw and puts the real action back in finally, and the third binds Alipay and checks that
 * refused attempts leave the balance as it was. Assertions read the map that login returned, and
 * that map shows the backend's changes.
 */
package qd.eiboran.com.mqtt.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.my.BankActivity;
import qd.eiboran.com.mqtt.activity.my.WithdrawalsActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

/** The wallet, from the "me" tab's bank entry. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The identity number that the certification, pay-password and card forms accept. The
     * certification form first refuses a different number.
     */
    static final String ID = "11010519491231002X";

    static Map<String, Object> login(Backend b, String name, String cash) {
        // cash is stored as a string with two decimals, the same way the screens show it.
        Map<String, Object> u = b.insert("user", Backend.row("username", name, "usertype", "1", "photo", "", "cash", cash));
        String token = b.login(u);
        MyApplication.set("userid", (String) u.get("id"));
        MyApplication.set("token", token);
        // logintoken is copied from the token just stored, so both entries hold the same value.
        MyApplication.set("logintoken", MyApplication.get("token", ""));
        FileUtils.putString("javp", "1", RuntimeEnvironment.getApplication());
        return u;
    }

    /** The code "sent" to the phone, as the account area keeps it. */
    static String sms(Backend b, String phone) {
        // Stores a code of type "5" for that phone so the form's verification finds it, and
        // returns the same fixed code for the test to type.
        b.insert("sms", Backend.row("userphone", phone, "type", "5", "code", "246810"));
        return "246810";
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Taps the digits on the pay-password keyboard under root. */
    static void keys(View root, String digits) {
        // Each character is found by its text inside password_input and clicked, so one key press
        // is made per digit.
        for (char c : digits.toCharArray()) key(root.findViewById(R.id.password_input), String.valueOf(c)).performClick();
    }

    /**
     * Depth-first search like RecruitTest.find, but with no isShown check, so hidden keys match as
     * well.
     */
    static View key(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View k = key(((ViewGroup) v).getChildAt(i), text);
            if (k != null) return k;
        }
        return null;
    }

    static View popup() throws InterruptedException {
        // A one-element array lets the lambda hand out the popup it saw. The wait ends only once
        // the latest PopupWindow exists and is showing.
        PopupWindow[] p = new PopupWindow[1];
        TestBackend.waitFor(() -> (p[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && p[0].isShowing());
        return p[0].getContentView();
    }

    static void toast(String text) throws InterruptedException {
        // Polls rather than asserting once, because the toast follows an asynchronous response.
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void certifiedUserBindsCardsAndWithdrawsWithThePayPassword() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> me = login(b, "钱多多", "500.00");
        Activity main = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        click(root(main), R.id.ll_my);
        // The me tab's views only exist after the tab has been opened, so the test waits for
        // rl_yh.
        TestBackend.waitFor(() -> main.findViewById(R.id.rl_yh) != null);
        click(root(main), R.id.rl_yh);
        BankActivity bank = App.follow();
        // 500.00 is the cash given at login, shown before the income, pending and spending labels.
        TestBackend.waitFor(() -> App.texts(bank).contains("银行提现\n提现\n500.00\n收入\n待收款\n支出"));

        // not certified: the popup leads to certification, where a bad ID number is refused
        click(root(bank), R.id.tv_user_if);
        // An uncertified user gets a popup, and its ok_tv leads to certification.
        click(popup(), R.id.ok_tv);
        Activity cert = App.follow();
        type(root(cert), R.id.name_et, "钱多多");
        type(root(cert), R.id.cardno_et, "110105194912310021");
        type(root(cert), R.id.phone_et, "13800001111");
        type(root(cert), R.id.yzm_et, sms(b, "13800001111"));
        click(root(cert), R.id.ok_tv);
        // Checked at once with no wait, so this number is refused on the form itself.
        assertEquals("请输入正确的身份证", ShadowToast.getTextOfLatestToast());
        type(root(cert), R.id.cardno_et, ID);
        click(root(cert), R.id.ok_tv);
        toast("实名认证成功");
        // The backend has written the accepted number into the user map.
        assertEquals(ID, me.get("idcard"));

        // then the pay password: identity again, then the six digits twice
        Activity jy = App.follow();
        type(root(jy), R.id.name_et, "钱多多");
        type(root(jy), R.id.cardno_et, ID);
        type(root(jy), R.id.phone_et, "13800001111");
        type(root(jy), R.id.yzm_et, sms(b, "13800001111"));
        click(root(jy), R.id.ok_tv);
        Activity pay = App.follow();
        // The same six digits are entered twice, as the new password and its confirmation, before
        // tv_pay_password_song submits them.
        keys(root(pay), "135790");
        keys(root(pay), "135790");
        click(root(pay), R.id.tv_pay_password_song);
        toast("设置支付密码成功");
        assertEquals("135790", me.get("paypwd"));
        UIHelper.showPayPassword(bank);   // the account page's pay-password row, now that one is set
        Activity change = App.follow();
        assertTrue(App.texts(change).contains("Change pay password\nOld pay password\nNew pay password\nSubmit\nForgot password?\n"));

        // now the withdrawal form; its account list binds two cards and removes one
        click(root(bank), R.id.tv_user_if);
        Activity form = App.follow();
        // With no account bound, the form asks for one to be added.
        TestBackend.waitFor(() -> App.texts(form).contains("请添加账户"));
        click(root(form), R.id.select_account_rl);
        click(popup(), R.id.bank_tv);
        // Only peeks at the start, so App.follow can still open the card list; the request code is
        // needed to hand the result back by hand.
        int request = shadowOf(form).peekNextStartedActivityForResult().requestCode;
        Activity cards = App.follow();
        for (String[] card : new String[][]{{"6222020012345678", "工商银行"}, {"6228480087654321", "农业银行"}}) {
            click(root(cards), R.id.ll_add_bank);
            Activity bind = App.follow();
            type(root(bind), R.id.et_name, "钱多多");
            type(root(bind), R.id.et_bank_kh, card[0]);
            type(root(bind), R.id.et_bank_name, card[1]);
            type(root(bind), R.id.et_sfz, ID);
            type(root(bind), R.id.et_photo, "13800001111");
            type(root(bind), R.id.et_yzm, sms(b, "13800001111"));
            click(root(bind), R.id.tv_q_d);
            // Each bound card appears as bank, holder and number on separate lines.
            TestBackend.waitFor(() -> App.texts(cards).contains(card[1] + "\n钱多多\n" + card[0]));
        }
        click(root(cards), R.id.tv_user_if);  // 管理: each card gets its remove button
        android.support.v7.widget.RecyclerView list = cards.findViewById(R.id.rv_item);
        // Child 1 is the second card, 农业银行. Its iv_s_c asks for confirmation, and tv_shi gives it.
        click(list.getChildAt(1), R.id.iv_s_c);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_shi);
        TestBackend.waitFor(() -> !App.texts(cards).contains("农业银行"));
        assertEquals(1, b.select("bank", c -> me.get("id").equals(c.get("userid"))).size());
        // Choosing the remaining card finishes the list with a result. Robolectric doesn't pass
        // that result to the form by itself, so it is delivered with callOnActivityResult.
        click(list.getChildAt(0), R.id.rl_item);
        assertTrue(cards.isFinishing());
        shadowOf(form).callOnActivityResult(request, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertTrue(App.texts(form).contains("工商银行（6222020012345678）"));

        // the amount, the pay password, and the withdrawal shows in its details and the records
        type(root(form), R.id.money_et, "120");
        click(root(form), R.id.ok_tv);
        // The pay password is entered on the keypad inside the popup that ok_tv opened.
        keys(popup(), "135790");
        Activity detail = App.follow();
        // The detail shows 120.00 and the bank with the card's last four digits, 5678.
        TestBackend.waitFor(() -> App.texts(detail).contains("120.00\n工商银行  账户5678"));
        // 500.00 − 120 = 380.00.
        assertEquals("380.00", me.get("cash"));
        ((android.support.v4.view.ViewPager) bank.findViewById(R.id.tab_viewpager)).setCurrentItem(2);
        // Tab index 2 lists the records, including this withdrawal.
        TestBackend.waitFor(() -> App.texts(bank).contains("提现至工商银行（6222020012345678）"));
    }

    @Test
    public void aCardWithdrawalLostOnTheNetworkSaysItsResultIsUnknown() throws Exception {
        Backend b = TestBackend.start();
        login(b, "周小钱", "50.00");
        // The real action is kept so that finally can restore it, and the throwing action never
        // outlives this test.
        Backend.Action cash = b.actions.get("Bank/cashToCard");
        b.actions.put("Bank/cashToCard", r -> {
            throw new IllegalStateException("the connection broke");
        });
        try {
            UIHelper.showDetailsWithdrawalsFragment(Robolectric.buildActivity(Activity.class).setup().get(),
                    "1", "周小钱", "", "工商银行", "6222020012345678");
            Activity form = App.follow();
            // On this form the amount 20 is typed into et_bank_name.
            type(root(form), R.id.et_bank_name, "20");
            click(root(form), R.id.tv_apply);
            // A thrown action shows as this toast, which says the result is unknown and points to
            // the records.
            toast("网络异常，提现结果未知，请查看提现记录");
        } finally {
            b.actions.put("Bank/cashToCard", cash);
        }
    }

    @Test
    public void alipayAccountIsBoundAfterThePayPasswordAndWithdrawalsKeepToTheBalance() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> me = login(b, "孙小钱", "50.00");
        // Certification and the pay password 112233 are set straight in the user map instead of
        // going through the screens.
        me.putAll(Backend.row("shiming", "1", "realname", "孙小钱", "idcard", ID, "paypwd", "112233"));
        ActivityController<WithdrawalsActivity> controller = Robolectric.buildActivity(WithdrawalsActivity.class,
                new Intent().putExtra("cash", "50.00")).setup();
        Activity form = controller.get();
        TestBackend.waitFor(() -> App.texts(form).contains("请添加账户"));

        // Alipay: the pay password first (a wrong one is refused), then the account (a bad one is refused)
        click(root(form), R.id.select_account_rl);
        click(popup(), R.id.alipay_tv);
        Activity check = App.follow();
        // The wrong password 000000 is refused, and the six digits stay entered until they are
        // deleted.
        keys(root(check), "000000");
        toast("支付密码错误");
        // Six 删除 presses clear the six wrong digits before the right password is keyed in.
        for (int i = 0; i < 6; i++) key(root(check), "删除").performClick();
        keys(root(check), "112233");
        Activity add = App.follow();
        type(root(add), R.id.alipay_et, "qianqian");
        click(root(add), R.id.ok_tv);
        // "qianqian" is refused, and a phone number is accepted next.
        toast("请输入正确的支付宝账号（手机号或邮箱）");
        type(root(add), R.id.alipay_et, "13912345678");
        click(root(add), R.id.ok_tv);
        toast("绑定成功");
        // Pausing and resuming makes the form show the new account: 支付宝 with 5678, the last four
        // digits of 13912345678.
        controller.pause().resume();
        TestBackend.waitFor(() -> App.texts(form).contains("支付宝（5678）"));

        // more than the balance, then a wrong pay password: refused, nothing taken
        for (String[] tryIt : new String[][]{{"80", "112233", "余额不足"}, {"30", "332211", "支付密码错误"}}) {
            type(root(form), R.id.money_et, tryIt[0]);
            click(root(form), R.id.ok_tv);
            keys(popup(), tryIt[1]);
            toast(tryIt[2]);
        }
        // Both refusals leave the balance at 50.00.
        assertEquals("50.00", me.get("cash"));
        type(root(form), R.id.money_et, "30");
        click(root(form), R.id.ok_tv);
        keys(popup(), "112233");
        Activity detail = App.follow();
        TestBackend.waitFor(() -> App.texts(detail).contains("30.00\n支付宝  账户5678"));
        // 50.00 − 30 = 20.00 after the accepted withdrawal.
        assertEquals("20.00", me.get("cash"));
    }
}
