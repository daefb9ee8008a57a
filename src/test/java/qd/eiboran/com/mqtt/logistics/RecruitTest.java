/*
 * Publishes, lists, filters, edits and deletes recruit and job-wanted posts through screens that
 * UIHelper opens from a bare host Activity, against TestBackend. Choices made on the picker
 * screens reach the post form as broadcasts. One test checks such a broadcast directly, and
 * another sends them by hand to skip the pickers. Users come from LogisticsTest.login, so the
 * token it last stored decides which posts a screen may load or change.
 */
package qd.eiboran.com.mqtt.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import qd.eiboran.com.mqtt.util.UIHelper;

/** Recruit and job-wanted posts, published in the personal centre and found in the lists. */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {

    /** Taps the shown text (or the row holding it). */
    static void tap(View root, String text) {
        // Fails with the text as the message when nothing shown matches; otherwise it climbs from
        // the matching label to the first clickable view above it, which gets the click.
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first search in child order that skips hidden subtrees and returns the first TextView
     * whose whole text equals text. EditTexts count as TextViews here, unlike in Rows.find.
     */
    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The instanceof test is part of the loop condition, so a leaf view simply ends the search
        // with null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the id of the first city row with exactly that name; an empty result fails on
     * get(0).
     */
    static String city(Backend b, String name) {
        return (String) b.select("city", c -> name.equals(c.get("name"))).get(0).get("id");
    }

    /**
     * A plain Activity used only as the context for UIHelper. The screens it starts are picked up
     * with App.follow.
     */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void employerPublishesARecruitPostThatTheRecruitmentListShows() throws Exception {
        Backend b = TestBackend.start();
        LogisticsTest.login(b, "2", "张老板");
        Activity host = host();
        UIHelper.showRecruitFragment(host);
        Activity mine = App.follow();
        // On the list, tv_user_if opens the publish form. On the form and on the industry screen
        // the same id submits or confirms.
        mine.findViewById(R.id.tv_user_if).performClick();
        Activity form = App.follow();
        type(form, R.id.et_name, "招聘司机");
        type(form, R.id.et_content, "A2驾照，跑青岛到上海");
        form.findViewById(R.id.tv_user_if).performClick();
        // A title and content alone are refused with 请选择地区, so a region is the first thing
        // checked.
        TestBackend.waitFor(() -> "请选择地区".equals(ShadowToast.getTextOfLatestToast()));

        form.findViewById(R.id.tv_hy).performClick();
        Activity industry = App.follow();
        TestBackend.waitFor(() -> App.texts(industry).contains("物流运输"));
        tap(industry.getWindow().getDecorView(), "物流运输");
        industry.findViewById(R.id.tv_user_if).performClick();
        form.findViewById(R.id.tv_dz).performClick();
        Activity region = App.follow();
        // The province list loads first and the city list only after a province is tapped, so each
        // step waits for its entry.
        TestBackend.waitFor(() -> App.texts(region).contains("山东省"));
        tap(region.getWindow().getDecorView(), "山东省");
        TestBackend.waitFor(() -> App.texts(region).contains("青岛市"));
        tap(region.getWindow().getDecorView(), "青岛市");
        // The form shows the industry and "province city" once both picker screens have sent back
        // their choices.
        TestBackend.waitFor(() -> App.texts(form).contains("物流运输") && App.texts(form).contains("山东省 青岛市"));
        form.findViewById(R.id.tv_user_if).performClick();
        // The user's own list shows the title, then "city | industry" on the next line.
        TestBackend.waitFor(() -> App.texts(mine).contains("招聘司机\n青岛市 | 物流运输"));

        UIHelper.showTalentRecruitmentFragment(host);
        Activity list = App.follow();
        // The public recruitment list adds the poster's name above the same two lines.
        TestBackend.waitFor(() -> App.texts(list).contains("张老板\n招聘司机\n青岛市 | 物流运输"));
        tap(list.getWindow().getDecorView(), "招聘司机");
        Activity details = App.follow();
        // The details page shows "name | city | industry" followed by a line reading 1, and then
        // the content checked below.
        TestBackend.waitFor(() -> App.texts(details).contains("张老板 | 青岛市 | 物流运输\n1"));
        assertTrue(App.texts(details).contains("A2驾照，跑青岛到上海"));
    }

    @Test
    public void anIndustrySwitchedOffAgainIsNotSentAsChosen() throws Exception {
        TestBackend.start();
        UIHelper.showIndustryFragment(host(), true, "人才招聘");
        Activity industry = App.follow();
        TestBackend.waitFor(() -> App.texts(industry).contains("物流运输"));
        tap(industry.getWindow().getDecorView(), "物流运输");
        // The second tap on the same industry switches it off again, so the confirm has nothing
        // chosen to send.
        tap(industry.getWindow().getDecorView(), "物流运输");
        industry.findViewById(R.id.tv_user_if).performClick();
        // getBroadcastIntents keeps every broadcast sent so far, so the last one is the confirm's,
        // and its ids must be an empty string.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("", sent.get(sent.size() - 1).getStringExtra("ids"));
    }

    @Test
    public void jobWantedIsRefusedUntilRegionIndustryAndYearsAreChosenThenFilteredByIndustry() throws Exception {
        Backend b = TestBackend.start();
        LogisticsTest.login(b, "1", "小刘");
        Activity host = host();
        UIHelper.showJobFragment(host);
        Activity job = App.follow();
        job.findViewById(R.id.tv_user_if).performClick();
        Activity form = App.follow();
        type(form, R.id.et_name, "叉车工");
        type(form, R.id.et_content, "会开叉车");
        form.findViewById(R.id.tv_user_if).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        // Sends the same broadcast the region picker would, with the city id and the display name,
        // instead of walking through the picker screens.
        form.sendBroadcast(new Intent("ACTION_SYSTEM_MESSAGE_CONSULTATION").putExtra("id", city(b, "南京市")).putExtra("name", "江苏省 南京市"));
        TestBackend.waitFor(() -> true);
        form.findViewById(R.id.tv_user_if).performClick();
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        // The industry choice arrives the same way, as ids "3" and the name 机械制造.
        form.sendBroadcast(new Intent("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT").putExtra("ids", "3").putExtra("name", "机械制造"));
        TestBackend.waitFor(() -> true);
        form.findViewById(R.id.tv_user_if).performClick();
        assertEquals("请选择年限", ShadowToast.getTextOfLatestToast());
        // The years come from a dialog whose entries load later, so the test waits until 3-5年 can
        // be found before tapping it.
        form.findViewById(R.id.tv_nx).performClick();
        View years = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestBackend.waitFor(() -> find(years, "3-5年") != null);
        tap(years, "3-5年");
        form.findViewById(R.id.tv_user_if).performClick();
        // A successful save finishes the form; there is no toast to wait for.
        TestBackend.waitFor(form::isFinishing);

        // published again, the form comes back filled
        job.findViewById(R.id.tv_user_if).performClick();
        Activity again = App.follow();
        // The reopened form loads the saved post, in view order: title, industry, city, a Region
        // label, years and content.
        TestBackend.waitFor(() -> App.texts(again).contains("叉车工\n机械制造\n南京市\nRegion\n3-5年\n会开叉车"));

        // the job-wanted tab, all and then by industry
        UIHelper.showTalentRecruitmentFragment(host);
        Activity list = App.follow();
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Pager page 1 is the job-wanted list, whose row shows "city | years | industry" under the
        // title.
        TestBackend.waitFor(() -> App.texts(list).contains("小刘\n叉车工\n南京市 | 3-5年 | 机械制造"));
        TestBackend.settle();
        // A filter broadcast with id "2": ids "1" hides the post filed under industry 3, and ids
        // "3" brings it back.
        list.sendBroadcast(new Intent("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT").putExtra("id", "2").putExtra("ids", "1"));
        TestBackend.waitFor(() -> !App.texts(list).contains("叉车工"));
        list.sendBroadcast(new Intent("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT").putExtra("id", "2").putExtra("ids", "3"));
        TestBackend.waitFor(() -> App.texts(list).contains("叉车工"));
    }

    @Test
    public void recruitPostsAreEditedAndDeletedByTheirOwnerOnly() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> boss = LogisticsTest.login(b, "3", "孙经理");
        // The post goes straight into the job table with area set to the 济南市 city id and industry
        // "3", which the list shows as 机械制造.
        String id = (String) b.insert("job", Backend.row("uid", boss.get("id"), "title", "招聘焊工", "content", "五年经验",
                "area", city(b, "济南市"), "industry", "3", "viewnum", 0)).get("id");
        Activity host = host();
        UIHelper.showRecruitFragment(host);
        Activity mine = App.follow();
        TestBackend.waitFor(() -> App.texts(mine).contains("招聘焊工\n济南市 | 机械制造"));

        mine.findViewById(R.id.imagebutton_more).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Menu position 0 opens the release form, filled with the post.
        Activity form = App.follow();
        TestBackend.waitFor(() -> App.texts(form).contains("招聘焊工\n机械制造\n济南市"));
        type(form, R.id.et_name, "招聘电焊工");
        form.findViewById(R.id.tv_user_if).performClick();
        TestBackend.waitFor(() -> App.texts(mine).contains("招聘电焊工"));

        // The boss's token is kept before the next login overwrites it.
        String bossToken = qd.eiboran.com.mqtt.MyApplication.get("token", "");
        LogisticsTest.login(b, "3", "周经理");
        // The release form opened on the boss's post id as another user is refused with 信息不存在 and
        // shows none of the post.
        UIHelper.showRecruitReleaseFragment(host, id);
        Activity other = App.follow();
        TestBackend.waitFor(() -> "信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!App.texts(other).contains("招聘电焊工"));

        qd.eiboran.com.mqtt.MyApplication.set("token", bossToken);
        qd.eiboran.com.mqtt.MyApplication.set("logintoken", bossToken);
        mine.findViewById(R.id.imagebutton_more).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 is delete, and tv_shi in the following dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick();
        TestBackend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.waitFor(() -> !App.texts(mine).contains("招聘电焊工"));
        assertEquals(null, b.byId("job", id));
    }
}
