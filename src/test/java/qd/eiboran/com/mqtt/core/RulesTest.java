/*
 * Checks shared helpers that the app's screens rely on: MyApplication's preference store,
 * RequestUtil's decoding of replies and MyMD5. It also checks the identity-card and phone checks
 * of the certification screen, TextUtil's checks, and clearing the cache from the settings screen.
 * Rules that sit behind a screen are checked through the toasts that screen shows.
 */
package qd.eiboran.com.mqtt.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.my.CertificationActivity;
import qd.eiboran.com.mqtt.util.MyMD5;
import qd.eiboran.com.mqtt.util.RequestUtil;
import qd.eiboran.com.mqtt.util.TextUtil;
import qd.eiboran.com.mqtt.util.UIHelper;

/** The rules of the shared classes that the jobs rest on, through the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void loginPreferencesRepliesAndPasswordDigest() throws Exception {
        // what a login keeps is read back by every request, also from the stored preferences
        MyApplication.set("token", "t1");
        MyApplication.set("pushSwitch", true);
        assertEquals("t1", MyApplication.get("token", ""));
        assertTrue(MyApplication.get("pushSwitch", false));
        // Values set through MyApplication are written under the same key to the shared
        // preferences file named app.
        assertEquals("t1", app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("token", ""));
        // A key that was never set gives back the default.
        assertEquals("", MyApplication.get("userid", ""));

        // a reply: Base64 (wrapped as Android writes it) of JSON with Chinese text
        String inner = "{\"code\":\"-1\",\"message\":\"密码错误，请重新输入您的登录密码再试一次\",\"data\":\"\"}";
        // The message alone is 20 Chinese characters, 60 bytes in UTF-8, so Base64.DEFAULT breaks
        // the encoded text with newlines, and parse has to accept them.
        JSONObject js = RequestUtil.parse(new JSONObject().put("response",
                Base64.encodeToString(inner.getBytes("UTF-8"), Base64.DEFAULT)).toString());
        // Code -1 is not a success, and getError gives the message field.
        assertFalse(RequestUtil.isOk(js));
        assertEquals("密码错误，请重新输入您的登录密码再试一次", RequestUtil.getError(js));
        // A reply encoded on one line with code 1 counts as a success.
        assertTrue(RequestUtil.isOk(RequestUtil.parse("{\"response\":\"" + Base64.encodeToString("{\"code\":\"1\"}".getBytes(), Base64.NO_WRAP) + "\"}")));

        // the password goes out as its MD5, 32 lower-case hex digits
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MyMD5.md5Str("123456"));
    }

    /**
     * One certification screen is built lazily and reused by every certify call in a test.
     */
    private Activity screen;

    private String certify(String card, String phone) {
        if (screen == null) screen = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.name_et)).setText("张三");
        ((EditText) screen.findViewById(R.id.cardno_et)).setText(card);
        ((EditText) screen.findViewById(R.id.phone_et)).setText(phone);
        screen.findViewById(R.id.ok_tv).performClick();
        // The latest toast is the answer, and the first check that fails decides which one it is.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void identityCardAndPhoneChecks() {
        String badCard = "请输入正确的身份证", badPhone = "请输入正确的手机号", next = "验证码不能为空";
        // A valid card and phone pass both checks and reach the empty verification code, so next
        // marks success here.
        assertEquals(next, certify("11010519491231002X", "13812345678"));
        // A lower-case x as check character and a number starting 199 are accepted too.
        assertEquals(next, certify("11010519491231002x", "19912345678"));
        assertEquals(badCard, certify("110105194912310021", "13812345678"));  // check character
        assertEquals(badCard, certify("110105194902300026", "13812345678"));  // no 30 February
        assertEquals(badCard, certify("11010519491231002", "13812345678"));
        // A number starting 12 is refused, and so is the ten-digit number below.
        assertEquals(badPhone, certify("11010519491231002X", "12812345678"));
        assertEquals(badPhone, certify("11010519491231002X", "1381234567"));
        // pay password and taxpayer number (forgotten pay password, invoice)
        assertTrue(TextUtil.isPwd("012345"));
        // isPwd takes exactly six digits, a leading zero included.
        assertFalse(TextUtil.isPwd("12345a") || TextUtil.isPwd("1234567"));
        // isDutyNo takes 18 characters with upper-case letters, or 15 digits; 17 characters or
        // lower-case letters are refused.
        assertTrue(TextUtil.isDutyNo("91370100MA3C5X1234") && TextUtil.isDutyNo("370102123456789"));
        assertFalse(TextUtil.isDutyNo("9137010MA3C5X123") || TextUtil.isDutyNo("91370100ma3c5x1234"));
    }

    @Test
    public void settingsShowAndClearTheCache() throws Exception {
        // 2048 bytes in the cache directory should be reported as 2048 / 1024 = 2.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.jpg"))) {
            out.write(new byte[2048]);
        }
        UIHelper.showSetUpFragment(Robolectric.buildActivity(Activity.class).setup().get());
        Activity settings = App.follow();
        settings.findViewById(R.id.tv_qc).performClick();
        // Confirms the clearing in the dialog; idling lets the clearing and its toast run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已清除缓存2.00KB", ShadowToast.getTextOfLatestToast());
        // The directory is left empty.
        assertEquals(0, app.getCacheDir().listFiles().length);
    }
}
