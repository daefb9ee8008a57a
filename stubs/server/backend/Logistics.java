/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Logistics: a logistics user's routes (table "route": userid,
 * startadd, endadd, addarr = the stops as typed) and the route search of the logistics service.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Backend.row;

class Logistics {
    static void register(Backend b) {
        b.actions.put("Logistics/addLine", r -> {
            String me = r.userId();
            return line(b.insert("route", row("userid", me, "startadd", need(r, "startadd", "始发地不能为空"),
                    "endadd", need(r, "endadd", "终点不能为空"), "addarr", need(r, "addarr", "途径地不能为空"))));
        });
        b.actions.put("Logistics/editLine", r -> {
            Map<String, Object> route = mine(b, r);
            route.put("startadd", need(r, "startadd", "始发地不能为空"));
            route.put("endadd", need(r, "endadd", "终点不能为空"));
            route.put("addarr", need(r, "addarr", "途径地不能为空"));
            return line(route);
        });
        b.actions.put("Logistics/getMyLineInfo", r -> line(mine(b, r)));
        b.actions.put("Logistics/delLine", r -> {
            b.table("route").remove(mine(b, r));
            return "";
        });
        b.actions.put("Logistics/getMyList", r -> {
            String me = r.userId();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> route : page(b.select("route", x -> me.equals(x.get("userid"))), r.get("page"), 10)) {
                out.add(line(route));
            }
            return out;
        });
        // Routes from the start place (if given) that reach the destination, at the end or on the way.
        b.actions.put("Logistics/search", r -> {
            String from = r.get("sadd", "").trim(), to = r.get("eadd", "").trim();
            List<Map<String, Object>> found = b.select("route", x -> String.valueOf(x.get("startadd")).contains(from)
                    && (String.valueOf(x.get("endadd")).contains(to) || String.valueOf(x.get("addarr")).contains(to)));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> route : page(found, r.get("page"), 20)) {
                Map<String, Object> user = b.byId("user", String.valueOf(route.get("userid")));
                list.add(row("id", route.get("id"), "uid", route.get("userid"), "startadd", route.get("startadd"),
                        "endadd", route.get("endadd"), "addarr", stops((String) route.get("addarr")),
                        "username", user == null ? "" : user.getOrDefault("username", ""),
                        "userphoto", user == null ? "" : user.getOrDefault("photo", "")));
            }
            return row("count", String.valueOf(found.size()), "list", list);
        });
    }

    /** A route as the app's LogisticalModel reads it. */
    static Map<String, Object> line(Map<String, Object> route) {
        return row("id", route.get("id"), "startadd", route.get("startadd"), "endadd", route.get("endadd"),
                "addarr", route.get("addarr"), "title", route.get("startadd") + " — " + route.get("endadd"));
    }

    /** The stops typed in one field, split at commas, pauses or spaces. */
    static List<String> stops(String addarr) {
        List<String> out = new ArrayList<>(Arrays.asList(addarr.trim().split("[,，、;；\\s]+")));
        out.remove("");
        return out;
    }

    /** The caller's own route named by "id". */
    static Map<String, Object> mine(Backend b, Backend.Req r) throws Backend.Fail {
        Map<String, Object> route = b.byId("route", r.get("id", ""));
        if (route == null || !r.userId().equals(route.get("userid"))) throw new Backend.Fail("线路不存在");
        return route;
    }

    static String need(Backend.Req r, String key, String message) throws Backend.Fail {
        String v = r.get(key, "").trim();
        if (v.isEmpty()) throw new Backend.Fail(message);
        return v;
    }

    /** One page (1-based, "" or missing meaning the first) of the rows, newest first. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, String page, int size) {
        List<Map<String, Object>> newest = new ArrayList<>(rows);
        java.util.Collections.reverse(newest);
        int p = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        return newest.subList(Math.min(newest.size(), (p - 1) * size), Math.min(newest.size(), p * size));
    }
}
