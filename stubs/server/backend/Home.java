/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. The home page: its banners, goods and shops come from the
 * "goods" and "shop" tables (Store.java); search; similar goods; the user's city ("city" of the
 * user row); red packets (table "hongbao": userid, content, createtime, price, type "1" unclaimed);
 * the trading circle's posts (table "circle": uid, username, userphoto, content, imgs, createtime,
 * stype, industry).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.row;

class Home {
    static void register(Backend b) {
        // banners: the stores' background images, each opening its store
        b.actions.put("Adv/getBanner", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : b.select("shop", s -> !"".equals(s.getOrDefault("img", ""))))
                out.add(row("img", s.get("img"), "url", s.get("uid")));
            return out;
        });
        // goods, newest first, a page at a time
        Backend.Action goods = r -> Store.page(b, r, g -> true, true);
        b.actions.put("Adv/getAdv", goods);
        b.actions.put("adv/getAdv", goods);
        b.actions.put("adv/tuiProducts", r -> Store.briefs(b, b.select("goods", g -> "1".equals(g.get("is_top")))));
        // stores that sell something, each opening its store
        b.actions.put("adv/getAdvsnew", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : b.table("shop")) {
                if (b.select("goods", g -> s.get("id").equals(g.get("did"))).isEmpty()) continue;
                out.add(row("img", "".equals(s.get("logo")) ? s.get("img") : s.get("logo"), "url", s.get("uid"),
                        "title", s.get("title")));
            }
            return out;
        });
        b.actions.put("Adv/kanXiangSi", r -> {
            String id = r.get("id", ""), words = r.get("keywords", "");
            return row("searchproducts", Store.page(b, r, g -> !id.equals(g.get("id")) && alike(words, (String) g.get("title")), true));
        });
        b.actions.put("Search/product", r -> {
            String keys = r.get("keys", "").trim(), uid = r.get("uid", "");
            return Store.page(b, r, g -> ((String) g.get("title")).contains(keys) && (uid.isEmpty() || uid.equals(g.get("uid"))), true);
        });
        b.actions.put("Search/shop", r -> {
            String keys = r.get("keys", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : b.select("shop", s -> String.valueOf(s.get("title")).contains(keys))) {
                Map<String, Object> u = b.byId("user", (String) s.get("uid"));
                out.add(row("id", s.get("id"), "uid", s.get("uid"), "userid", s.get("uid"), "title", s.get("title"),
                        "username", u.get("username"), "auth_cn", Store.authCn(u), "userphoto", u.getOrDefault("photo", "")));
            }
            int p = Store.page(r);
            return out.subList(Math.min(out.size(), (p - 1) * Store.PAGE), Math.min(out.size(), p * Store.PAGE));
        });

        // ---- the user's city, red packets ----
        b.actions.put("Sys/changeCity", r -> {
            r.user().put("city", r.get("cityid", ""));
            return "";
        });
        b.actions.put("User/getbao", r -> {
            String me = r.userId();
            return b.select("hongbao", h -> me.equals(h.get("userid")));
        });
        b.actions.put("User/setbiaoji", r -> {
            String me = r.userId();
            for (Map<String, Object> h : b.select("hongbao", h -> me.equals(h.get("userid")))) h.put("type", "2");
            return "";
        });
    }

    /** Goods are alike when their titles share a character (spaces aside). */
    static boolean alike(String a, String b) {
        for (char c : a.replace(" ", "").toCharArray()) if (b.indexOf(c) >= 0) return true;
        return false;
    }
}
