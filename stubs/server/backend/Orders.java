/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Orders: table "order", one row per goods bought (code, type "1"
 * goods order / "2" inquiry order, userid the buyer, shopuid the seller (puid in replies), title, img, price, number,
 * yunprice, allprice, the address copied in, invoice fields, other), with
 * status "1" unpaid, "2" paid (to ship), "3" shipped, "4" received; payno, paytime; yunname,
 * yunno, yuntime; iscomment. After-sale: tui "1" refund / "2" return asked, salestatus "1" asked,
 * "2" return agreed (pname, pphone, paddr: where to send it), "3" refused, "4" refunded,
 * "5" return received, "6" sent back (photo1). Payment: a third party (Alipay, WeChat) is never
 * settled here, so its order stays unpaid; the balance ("cash" of the user row) pays with the pay
 * password ("paypwd" of the user row, as the app sends it).
 */
package backend;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import com.google.gson.JsonElement;

import static backend.Backend.row;

class Orders {
    static final String[] SALE = {"", "待处理", "已同意，请退货", "已拒绝", "已退款", "退货完成", "买家已退货"};

    static void register(Backend b) {
        // ---- making and paying ----
        b.actions.put("Shop/getShopBaseInfo", r -> {
            Map<String, Object> g = Cart.goods(b, r.get("id"));
            return row("id", g.get("id"), "img", Cart.img(g), "title", g.get("title"), "price", Cart.price(g, "1"));
        });
        b.actions.put("Shop/orderShopProject", r -> {
            Map<String, Object> o = make(b, r, r.get("productid"), "1", r.get("number"), Address.of(b, r));
            return row("codeno", o.get("code"), "payprice", o.get("allprice"), "cash", cash(r.user()));
        });
        b.actions.put("Shop/orderShopProjects", r -> {
            Map<String, Object> address = Address.of(b, r);
            if (!r.body.has("products") || r.body.getAsJsonArray("products").size() == 0) throw new Backend.Fail("请选择商品");
            for (JsonElement p : r.body.getAsJsonArray("products")) {
                Map<String, Object> g = Cart.goods(b, p.getAsJsonObject().get("id").getAsString());
                count(g, p.getAsJsonObject().get("type_id").getAsString(), p.getAsJsonObject().get("num").getAsString());
            }
            List<Object> codes = new ArrayList<>();
            for (JsonElement p : r.body.getAsJsonArray("products")) {
                codes.add(make(b, r, p.getAsJsonObject().get("id").getAsString(), p.getAsJsonObject().get("type_id").getAsString(),
                        p.getAsJsonObject().get("num").getAsString(), address).get("code"));
            }
            return row("code", codes);
        });
        b.actions.put("User/isSetPaypwd", r -> row("ispaypwd", empty(r.user().get("paypwd")) ? "0" : "1"));
        b.actions.put("Gopay/alipay", r -> {
            Map<String, Object> o = unpaid(b, r);
            // This returns a bare, unsigned string with only out_trade_no, total_amount and
            // subject, unlike a real Alipay app-payment order string, which also carries fields
            // such as app_id and method and is signed by the merchant's server before the app
            // hands it to the Alipay SDK.
            return "out_trade_no=" + o.get("code") + "&total_amount=" + o.get("allprice") + "&subject=" + o.get("title");
        });
        b.actions.put("Gopay/wxpay", r -> {
            Map<String, Object> o = unpaid(b, r);
            return row("partnerid", "stand-in", "prepayid", "wx" + o.get("code"), "noncestr", o.get("id"),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "");
        });
        b.actions.put("Gopay/getPayReturnInfo", r -> {
            Map<String, Object> o = order(b, r, "userid");
            if ("1".equals(o.get("status"))) throw new Backend.Fail("订单未支付");
            return paid(b, o);
        });
        b.actions.put("Gopay/jfpay", r -> {
            Map<String, Object> o = unpaid(b, r);
            Map<String, Object> me = r.user();
            if (empty(me.get("paypwd"))) throw new Backend.Fail("请先设置支付密码");
            if (!me.get("paypwd").equals(r.get("paypwd"))) throw new Backend.Fail("支付密码错误");
            double cash = Double.parseDouble(cash(me)), price = Double.parseDouble((String) o.get("allprice"));
            if (cash < price) throw new Backend.Fail("余额不足");
            me.put("cash", money(cash - price));
            o.put("paytype", "3");
            o.put("status", "2");
            o.put("payno", "YE" + o.get("code"));
            o.put("paytime", now());
            return paid(b, o);
        });

        // ---- lists: buyer a1..a4, seller b1..b5 ----
        b.actions.put("Order/getCount", r -> {
            String me = r.userId();
            return row("a1", count(b, buyer(me, "1")), "a2", count(b, toReceive(me)), "a3", count(b, buyer(me, "4")),
                    "a4", count(b, open("userid", me)), "b1", count(b, seller(me, "1")), "b2", count(b, seller(me, "2")),
                    "b3", count(b, seller(me, "3")), "b4", count(b, seller(me, "4")), "b5", count(b, open("shopuid", me)));
        });
        b.actions.put("Order/getAaList", r -> {
            String cash = cash(r.user());
            return page(b, r, buyer(r.userId(), "1"), o -> line(o, "cash", cash));
        });
        b.actions.put("Order/getAbList", r -> page(b, r, toReceive(r.userId()), o -> line(o, "yunstatus", "2".equals(o.get("status")) ? "1" : "2")));
        b.actions.put("Order/getAcList", r -> page(b, r, buyer(r.userId(), "4"), Orders::line));
        b.actions.put("Order/getAdList", r -> page(b, r, sale("userid", r.userId()), o -> sale(b, o)));
        b.actions.put("Order/getBaList", r -> page(b, r, seller(r.userId(), "1"), Orders::line));
        b.actions.put("Order/getBbList", r -> page(b, r, seller(r.userId(), "2"), Orders::line));
        b.actions.put("Order/getBcList", r -> page(b, r, seller(r.userId(), "3"), Orders::line));
        b.actions.put("Order/getBdList", r -> page(b, r, seller(r.userId(), "4"), Orders::line));
        b.actions.put("Order/getBeList", r -> page(b, r, sale("shopuid", r.userId()), o -> sale(b, o)));
        Backend.Action info = r -> {
            Map<String, Object> o = order(b, r, null);
            return line(o, "imgs", o.getOrDefault("imgs", List.of()), "jhtime", o.getOrDefault("jhtime", ""),
                    "yuntype", o.getOrDefault("yuntype", "1"));
        };
        b.actions.put("Order/getShopOrderInfo", info);
        b.actions.put("Order/getConsultOrderInfo", info);
        b.actions.put("Order/getBaseInfo", info);
        b.actions.put("Order/delOrder", r -> {
            Map<String, Object> o = order(b, r, null);
            if (!"1".equals(o.get("status"))) throw new Backend.Fail("只能删除未付款的订单");
            b.table("order").remove(o);
            return "";
        });

        // ---- moving an order on ----
        b.actions.put("Order/orderYun", r -> {
            Map<String, Object> o = order(b, r, "shopuid");
            if (!"2".equals(o.get("status")) || "1".equals(o.get("salestatus"))) throw new Backend.Fail("该订单不能发货");
            o.put("yunname", r.get("yunname"));
            o.put("yunno", r.get("yunno"));
            o.put("yuntime", now());
            o.put("status", "3");
            return "";
        });
        b.actions.put("Order/orderOver", r -> {
            Map<String, Object> o = order(b, r, "userid");
            if ("2".equals(o.get("salestatus"))) {  // the return sent back, with photos of it
                List<String> photos = new ArrayList<>();
                for (File f : r.files.getOrDefault("imgs[]", List.of())) photos.add(b.url(f));
                o.put("photo1", photos);
                o.put("salestatus", "6");
                return "";
            }
            if (!"3".equals(o.get("status")) || "1".equals(o.get("salestatus"))) throw new Backend.Fail("该订单不能确认收货");
            o.put("status", "4");
            return "";
        });
        b.actions.put("Order/orderEvaluate", r -> {
            Map<String, Object> o = order(b, r, "userid");
            if (!"4".equals(o.get("status"))) throw new Backend.Fail("收货后才能评价");
            if ("1".equals(o.get("iscomment"))) throw new Backend.Fail("已评价");
            if (r.get("content", "").trim().isEmpty()) throw new Backend.Fail("内容不能为空");
            List<String> imgs = new ArrayList<>();
            for (File f : r.files.getOrDefault("imgs[]", List.of())) imgs.add(b.url(f));
            Map<String, Object> me = r.user();
            b.insert("comment", row("productid", o.get("productid"), "code", o.get("code"), "userid", me.get("id"),
                    "username", me.get("username"), "userphoto", me.getOrDefault("photo", ""), "content", r.get("content"),
                    "imgs", imgs.isEmpty() ? List.of("") : imgs, "createtime", now()));
            o.put("iscomment", "1");
            return "";
        });
        b.actions.put("Order/afterSales", r -> {
            Map<String, Object> o = order(b, r, "userid");
            boolean refund = "1".equals(r.get("type"));
            if (!(refund ? "2" : "3").equals(o.get("status")) || !"0".equals(o.get("tui"))) throw new Backend.Fail("该订单不能申请售后");
            if (r.get("content", "").trim().isEmpty()) throw new Backend.Fail("请填写原因");
            List<String> imgs = new ArrayList<>();
            for (File f : r.files.getOrDefault("imgs[]", List.of())) imgs.add(b.url(f));
            o.putAll(row("tui", refund ? "1" : "2", "salestatus", "1", "content", r.get("content"), "saleimgs", imgs,
                    "saletime", now(), "admcont", "", "admtime", ""));
            return "";
        });
        b.actions.put("Order/afterSalesN", r -> {
            Map<String, Object> o = asked(b, r);
            if (r.get("content", "").trim().isEmpty()) throw new Backend.Fail("请填写拒绝原因");
            o.putAll(row("salestatus", "3", "tui", "0", "admcont", r.get("content"), "admtime", now()));
            return "";
        });
        b.actions.put("Order/afterSalesY", r -> {
            Map<String, Object> o = asked(b, r);
            if ("1".equals(o.get("tui"))) {  // a refund: the money goes back, the order ends
                Map<String, Object> buyer = b.byId("user", (String) o.get("userid"));
                buyer.put("cash", money(Double.parseDouble(cash(buyer)) + Double.parseDouble((String) o.get("allprice"))));
                o.putAll(row("salestatus", "4", "admtime", now()));
                return "";
            }
            if (r.get("paddr", "").isEmpty()) throw new Backend.Fail("卖家收货地址不能为空");
            o.putAll(row("salestatus", "2", "pname", r.get("pname"), "pphone", r.get("pphone"), "paddr", r.get("paddr"), "admtime", now()));
            return "";
        });
        b.actions.put("Order/afterSalesYY", r -> {
            Map<String, Object> o = order(b, r, "shopuid");
            if (!"6".equals(o.get("salestatus"))) throw new Backend.Fail("买家还未退货");
            Map<String, Object> buyer = b.byId("user", (String) o.get("userid"));
            buyer.put("cash", money(Double.parseDouble(cash(buyer)) + Double.parseDouble((String) o.get("allprice"))));
            o.putAll(row("salestatus", "5", "admtime", now()));
            return "";
        });
    }

