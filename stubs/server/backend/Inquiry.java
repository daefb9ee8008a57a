/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Inquiries: product categories (seeded, see Market.seed), publishing
 * an inquiry to chosen friends or to market users ("inquiry", one "inquiry_to" row per receiver),
 * the receivers' and the sender's lists, details, and an order made from an inquiry ("order").
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Backend.row;

class Inquiry {
    static void register(Backend b) {
        // ---- categories ----
        b.actions.put("Product/getColumn", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : children(b, "0"))
                out.add(row("id", c.get("id"), "name", c.get("name"), "child", String.valueOf(children(b, (String) c.get("id")).size())));
            return out;
        });
        b.actions.put("Product/getColumnForB", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : children(b, r.get("id", "")))
                out.add(row("id", c.get("id"), "name", c.get("name"), "parentsname", name(b, (String) c.get("parent"))));
            return out;
        });
        b.actions.put("Product/getColumnForC", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : children(b, r.get("id", ""))) out.add(leaf(b, c));
            return out;
        });
        b.actions.put("Product/getSearchColumn", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : b.select("column", c -> ((String) c.get("id")).length() == 3
                    && ((String) c.get("name")).contains(r.get("keys", "")))) out.add(leaf(b, c));
            return out;
        });
        b.actions.put("Consult/getValidity", r -> b.table("validity"));
        b.actions.put("Consult/getPeopleNumber", r -> b.table("peoplenumber"));
        b.actions.put("Ask/index", r -> b.table("ask"));

        // ---- publish ----
        b.actions.put("Consult/orderXunj", r -> {
            String me = r.userId();
            Map<String, Object> type = b.byId("column", r.get("type", ""));
            if (type == null) throw new Backend.Fail("产品类型不存在");
            Map<String, Object> address = b.byId("address", r.get("address", ""));
            if (address == null) throw new Backend.Fail("交货地址不存在");
            if (b.byId("validity", r.get("days", "")) == null) throw new Backend.Fail("请选择询价有效期");
            List<String> to = new ArrayList<>();
            if ("2".equals(r.get("xjfs"))) {
                for (String uid : r.get("xjtypearr", "").split(","))
                    if (!uid.equals(me) && b.byId("user", uid) != null && !to.contains(uid)) to.add(uid);
                if (to.isEmpty()) throw new Backend.Fail("请选择询价好友");
            } else {
                int n = Integer.parseInt(r.get("xjtypearr", "5"));
                for (Map<String, Object> u : b.select("user", u -> !me.equals(u.get("id")) && u.get("guest") == null))
                    if (to.size() < n) to.add((String) u.get("id"));
            }
            List<String> imgs = new ArrayList<>();
            for (java.io.File f : r.files.getOrDefault("imgs[]", List.of())) imgs.add(b.url(f));
            Map<String, Object> q = b.insert("inquiry", row("userid", me, "stype", r.get("stype", "1"),
                    "type", type.get("id"), "typename", type.get("name"), "content", r.get("content", ""),
                    "area", r.get("area", ""), "addressid", address.get("id"), "address_username", address.get("name"),
                    "address_phone", address.get("phone"), "address", address.get("address"),
                    "shtime", r.get("shtime", "0"), "days", r.get("days"), "xjfs", r.get("xjfs", "1"),
                    "xjtypearr", r.get("xjtypearr", ""), "imgs", imgs, "touser", to, "deleted", "0"));
            for (String uid : to) b.insert("inquiry_to", row("pid", q.get("id"), "uid", uid, "isread", "1", "deleted", "0"));
            return row("id", q.get("id"));
        });

        // ---- lists: received (myList) and sent (myHistoryList) ----
        b.actions.put("Consult/myList", r -> {
            String me = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : b.select("inquiry_to", t -> me.equals(t.get("uid")) && "0".equals(t.get("deleted"))))
                out.add(brief(b, b.byId("inquiry", (String) t.get("pid")), "0", (String) t.get("isread")));
            return Market.page(out, r.get("page", "1"));
        });
        b.actions.put("Consult/myHistoryList", r -> {
            String me = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : b.select("inquiry", q -> me.equals(q.get("userid")) && "0".equals(q.get("deleted"))))
                out.add(brief(b, q, "1", "0"));
            return Market.page(out, r.get("page", "1"));
        });
        Backend.Action hide = r -> {
            received(b, r.userId(), r.get("id", "")).put("deleted", "1");
            return "";
        };
        b.actions.put("Consult/delMsg", hide);
        b.actions.put("Consult/shieldMsg", hide);
        b.actions.put("Consult/delMyMsg", r -> {
            Map<String, Object> q = b.byId("inquiry", r.get("id", ""));
            if (q == null || !r.userId().equals(q.get("userid"))) throw new Backend.Fail("询价不存在");
            q.put("deleted", "1");
            return "";
        });

        // ---- details ----
        b.actions.put("Consult/getInfo", r -> {
            String me = r.userId();
            Map<String, Object> q = b.byId("inquiry", r.get("id", ""));
            boolean mine = q != null && me.equals(q.get("userid"));
            if (!mine) received(b, me, r.get("id", "")).put("isread", "0");
            long left = secondsLeft(b, q);
            List<Object> touser = new ArrayList<>();
            for (Object uid : (List<?>) q.get("touser")) {
                Map<String, Object> u = b.byId("user", (String) uid);
                touser.add(row("uid", uid, "name", u.get("username"), "photo", u.getOrDefault("photo", "")));
            }
            Map<String, Object> out = new java.util.LinkedHashMap<>(q);
            out.putAll(row("ismy", mine ? "1" : "0", "isvalid", left > 0 ? "1" : "0", "lasttime", String.valueOf(Math.max(left, 0)),
                    "imto", mine ? "2" : "1", "touid", q.get("userid"), "shtime", shtime(q),
                    "area_cn", row("cityname", cityName(b, (String) q.get("area"))),
                    "xjtype", "2".equals(q.get("xjfs")) ? "0" : q.get("xjtypearr"), "touser", touser,
                    "tousernum", String.valueOf(touser.size())));
            return out;
        });
        b.actions.put("Consult/getUserList", r -> {
            Map<String, Object> q = b.byId("inquiry", r.get("id", ""));
            if (q == null || !r.userId().equals(q.get("userid"))) throw new Backend.Fail("询价不存在");
            List<Object> out = new ArrayList<>();
            for (Object uid : (List<?>) q.get("touser")) {
                Map<String, Object> u = b.byId("user", (String) uid);
                out.add(row("uid", uid, "pid", q.get("id"), "username", u.get("username"), "userphoto", u.getOrDefault("photo", "")));
            }
            return out;
        });
        b.actions.put("Msg/getImInfo", r -> {
            Map<String, Object> q = b.byId("inquiry", r.get("pid", ""));
            Map<String, Object> other = b.byId("user", r.get("uid", ""));
            if (q == null || other == null) throw new Backend.Fail("询价不存在");
            String menu = r.userId().equals(q.get("userid")) ? "0" : "1";
            return row("title", q.get("typename") + " " + q.get("content"), "username", other.get("username"),
                    "menu", menu, "menu01", menu, "menu02", menu);
        });

        // ---- answer: an order for the sender, made by a receiver ----
        b.actions.put("Consult/getBuildInfo", r -> {
            Map<String, Object> q = answerable(b, r.userId(), r.get("id", ""));
            return row("id", q.get("id"), "content", q.get("content"), "shtime", shtime(q), "touid", q.get("userid"),
                    "addressid", q.get("addressid"), "address_username", q.get("address_username"),
                    "address_phone", q.get("address_phone"), "address", q.get("address"), "imgs", q.get("imgs"));
        });
        b.actions.put("Consult/sendOrder", r -> {
            String me = r.userId();
            Map<String, Object> q = answerable(b, me, r.get("productid", ""));
            int number = Integer.parseInt(r.get("number", "0"));
            double price = Double.parseDouble(r.get("price", "0"));
            if (number <= 0 || price <= 0) throw new Backend.Fail("购买数量和单价必须大于0");
            double yunprice = "2".equals(r.get("yuntype")) ? 0 : Double.parseDouble(r.get("yunprice", "0"));
            String all = String.format("%.2f", number * price + yunprice);
            List<?> imgs = (List<?>) q.get("imgs");
            Map<String, Object> order = b.insert("order", row("type", "2", "pid", q.get("id"), "userid", q.get("userid"),
                    "shopuid", me, "status", "1", "title", q.get("typename"), "content", q.get("content"),
                    "img", imgs.isEmpty() ? "" : imgs.get(0), "imgs", imgs, "top_imgs", imgs.isEmpty() ? "" : imgs.get(0),
                    "number", String.valueOf(number), "price", String.format("%.2f", price), "yuntype", r.get("yuntype", "1"),
                    "yunprice", String.format("%.2f", yunprice), "allprice", all, "cash", all, "payno", "",
                    "fapiao", r.get("fapiao", "2"), "fapiaoname", r.get("fapiaoname", ""), "fapiaonum", r.get("fapiaonum", ""),
                    "other", r.get("other", ""), "addressid", q.get("addressid"), "address_username", q.get("address_username"),
                    "address_phone", q.get("address_phone"), "address", q.get("address"), "jhtime", shtime(q)));
            order.put("code", "XJ" + order.get("addtime") + order.get("id"));
            order.put("createtime", time(order.get("addtime")));
            return row("code", order.get("code"));
        });
        b.actions.put("Consult/complain", r -> {
            received(b, r.userId(), r.get("id", ""));
            List<String> imgs = new ArrayList<>();
            for (java.io.File f : r.files.getOrDefault("imgs[]", List.of())) imgs.add(b.url(f));
            b.insert("complain", row("userid", r.userId(), "pid", r.get("id"), "touid", r.get("uid"),
                    "content", r.get("content", ""), "imgs", imgs));
            return "";
        });
    }

    static List<Map<String, Object>> children(Backend b, String parent) {
        return b.select("column", c -> parent.equals(c.get("parent")));
    }

    static String name(Backend b, String id) {
        Map<String, Object> c = b.byId("column", id);
        return c == null ? "" : (String) c.get("name");
    }

    /** A third-level category, its id given as the path "top-second-leaf". */
    static Map<String, Object> leaf(Backend b, Map<String, Object> c) {
        String second = (String) c.get("parent"), top = (String) b.byId("column", second).get("parent");
        return row("id", top + "-" + second + "-" + c.get("id"), "name", c.get("name"),
                "parentsname", name(b, top), "parentname", name(b, second));
    }

    /** The caller's own receipt of an inquiry. */
    static Map<String, Object> received(Backend b, String me, String pid) throws Backend.Fail {
        List<Map<String, Object>> t = b.select("inquiry_to", x -> me.equals(x.get("uid")) && pid.equals(x.get("pid")));
        if (t.isEmpty()) throw new Backend.Fail("询价不存在");
        return t.get(0);
    }

    /** An inquiry the caller received and may still answer with an order. */
    static Map<String, Object> answerable(Backend b, String me, String pid) throws Backend.Fail {
        received(b, me, pid);
        Map<String, Object> q = b.byId("inquiry", pid);
        if (secondsLeft(b, q) <= 0) throw new Backend.Fail("询价已过期");
        return q;
    }

    static long secondsLeft(Backend b, Map<String, Object> q) throws Backend.Fail {
        if (q == null) throw new Backend.Fail("询价不存在");
        long valid = Long.parseLong((String) b.byId("validity", (String) q.get("days")).get("seconds"));
        return Long.parseLong((String) q.get("addtime")) + valid - System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> brief(Backend b, Map<String, Object> q, String ismy, String isread) throws Backend.Fail {
        return row("id", q.get("id"), "type", q.get("stype"), "title", q.get("typename") + " " + q.get("content"),
                "isread", isread, "ismy", ismy, "isvalid", secondsLeft(b, q) > 0 ? "1" : "0", "createtime", time(q.get("addtime")));
    }

    /** Delivery time as the app shows it: "现货" (in stock, sent as 0) or the day. */
    static String shtime(Map<String, Object> q) {
        String s = (String) q.get("shtime");
        return s.isEmpty() || "0".equals(s) ? "现货" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(s) * 1000));
    }

    static String time(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong((String) seconds) * 1000));
    }

    static String cityName(Backend b, String id) {
        List<Map<String, Object>> c = b.select("city", x -> id.equals(String.valueOf(x.get("id"))));
        return c.isEmpty() ? id : String.valueOf(c.get(0).get("name"));
    }
}
