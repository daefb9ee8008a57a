/*
 * Robolectric tests that drive the app from its launcher. They check the first-run path through
 * the guide to the main screen and its tabs. They check the route a later run takes by user type,
 * the new-version dialog, and the fall back to guest login after an unknown token. They also check
 * that MainActivity starts and stops the push service. Screens are reached by App.follow, which
 * waits for the next started activity. Server answers arrive on the main looper, so each test
 * waits with TestBackend.waitFor, which keeps running that looper until the condition holds.
 */
package qd.eiboran.com.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import backend.Backend;
import backend.Endpoints;
import okhttp3.Call;
import qd.eiboran.com.mqtt.activity.ModifyLogisticalActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.fragment.ServicePush.MQTTService;
import qd.eiboran.com.mqtt.fragment.my.MyFragment;
import qd.eiboran.com.mqtt.fragment.news.NewsFragment;
import qd.eiboran.com.mqtt.util.FileUtils;

/** The start, from the launcher to the main screen, and what keeps it going. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The one backend instance shared by all tests. Tests insert rows into it, log users in
     * through it and publish messages through it.
     */
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // TestBackend.start returns the same backend on every call, so rows inserted by earlier
        // tests may still be present.
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Six runtime permissions are granted before any activity is built, the same set the start
        // command grants.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @Test
    public void firstRunGoesThroughTheGuideToTheMainScreenWhoseTabsSwitch() throws Exception {
        Robolectric.buildActivity(AppStart.class).setup();
        // With no saved state, AppStart's next screen is expected to be the guide.
        Activity guide = App.follow();
        assertTrue(guide instanceof GuideActivity);
        guide.findViewById(R.id.ib_start).performClick();
        ForeActivity main = App.follow();
        // Leaving the guide stores the guest token from Endpoints.GUEST under "token".
        assertEquals(Endpoints.GUEST, MyApplication.get("token", ""));
        assertTrue(App.texts(main).contains("Home"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // the app is the newest version
        main.findViewById(R.id.ll_news).performClick();
        // The tab switch is waited for rather than asserted at once, because the fragment in
        // content_frame may change only after the looper runs.
        TestBackend.waitFor(() -> shown(main) instanceof NewsFragment);
        main.findViewById(R.id.ll_my).performClick();
        TestBackend.waitFor(() -> shown(main) instanceof MyFragment);
    }

    @Test
    public void laterRunVerifiesTheTokenAndAsksALogisticsUserForARoute() throws Exception {
        // This user has usertype "4", and that type is expected to lead to
        // ModifyLogisticalActivity on launch.
        Map<String, Object> carrier = backend.insert("user", Backend.row("username", "carrier", "usertype", "4"));
        // These preference, file and MyApplication values are written before launch so that
        // AppStart treats the run as a later one with a saved login.
        app.getSharedPreferences("is", Context.MODE_PRIVATE).edit().putBoolean("isfer", false).commit();
        FileUtils.putString("javp", "1", app);
        MyApplication.set("userid", String.valueOf(carrier.get("id")));
        MyApplication.set("logintoken", backend.login(carrier));
        Robolectric.buildActivity(AppStart.class).setup();
        assertTrue(App.follow() instanceof ModifyLogisticalActivity);

        // The same row map gets usertype "1" and the app is launched again. The test expects the
        // main screen this time, so the route follows the user type the backend reports.
        carrier.put("usertype", "1");
        Robolectric.buildActivity(AppStart.class).setup();
        assertTrue(App.follow() instanceof ForeActivity);
    }

    @Test
    public void theVersionCheckOffersANewerVersion() throws Exception {
        // The backend is made to report version "9.0". The finally block puts back "1.0" because
        // Endpoints.version is shared, and the first-run test asserts that no dialog appears.
        Endpoints.version.put("version", "9.0");
        MyApplication.set("userid", "1");
        try {
            Robolectric.buildActivity(ForeActivity.class).setup();
            // All requests started by the screen are allowed to finish before the test waits for
            // the dialog.
            TestBackend.settle();
            TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            Endpoints.version.put("version", "1.0");
        }
    }

    @Test
    public void aLostTokenLeadsToGuestLogin() throws Exception {
        // "lost" is a token the backend does not know.
        MyApplication.set("token", "lost");
        // The flag is held in an array so the anonymous callback can set it.
        boolean[] answered = {false};
        SYJApi.getSysMessageUnread(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answered[0] = true;
            }

            @Override
            public void onResponse(String response, int id) {
                answered[0] = true;
            }
        });
        TestBackend.waitFor(() -> Endpoints.GUEST.equals(MyApplication.get("token", "")));
        // Neither callback runs. Instead, the guest token is stored and ForeActivity is started.
        assertFalse(answered[0]);
        assertEquals(ForeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainActivityStartsAndStopsThePushServiceWhichShowsWhatIsPublished() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_start).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MQTTService.class.getName(), started.getComponent().getClassName());
        // The service is created from the intent the click produced, then given one start command
        // with flags 0 and start id 1.
        ServiceController<MQTTService> service = Robolectric.buildService(MQTTService.class, started).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestBackend.waitFor(() -> {   // the service subscribes once its connection is up
            backend.publish(MQTTService.TOPIC, "hello");
            return !shadowOf(notifications).getAllNotifications().isEmpty();
        });
        main.findViewById(R.id.tv_stop).performClick();
        // The stop click must have asked to stop a service. The controller then destroys the
        // instance that was created.
        assertNotNull(shadowOf(app).getNextStoppedService());
        service.destroy();
    }

    /**
     * Returns the fragment currently placed in content_frame, or null if there is none.
     */
    private static Fragment shown(ForeActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