    static Map<String, Object> make(Backend b, Backend.Req r, String id, String typeId, String num,
                                    Map<String, Object> address) throws Backend.Fail {
        Map<String, Object> g = Cart.goods(b, id);
        int n = count(g, typeId, num);
        Map<String, Object> seller = b.byId("user", Cart.seller(g));
        // free shipping (is_freight "1", which the goods answer gives by default) charges no freight, as the pay page shows
        double price = Double.parseDouble(Cart.price(g, typeId)), freight = "1".equals(String.valueOf(g.getOrDefault("is_freight", "1")))
                ? 0 : Double.parseDouble(String.valueOf(g.getOrDefault("freight", "0")));
        if ("1".equals(r.get("fapiao")) && (r.get("fapiaoname", "").isEmpty() || r.get("fapiaonum", "").isEmpty())) throw new Backend.Fail("请填写发票信息");
        return b.insert("order", row("code", String.valueOf(System.currentTimeMillis()) + b.table("order").size(), "type", "1",
                "userid", r.userId(), "shopuid", Cart.seller(g), "pusername", seller == null ? "" : seller.get("username"),
                "productid", g.get("id"), "did", Cart.shop(g), "title", g.get("title"), "img", Cart.img(g), "top_imgs", Cart.img(g),
                "type_id", typeId, "spec", Cart.spec(g, typeId), "price", money(price), "number", String.valueOf(n),
                "yunprice", money(freight), "allprice", money(price * n + freight), "payprice", money(price * n + freight),
                "addressid", address.get("id"), "address", address.get("address"), "address_username", address.get("name"),
                "address_phone", address.get("phone"), "fapiao", r.get("fapiao", "2"), "fapiaotype", r.get("fapiaotype", ""),
                "fapiaoname", r.get("fapiaoname", ""), "fapiaonum", r.get("fapiaonum", ""), "other", r.get("other", ""),
                "paytype", r.get("paytype", ""), "status", "1", "createtime", now(), "payno", "", "paytime", "",
                "yunname", "", "yunno", "", "yuntime", "", "iscomment", "0", "tui", "0"));
    }

