/*
 * Opens market dynamics from the home banner and steps through its three pager pages, then one
 * news item's details. It checks only what the screens show: fixed rows on the first page, the row
 * this test inserts on the second, and a news title on the third. The row's cells are expected as
 * one newline-separated run of App.texts.
 */
package qd.eiboran.com.mqtt.inquiry;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.ForeActivity;

/** Market dynamics from the home banner: price tabs, related news and a news item's details. */
@RunWith(RobolectricTestRunner.class)
public class MarketDynamicsTest {

    @Test
    public void pricesNewsAndDetails() throws Exception {
        Backend b = TestBackend.start();
        // This row is what the second page must list by name.
        Map<String, Object> plate = b.insert("btab", Backend.row("name", "镀锌板", "specifications", "1.0mm",
                "material", "DX51D", "source", "天津", "price", "4500", "createtime", "2024-05-07"));
        Activity home = Robolectric.buildActivity(ForeActivity.class).setup().get();
        TestBackend.settle();
        App.view(home, R.id.rl_s_c_d_t).performClick(); // the home banner "市场动态"
        Activity market = App.follow();
        // These first-page values are not inserted by the test, so they come from data the backend
        // already holds.
        TestBackend.waitFor(() -> App.texts(market).contains("盘螺\nΦ8\n邯郸\nHRB400E\n3920"));

        ViewPager pager = App.view(market, R.id.view_pager);
        pager.setCurrentItem(1);
        TestBackend.waitFor(() -> App.texts(market).contains(plate.get("name") + ""));
        pager.setCurrentItem(2);
        TestBackend.waitFor(() -> App.texts(market).contains("五月钢材市场走势平稳"));

        // The news row is found by its title and opens the details screen.
        Rows.row(market, "五月钢材市场走势平稳").performClick();
        Activity details = App.follow();
        TestBackend.waitFor(() -> App.texts(details).contains("本周线材、板材价格小幅波动"));
        assertTrue(App.texts(details).contains("五月钢材市场走势平稳\n1\n2024-05-06")); // title, views, day
    }
}
