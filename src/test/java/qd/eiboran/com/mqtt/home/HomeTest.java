/*
 * Drives the home tab, search, similar goods, the city picker, first-start location and red
 * packets against TestBackend through Robolectric. Its own seller helper inserts a user with
 * exactly one shop, and goods looks that shop up, so a seller's goods share a shop here, unlike
 * Shop.goods in the commerce tests. start opens the app from AppStart after clearing isfer and
 * granting permissions. Each test inserts its data before the app starts so the first loads
 * already see it, then waits on the screens and reads the backend rows to check what was stored.
 */
package qd.eiboran.com.mqtt.home;

import static backend.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.AppStart;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.activity.PopActivity;
import qd.eiboran.com.mqtt.activity.SearchActivity;
import qd.eiboran.com.mqtt.activity.page.PageActivity;
import qd.eiboran.com.mqtt.activity.page.GoodsLikeActivity;
import qd.eiboran.com.mqtt.widget.XScrollview.XScrollView;

/** The home tab shows the goods and shops in the store; search, similar goods, the city. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Phone numbers count up with the user table as in Shop.user, starting at 13900001000. The
     * user has no balance or pay password, and the shop has an empty banner list.
     */
    static Map<String, Object> seller(Backend b, String name) {
        Map<String, Object> u = b.insert("user", row("username", name, "userphone", "1390000" + (1000 + b.table("user").size()),
                "usertype", "2", "photo", ""));
        b.insert("shop", row("uid", u.get("id"), "title", name + "钢材店", "img", "", "logo", "", "banner", List.of()));
        return u;
    }

    /**
     * Takes the seller's first shop, so seller must have been called for this user first;
     * otherwise get(0) throws.
     */
    static Map<String, Object> goods(Backend b, Map<String, Object> seller, String title, String price, String top) {
        Map<String, Object> shop = b.select("shop", s -> seller.get("id").equals(s.get("uid"))).get(0);
        // is_top is passed through as given, and the slogan is the title followed by 直销.
        return b.insert("goods", row("uid", seller.get("id"), "did", shop.get("id"), "title", title, "slogan", title + "直销",
                "top_imgs", List.of(), "type", List.of("标准"), "price", List.of(price), "number", List.of("9"), "is_top", top));
    }

    /**
     * Takes the same steps as Shop.start: isfer is committed as false and the permissions are
     * granted before AppStart is built, then App.follow gives the main screen.
     */
    static ForeActivity start() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("is", Context.MODE_PRIVATE).edit().putBoolean("isfer", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        Robolectric.buildActivity(AppStart.class).setup();
        return App.follow();
    }

    @Test
    public void homeShowsPublishedGoodsSearchAndSimilarGoods() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> li = seller(b, "老李");
        goods(b, li, "镀锌钢丝绳", "12.5", "1");
        goods(b, li, "螺纹钢", "4.2", "0");
        goods(b, seller(b, "老王"), "铝板", "30", "0");
        // A real 8 × 8 PNG in the cache gives the shop a logo that can be decoded into a drawable.
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        b.select("shop", s -> li.get("id").equals(s.get("uid"))).get(0).put("logo", logo.getPath());

        ForeActivity fore = start();
        // Goods rows show the title and, on the next line, the price as stored after a ￥ sign.
        TestBackend.waitFor(() -> App.texts(fore).contains("铝板\n￥30") && App.texts(fore).contains("螺纹钢\n￥4.2"));
        assertTrue(App.texts(fore).contains("镀锌钢丝绳\n 镀锌钢丝绳直销"));   // recommended goods
        assertFalse(App.texts(fore).contains("Goods 1"));   // the shop tiles show no sample names

        // recommended shops, those selling something in the store's order: 老李's row shows his shop's picture
        List<Object> shops = new ArrayList<>();
        // The expected order of shop rows: the shops that have at least one goods, in table order,
        // kept by seller uid.
        for (Map<String, Object> s : b.table("shop")) if (!b.select("goods", g -> s.get("id").equals(g.get("did"))).isEmpty()) shops.add(s.get("uid"));
        RecyclerView shopList = fore.findViewById(R.id.yzsp_rv);
        TestBackend.waitFor(() -> shopList.getChildCount() == shops.size());
        // Finds the row at the position of the first seller's shop in that order.
        ImageView picture = shopList.getLayoutManager().findViewByPosition(shops.indexOf(li.get("id"))).findViewById(R.id.img1);
        // The drawable appears only once the logo file has been loaded.
        TestBackend.waitFor(() -> picture.getDrawable() != null);

        // search: an empty keyword is refused, then goods by keyword
        fore.findViewById(R.id.et_name).performClick();
        SearchActivity search = App.follow();
        // Submitting with the box empty is refused with a toast.
        search.findViewById(R.id.ttextview_search_submit).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edittext_search)).setText("钢");
        search.findViewById(R.id.ttextview_search_submit).performClick();
        TestBackend.waitFor(() -> App.texts(search).contains("螺纹钢") && App.texts(search).contains("镀锌钢丝绳"));
        // The keyword 钢 is in two titles; 铝板 has no 钢, so it is left out.
        assertFalse(App.texts(search).contains("铝板"));

        // similar goods of one in the grid: those sharing a word of its title, not itself
        RecyclerView grid = fore.findViewById(R.id.recommend_rv);
        View row = grid.getChildAt(2);   // newest first: 铝板, 螺纹钢, 镀锌钢丝绳
        row.findViewById(R.id.bt_like).performClick();
        GoodsLikeActivity like = App.follow();
        TestBackend.waitFor(() -> App.texts(like).contains("螺纹钢"));
        // The similar goods of 镀锌钢丝绳 include 螺纹钢 but not 铝板.
        assertFalse(App.texts(like).contains("铝板"));
    }

    @Test
    public void homeGridShowsFourThenTheRestOfPageOneAndTheChosenCityIsKept() throws Exception {
        Backend b = TestBackend.start();
        Map<String, Object> li = seller(b, "老张");
        // Six goods priced 11 to 16, all in one shop.
        for (int i = 1; i <= 6; i++) goods(b, li, "钢管" + i, "1" + i, "0");

        ForeActivity fore = start();
        RecyclerView grid = fore.findViewById(R.id.recommend_rv);
        // The grid starts with only four goods.
        TestBackend.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        XScrollView scroll = fore.findViewById(R.id.scrollview);
        // Scrolling by the content height reaches the bottom, which loads the rest of page one.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());   // to the bottom: load more
        // Page one holds up to ten goods, so min(10, 6) = 6 are shown.
        assertEquals(Math.min(10, b.table("goods").size()), grid.getAdapter().getItemCount());   // all of page one

        fore.findViewById(R.id.ll_dz).performClick();
        Dialog city = ShadowDialog.getLatestDialog();
        RecyclerView provinces = city.findViewById(R.id.rv_she), cities = city.findViewById(R.id.rv_shi);
        // The list fills once the two seeded provinces have loaded.
        TestBackend.waitFor(() -> provinces.getChildCount() == 2);   // the seeded regions
        provinces.getChildAt(0).performClick();
        TestBackend.waitFor(() -> cities.getChildCount() == 2);
        // Picks the first city of the first province, which the test expects to be 济南市, and that
        // choice is saved to the user's row.
        cities.getChildAt(0).performClick();
        Object jinan = b.select("city", c -> "济南市".equals(c.get("name"))).get(0).get("id");
        TestBackend.waitFor(() -> jinan.equals(b.byId("user", MyApplication.get("userid", "")).get("city")));
        // The home tab then shows the chosen city.
        assertTrue(App.texts(fore).contains("济南市"));
    }

    @Test
    public void aFirstStartLocatesTheDeviceAndKeepsItsCity() throws Exception {
        Backend b = TestBackend.start();
        // A GPS fix set as the last known location is what the app reads on first start.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.07);
        here.setLongitude(120.38);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ForeActivity fore = start();
        Object qingdao = b.select("city", c -> "青岛市".equals(c.get("name"))).get(0).get("id");
        // The located city is saved to the logged-in user's row and also kept as locationId.
        TestBackend.waitFor(() -> qingdao.equals(b.byId("user", MyApplication.get("userid", "")).get("city")));
        assertEquals(qingdao, MyApplication.get("locationId", ""));
        assertTrue(App.texts(fore).contains("青岛市"));
    }

    @Test
    public void redPacketsPopUpOnceAndTheCircleListsPosts() throws Exception {
        Backend b = TestBackend.start();
        // This test logs in by hand rather than with Shop.login, setting token, logintoken and
        // userid itself.
        Map<String, Object> me = b.insert("user", row("userphone", "13900002001", "username", "小赵", "usertype", "1", "photo", ""));
        MyApplication.set("token", b.login(me));
        MyApplication.set("logintoken", MyApplication.get("token", ""));
        MyApplication.set("userid", (String) me.get("id"));
        // Two packets of type 1, worth 5 and 8.8, are waiting for the user.
        for (String price : new String[]{"5", "8.8"})
            b.insert("hongbao", row("userid", me.get("id"), "content", "新人红包", "createtime", "2024-01-01", "price", price, "type", "1"));
        b.insert("circle", row("userid", me.get("id"), "content", "求购螺纹钢", "imgs", List.of(), "createtime", "2024-01-02 10:00"));
        b.insert("circle", row("userid", seller(b, "老周").get("id"), "content", "现货铝板", "imgs", List.of(), "createtime", "2024-01-03 10:00"));

        // Starting ForeActivity directly leads on to PopActivity, which shows the packets in a
        // popup.
        ForeActivity fore = Robolectric.buildActivity(ForeActivity.class).setup().get();
        PopActivity pop = App.follow();
        PopupWindow[] window = new PopupWindow[1];
        TestBackend.waitFor(() -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        // The popup gives the count, then each amount on its own line, then a blank line and the
        // close hint.
        assertEquals("恭喜您获得2个红包\n¥5\n¥8.8\n\n点击关闭", ((TextView) window[0].getContentView()).getText().toString());
        window[0].getContentView().performClick();
        // Closing finishes PopActivity and leaves no type 1 packet in the backend, so the packets
        // pop up only once.
        TestBackend.waitFor(() -> pop.isFinishing() && b.select("hongbao", h -> "1".equals(h.get("type"))).isEmpty());

        fore.findViewById(R.id.linearlayout_main_circle).performClick();
        PageActivity circle = App.follow();
        TestBackend.waitFor(() -> App.texts(circle).contains("现货铝板"));
        String texts = App.texts(circle);
        // The post with the later createtime comes first.
        assertTrue(texts.indexOf("现货铝板") < texts.indexOf("求购螺纹钢"));   // newest first
        // The names of both authors are shown.
        assertTrue(texts.contains("小赵") && texts.contains("老周"));
        b.table("circle").clear();   // the home tab of later tests shows the latest post
    }
}
