/*
 * Drives the route screens end to end against TestBackend. login adds a user row and stores its
 * session in MyApplication, and route fills an open route form and submits it. Each test then
 * follows the launched activities with App.follow and polls the screen text with
 * TestBackend.waitFor. The first test starts from AppStart and goes through publishing, listing
 * and searching; the second edits and deletes a route and shows that a second user's token can't
 * reach it. login has to run before any screen that sends the token is built.
 */
package qd.eiboran.com.mqtt.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.AppStart;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.LogisticalActivity;
import qd.eiboran.com.mqtt.activity.ModifyLogisticalActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

/** A logistics user's routes, published from the start, listed, edited, deleted, searched. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {

    /** A user of the given type, logged in the way the app keeps a login. */
    static Map<String, Object> login(Backend b, String type, String name) {
        // The inserted row comes back with the id read below, and that same row is logged in to
        // get the token the app's requests will carry.
        Map<String, Object> u = b.insert("user", Backend.row("username", name, "usertype", type, "photo", ""));
        String token = b.login(u);
        // The token goes under both token and logintoken; the owner-only checks later change these
        // entries to act as another user.
        MyApplication.set("userid", (String) u.get("id"));
        MyApplication.set("token", token);
        MyApplication.set("logintoken", token);
        // Stores javp as "1" along with the session, as WalletTest.login does too.
        FileUtils.putString("javp", "1", RuntimeEnvironment.getApplication());
        return u;
    }

    /**
     * Works on a form that is already open and doesn't wait, so the caller checks what the submit
     * produced: a toast, a new activity or a refreshed list.
     */
    static void route(Activity form, String start, String end, String stops) {
        ((TextView) form.findViewById(R.id.edittext_modify_logistical_start)).setText(start);
        ((TextView) form.findViewById(R.id.edittext_modify_logistical_end)).setText(end);
        ((TextView) form.findViewById(R.id.edittext_modify_logistical_content)).setText(stops);
        form.findViewById(R.id.textview_logistical_submit).performClick();
    }

    @Test
    public void logisticsUserPublishesRoutesFromTheStartAndFindsThem() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> me = login(b, "4", "王师傅");
        // AppStart reads isfer as false from the is preferences in this test.
        RuntimeEnvironment.getApplication().getSharedPreferences("is", Context.MODE_PRIVATE).edit().putBoolean("isfer", false).commit();
        // Grants these permissions up front, so AppStart runs with none of them pending.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // setup runs the start activity through create and resume; the activity it launches is
        // then picked up by App.follow.
        Robolectric.buildActivity(AppStart.class).setup();

        // no route yet: the start asks for one, with no way back
        ModifyLogisticalActivity form = App.follow();
        assertEquals(View.GONE, form.findViewById(R.id.imagebutton_back).getVisibility());
        route(form, "临沂", "上海", "");
        // With the stops empty, the submit only shows this toast and the form stays open for the
        // retry below.
        assertEquals("途径地不能为空", ShadowToast.getTextOfLatestToast());
        route(form, "临沂", "上海", "徐州，南京 苏州");
        // A valid route moves on to ForeActivity, and the backend then holds exactly one route row
        // for this user id.
        assertTrue(App.follow() instanceof ForeActivity);
        assertEquals(1, b.select("route", r -> me.get("id").equals(r.get("userid"))).size());

        UIHelper.showLogistical(form);
        LogisticalActivity mine = App.follow();
        // Rows appear only after the list's request returns, so the check polls. A row shows
        // "start — end" on one line and the stops on the next.
        TestBackend.waitFor(() -> App.texts(mine).contains("临沂 — 上海\n徐州，南京 苏州"));
        // The list's own submit button opens an empty form, and the route saved from it must show
        // up in the list that is still open, without reopening it.
        mine.findViewById(R.id.textview_logistical_submit).performClick();
        route(App.follow(), "青岛", "苏州", "潍坊");
        TestBackend.waitFor(() -> App.texts(mine).contains("青岛 — 苏州"));

        // the search finds both routes that reach Suzhou, the one through it with its stops
        UIHelper.showLogisticsScopeFragment(mine);
        Activity scope = App.follow();
        ((TextView) scope.findViewById(R.id.et_mdd)).setText("苏州");
        scope.findViewById(R.id.tv_ss).performClick();
        // The header counts 2 routes. The asserted row puts the user name, the start and the end
        // on separate lines, followed by the Details label.
        TestBackend.waitFor(() -> App.texts(scope).contains("共2条线路供你选择"));
        String found = App.texts(scope);
        assertTrue(found, found.contains("王师傅\n始发站：青岛\n终点站：苏州\nDetails"));
        // tv_xq expands the first match. It shows 1 and then 潍坊, the single stop of the 青岛 route.
        scope.findViewById(R.id.tv_xq).performClick();
        TestBackend.waitFor(() -> App.texts(scope).contains("Details\n1\n潍坊"));
    }

    @Test
    public void routesAreEditedAndDeletedByTheirOwnerOnly() throws Exception {
        Backend b = TestBackend.start();
        login(b, "4", "李师傅");
        // iswuliu is a static on MyApplication, so it is set here before the list is built rather
        // than left to whatever an earlier test set.
        MyApplication.iswuliu = 0;
        LogisticalActivity mine = Robolectric.buildActivity(LogisticalActivity.class).setup().get();
        mine.findViewById(R.id.textview_logistical_submit).performClick();
        route(App.follow(), "济南", "天津", "德州");
        TestBackend.waitFor(() -> App.texts(mine).contains("济南 — 天津"));

        // more → edit: the form loads the route and saves it back
        View more = mine.findViewById(R.id.imageview_logistical_more);
        more.performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 of the more menu is the edit entry, and it opens the form with this route.
        menu.getListView().performItemClick(null, 0, 0);
        ModifyLogisticalActivity edit = App.follow();
        // The edit form loads the route asynchronously, so the test polls the stops field until 德州
        // arrives.
        TestBackend.waitFor(() -> "德州".equals(((TextView) edit.findViewById(R.id.edittext_modify_logistical_content)).getText().toString()));
        assertEquals("保存", ((TextView) edit.findViewById(R.id.textview_logistical_submit)).getText().toString());
        route(edit, "济南", "北京", "德州 沧州");
        TestBackend.waitFor(() -> App.texts(mine).contains("济南 — 北京\n德州 沧州"));
        // Only the edited row has 北京 as its end, so this lookup picks out the route's id.
        String id = (String) b.select("route", r -> "北京".equals(r.get("endadd"))).get(0).get("id");

        // another user can neither open nor delete it
        login(b, "4", "赵师傅");
        // The second login replaced the token, so a form opened with the first user's route id
        // must load nothing into its fields.
        ModifyLogisticalActivity other = Robolectric.buildActivity(ModifyLogisticalActivity.class,
                new android.content.Intent().putExtra("id", id)).setup().get();
        TestBackend.waitFor(() -> true);
        assertEquals("", ((TextView) other.findViewById(R.id.edittext_modify_logistical_start)).getText().toString());
        route(other, "济南", "广州", "长沙");
        // Saving as the other user is answered with 线路不存在, and the stored end is still 北京
        // afterwards.
        TestBackend.waitFor(() -> "线路不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("北京", b.byId("route", id).get("endadd"));

        // the owner deletes it after confirming
        MyApplication.set("token", (String) b.select("user", u -> "李师傅".equals(u.get("username"))).get(0).get("token"));
        // Only token is put back to the owner's value, and the more button is the same view that
        // was tapped before.
        more.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 is delete, which opens a second dialog; its tv_shi is the confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick();
        TestBackend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, b.byId("route", id));
        // The deleted route is gone from the backend and from the list that stayed open.
        assertTrue(!App.texts(mine).contains("济南 — 北京"));
    }
}
