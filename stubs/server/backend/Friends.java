/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store.
 *
 * Friends. A "friend" row is one side of a friendship: userid (the owner), friendid (the friend's
 * user id), remark (the owner's name for the friend, "" for none). Adding a friend makes both
 * sides and tells the other user with a system message. "follow" rows: userid, followid;
 * "shield" rows: userid, shieldid (a shielded user leaves the friend list and the conversations).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import static backend.Backend.row;

class Friends {
    static void register(Backend b) {
        b.actions.put("Friends/getAllList", r -> {
            String me = r.userId();
            return groups(b, b.select("friend", f -> me.equals(f.get("userid")) && !shields(b, me, (String) f.get("friendid"))),
                    f -> (String) f.get("friendid"));
        });
        b.actions.put("Friends/getFollowList", r -> {
            String me = r.userId();
            return groups(b, b.select("follow", f -> me.equals(f.get("userid"))), f -> (String) f.get("followid"));
        });
        b.actions.put("Friends/getShieldList", r -> {
            String me = r.userId();
            return groups(b, b.select("shield", f -> me.equals(f.get("userid"))), f -> (String) f.get("shieldid"));
        });
        b.actions.put("Friends/searchUser", r -> {
            String me = r.userId(), keys = r.get("keys", "");
            return found(b.select("user", u -> !Boolean.TRUE.equals(u.get("guest")) && !me.equals(u.get("id"))
                    && (str(u, "username").contains(keys) || str(u, "userphone").contains(keys))));
        });
        b.actions.put("Friends/searchFriends", r -> {
            String me = r.userId(), keys = r.get("keys", "");
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> f : b.select("friend", f -> me.equals(f.get("userid")))) {
                Map<String, Object> u = b.byId("user", (String) f.get("friendid"));
                if (u != null && (str(u, "username").contains(keys) || str(f, "remark").contains(keys))) users.add(u);
            }
            return found(users);
        });
        b.actions.put("Friends/addUser", r -> {
            Map<String, Object> me = r.user();
            String myId = r.userId(), other = r.get("userid", "");
            if (myId.equals(other)) throw new Backend.Fail("不能添加自己为好友");
            if (b.byId("user", other) == null) throw new Backend.Fail("用户不存在");
            if (friend(b, myId, other) != null) throw new Backend.Fail("已经是好友了");
            b.insert("friend", row("userid", myId, "friendid", other, "remark", r.get("remark", "")));
            if (friend(b, other, myId) == null) b.insert("friend", row("userid", other, "friendid", myId, "remark", ""));
            Chat.sysMessage(b, other, "好友通知", me.get("username") + "添加您为好友");
            return "";
        });
        b.actions.put("Friends/editRemark", r -> {
            Map<String, Object> f = friend(b, r.userId(), r.get("userid", ""));
            if (f == null) throw new Backend.Fail("对方还不是您的好友");
            f.put("remark", r.get("remark", ""));
            return "";
        });
        b.actions.put("Friends/delUser", r -> {
            Map<String, Object> f = friend(b, r.userId(), r.get("userid", ""));
            if (f == null) throw new Backend.Fail("对方还不是您的好友");
            b.table("friend").remove(f);
            return "";
        });
        b.actions.put("Friends/addFollow", r -> {
            String me = r.userId(), other = r.get("userid", "");
            if (me.equals(other)) throw new Backend.Fail("不能关注自己");
            if (follow(b, me, other) == null) b.insert("follow", row("userid", me, "followid", other));
            return "";
        });
        b.actions.put("Friends/delFollow", r -> {
            b.table("follow").remove(follow(b, r.userId(), r.get("userid", "")));
            return "";
        });
        b.actions.put("friends/isFollowed", r -> {
            if (follow(b, r.userId(), r.get("userid", "")) == null) throw new Backend.Fail("未关注");
            return "";
        });
        b.actions.put("friends/getFollow", r -> {
            String other = r.get("userid", "");
            return String.valueOf(b.select("follow", f -> other.equals(f.get("followid"))).size());
        });
        b.actions.put("User/shieldUser", r -> {
            shield(b, r.userId(), r.get("userid", ""));
            return "";
        });
        b.actions.put("User/unShieldUser", r -> {
            String me = r.userId(), other = r.get("userid", "");
            if (!b.table("shield").removeIf(s -> me.equals(s.get("userid")) && other.equals(s.get("shieldid"))))
                throw new Backend.Fail("该用户未被屏蔽");
            return "";
        });
    }

    static Map<String, Object> friend(Backend b, String me, String other) {
        List<Map<String, Object>> rows = b.select("friend", f -> me.equals(f.get("userid")) && other.equals(f.get("friendid")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static Map<String, Object> follow(Backend b, String me, String other) {
        List<Map<String, Object>> rows = b.select("follow", f -> me.equals(f.get("userid")) && other.equals(f.get("followid")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static boolean shields(Backend b, String me, String other) {
        return !b.select("shield", s -> me.equals(s.get("userid")) && other.equals(s.get("shieldid"))).isEmpty();
    }

    static void shield(Backend b, String me, String other) throws Backend.Fail {
        if (me.equals(other)) throw new Backend.Fail("不能屏蔽自己");
        if (b.byId("user", other) == null) throw new Backend.Fail("用户不存在");
        if (shields(b, me, other)) throw new Backend.Fail("该用户已被屏蔽");
        b.insert("shield", row("userid", me, "shieldid", other));
    }

    /** The users of the rows, grouped by the letter their name starts with ("#" last for others). */
    static List<Map<String, Object>> groups(Backend b, List<Map<String, Object>> rows, Function<Map<String, Object>, String> userId) {
        TreeMap<String, List<Map<String, Object>>> byLetter = new TreeMap<>((x, y) -> x.equals("#") ? 1 : y.equals("#") ? -1 : x.compareTo(y));
        for (Map<String, Object> f : rows) {
            Map<String, Object> u = b.byId("user", userId.apply(f));
            if (u == null) continue;
            String name = str(u, "username");
            String type = name.matches("(?i)^[a-z].*") ? name.substring(0, 1).toUpperCase() : "#";
            List<Map<String, Object>> shops = b.select("shop", s -> u.get("id").equals(String.valueOf(s.get("uid"))));
            byLetter.computeIfAbsent(type, k -> new ArrayList<>()).add(row("id", u.get("id"), "photo", str(u, "photo"),
                    "name", name, "en", type.equals("#") ? "@" : type, "remark", str(f, "remark"),
                    "shopid", shops.isEmpty() ? "" : String.valueOf(shops.get(0).get("id"))));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        byLetter.forEach((type, users) -> out.add(row("type", type, "userlist", users)));
        return out;
    }

    static Map<String, Object> found(List<Map<String, Object>> users) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : users) out.add(row("id", u.get("id"), "photo", str(u, "photo"), "name", str(u, "username")));
        return row("count", String.valueOf(out.size()), "user", out);
    }

    static String str(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
