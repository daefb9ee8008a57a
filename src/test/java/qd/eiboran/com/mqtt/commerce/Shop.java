/*
 * Seeds the test backend for the commerce tests and drives their screens. user, goods, address and
 * order insert rows into the Backend and return the inserted maps, which the tests pass on and
 * read back. login then makes a seeded user the app's logged-in user. start runs the app from
 * AppStart, and popup waits for the newest PopupWindow. click finds a list row by the text it
 * shows, using texts and rowOf to walk the view tree.
 */
package qd.eiboran.com.mqtt.commerce;

import static backend.Backend.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;
import qd.eiboran.com.mqtt.App;
import qd.eiboran.com.mqtt.AppStart;
import qd.eiboran.com.mqtt.ForeActivity;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.TestBackend;
import qd.eiboran.com.mqtt.util.FileUtils;

/** Seeds for the commerce tests: users, a shop with goods (fields as Store.java keeps them), addresses. */
final class Shop {
    /**
     * The phone number grows with the user table: the first user gets 13800001000 and the second
     * 13800001001. Each user has a balance of 100.00 and the pay password 123456.
     */
    static Map<String, Object> user(Backend b, String name) {
        return b.insert("user", row("username", name, "userphone", "1380000" + (1000 + b.table("user").size()),
                "usertype", "2", "photo", "", "cash", "100.00", "paypwd", "123456", "shiming", "1"));
    }

    /** Logs the user in the way the app keeps a login. */
    static Map<String, Object> login(Backend b, Map<String, Object> u) {
        // Stores the same backend token under both token and logintoken, together with the user
        // id, in the app's preferences.
        String token = b.login(u);
        MyApplication.set("userid", (String) u.get("id"));
        MyApplication.set("token", token);
        MyApplication.set("logintoken", token);
        FileUtils.putString("javp", "1", RuntimeEnvironment.getApplication());
        return u;
    }

    static Map<String, Object> goods(Backend b, Map<String, Object> seller, String title, String price) {
        // A new shop is inserted on every call, so two goods of one seller end up in two shops.
        Map<String, Object> shop = b.insert("shop", row("uid", seller.get("id"), "title", seller.get("username") + "的店", "logo", ""));
        // The price list runs in step with type and number. The second spec's price is the first's
        // text with "0" appended, so "12.5" gives "12.50", and the stock is 50 and 5.
        return b.insert("goods", row("uid", seller.get("id"), "did", shop.get("id"), "title", title, "top_imgs", List.of(),
                "type", List.of("标准", "加粗"), "price", List.of(price, price + "0"), "number", List.of("50", "5"), "freight", "0"));
    }

    static Map<String, Object> address(Backend b, Map<String, Object> u, String name, String def) {
        // def marks whether the address is the default; the address text is the name followed by 家
        // 幸福路1号.
        return b.insert("address", row("userid", u.get("id"), "name", name, "phone", "13900000000", "area", "1",
                "zip", "", "address", name + "家 幸福路1号", "tags", "", "def", def));
    }

    /** An order the buyer has in the given status (as Orders.java keeps it). */
    static Map<String, Object> order(Backend b, Map<String, Object> buyer, Map<String, Object> g, Map<String, Object> a, String status) {
        // The code takes System.nanoTime so that two orders made in one test differ. Every order
        // is 2 × 12.50 = 25.00 with no freight, whatever the goods price.
        return b.insert("order", row("code", "T" + System.nanoTime(), "type", "1", "userid", buyer.get("id"), "shopuid", g.get("uid"),
                "productid", g.get("id"), "title", g.get("title"), "img", "", "top_imgs", "", "price", "12.50", "number", "2",
                "yunprice", "0.00", "allprice", "25.00", "address", a.get("address"), "address_username", a.get("name"),
                "address_phone", a.get("phone"), "fapiao", "2", "fapiaoname", "", "fapiaonum", "", "other", "", "status", status,
                "createtime", "2024-05-01 10:00", "payno", "P1", "paytime", "2024-05-01 10:01", "tui", "0", "iscomment", "0"));
    }

    /** The app from its launcher to the main screen. */
    static ForeActivity start() throws Exception {
        // Writes isfer as false and commits it synchronously, before AppStart reads the
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("is", Context.MODE_PRIVATE).edit().putBoolean("isfer", false).commit();
        // Granting these through Robolectric means the permission checks at start find them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        Robolectric.buildActivity(AppStart.class).setup();
        return App.follow();
    }

    /** The newest popup's content, once it shows. */
    static View popup() throws Exception {
        PopupWindow[] p = new PopupWindow[1];
        // The one-element array lets the lambda keep the window it found. The window must also be
        // showing, not only created.
        TestBackend.waitFor(() -> (p[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && p[0].isShowing());
        return p[0].getContentView();
    }

    /** Clicks the view with this id in the row (of a list under root) that shows the text. */
    static void click(View root, String text, int id) {
        // A missing row fails the test with the text it looked for; an id of 0 clicks the row
        // itself.
        View row = rowOf(root, text);
        if (row == null) throw new AssertionError("no row with " + text);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    static String texts(View v) {
        // Only shown TextViews count, each followed by a newline, so a row reads as its visible
        // texts in layout order, such as a name, a spec and a price on three lines.
        StringBuilder out = new StringBuilder(v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    private static View rowOf(View v, String text) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // Inside a list the children are rows: the first whose texts contain the text is
                // returned and is not searched further, so a list nested inside a row is never
                // reached. Outside lists the search goes depth-first.
                if (g instanceof android.widget.AdapterView || g instanceof android.support.v7.widget.RecyclerView) {
                    if (texts(c).contains(text)) return c;
                } else {
                    View found = rowOf(c, text);
                    if (found != null) return found;
                }
            }
        }
        // Returns null when no row matches, which click turns into an AssertionError.
        return null;
    }
}