    /** The count bought: at least one, and no more than the spec's stock where the goods gives one. */
    static int count(Map<String, Object> g, String typeId, String num) throws Backend.Fail {
        int n;
        try {
            n = Integer.parseInt(num.trim());
        } catch (RuntimeException e) {
            throw new Backend.Fail("请填写购买数量");
        }
        if (n < 1) throw new Backend.Fail("购买数量至少为1");
        String stock = Cart.bySpec(g.get("number"), typeId);
        if (stock.matches("\\d+") && n > Integer.parseInt(stock)) throw new Backend.Fail("库存不足");
        return n;
    }

    /** The order named by "code", which the caller must be the buyer (userid) or seller (shopuid) of. */
    static Map<String, Object> order(Backend b, Backend.Req r, String role) throws Backend.Fail {
        String me = r.userId(), code = r.get("code", "");
        List<Map<String, Object>> os = b.select("order", o -> code.equals(o.get("code")) && (role == null
                ? me.equals(o.get("userid")) || me.equals(o.get("shopuid")) : me.equals(o.get(role))));
        if (os.isEmpty()) throw new Backend.Fail("订单不存在");
        return os.get(0);
    }

    static Map<String, Object> unpaid(Backend b, Backend.Req r) throws Backend.Fail {
        Map<String, Object> o = order(b, r, "userid");
        if (!"1".equals(o.get("status"))) throw new Backend.Fail("订单已支付");
        return o;
    }

