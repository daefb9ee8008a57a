/*
 * Part of the backend stand-in (see Backend.java): the actions the app calls, each doing its work
 * on the in-memory store.
 */
package backend;

import java.util.List;
import java.util.Map;

import static backend.Backend.row;

public class Endpoints {
    /** The one token all guests share; the app knows it and treats its holder as not logged in. */
    public static final String GUEST = "307aa966254db92e5135e06c292b22b701957e1b";
    /** The newest app version and where to get it; the stand-in starts at the app's own. */
    public static final Map<String, Object> version = row("version", "1.0", "url", "");
    /** User types, as the register screen lists them (the fourth is logistics). */
    static final List<Map<String, Object>> userTypes = List.of(row("id", 1, "name", "个人"),
            row("id", 2, "name", "工厂"), row("id", 3, "name", "经销商"), row("id", 4, "name", "物流"));

    static void register(Backend b) {
        // ---- start ----
        b.actions.put("Login/youkelogin", r -> {
            Map<String, Object> guest = b.select("user", u -> Boolean.TRUE.equals(u.get("guest"))).stream().findFirst()
                    .orElseGet(() -> b.insert("user", row("username", "游客", "usertype", "0", "guest", true, "token", GUEST)));
            b.tokens.put(GUEST, String.valueOf(guest.get("id")));
            return row("userid", guest.get("id"), "token", GUEST);
        });
        b.actions.put("Sys/sysVerifyToken", r -> row("luxian", needsRoute(b, r.user()) ? "1" : "0"));
        b.actions.put("Sys/getVersion", r -> {
            if (newer((String) version.get("version"), r.get("version", "0"))) return version;
            throw new Backend.Fail("已是最新版本");
        });
        b.actions.put("Msg/getMsgHong", r -> {
            String me = r.userId();
            boolean sys = !b.select("sysmsg", m -> me.equals(m.get("userid")) && "0".equals(m.get("isread"))).isEmpty();
            boolean chat = !b.select("immsg", m -> me.equals(m.get("receiver")) && "0".equals(m.get("isread"))).isEmpty();
            // tab1 marks the news tab's conversations (chats and system messages), tab2 its sources
            return row("tab1", sys || chat ? "1" : "0", "tab2", "0", "tabbar", sys || chat ? "1" : "0");
        });
        Account.register(b);
        Profile.register(b);
        Home.register(b);
        Store.register(b);
        Cart.register(b);
        Orders.register(b);
        Address.register(b);
        Inquiry.register(b);
        Market.register(b);
        Logistics.register(b);
        Recruit.register(b);
        Chat.register(b);
        Friends.register(b);
        Wallet.register(b);
    }

    /** A logistics user with no route yet is asked to publish one. */
    static boolean needsRoute(Backend b, Map<String, Object> user) {
        String id = String.valueOf(user.get("id"));
        return "4".equals(user.get("usertype")) && b.select("route", x -> id.equals(x.get("userid"))).isEmpty();
    }

    static boolean newer(String latest, String have) {
        String[] a = latest.split("\\."), h = have.split("\\.");
        for (int i = 0; i < Math.max(a.length, h.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < h.length ? Integer.parseInt(h[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }
}
