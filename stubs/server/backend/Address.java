/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Delivery addresses: table "address" (userid, name, phone, area
 * (the city id the area picker gives), zip, address, tags, def "1" for the
 * user's one default, "2" else); the default comes first in the list.
 */
package backend;

import java.util.List;
import java.util.Map;

import static backend.Backend.row;

class Address {
    static void register(Backend b) {
        b.actions.put("Address/getAllList", r -> {
            String me = r.userId();
            List<Map<String, Object>> mine = b.select("address", a -> me.equals(a.get("userid")));
            mine.sort((x, y) -> String.valueOf(x.get("def")).compareTo(String.valueOf(y.get("def"))));
            return mine;
        });
        b.actions.put("Address/addAddress", r -> {
            String me = r.userId();
            if (r.get("name", "").trim().isEmpty()) throw new Backend.Fail("请填写收货人姓名");
            if (!r.get("phone", "").matches("1\\d{10}")) throw new Backend.Fail("请填写正确的手机号");
            if (r.get("area", "").isEmpty()) throw new Backend.Fail("请选择所在地区");
            if (r.get("address", "").trim().isEmpty()) throw new Backend.Fail("请填写详细地址");
            boolean def = "1".equals(r.get("def")) || b.select("address", a -> me.equals(a.get("userid"))).isEmpty();
            if (def) for (Map<String, Object> a : b.select("address", a -> me.equals(a.get("userid")))) a.put("def", "2");
            return b.insert("address", row("userid", me, "name", r.get("name"), "phone", r.get("phone"),
                    "area", r.get("area"), "zip", r.get("zip", ""), "address", r.get("address"),
                    "tags", r.get("tags", ""), "def", def ? "1" : "2"));
        });
        b.actions.put("Address/delAddress", r -> {
            Map<String, Object> a = b.byId("address", r.get("id"));
            if (a == null || !r.userId().equals(a.get("userid"))) throw new Backend.Fail("地址不存在");
            b.table("address").remove(a);
            return "";
        });
    }

    /** The caller's address for an order. */
    static Map<String, Object> of(Backend b, Backend.Req r) throws Backend.Fail {
        Map<String, Object> a = b.byId("address", r.get("addressid", ""));
        if (a == null || !r.userId().equals(a.get("userid"))) throw new Backend.Fail("请选择收货地址");
        return a;
    }
}
