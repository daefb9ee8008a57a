/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Recruitment: recruit posts (table "job": uid, title, content,
 * area = a city id, industry = an industry id, viewnum) and job-wanted posts (table "work", one per
 * user, with years); the industries and working years they use.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Backend.row;

class Recruit {
    static final List<Map<String, Object>> industries = List.of(row("id", "1", "name", "钢铁"),
            row("id", "2", "name", "物流运输"), row("id", "3", "name", "机械制造"), row("id", "4", "name", "建筑建材"),
            row("id", "5", "name", "贸易销售"));
    static final List<Map<String, Object>> years = List.of(row("id", "1", "name", "1年以下"),
            row("id", "2", "name", "1-3年"), row("id", "3", "name", "3-5年"), row("id", "4", "name", "5年以上"));
    static void register(Backend b) {
        b.actions.put("Sys/getAllIndustry", r -> industries);
        b.actions.put("Jobs/getNewWorksYear", r -> years);

        // ---- recruit posts ----
        b.actions.put("Jobs/newJobs", r -> {
            Map<String, Object> job = row("uid", r.userId(), "viewnum", 0);
            return brief(b, b.insert("job", fill(job, r, false)));
        });
        b.actions.put("Jobs/saveJobs", r -> brief(b, fill(own(b, "job", r), r, false)));
        b.actions.put("Jobs/getEditJobs", r -> edit(b, own(b, "job", r)));
        b.actions.put("Jobs/delJobs", r -> {
            b.table("job").remove(own(b, "job", r));
            return "";
        });
        b.actions.put("Jobs/getMyJobs", r -> {
            String me = r.userId();
            return briefs(b, Logistics.page(b.select("job", x -> me.equals(x.get("uid"))), r.get("page"), 10));
        });
        b.actions.put("Jobs/getJobsList", r -> briefs(b, Logistics.page(filter(b, "job", r), r.get("page"), 10)));
        b.actions.put("Jobs/getJobsView", r -> view(b, "job", r));

        // ---- job-wanted posts: one per user, published again to change it ----
        b.actions.put("Jobs/newWorks", r -> {
            String me = r.userId();
            List<Map<String, Object>> mine = b.select("work", x -> me.equals(x.get("uid")));
            if (mine.isEmpty()) throw new Backend.Fail("2", "还没有发布求职");
            return edit(b, mine.get(0));
        });
        b.actions.put("Jobs/saveWorks", r -> {
            String me = r.userId();
            List<Map<String, Object>> mine = b.select("work", x -> me.equals(x.get("uid")));
            Map<String, Object> work = mine.isEmpty() ? row("uid", me, "viewnum", 0) : mine.get(0);
            fill(work, r, true);
            if (mine.isEmpty()) b.insert("work", work);
            return brief(b, work);
        });
        b.actions.put("Jobs/getWorksList", r -> briefs(b, Logistics.page(filter(b, "work", r), r.get("page"), 10)));
        b.actions.put("Jobs/getWorksView", r -> view(b, "work", r));
    }

    /** Takes the form's fields into the post, refusing what the post can't be shown without. */
    static Map<String, Object> fill(Map<String, Object> post, Backend.Req r, boolean withYears) throws Backend.Fail {
        String title = Logistics.need(r, "title", "标题不能为空"), content = Logistics.need(r, "content", "内容不能为空");
        String area = r.get("area", ""), industry = r.get("industry", "");
        if (area.isEmpty()) throw new Backend.Fail("请选择地区");
        if (pick(industries, "id", industry).isEmpty()) throw new Backend.Fail("请选择行业");
        if (withYears) {
            if (pick(years, "id", r.get("years", "")).isEmpty()) throw new Backend.Fail("请选择年限");
            post.put("years", r.get("years"));
        }
        post.put("title", title);
        post.put("content", content);
        post.put("area", area);
        post.put("industry", industry);
        return post;
    }

    /** All posts (stype "1"), of one industry ("2") or of the users the caller follows ("3"). */
    static List<Map<String, Object>> filter(Backend b, String table, Backend.Req r) {
        String stype = r.get("stype", "1"), industry = r.get("industry", "");
        String me = r.user == null ? "" : String.valueOf(r.user.get("id"));
        return b.select(table, x -> switch (stype) {
            case "2" -> industry.isEmpty() || industry.equals(x.get("industry"));
            case "3" -> !b.select("follow", f -> me.equals(f.get("userid")) && x.get("uid").equals(f.get("followid"))).isEmpty();
            default -> true;
        });
    }

    /** A post as the lists show it: names in place of ids, the poster's name and photo. */
    static Map<String, Object> brief(Backend b, Map<String, Object> post) {
        Map<String, Object> user = b.byId("user", String.valueOf(post.get("uid")));
        Map<String, Object> out = row("id", post.get("id"), "uid", post.get("uid"), "title", post.get("title"),
                "content", post.get("content"), "industry", name(industries, post.get("industry")),
                "area", area(b, post.get("area")), "viewnum", String.valueOf(post.get("viewnum")),
                "createtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong((String) post.get("addtime")) * 1000)),
                "username", user == null ? "" : user.getOrDefault("username", ""),
                "userphoto", user == null ? "" : user.getOrDefault("photo", ""));
        if (post.containsKey("years")) out.put("years", name(years, post.get("years")));
        return out;
    }

    static List<Object> briefs(Backend b, List<Map<String, Object>> posts) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> post : posts) out.add(brief(b, post));
        return out;
    }

    /** A post's details, counted as viewed; the chat button shows for others' posts. */
    static Map<String, Object> view(Backend b, String table, Backend.Req r) throws Backend.Fail {
        Map<String, Object> post = b.byId(table, r.get("id", ""));
        if (post == null) throw new Backend.Fail("信息不存在");
        post.put("viewnum", Integer.parseInt(String.valueOf(post.get("viewnum"))) + 1);
        Map<String, Object> out = brief(b, post);
        out.put("isshow", r.user != null && !post.get("uid").equals(String.valueOf(r.user.get("id"))) ? "1" : "0");
        return out;
    }

    /** A post as the edit forms read it: ids, with their names beside them. */
    static Map<String, Object> edit(Backend b, Map<String, Object> post) {
        Map<String, Object> out = row("id", post.get("id"), "title", post.get("title"), "content", post.get("content"),
                "area", post.get("area"), "industry", post.get("industry"), "area_cn", area(b, post.get("area")),
                "industry_cn", name(industries, post.get("industry")));
        if (post.containsKey("years")) {
            out.put("years", post.get("years"));
            out.put("years_cn", name(years, post.get("years")));
        }
        return out;
    }

    /** The caller's own post named by "id". */
    static Map<String, Object> own(Backend b, String table, Backend.Req r) throws Backend.Fail {
        Map<String, Object> post = b.byId(table, r.get("id", ""));
        if (post == null || !r.userId().equals(post.get("uid"))) throw new Backend.Fail("信息不存在");
        return post;
    }

    /** "cityname" and "provincename" of a city id. */
    static Map<String, Object> area(Backend b, Object cityId) {
        Map<String, Object> city = b.byId("city", String.valueOf(cityId));
        return row("cityname", city == null ? "" : city.get("name"), "provincename", city == null ? "" : city.get("provincename"));
    }

    static Object name(List<Map<String, Object>> rows, Object id) {
        List<Map<String, Object>> found = pick(rows, "id", String.valueOf(id));
        return found.isEmpty() ? "" : found.get(0).get("name");
    }

    static List<Map<String, Object>> pick(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) if (value.equals(row.get(key))) out.add(row);
        return out;
    }
}
