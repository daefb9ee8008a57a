/*
 * Robolectric tests of the me tab and the screens reached from it for a logged-in user. Before
 * each test, setUp inserts a user with usertype "3" and an empty photo, logs it in through the
 * backend and saves the session the way the app reads it. Each test opens ForeActivity and waits
 * for its requests to finish. It then switches to the me tab and follows the activities that
 * clicks start. Checks are made against visible texts, toasts, dialogs and backend rows. The
 * click, type and toastAfter helpers come from AccountTest.
 */
package qd.eiboran.com.mqtt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static qd.eiboran.com.mqtt.account.AccountTest.click;
import static qd.eiboran.com.mqtt.account.AccountTest.toastAfter;
import static qd.eiboran.com.mqtt.account.AccountTest.type;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.register.RegisterActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

/** The me tab, the user's information and its editing, posts, settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Shared backend, also used to check stored rows.
     */
    private Backend backend;
    /**
     * The row of the user logged in by setUp. Tests read its id and may change fields on it before
     * launching.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        user = backend.insert("user", Backend.row("userphone", "13900000001", "username", "老张", "name", "老张",
                "usertype", "3", "photo", ""));
        // token and logintoken both hold the token the backend issued for this user.
        MyApplication.set("token", backend.login(user));
        MyApplication.set("logintoken", MyApplication.get("token", ""));
        MyApplication.set("userid", (String) user.get("id"));
        FileUtils.putString("javp", "1", RuntimeEnvironment.getApplication());
    }

    /**
     * Reads a TextView's text as a String.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileChangeShowsOnTheMeTabAndInTheProfile() throws Exception {
        Activity main = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        click(main, R.id.ll_my);
        // The me tab shows the name only after its request comes back, so the test polls for it.
        TestBackend.waitFor(() -> "老张".equals(text(main, R.id.tv_name)));
        click(main, R.id.iv_hand);
        Activity profile = App.follow();
        TestBackend.waitFor(() -> App.texts(profile).contains("老张"));
        click(profile, R.id.tv_user_if);
        Activity modify = App.follow();
        // The edit screen is filled with the current name from the server before the test changes
        // it.
        TestBackend.waitFor(() -> "老张".equals(text(modify, R.id.edittext_username)));
        type(modify, R.id.edittext_username, "张经理");
        type(modify, R.id.edittext_mail, "zhang@example.com");
        // The click on ll_fou is the change that later shows 女 in the profile.
        click(modify, R.id.ll_fou);
        // Saving shows 用户信息已更新 and closes the edit screen. Both the me tab and the still-open
        // profile then pick up the new values.
        assertEquals("用户信息已更新", toastAfter(() -> click(modify, R.id.tv_qd)));
        assertTrue(modify.isFinishing());
        TestBackend.waitFor(() -> "张经理".equals(text(main, R.id.tv_name)));
        TestBackend.waitFor(() -> App.texts(profile).contains("zhang@example.com"));
        assertTrue(App.texts(profile).contains("张经理"));
        assertTrue(App.texts(profile).contains("女"));
        // the card others see
        UIHelper.showUserProfile(main, (String) user.get("id"));
        Activity card = App.follow();
        TestBackend.waitFor(() -> App.texts(card).contains("张经理"));
        assertTrue(App.texts(card).contains("经销商"));
    }

    @Test
    public void postsShowInTheAlbumAndTheOwnerDeletesThem() throws Exception {
        Activity main = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        click(main, R.id.ll_my);
        // The me tab's views exist only once the fragment is in place, so the test waits for rl_xc
        // before clicking it.
        TestBackend.waitFor(() -> main.findViewById(R.id.rl_xc) != null);
        click(main, R.id.rl_xc);
        Activity album = App.follow();
        click(album, R.id.iv_camera);
        Activity camera = App.follow();
        // Posting with empty content is refused with a toast, and the camera screen stays open.
        assertEquals("请填写发布内容", toastAfter(() -> click(camera, R.id.tv_user_if)));
        type(camera, R.id.et_content, "新到一批货");
        click(camera, R.id.tv_user_if);
        TestBackend.waitFor(camera::isFinishing);
        TestBackend.waitFor(() -> App.texts(album).contains("新到一批货"));

        RecyclerView list = album.findViewById(R.id.jrecyclerview);
        // Clicks the first tv_delete found in the list. The deletion then needs confirming through
        // tv_shi in the dialog that opens.
        list.findViewById(R.id.tv_delete).performClick();
        assertEquals("删除成功", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick()));
        // No circle rows remain for this user after the deletion.
        assertTrue(backend.select("circle", c -> user.get("id").equals(c.get("userid"))).isEmpty());

        // another user's album: no camera, no delete
        UIHelper.showAlbumFragment(album, "1");
        Activity others = App.follow();
        assertEquals(View.GONE, others.findViewById(R.id.iv_camera).getVisibility());
    }

    @Test
    public void settingsShowAboutTakeFeedbackAndGiveTheServicePhone() throws Exception {
        Activity main = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        click(main, R.id.ll_my);
        TestBackend.waitFor(() -> main.findViewById(R.id.rl_kf) != null);
        click(main, R.id.rl_kf);
        android.app.Dialog[] call = new android.app.Dialog[1];
        // Only the support AlertDialog counts, because other dialogs may already be among those
        // shown.
        TestBackend.waitFor(() -> (call[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof android.support.v7.app.AlertDialog).findFirst().orElse(null)) != null);
        assertEquals("400-000-0000", ((TextView) call[0].findViewById(android.R.id.message)).getText().toString());
        call[0].dismiss();

        click(main, R.id.iv_set_up);
        Activity setUp = App.follow();
        // clearing the cache keeps the user's own camera photos
        java.io.File photo = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0001.jpg");
        photo.getParentFile().mkdirs();
        photo.createNewFile();
        click(setUp, R.id.tv_qc);
        // The toast is checked only by its start, since the text may continue past 已清除缓存.
        assertTrue(toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick()).startsWith("已清除缓存"));
        assertTrue(photo.exists());
        click(setUp, R.id.rl_about);
        Activity about = App.follow();
        // The about screen's text arrives from the server, so the test waits for it.
        TestBackend.waitFor(() -> App.texts(about).contains("行业用户"));
        click(setUp, R.id.tv_feed_back);
        Activity feedback = App.follow();
        type(feedback, R.id.et_content, "希望增加夜间模式");
        assertEquals("反馈成功", toastAfter(() -> click(feedback, R.id.ll_feed)));
        // Feedback is stored as a row holding the user's id and the text exactly as typed.
        assertEquals("希望增加夜间模式", backend.select("feedback", f -> user.get("id").equals(f.get("userid"))).get(0).get("content"));
    }

    @Test
    public void passwordChangedOnTheAccountPageLogsIn() throws Exception {
        // The phone is changed on the row before launch, and the modify screen is then given that
        // number.
        user.put("userphone", "13900000011");
        Activity main = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        click(main, R.id.ll_my);
        TestBackend.waitFor(() -> main.findViewById(R.id.iv_set_up) != null);
        click(main, R.id.iv_set_up);
        Activity setUp = App.follow();
        click(setUp, R.id.rl_modify);
        Activity account = App.follow();
        TestBackend.waitFor(() -> "未认证".equals(text(account, R.id.tv_is_real_name)));   // no pay password yet
        click(account, R.id.rl_modify);
        Activity modify = App.follow();
        type(modify, R.id.et_number, "13900000011");
        click(modify, R.id.tv_q_d);
        // An empty code is reported in a dialog's tv_content, not in a toast.
        assertEquals("验证码不能为空", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(modify, R.id.tv_send);
        TestBackend.waitFor(() -> !backend.select("sms", s -> "13900000011".equals(s.get("userphone"))).isEmpty());
        // The code typed is the one the backend recorded for this number.
        type(modify, R.id.et_message, (String) backend.select("sms", s -> "13900000011".equals(s.get("userphone"))).get(0).get("code"));
        type(modify, R.id.et_password, "newpass");
        assertEquals("密码修改成功", toastAfter(() -> click(modify, R.id.tv_q_d)));
        assertTrue(modify.isFinishing());

        // The new password logs in from a fresh login screen and reaches the main screen.
        Activity login = AccountTest.screen(RegisterActivity.DISPLAY_LOGIN);
        type(login, R.id.et_name, "13900000011");
        type(login, R.id.et_password, "newpass");
        click(login, R.id.tv_login);
        assertEquals(ForeActivity.class, App.follow().getClass());
    }
}
