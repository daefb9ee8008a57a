/*
 * Runs the store screens under Robolectric against the backend that TestBackend.start returns. A
 * seller publishes goods, edits them and opens their detail; a store edit is refused once and then
 * saved; and a store screen is destroyed before its info answer arrives. Each test logs a user in
 * through login and follows every started screen with App.follow. It waits on shown text, toasts
 * or finishing with TestBackend.waitFor and then checks backend rows. Pictures come in through
 * pick, which answers the image selector with a file instead of running it.
 */
package qd.eiboran.com.mqtt.home;

import static backend.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.store.EditStoreActivity;
import qd.eiboran.com.mqtt.activity.store.GoodsDetailActivity;
import qd.eiboran.com.mqtt.activity.store.IssueGoodsActivity;
import qd.eiboran.com.mqtt.activity.store.StoreActivity;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.UIHelper;

/** A seller publishes goods with images and a spec in the own store; it shows in the store and its detail. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Inserts a user with usertype "2" and signs it in on the backend. It stores the user id and
     * the token, under both token keys, in MyApplication, and sets the "javp" flag. It returns the
     * inserted row, whose "id" the tests use as the seller's id.
     */
    static Map<String, Object> login(Backend b, String name) {
        Map<String, Object> u = b.insert("user", row("username", name, "userphone", "13700001111", "usertype", "2", "photo", ""));
        String token = b.login(u);
        MyApplication.set("userid", (String) u.get("id"));
        MyApplication.set("token", token);
        MyApplication.set("logintoken", token);
        FileUtils.putString("javp", "1", RuntimeEnvironment.getApplication());
        return u;
    }

    /** Picks a picture through the add button, the album entry and the selector's answer. */
    static void pick(Activity issue, int list, String name) throws Exception {
        // The add button is looked up in the list's first laid-out cell, so each list gets at most
        // one picture through this helper.
        View item = ((RecyclerView) issue.findViewById(list)).getChildAt(0);
        item.findViewById(R.id.imageview_photo_select_item_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The three-byte file is written before the result is delivered, so the path handed back
        // names a real file; the first test later reads exactly these 3 bytes back from the served
        // upload.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // The album click starts the selector for a result; handing that same intent to
        // receiveResult lets the activity match the answer to its request.
        Intent asked = shadowOf(issue).getNextStartedActivityForResult().intent;
        shadowOf(issue).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(f.getPath()))));
    }

    @Test
    public void sellerPublishesGoodsThatShowInTheStoreAndItsDetail() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> me = login(b, "老李");
        ForeActivity fore = HomeTest.start();

        UIHelper.showStoreActivity(fore, (String) me.get("id"));
        StoreActivity store = App.follow();
        // Waits until the store shows "编辑" before using the button that opens the publish choice.
        TestBackend.waitFor(() -> App.texts(store).contains("编辑"));
        store.findViewById(R.id.store_gz_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_fb).performClick();
        IssueGoodsActivity issue = App.follow();
        ((EditText) issue.findViewById(R.id.goods_title_et)).setText("镀锌钢丝绳");
        ((EditText) issue.findViewById(R.id.goods_content_et)).setText("国标");
        View spec = ((ViewGroup) issue.findViewById(R.id.guige_rv)).getChildAt(0);
        ((EditText) spec.findViewById(R.id.guige_name)).setText("6mm");
        ((EditText) spec.findViewById(R.id.guige_stock)).setText("50");
        ((EditText) spec.findViewById(R.id.guige_price)).setText("12.5");
        // Publishing with a title, content and one spec but no goods picture is refused; the toast
        // is read at once, with no wait after the click.
        issue.findViewById(R.id.issue_tv).performClick();
        assertEquals("请增加商品图", ShadowToast.getTextOfLatestToast());

        pick(issue, R.id.issue_add_goods_img_rv, "top.jpg");
        TestBackend.waitFor(() -> true);
        pick(issue, R.id.issue_add_image_rv, "detail.jpg");
        TestBackend.waitFor(() -> true);
        issue.findViewById(R.id.issue_tv).performClick();
        TestBackend.waitFor(issue::isFinishing);
        // Finds the goods by the seller's id; get(0) takes the first row, the only goods this test
        // publishes.
        Map<String, Object> g = b.select("goods", x -> me.get("id").equals(x.get("uid"))).get(0);
        // type lists the spec names, here only the "6mm" row filled in above.
        assertEquals(List.of("6mm"), g.get("type"));
        // did must equal the id of the shop row with the same uid, a row this test never inserts
        // itself.
        assertEquals(b.select("shop", s -> me.get("id").equals(s.get("uid"))).get(0).get("id"), g.get("did"));
        // top_imgs holds URLs; reading exactly 3 bytes from the first one matches the file pick
        // wrote as top.jpg.
        try (InputStream in = new URL(((List<?>) g.get("top_imgs")).get(0).toString()).openStream()) {
            assertEquals(3, in.readAllBytes().length);   // the upload is served back
        }

        ((ViewPager) store.findViewById(R.id.tab_viewpager)).setCurrentItem(1);
        TestBackend.waitFor(() -> App.texts(store).contains("镀锌钢丝绳"));
        // the shop page's edit loads the pictures and uploads them again, as the whole set
        UIHelper.showReleaseProductsFragment(store, (String) g.get("id"));
        Activity edit = App.follow();
        // The edit screen is left alone until its rv_image1 list reports two items, and only then
        // saved.
        TestBackend.waitFor(() -> ((RecyclerView) edit.findViewById(R.id.rv_image1)).getAdapter().getItemCount() == 2);
        edit.findViewById(R.id.tv_user_if).performClick();
        TestBackend.waitFor(edit::isFinishing);
        // g is the map select returned earlier and is read again without a new select, so this
        // depends on the backend returning its stored row; one entry means saving the reloaded set
        // replaced imgs rather than adding to it.
        assertEquals(1, ((List<?>) g.get("imgs")).size());

        UIHelper.showGoodsDetailActivity(store, (String) g.get("id"));
        GoodsDetailActivity detail = App.follow();
        // The price is taken from the spec's 12.5 and shown behind a "￥" sign.
        TestBackend.waitFor(() -> App.texts(detail).contains("￥12.5"));
        assertTrue(App.texts(detail).contains("镀锌钢丝绳"));
    }

    @Test
    public void storeSavedAgainAfterARefusalKeepsEachPictureOnce() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> me = login(b, "老赵");
        // The banner list starts empty so the final count shows exactly what the two saves left;
        // like g above, this map is read later without a new select.
        Map<String, Object> shop = b.insert("shop", row("uid", me.get("id"), "title", "老赵钢材店", "img", "", "logo", "", "banner", new ArrayList<>()));
        UIHelper.showShopEdit(HomeTest.start(), "1", (String) me.get("id"));
        EditStoreActivity edit = App.follow();
        TestBackend.waitFor(() -> App.texts(edit).contains("老赵钢材店"));
        // The picture is picked before the refused save, so both save attempts carry it.
        pick(edit, R.id.store_add_image_rv, "banner.jpg");
        TestBackend.waitFor(() -> true);
        ((EditText) edit.findViewById(R.id.edit_store_name)).setText(" ");
        edit.findViewById(R.id.ok_tv).performClick();
        TestBackend.waitFor(() -> "请输入店铺名称".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.edit_store_name)).setText("老赵钢材店");
        edit.findViewById(R.id.ok_tv).performClick();
        TestBackend.waitFor(edit::isFinishing);
        // One banner after a refused save and a successful one means the picture picked once was
        // stored once.
        assertEquals(1, ((List<?>) shop.get("banner")).size());
    }

    @Test
    public void aStoreLeftBeforeItsInfoArrivesStaysClosedQuietly() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> me = login(b, "老孙");
        me.put("photo", b.baseUrl + "files/photo.jpg");
        // Keeps the stock handler so the wrapper can delegate to it and the finally block can put
        // it back.
        Backend.Action info = b.actions.get("shop/getShopUserInfo");
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        // Holds every shop/getShopUserInfo request on the latch, so no reply can come before the
        // screen is destroyed.
        b.actions.put("shop/getShopUserInfo", r -> {
            try {
                left.await();   // the answer comes after the screen was left
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return info.run(r);
        });
        try {
            // A bare Activity launches the store; the started intent is then taken from the
            // application's shadow and built into a controller so the test drives the lifecycle
            // itself.
            UIHelper.showStoreActivity(Robolectric.buildActivity(Activity.class).setup().get(), (String) me.get("id"));
            ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            // finish and then pause, stop and destroy take the screen through full teardown while
            // the request is still held.
            store.get().finish();
            store.pause().stop().destroy();
            // Only now does the held request go on; settle lets the late answer reach a destroyed
            // screen, and with no assertion the test passes when nothing throws.
            left.countDown();
            TestBackend.settle();
        } finally {
            // Puts the stock handler back even when a step above throws.
            b.actions.put("shop/getShopUserInfo", info);
        }
    }
}
