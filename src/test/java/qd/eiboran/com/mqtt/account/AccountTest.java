/*
 * Robolectric tests of the account screens. All of them open RegisterActivity with an int extra
 * that picks its display: register, log in, back password or binding. The tests cover registering
 * with an SMS code, refusals, password reset, the third-party login path and logging out. Text is
 * set directly on the fields, and clicks are made through performClick. Results are read from
 * toasts, from the activities the app starts, and from rows in the shared backend's tables such as
 * user, sms and tokens. Shared helpers here are also used by ProfileTest.
 */
package qd.eiboran.com.mqtt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.my.MyActivity;
import qd.eiboran.com.mqtt.activity.register.RegisterActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.MyMD5;

/** Register with an SMS code, log in, forgotten password, third-party login, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared backend whose tables the tests read and fill.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * Builds and fully sets up an activity whose int extra under key chooses which display it
     * shows.
     */
    static Activity open(Class<? extends Activity> type, String key, int display) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, display);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens RegisterActivity in the given display mode, for example DISPLAY_LOGIN.
     */
    static Activity screen(int display) {
        return open(RegisterActivity.class, RegisterActivity.BUNDLE_KEY_DISPLAY_MY_REGISTER, display);
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Clears earlier toasts first, so a toast left by a previous step cannot satisfy the wait.
     * Then it runs the action, waits up to 10 s for a toast and returns its text.
     */
    static String toastAfter(Runnable action) throws Exception {
        ShadowToast.reset();
        action.run();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a code on the screen and reads what the stand-in "sent". */
    String sendCode(Activity a, String phone) throws Exception {
        type(a, R.id.et_number, phone);
        click(a, R.id.tv_send);
        // An array so the waiting lambda can keep the last query result.
        List<Map<String, Object>>[] sms = new List[1];
        // Polls the sms table until a row for this phone exists, then returns the first row's
        // code.
        TestBackend.waitFor(() -> !(sms[0] = backend.select("sms", s -> phone.equals(s.get("userphone")))).isEmpty());
        return (String) sms[0].get(0).get("code");
    }

    /**
     * Returns without waiting. Callers then either follow the started activity or read the
     * resulting toast.
     */
    Activity logIn(String phone, String password) {
        Activity login = screen(RegisterActivity.DISPLAY_LOGIN);
        type(login, R.id.et_name, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void registerThenLogIn() throws Exception {
        Activity reg = screen(RegisterActivity.DISPLAY_REGISTER);
        // The form is filled only after tv_g_r shows some text.
        TestBackend.waitFor(() -> ((TextView) reg.findViewById(R.id.tv_g_r)).length() > 0);
        String code = sendCode(reg, "13800000001");
        type(reg, R.id.et_message, code);
        type(reg, R.id.et_name, "老王");
        type(reg, R.id.et_password, "secret1");
        click(reg, R.id.iv_x_l);
        click(reg, R.id.tv_g_r);
        // the area, from the province and city lists
        click(reg, R.id.tv_area);
        // Choosing the area opens a separate picker activity whose lists load from the backend.
        Activity area = App.follow();
        RecyclerView provinces = area.findViewById(R.id.rv_she), cities = area.findViewById(R.id.rv_shi);
        TestBackend.waitFor(() -> provinces.getChildCount() > 0);
        // Taking the first province and the second city is expected to give 青岛市 on the register
        // screen.
        provinces.getChildAt(0).performClick();
        TestBackend.waitFor(() -> cities.getChildCount() > 1);
        cities.getChildAt(1).performClick();
        TestBackend.waitFor(() -> ((TextView) reg.findViewById(R.id.tv_area)).length() > 0);
        assertEquals("青岛市", ((TextView) reg.findViewById(R.id.tv_area)).getText().toString());

        // A successful registration shows 注册成功 and finishes the register screen.
        assertEquals("注册成功", toastAfter(() -> click(reg, R.id.tv_register)));
        assertTrue(reg.isFinishing());
        Map<String, Object> user = backend.select("user", u -> "13800000001".equals(u.get("userphone"))).get(0);
        assertEquals("1", user.get("usertype"));
        // The backend stores the MD5 of the password as given by MyMD5.md5Str, and the new user
        // gets usertype "1".
        assertEquals(MyMD5.md5Str("secret1"), user.get("password"));

        Activity login = logIn("13800000001", "secret1");
        assertEquals(ForeActivity.class, App.follow().getClass());
        assertTrue(login.isFinishing());
        // After login, the saved userid and token match the user's row in the backend.
        assertEquals(user.get("id"), MyApplication.get("userid", ""));
        assertEquals(user.get("token"), MyApplication.get("token", ""));
    }

    @Test
    public void wrongCodeOrPasswordIsRefused() throws Exception {
        Activity reg = screen(RegisterActivity.DISPLAY_REGISTER);
        TestBackend.waitFor(() -> ((TextView) reg.findViewById(R.id.tv_g_r)).length() > 0);
        String code = sendCode(reg, "13800000002");
        // The typed code always differs from the sent one. If "111111" was sent, "222222" is
        // typed; otherwise "111111" is typed.
        type(reg, R.id.et_message, code.equals("111111") ? "222222" : "111111");
        type(reg, R.id.et_name, "小李");
        type(reg, R.id.et_password, "pw");
        // The area is typed straight into tv_area here, skipping the picker.
        type(reg, R.id.tv_area, "济南市");
        click(reg, R.id.iv_x_l);
        click(reg, R.id.tv_g_r);
        assertEquals("验证码错误", toastAfter(() -> click(reg, R.id.tv_register)));
        // A refused code creates no user row.
        assertTrue(backend.select("user", u -> "13800000002".equals(u.get("userphone"))).isEmpty());

        Map<String, Object> user = backend.insert("user", Backend.row("userphone", "13800000003",
                "password", MyMD5.md5Str("right"), "usertype", "1"));
        // A wrong password and an unknown number both get the same message.
        assertEquals("账号或密码错误", toastAfter(() -> logIn("13800000003", "wrong")));
        assertEquals("账号或密码错误", toastAfter(() -> logIn("13800000099", "right")));
        // a number already registered gets no register code
        type(reg, R.id.et_number, "13800000003");
        assertEquals("该手机号已注册", toastAfter(() -> click(reg, R.id.tv_send)));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() throws Exception {
        backend.insert("user", Backend.row("userphone", "13800000004", "password", MyMD5.md5Str("old"), "usertype", "1"));
        Activity back = screen(RegisterActivity.DISPLAY_BACK_PASSWORD);
        String code = sendCode(back, "13800000004");
        type(back, R.id.et_message, code);
        type(back, R.id.et_password, "new");
        assertEquals("密码修改成功", toastAfter(() -> click(back, R.id.tv_q_d)));
        // the code is used up
        assertEquals("验证码错误", toastAfter(() -> click(screenWith(code, "again"), R.id.tv_q_d)));
        // After the reset, the old password fails and the new one succeeds.
        assertEquals("账号或密码错误", toastAfter(() -> logIn("13800000004", "old")));
        assertEquals("登录成功", toastAfter(() -> logIn("13800000004", "new")));
    }

    /**
     * A fresh back-password screen has no number yet, so this helper types the phone as well as
     * the code and password.
     */
    private Activity screenWith(String code, String password) {
        Activity back = screen(RegisterActivity.DISPLAY_BACK_PASSWORD);
        type(back, R.id.et_number, "13800000004");
        type(back, R.id.et_message, code);
        type(back, R.id.et_password, password);
        return back;
    }

    @Test
    public void thirdPartyLoginIsCancelledByTheStandIn() throws Exception {
        Activity login = screen(RegisterActivity.DISPLAY_LOGIN);
        // The wechat button ends with 授权取消 and does not log in.
        assertEquals("授权取消", toastAfter(() -> click(login, R.id.imageview_wechat)));
        assertTrue(App.texts(screen(RegisterActivity.DISPLAY_BINDING)).contains("绑定已有账号"));
    }

    @Test
    public void logOutClosesTheMainScreenAndReturnsToAGuest() throws Exception {
        Map<String, Object> user = backend.insert("user", Backend.row("userphone", "13800000005", "usertype", "1"));
        String token = backend.login(user);
        MyApplication.set("token", token);
        // logintoken is given the same value as token, and javp is set to "1", to look like a
        // logged-in session.
        MyApplication.set("logintoken", MyApplication.get("token", ""));
        MyApplication.set("userid", (String) user.get("id"));
        FileUtils.putString("javp", "1", RuntimeEnvironment.getApplication());
        Activity main = Robolectric.buildActivity(ForeActivity.class).setup().get();
        // Requests started by the main screen are allowed to finish first, so late answers do not
        // arrive during the logout.
        TestBackend.settle();
        Activity setUp = open(MyActivity.class, MyActivity.BUNDLE_KEY_DISPLAY_MY, MyActivity.DISPLAY_SET_UP);
        click(setUp, R.id.tv_tui_chu);
        // Logging out finishes the existing main screen, then a new ForeActivity is started.
        TestBackend.waitFor(main::isFinishing);
        assertEquals(ForeActivity.class, App.follow().getClass());
        assertTrue(setUp.isFinishing());
        // The saved userid now points to a user row marked guest. javp is "0" and the old token
        // has been removed from the backend's tokens.
        Map<String, Object> guest = backend.byId("user", MyApplication.get("userid", ""));
        assertEquals(true, guest.get("guest"));
        assertEquals("0", FileUtils.getString("javp", RuntimeEnvironment.getApplication()));
        assertTrue(!backend.tokens.containsKey(token));
    }
}
