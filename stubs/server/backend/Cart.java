/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. The cart: table "cart" (userid, productid, did, type_id, num),
 * shown grouped by store. Goods come from the "goods" table (Store.java: uid the seller, did its
 * shop, title, top_imgs, type, price and number as lists by spec, freight); the helpers below read
 * a goods row for the cart and for orders.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.row;

class Cart {
    static void register(Backend b) {
        b.actions.put("shop/addShoppingCar", r -> {
            String me = r.userId();
            Map<String, Object> g = goods(b, r.get("id"));
            int num = Integer.parseInt(r.get("num", "1"));
            List<Map<String, Object>> same = b.select("cart", c -> me.equals(c.get("userid"))
                    && g.get("id").equals(c.get("productid")) && r.get("type_id", "1").equals(c.get("type_id")));
            if (!same.isEmpty()) {
                same.get(0).put("num", String.valueOf(Integer.parseInt((String) same.get(0).get("num")) + num));
                return "";
            }
            b.insert("cart", row("userid", me, "productid", g.get("id"), "did", shop(g),
                    "type_id", r.get("type_id", "1"), "num", String.valueOf(num)));
            return "";
        });
        b.actions.put("Shop/showShoppingCar", r -> {
            String me = r.userId();
            Map<String, Map<String, Object>> stores = new LinkedHashMap<>();
            for (Map<String, Object> c : b.select("cart", c -> me.equals(c.get("userid")))) {
                Map<String, Object> g = b.byId("goods", (String) c.get("productid"));
                if (g == null) continue;
                String did = String.valueOf(c.get("did"));
                Map<String, Object> shop = b.byId("shop", did);
                Map<String, Object> store = stores.computeIfAbsent(did, k -> row("id", did,
                        "logo", shop == null ? "" : shop.getOrDefault("logo", ""), "goods", new ArrayList<>()));
                String t = (String) c.get("type_id");
                ((List<Object>) store.get("goods")).add(row("id", c.get("id"), "productid", g.get("id"),
                        "productname", g.get("title"), "price", price(g, t), "num", c.get("num"),
                        "type", spec(g, t), "type_id", t, "imgs", img(g)));
            }
            return new ArrayList<>(stores.values());
        });
        b.actions.put("Shop/editShoppingCar", r -> {
            Map<String, Object> c = mine(b, r);
            if (Integer.parseInt(r.get("num")) < 1) throw new Backend.Fail("数量不能小于1");
            c.put("num", r.get("num"));
            return "";
        });
        b.actions.put("Shop/delShoppingCar", r -> {
            b.table("cart").remove(mine(b, r));
            return "";
        });
    }

    private static Map<String, Object> mine(Backend b, Backend.Req r) throws Backend.Fail {
        Map<String, Object> c = b.byId("cart", r.get("id"));
        if (c == null || !r.userId().equals(c.get("userid"))) throw new Backend.Fail("购物车里没有这件商品");
        return c;
    }

    static Map<String, Object> goods(Backend b, String id) throws Backend.Fail {
        Map<String, Object> g = id == null ? null : b.byId("goods", id);
        if (g == null) throw new Backend.Fail("商品不存在");
        return g;
    }

    /** The goods' value for a spec (type_id counts from 1): lists hold one per spec. */
    static String bySpec(Object v, String typeId) {
        if (v instanceof List) {
            List<?> l = (List<?>) v;
            int i = Integer.parseInt(typeId == null || typeId.isEmpty() ? "1" : typeId) - 1;
            return l.isEmpty() ? "" : String.valueOf(l.get(Math.max(0, Math.min(i, l.size() - 1))));
        }
        return v == null ? "" : String.valueOf(v);
    }

    static String price(Map<String, Object> g, String typeId) {
        return bySpec(g.get("price"), typeId);
    }

    static String spec(Map<String, Object> g, String typeId) {
        return bySpec(g.get("type"), typeId);
    }

    static String img(Map<String, Object> g) {
        return bySpec(g.containsKey("top_imgs") ? g.get("top_imgs") : g.get("img"), "1");
    }

    static String shop(Map<String, Object> g) {
        return String.valueOf(g.getOrDefault("did", ""));
    }

    static String seller(Map<String, Object> g) {
        return String.valueOf(g.containsKey("uid") ? g.get("uid") : g.get("userid"));
    }
}
