/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Account: SMS codes, register, log in and out, forgotten
 * password, and the province/city lists the register screen picks an area from.
 */
package backend;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Backend.row;

class Account {
    /** The agreement text the register screen shows. */
    static final String agreement = "用户协议：注册即表示同意遵守平台规则，如实填写资料。";
    private static final Random random = new Random();

    static void register(Backend b) {
        seedAreas(b);
        b.actions.put("User/getAllUserType", r -> Endpoints.userTypes);
        b.actions.put("Reg/readme", r -> row("content", agreement));
        // The invitation code field is shown.
        b.actions.put("Reg/getcodestatus", r -> row("code", "1"));
        // The code "sent" is kept in table "sms" (userphone, type, code); the checks read it there.
        b.actions.put("Sys/sendSms", r -> {
            String phone = r.get("userphone", "");
            if (!phone.matches("1\\d{10}")) throw new Backend.Fail("手机号格式不正确");
            boolean known = user(b, phone) != null;
            if ("1".equals(r.get("type")) && known) throw new Backend.Fail("该手机号已注册");
            if ("2".equals(r.get("type")) && !known) throw new Backend.Fail("该手机号未注册");
            b.table("sms").removeIf(s -> phone.equals(s.get("userphone")));
            b.insert("sms", row("userphone", phone, "type", r.get("type", ""),
                    "code", String.valueOf(100000 + random.nextInt(900000))));
            return "";
        });
        b.actions.put("Reg/index", r -> {
            String phone = r.get("userphone", "");
            if (user(b, phone) != null) throw new Backend.Fail("该手机号已注册");
            checkSms(b, phone, r.get("smscode"));
            String invite = r.get("code", "");
            String type = r.get("usertype", "1");
            b.insert("user", row("userphone", phone, "password", r.get("password"), "username", r.get("username"),
                    "name", r.get("username"), "usertype", type, "userporduct", r.get("userporduct", ""),
                    "area", r.get("area", ""), "photo", ""));
            return row("code", invite.isEmpty() ? "0" : user(b, invite) != null ? "1" : "2");
        });
        b.actions.put("Login/login", r -> {
            Map<String, Object> user = user(b, r.get("userphone", ""));
            if (user == null || !String.valueOf(user.get("password")).equals(r.get("password")))
                throw new Backend.Fail("账号或密码错误");
            return row("id", user.get("id"), "token", b.login(user), "luxian", Endpoints.needsRoute(b, user) ? "1" : "0");
        });
        b.actions.put("Reg/forget", r -> {
            Map<String, Object> user = user(b, r.get("userphone", ""));
            if (user == null) throw new Backend.Fail("该手机号未注册");
            checkSms(b, String.valueOf(user.get("userphone")), r.get("smscode"));
            user.put("password", r.get("password"));
            return "";
        });
        b.actions.put("Login/logout", r -> {
            r.user();
            b.tokens.remove(r.fields.get("token"));
            return "";
        });
        b.actions.put("Sys/getProvince", r -> b.table("province"));
        b.actions.put("Sys/getCity", r -> b.select("city", c -> c.get("provinceid").equals(r.get("provinceid"))));
        // no map service here: the place is the nearest city the store knows
        b.actions.put("Sys/lolToAddress", r -> {
            String[] at = r.get("latlon", "0,0").split(",");
            double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
            Map<String, Object> city = Collections.min(b.table("city"), Comparator.comparingDouble(c ->
                    Math.hypot((double) c.get("lat") - lat, (double) c.get("lng") - lng)));
            return row("city", city.get("name"), "cityid", city.get("id"), "province", city.get("provincename"));
        });
    }

    /** The registered (not guest) user with this phone, or null. */
    static Map<String, Object> user(Backend b, String phone) {
        List<Map<String, Object>> rows = b.select("user", u -> phone.equals(u.get("userphone")) && u.get("guest") == null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A code is good once: the last one sent to the phone. */
    static void checkSms(Backend b, String phone, String code) throws Backend.Fail {
        if (!b.table("sms").removeIf(s -> phone.equals(s.get("userphone")) && s.get("code").equals(code)))
            throw new Backend.Fail("验证码错误");
    }

    private static void seedAreas(Backend b) {
        // each city with its latitude and longitude, for Sys/lolToAddress
        String[][] areas = {{"山东省", "济南市 36.65 117.00", "青岛市 36.07 120.38"}, {"江苏省", "南京市 32.06 118.80", "苏州市 31.30 120.58"}};
        for (String[] a : areas) {
            Object pid = b.insert("province", row("name", a[0])).get("id");
            for (int i = 1; i < a.length; i++) {
                String[] c = a[i].split(" ");
                b.insert("city", row("name", c[0], "provinceid", pid, "provincename", a[0],
                        "lat", Double.parseDouble(c[1]), "lng", Double.parseDouble(c[2])));
            }
        }
    }

    /** "provincename" and "cityname" of a city id ("" when unknown). */
    static Map<String, Object> area(Backend b, Object cityId) {
        Map<String, Object> city = b.byId("city", String.valueOf(cityId));
        return row("provincename", city == null ? "" : city.get("provincename"), "cityname", city == null ? "" : city.get("name"));
    }
}
