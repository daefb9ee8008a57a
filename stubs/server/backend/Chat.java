/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store.
 *
 * Chat and system messages. An "immsg" row: sender, receiver, messagetype ("1" text, "3" picture,
 * "4" voice, "5" video), message (the text, or the URL of the file), mpleng, fengmian, pid, isread
 * ("0"/"1"), hidden (the users who deleted it from their side). A "sysmsg" row: userid, title,
 * content, ordernum, isread.
 */
package backend;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.row;
import static backend.Friends.str;

class Chat {
    static final int PAGE = 20;

    static void register(Backend b) {
        b.actions.put("Im/sendMsg", r -> {
            Map<String, Object> me = r.user();
            String to = r.get("topic", ""), type = r.get("messagetype", "1");
            if (b.byId("user", to) == null) throw new Backend.Fail("用户不存在");
            String message = "1".equals(type) ? r.get("message", "") : b.url(file(r, "message"));
            if (message.isEmpty()) throw new Backend.Fail("消息不能为空");
            Map<String, Object> m = b.insert("immsg", row("sender", me.get("id"), "receiver", to, "messagetype", type,
                    "message", message, "mpleng", r.get("mpleng", ""), "fengmian", b.url(file(r, "fengmian")),
                    "pid", r.get("pid", ""), "isread", "0", "hidden", new ArrayList<String>()));
            Map<String, Object> model = model(b, m, to);
            b.publish(to, new Gson().toJson(model));
            model.put("ismy", "2");
            return model;
        });
        b.actions.put("Msg/getImMsgList", r -> {
            String me = r.userId(), peer = r.get("uid", "");
            List<Map<String, Object>> all = between(b, me, peer);
            int page = r.get("page", "").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
            int end = Math.max(0, all.size() - (page - 1) * PAGE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : all.subList(Math.max(0, end - PAGE), end)) out.add(model(b, m, me));
            return out;
        });
        b.actions.put("Msg/overMsg", r -> {
            String me = r.userId(), peer = r.get("uid", "");
            for (Map<String, Object> m : between(b, me, peer)) if (me.equals(m.get("receiver"))) m.put("isread", "1");
            return "";
        });
        b.actions.put("Msg/getMsgList", r -> {
            String me = r.userId();
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            for (Map<String, Object> m : b.select("immsg", m -> visible(m, me))) {
                String peer = me.equals(m.get("sender")) ? (String) m.get("receiver") : (String) m.get("sender");
                if (!Friends.shields(b, me, peer)) last.put(peer, m);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            last.forEach((peer, m) -> {
                Map<String, Object> u = b.byId("user", peer);
                Map<String, Object> f = Friends.friend(b, me, peer);
                boolean unread = between(b, me, peer).stream().anyMatch(x -> me.equals(x.get("receiver")) && "0".equals(x.get("isread")));
                out.add(row("id", peer, "uid", peer, "username", str(u, "username"), "remark", f == null ? "" : f.get("remark"),
                        "photo", str(u, "photo"), "message", summary(m), "status", unread ? "1" : "0", "createtime", time(m)));
            });
            Collections.reverse(out);
            return out;
        });
        b.actions.put("Msg/delMsg", r -> hide(b, r.userId(), r.get("id", "")));
        b.actions.put("Msg/delPersonMsg", r -> hide(b, r.userId(), r.get("topic", "")));
        b.actions.put("Msg/shieldMsg", r -> {
            Friends.shield(b, r.userId(), r.get("id", ""));
            return "";
        });
        b.actions.put("Msg/getLastSysMsg", r -> {
            List<Map<String, Object>> mine = sys(b, r.userId());
            return mine.isEmpty() ? "" : sysModel(mine.get(0));
        });
        b.actions.put("Msg/getSysMsgList", r -> {
            List<Map<String, Object>> mine = sys(b, r.userId());
            int from = (Integer.parseInt(r.get("page", "1")) - 1) * PAGE;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : mine.subList(Math.min(from, mine.size()), Math.min(from + PAGE, mine.size()))) out.add(sysModel(m));
            return out;
        });
        b.actions.put("Msg/setSysMsgRead", r -> {
            ownSys(b, r).put("isread", "1");
            return "";
        });
        b.actions.put("Msg/delSysMsg", r -> {
            b.table("sysmsg").remove(ownSys(b, r));
            return "";
        });
    }

    /** A system message for a user, e.g. a friend request or an order's news. */
    static void sysMessage(Backend b, String userid, String title, String content) {
        b.insert("sysmsg", row("userid", userid, "title", title, "content", content, "ordernum", "", "isread", "0"));
    }

    static File file(Backend.Req r, String name) {
        List<File> files = r.files.get(name);
        return files == null || files.isEmpty() ? null : files.get(0);
    }

    @SuppressWarnings("unchecked")
    static boolean visible(Map<String, Object> m, String me) {
        return (me.equals(m.get("sender")) || me.equals(m.get("receiver")))
                && !((List<String>) m.getOrDefault("hidden", List.of())).contains(me);
    }

    /** The messages between two users that the first still sees, oldest first. */
    static List<Map<String, Object>> between(Backend b, String me, String peer) {
        return b.select("immsg", m -> visible(m, me) && (peer.equals(m.get("sender")) || peer.equals(m.get("receiver"))));
    }

    @SuppressWarnings("unchecked")
    static Object hide(Backend b, String me, String peer) {
        for (Map<String, Object> m : between(b, me, peer)) ((List<String>) m.computeIfAbsent("hidden", k -> new ArrayList<String>())).add(me);
        return "";
    }

    /** A message as the chat screens read it (ChatMessageModel), seen by the user "viewer". */
    static Map<String, Object> model(Backend b, Map<String, Object> m, String viewer) {
        Map<String, Object> u = b.byId("user", (String) m.get("sender"));
        return row("id", m.get("id"), "uid", m.get("sender"), "username", str(u, "username"), "photo", str(u, "photo"),
                "ismy", viewer.equals(m.get("sender")) ? "2" : "1", "message", m.get("message"),
                "messagetype", m.get("messagetype"), "mpleng", m.get("mpleng"), "fengmian", m.get("fengmian"),
                "status", m.get("isread"), "time", time(m), "createtime", time(m));
    }

    static String summary(Map<String, Object> m) {
        switch ((String) m.get("messagetype")) {
            case "3": return "图片";
            case "4": return "语音";
            case "5": return "视频";
            default: return (String) m.get("message");
        }
    }

    static String time(Map<String, Object> m) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(str(m, "addtime")) * 1000));
    }

    /** The user's system messages, newest first. */
    static List<Map<String, Object>> sys(Backend b, String me) {
        List<Map<String, Object>> mine = b.select("sysmsg", m -> me.equals(m.get("userid")));
        Collections.reverse(mine);
        return mine;
    }

    static Map<String, Object> sysModel(Map<String, Object> m) {
        return row("id", m.get("id"), "title", str(m, "title"), "content", str(m, "content"), "createtime", time(m),
                "status", "0".equals(m.get("isread")) ? "1" : "0", "ordernum", str(m, "ordernum"));
    }

    static Map<String, Object> ownSys(Backend b, Backend.Req r) throws Backend.Fail {
        Map<String, Object> m = b.byId("sysmsg", r.get("id", ""));
        if (m == null || !r.userId().equals(m.get("userid"))) throw new Backend.Fail("消息不存在");
        return m;
    }
}
