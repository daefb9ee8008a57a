/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Profile: the user's own information and card, posts with images
 * (table "circle": userid, content, imgs, createtime), feedback, about and the service phone.
 */
package backend;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Backend.row;

class Profile {
    static final String about = "本平台为行业用户提供产品交易、询价、物流与招聘信息服务。";
    static final String tel = "400-000-0000";
    private static final String[] fields = {"name", "mail", "tel", "fax", "telephone", "url", "area", "address", "lat", "lng"};

    static void register(Backend b) {
        b.actions.put("User/getUserInfo", r -> info(b, r.user()));
        b.actions.put("User/setUserInfo", r -> {
            Map<String, Object> user = r.user();
            for (String f : fields) if (r.get(f) != null) user.put(f, r.get(f));
            user.put("username", user.get("name"));
            user.put("userporduct", r.get("product", ""));
            user.put("sex", "1".equals(r.get("sex")) ? "男" : "2".equals(r.get("sex")) ? "女" : "");
            List<File> photo = r.files.get("photo");
            if (photo != null) user.put("photo", b.url(photo.get(0)));
            return "";
        });
        b.actions.put("User/getUserNameCard", r -> {
            String me = r.userId();
            Map<String, Object> user = b.byId("user", r.get("userid", ""));
            if (user == null) throw new Backend.Fail("用户不存在");
            Map<String, Object> card = info(b, user);
            List<Map<String, Object>> friend = b.select("friend", f -> me.equals(f.get("userid")) && user.get("id").equals(f.get("friendid")));
            card.put("remark", friend.isEmpty() ? "" : friend.get(0).get("remark"));
            card.put("isfriend", friend.isEmpty() ? "0" : "1");
            card.put("isshield", b.select("shield", s -> me.equals(s.get("userid")) && user.get("id").equals(s.get("shieldid"))).isEmpty() ? "0" : "1");
            return card;
        });
        b.actions.put("Sys/getTel", r -> row("tel", tel));
        b.actions.put("Sys/about", r -> row("content", about));
        b.actions.put("Sys/feedBack", r -> {
            b.insert("feedback", row("userid", r.userId(), "content", r.get("content"), "imgs", urls(b, r.files.get("imgs[]"))));
            return "";
        });
        // ---- posts ----
        b.actions.put("Circle/newCircle", r -> {
            b.insert("circle", row("userid", r.userId(), "content", r.get("content"), "imgs", urls(b, r.files.get("imgs[]")),
                    "createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
            return "";
        });
        b.actions.put("Circle/delCircle", r -> {
            Map<String, Object> post = b.byId("circle", r.get("id", ""));
            if (post == null || !r.userId().equals(post.get("userid"))) throw new Backend.Fail("只能删除自己的动态");
            b.table("circle").remove(post);
            return "";
        });
        b.actions.put("Circle/getUserCircle", r -> posts(b, r, p -> r.get("uid", "").equals(p.get("userid"))));
        b.actions.put("Circle/getMyAllList", r -> {
            String me = r.userId();
            return posts(b, r, p -> me.equals(p.get("userid")));
        });
        b.actions.put("Circle/getAllList", r -> {
            String me = r.userId(), industry = r.get("industry", "");
            // stype "3": posts of the users followed (table "follow": userid, followid); "2": of the
            // users whose row or recruitment posts ("job", "work") name the industry
            Predicate<Map<String, Object>> p = "3".equals(r.get("stype"))
                    ? c -> !b.select("follow", f -> me.equals(f.get("userid")) && c.get("userid").equals(f.get("followid"))).isEmpty()
                    : c -> industry.isEmpty() || industry.equals(String.valueOf(b.byId("user", (String) c.get("userid")).get("industry")))
                            || inIndustry(b, "job", c.get("userid"), industry) || inIndustry(b, "work", c.get("userid"), industry);
            return posts(b, r, p);
        });
        b.actions.put("Circle/getLastNew", r -> {
            r.user();
            List<Map<String, Object>> all = b.select("circle", c -> true);
            if (all.isEmpty()) throw new Backend.Fail("2", "暂无动态");
            Map<String, Object> last = post(b, all.get(all.size() - 1));
            last.put("imgs", all.get(all.size() - 1).get("imgs"));
            return last;
        });
    }

    /** Whether the user posted a recruitment or job-wanted post (table) in the industry. */
    static boolean inIndustry(Backend b, String table, Object uid, String industry) {
        return !b.select(table, x -> uid.equals(x.get("uid")) && industry.equals(String.valueOf(x.get("industry")))).isEmpty();
    }

    /** What the personal centre reads of a user. */
    static Map<String, Object> info(Backend b, Map<String, Object> u) {
        Map<String, Object> m = row("id", u.get("id"), "auth", u.get("usertype"));
        for (String f : new String[]{"name", "photo", "mail", "sex", "tel", "fax", "url", "address", "telephone", "logistics", "area"})
            m.put(f, u.get(f) == null ? "" : u.get(f));
        m.put("name", u.get("name") == null ? String.valueOf(u.get("username")) : u.get("name"));
        m.put("phone", u.get("userphone") == null ? "" : u.get("userphone"));
        m.put("address_edit", m.get("address"));
        m.put("auth_cn", Endpoints.userTypes.stream().filter(t -> String.valueOf(t.get("id")).equals(u.get("usertype")))
                .map(t -> t.get("name")).findFirst().orElse(""));
        m.putAll(Account.area(b, u.get("area")));
        String ids = u.get("userporduct") == null ? "" : String.valueOf(u.get("userporduct"));
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) if (!id.isEmpty()) names.add(productName(b, id));
        m.put("product_en", ids);
        m.put("product", String.join("、", names));
        return m;
    }

    /** A product's name from the product columns (table "column", whose ids end in the 3-digit code the app sends). */
    static String productName(Backend b, String id) {
        List<Map<String, Object>> rows = b.select("column", c -> String.valueOf(c.get("id")).endsWith(id));
        return rows.isEmpty() ? id : String.valueOf(rows.get(0).get("name"));
    }

    static List<String> urls(Backend b, List<File> files) {
        List<String> out = new ArrayList<>();
        if (files != null) for (File f : files) out.add(b.url(f));
        return out;
    }

    /** One page of 10 posts, newest first. */
    static List<Map<String, Object>> posts(Backend b, Backend.Req r, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> all = b.select("circle", p), out = new ArrayList<>();
        int page = Integer.parseInt(r.get("page", "1"));
        for (int i = all.size() - 1 - (page - 1) * 10; i >= 0 && out.size() < 10; i--) out.add(post(b, all.get(i)));
        return out;
    }

    /** A post as the lists read it: "imgs" left out when there are none. */
    static Map<String, Object> post(Backend b, Map<String, Object> c) {
        Map<String, Object> u = b.byId("user", (String) c.get("userid"));
        return row("id", c.get("id"), "uid", c.get("userid"), "content", c.get("content"), "createtime", c.get("createtime"),
                "imgs", ((List<?>) c.get("imgs")).isEmpty() ? null : c.get("imgs"), "userphoto", u.get("photo") == null ? "" : u.get("photo"),
                "username", u.get("name") == null ? u.get("username") : u.get("name"));
    }
}