    static Map<String, Object> asked(Backend b, Backend.Req r) throws Backend.Fail {
        Map<String, Object> o = order(b, r, "shopuid");
        if (!"1".equals(o.get("salestatus"))) throw new Backend.Fail("没有待处理的售后申请");
        return o;
    }

    static Map<String, Object> paid(Backend b, Map<String, Object> o) {
        Map<String, Object> seller = b.byId("user", (String) o.get("shopuid"));
        return row("code", o.get("code"), "payno", o.get("payno"), "paytime", o.get("paytime"), "price", o.get("allprice"),
                "address", o.get("address"), "address_username", o.get("address_username"), "address_phone", o.get("address_phone"),
                "puid", o.get("shopuid"), "uname", seller == null ? "" : seller.get("username"),
                "phone", seller == null ? "" : seller.get("userphone"));
    }

    static Predicate<Map<String, Object>> buyer(String me, String state) {
        return o -> me.equals(o.get("userid")) && state.equals(o.get("status")) && !closed(o);
    }

    static Predicate<Map<String, Object>> seller(String me, String state) {
        return o -> me.equals(o.get("shopuid")) && state.equals(o.get("status")) && !closed(o);
    }

    static Predicate<Map<String, Object>> toReceive(String me) {
        return buyer(me, "2").or(buyer(me, "3"));
    }

    static Predicate<Map<String, Object>> sale(String role, String me) {
        return o -> me.equals(o.get(role)) && o.get("salestatus") != null;
    }

    static Predicate<Map<String, Object>> open(String role, String me) {
        return sale(role, me).and(o -> "1 2 6".contains((String) o.get("salestatus")));
    }

    /** A refunded or returned order has left the order tabs for good. */
    static boolean closed(Map<String, Object> o) {
        return "4".equals(o.get("salestatus")) || "5".equals(o.get("salestatus"));
    }

    static int count(Backend b, Predicate<Map<String, Object>> p) {
        return b.select("order", p).size();
    }

    /** Ten a page, newest first. */
    static List<Object> page(Backend b, Backend.Req r, Predicate<Map<String, Object>> p,
                             Function<Map<String, Object>, Map<String, Object>> show) {
        List<Map<String, Object>> all = b.select("order", p);
        int from = (Integer.parseInt(r.get("page", "1")) - 1) * 10;
        List<Object> out = new ArrayList<>();
        for (int i = all.size() - 1 - from; i >= 0 && i > all.size() - 11 - from; i--) out.add(show.apply(all.get(i)));
        return out;
    }

    static Map<String, Object> line(Map<String, Object> o, Object... more) {
        Map<String, Object> m = row(more);
        m.putAll(row("puid", o.get("shopuid"), "payprice", o.get("allprice")));
        for (String k : new String[]{"tui", "iscomment"}) m.put(k, o.getOrDefault(k, "0"));
        for (String k : new String[]{"payno", "paytime", "yunname", "yunno", "yuntime", "pusername"}) m.put(k, o.getOrDefault(k, ""));
        for (Map.Entry<String, Object> e : o.entrySet()) m.putIfAbsent(e.getKey(), e.getValue());
        return m;
    }

    static Map<String, Object> line(Map<String, Object> o) {
        return line(o, new Object[0]);
    }

    static Map<String, Object> sale(Backend b, Map<String, Object> o) {
        String s = (String) o.get("salestatus");
        return line(o, "status", s, "status_cn", SALE[Integer.parseInt(s)], "createtime", o.get("saletime"),
                "img", o.get("saleimgs"), "photo1", o.getOrDefault("photo1", List.of()),
                "tui_ok", "1".equals(o.get("tui")) ? "1" : "2", "isbut", "1".equals(s) ? "1" : "2");
    }

    static String cash(Map<String, Object> user) {
        return String.valueOf(user.getOrDefault("cash", "0.00"));
    }

    static boolean empty(Object v) {
        return v == null || String.valueOf(v).isEmpty();
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
