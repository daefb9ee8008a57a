/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Stores and goods.
 * Table "goods": uid (the seller's user id), did (its shop's id), title, slogan, top_imgs (list of
 * image URLs), imgs (detail image URLs), cont (list of texts), and one entry per spec in the lists
 * type (spec names), price and number (stock); freight, is_freight, freightprice, reject, is_top.
 * Table "shop": uid (the owner's user id), title, content (introduction), type "1" personal / "2"
 * official, img (background), logo, banner (list of URLs), phone, localname. Shop ids and user ids
 * never meet (one id counter), so a store is found by either.
 * Table "comment" (written by orders): productid, userid, username, userphoto, content, imgs ([""] when
 * none, as the app reads it), createtime.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Backend.row;

class Store {
    static final int PAGE = 10;

    static void register(Backend b) {
        // ---- stores ----
        for (String c : new String[]{"Shop/", "shop/"}) {
            b.actions.put(c + "getShopUserInfo", r -> shopView(b, r, owner(b, r)));
            b.actions.put(c + "getAllList", r -> {
                String uid = String.valueOf(owner(b, r).get("id")), keys = r.get("keys", "");
                return page(b, r, g -> uid.equals(g.get("uid")) && String.valueOf(g.get("title")).contains(keys), false);
            });
        }
        b.actions.put("Shop/getShopCont", r -> shopView(b, r, owner(b, r)));
        b.actions.put("Shop/isOpenShop", r -> row("isopen", shopOf(b, r.get("uid", "")) == null ? "0" : "1"));
        b.actions.put("Shop/setMyShopCont", r -> {
            Map<String, Object> shop = myShop(b, r.user());
            if (r.get("title") != null && r.get("title").trim().isEmpty()) throw new Backend.Fail("请输入店铺名称");
            for (String k : new String[]{"title", "content"}) if (r.get(k) != null) shop.put(k, r.get(k));
            for (String k : new String[]{"img", "logo"}) if (r.files.containsKey(k)) shop.put(k, b.url(r.files.get(k).get(0)));
            List<String> banner = strings(shop.get("banner"));
            if (r.body.has("deltopimgs") && r.body.get("deltopimgs").isJsonArray())
                for (JsonElement e : r.body.getAsJsonArray("deltopimgs")) banner.remove(e.getAsString());
            for (File f : r.files.getOrDefault("banner[]", List.of())) banner.add(b.url(f));
            shop.put("banner", banner);
            return "";
        });
        b.actions.put("Shop/getTopGoods", r -> {
            String uid = String.valueOf(owner(b, r).get("id"));
            return briefs(b, b.select("goods", g -> uid.equals(g.get("uid")) && "1".equals(g.get("is_top"))));
        });
        b.actions.put("Shop/getHotGoods", r -> {
            String uid = String.valueOf(owner(b, r).get("id"));
            List<Map<String, Object>> hot = b.select("goods", g -> uid.equals(g.get("uid")));
            hot.sort(Comparator.comparingInt((Map<String, Object> g) -> -sold(b, g)));
            return briefs(b, hot.subList(0, Math.min(6, hot.size())));
        });
        b.actions.put("shop/getNewestGoods", r -> {
            String uid = String.valueOf(owner(b, r).get("id"));
            return page(b, r, g -> uid.equals(g.get("uid")), true);
        });

        // ---- goods ----
        b.actions.put("shop/getShopView", r -> detail(b, goods(b, r.get("id"))));
        b.actions.put("Shop/getShopView", r -> {
            Map<String, Object> g = goods(b, r.get("id")), d = detail(b, g);
            int stock = 0;
            for (String n : strings(g.get("number"))) stock += Integer.parseInt(n);
            StringBuilder html = new StringBuilder();
            for (String t : strings(g.get("cont"))) html.append("<p>").append(t).append("</p>");
            for (String i : strings(g.get("imgs"))) html.append("<img src=\"").append(i).append("\"/>");
            d.putAll(row("username", d.get("name"), "price", d.get("mixprice"), "number", String.valueOf(stock),
                    "contstr", html.toString()));
            return d;
        });
        b.actions.put("Shop/getShopEditInfo", r -> {
            Map<String, Object> g = mine(b, r), d = detail(b, g);
            List<String> names = new ArrayList<>();
            for (String u : strings(g.get("imgs"))) names.add(u.substring(u.lastIndexOf('/') + 1));
            List<String> groups = new ArrayList<>();
            for (int i = 0; i < strings(g.get("cont")).size(); i++) groups.add(i == 0 ? String.join(",", names) : "");
            d.putAll(row("price", strings(g.get("price")).get(0), "number", strings(g.get("number")).get(0), "imgs", groups));
            return d;
        });
        b.actions.put("Shop/addShopProject", r -> {
            Map<String, Object> shop = myShop(b, r.user());
            Map<String, Object> g = row("uid", r.userId(), "did", shop.get("id"), "top_imgs", new ArrayList<String>(),
                    "imgs", new ArrayList<String>());
            fill(b, r, g);
            return b.insert("goods", g).get("id");
        });
        b.actions.put("Shop/editShopProject", r -> {
            Map<String, Object> g = mine(b, r);
            for (String k : new String[]{"deltopimgs", "delimgs"})
                if (r.body.has(k)) for (String u : strings(r.body.get(k))) strings(g.get(k.substring(3))).remove(u);
            if (!r.body.has("delimgs")) g.put("imgs", new ArrayList<String>());  // an edit without it uploads the whole set again
            fill(b, r, g);
            return "";
        });
        b.actions.put("Shop/delShopProject", r -> {
            b.table("goods").remove(mine(b, r));
            return "";
        });
        b.actions.put("Shop/getCommentList", r -> {
            List<Map<String, Object>> all = comments(b, r.get("id"));
            int p = page(r);
            return all.subList(Math.min(all.size(), (p - 1) * PAGE), Math.min(all.size(), p * PAGE));
        });
        b.actions.put("shop/getOneComment", r -> {
            List<Map<String, Object>> all = comments(b, r.get("id"));
            return all.subList(0, Math.min(1, all.size()));
        });
    }

    /** Title, texts, freight and specs from the app: "format" (type, price, surplus) or one price and number. */
    @SuppressWarnings("unchecked")
    private static void fill(Backend b, Backend.Req r, Map<String, Object> g) throws Backend.Fail {
        if (r.get("title", "").trim().isEmpty()) throw new Backend.Fail("请输入标题");
        List<String> type = new ArrayList<>(), price = new ArrayList<>(), number = new ArrayList<>();
        if (r.body.has("format")) {
            for (JsonElement e : r.body.getAsJsonArray("format")) {
                type.add(str(e, "type"));
                price.add(str(e, "price"));
                number.add(str(e, "surplus"));
            }
        } else {
            type.add("默认");
            price.add(r.get("price", ""));
            number.add(r.get("number", ""));
        }
        if (type.isEmpty()) throw new Backend.Fail("请添加规格");
        for (int i = 0; i < type.size(); i++) {
            if (type.get(i).isEmpty()) throw new Backend.Fail("请填写规格名称");
            if (!number.get(i).matches("\\d+")) throw new Backend.Fail("请填写库存");
            if (!price.get(i).matches("\\d+(\\.\\d+)?")) throw new Backend.Fail("请填写价格");
        }
        g.putAll(row("title", r.get("title"), "type", type, "price", price, "number", number,
                "cont", r.body.has("cont") ? strings(r.body.get("cont")) : List.of()));
        for (String k : new String[]{"slogan", "freight", "is_freight", "freightprice", "reject", "is_top"})
            g.put(k, r.get(k, String.valueOf(g.getOrDefault(k, k.equals("slogan") ? "" : "0"))));
        for (String k : new String[]{"top_imgs", "imgs"})
            for (File f : r.files.getOrDefault(k + "[]", List.of())) ((List<String>) g.get(k)).add(b.url(f));
    }

    private static String str(JsonElement e, String k) {
        JsonElement v = e.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }

    /** A list of strings from a stored list or a JSON array (or a JSON text of one). */
    @SuppressWarnings("unchecked")
    static List<String> strings(Object v) {
        if (v instanceof List) return (List<String>) v;
        List<String> out = new ArrayList<>();
        if (v instanceof String && ((String) v).startsWith("[")) v = new JsonParser().parse((String) v);
        if (v instanceof JsonArray) for (JsonElement e : (JsonArray) v) out.add(e.getAsString());
        return out;
    }

    static Map<String, Object> goods(Backend b, String id) throws Backend.Fail {
        Map<String, Object> g = id == null ? null : b.byId("goods", id);
        if (g == null) throw new Backend.Fail("商品不存在");
        return g;
    }

    /** The caller's own goods named by "id". */
    private static Map<String, Object> mine(Backend b, Backend.Req r) throws Backend.Fail {
        Map<String, Object> g = goods(b, r.get("id"));
        if (!r.userId().equals(g.get("uid"))) throw new Backend.Fail("只能修改自己的商品");
        return g;
    }

    /** A shop by its id or its owner's user id. */
    static Map<String, Object> shopOf(Backend b, String id) {
        List<Map<String, Object>> s = b.select("shop", x -> id.equals(x.get("id")) || id.equals(x.get("uid")));
        return s.isEmpty() ? null : s.get(0);
    }

    /** The caller's shop, opened on first use under the caller's name. */
    static Map<String, Object> myShop(Backend b, Map<String, Object> user) {
        String uid = String.valueOf(user.get("id"));
        Map<String, Object> s = shopOf(b, uid);
        return s != null ? s : b.insert("shop", row("uid", uid, "title", user.get("username"), "content", "",
                "type", "1", "img", "", "logo", "", "banner", new ArrayList<String>(), "phone",
                user.getOrDefault("userphone", ""), "localname", user.getOrDefault("cityname", "")));
    }

    /** The user that "userid" names (a user or a shop id; empty: the caller). */
    static Map<String, Object> owner(Backend b, Backend.Req r) throws Backend.Fail {
        String id = r.get("userid", "");
        if (id.isEmpty()) return r.user();
        Map<String, Object> s = shopOf(b, id), u = b.byId("user", s == null ? id : (String) s.get("uid"));
        if (u == null) throw new Backend.Fail("店铺不存在");
        return u;
    }

    private static Map<String, Object> shopView(Backend b, Backend.Req r, Map<String, Object> user) {
        String uid = String.valueOf(user.get("id"));
        Map<String, Object> s = shopOf(b, uid);
        Map<String, Object> v = row("id", "", "title", "", "content", "", "type", "1", "img", "", "logo", "",
                "banner", List.of(), "phone", user.getOrDefault("userphone", ""), "localname", "", "createtime", "");
        if (s != null) v.putAll(s);
        v.putAll(row("uid", uid, "userid", uid, "name", user.get("username"), "username", user.get("username"),
                "userphoto", user.getOrDefault("photo", ""), "photo", user.getOrDefault("photo", ""),
                "auth_cn", authCn(user), "createtime", s == null ? "" : s.get("addtime"),
                "isme", r.user != null && uid.equals(String.valueOf(r.user.get("id"))) ? "1" : "2"));
        return v;
    }

    static String authCn(Map<String, Object> user) {
        for (Map<String, Object> t : Endpoints.userTypes)
            if (String.valueOf(t.get("id")).equals(String.valueOf(user.get("usertype")))) return (String) t.get("name");
        return "游客";
    }

    /** Paid orders of the goods. */
    static int sold(Backend b, Map<String, Object> g) {
        return b.select("order", o -> g.get("id").equals(o.get("productid")) && !"1".equals(o.get("status"))).size();
    }

    static int page(Backend.Req r) {
        String p = r.get("page", "");
        return p.matches("\\d+") && Integer.parseInt(p) > 0 ? Integer.parseInt(p) : 1;
    }

    /** One page of goods briefs, oldest or newest first. */
    static List<Map<String, Object>> page(Backend b, Backend.Req r, Predicate<Map<String, Object>> p, boolean newest) {
        List<Map<String, Object>> all = b.select("goods", p);
        if (newest) java.util.Collections.reverse(all);
        int n = page(r);
        return briefs(b, all.subList(Math.min(all.size(), (n - 1) * PAGE), Math.min(all.size(), n * PAGE)));
    }

    /** Goods as the lists show them: the first image and the lowest price. */
    static List<Map<String, Object>> briefs(Backend b, List<Map<String, Object>> goods) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            List<String> imgs = strings(g.get("top_imgs")).isEmpty() ? strings(g.get("imgs")) : strings(g.get("top_imgs"));
            Map<String, Object> u = b.byId("user", String.valueOf(g.get("uid")));
            out.add(row("id", g.get("id"), "uid", g.get("uid"), "userid", g.get("uid"), "did", g.get("did"),
                    "title", g.get("title"), "content", g.get("slogan"), "img", imgs.isEmpty() ? "" : imgs.get(0),
                    "top_imgs", imgs.isEmpty() ? "" : imgs.get(0), "price", minPrice(g), "ordernum", String.valueOf(sold(b, g)),
                    "username", u == null ? "" : u.get("username")));
        }
        return out;
    }

    static String minPrice(Map<String, Object> g) {
        String min = "";
        for (String p : strings(g.get("price")))
            if (min.isEmpty() || Double.parseDouble(p) < Double.parseDouble(min)) min = p;
        return min;
    }

    private static Map<String, Object> detail(Backend b, Map<String, Object> g) {
        Map<String, Object> u = b.byId("user", String.valueOf(g.get("uid")));
        Map<String, Object> d = row("name", u == null ? "" : u.get("username"), "phone", u == null ? "" : u.getOrDefault("userphone", ""),
                "mixprice", minPrice(g), "ordernum", String.valueOf(sold(b, g)),
                "comnum", String.valueOf(comments(b, String.valueOf(g.get("id"))).size()), "slogan", "",
                "is_freight", "1", "freight", "0", "freightprice", "0", "is_top", "0", "cont", List.of(""), "imgs", List.of());
        d.putAll(g);
        d.putIfAbsent("rejected", g.getOrDefault("reject", "0"));
        return d;
    }

    /** Comments on goods, newest first. */
    static List<Map<String, Object>> comments(Backend b, String goodsId) {
        List<Map<String, Object>> all = b.select("comment", c -> String.valueOf(c.get("productid")).equals(goodsId));
        java.util.Collections.reverse(all);
        return all;
    }
}
