/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Wallet: the balance ("cash" of the user row), withdrawal
 * accounts in table "bank" (userid, type "1" bank card (name, cardno, bankname, bankphone,
 * usercardid), "2" Alipay (aliid), "3" WeChat (weixinname, weixin_openid)), withdrawals in table
 * "withdraw" (userid, cash, totype as the account's type, cashid the account, its fields copied,
 * createtime). Certification on the user row: shiming "1", realname, idcard; the pay password
 * "paypwd" (the six digits as the app sends them); pwd_sign the one-time sign for setting it.
 * Income, receivables and expenditure are read from table "order" (status "2" paid, "3" shipped,
 * "4" received) and from the withdrawals.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.row;

/**
 * Registers the wallet actions on the backend's action map. Each one checks the request against
 * the caller's user row and the "bank", "withdraw" and "order" tables, then either throws
 * Backend.Fail with a message or returns a row, a list or an empty string. A withdrawal needs
 * certification and the pay password. It picks the account from cardid, then aliid, then weixinid,
 * and takes the amount off "cash" before inserting its row. payPwdnew accepts only the pwd_sign
 * that shiMingnew stored and removes it once used. Record lists go through page, ten to a page:
 * for 25 entries, page 2 gives entries 10 to 19, and page 4 gives an empty list.
 */
class Wallet {
    static void register(Backend b) {
        b.actions.put("Bank/getBankCash", r -> row("cash", Orders.cash(r.user())));
        // ---- accounts ----
        b.actions.put("Bank/getCardList", r -> accounts(b, r.userId(), "1"));
        b.actions.put("Bank/addBankCard", r -> {
            String me = r.userId(), cardno = r.get("cardno", "").replace(" ", "");
            if (r.get("name", "").trim().isEmpty()) throw new Backend.Fail("请输入持卡人姓名");
            if (!cardno.matches("\\d{12,19}")) throw new Backend.Fail("请输入正确的银行卡号");
            if (r.get("bankname", "").trim().isEmpty()) throw new Backend.Fail("请输入开户银行");
            if (accounts(b, me, "1").stream().anyMatch(c -> cardno.equals(c.get("cardno")))) throw new Backend.Fail("该银行卡已绑定");
            Account.checkSms(b, r.get("bankphone", ""), r.get("smscode"));
            b.insert("bank", row("userid", me, "type", "1", "name", r.get("name").trim(), "cardno", cardno,
                    "bankname", r.get("bankname").trim(), "bankphone", r.get("bankphone"), "usercardid", r.get("usercardid", "")));
            return "";
        });
        b.actions.put("Bank/delBankCard", r -> {
            Map<String, Object> card = account(b, r.userId(), r.get("id"));
            if (card == null || !"1".equals(card.get("type"))) throw new Backend.Fail("银行卡不存在");
            b.table("bank").remove(card);
            return "";
        });
        b.actions.put("User/addAlinew", r -> {
            String aliid = r.get("aliid", "").trim();
            if (!aliid.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Backend.Fail("请输入正确的支付宝账号（手机号或邮箱）");
            return bind(b, r.userId(), row("type", "2", "aliid", aliid));
        });
        b.actions.put("User/addWeixinnew", r -> {
            if (r.get("weixinname", "").trim().isEmpty()) throw new Backend.Fail("请输入微信账号");
            return bind(b, r.userId(), row("type", "3", "weixinname", r.get("weixinname").trim(), "weixin_openid", r.get("weixin_openid", "")));
        });
        b.actions.put("User/showAliId", r -> accounts(b, r.userId(), "2"));
        b.actions.put("user/showWeixin", r -> accounts(b, r.userId(), "3"));
        // ---- withdrawals ----
        b.actions.put("Bank/cashToCard", r -> {
            Map<String, Object> me = r.user();
            if (!"1".equals(me.get("shiming"))) throw new Backend.Fail("请先实名认证");
            checkPwd(me, r.get("paypwd"));
            String to = r.get("cardid", "").isEmpty() ? r.get("aliid", "").isEmpty() ? r.get("weixinid", "") : r.get("aliid") : r.get("cardid");
            Map<String, Object> acct = account(b, r.userId(), to);
            if (acct == null) throw new Backend.Fail("请选择提现账户");
            double amount, cash = Double.parseDouble(Orders.cash(me));
            try {
                amount = Double.parseDouble(r.get("cash", ""));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (!(amount > 0)) throw new Backend.Fail("请输入正确的金额");
            if (amount > cash) throw new Backend.Fail("余额不足");
            me.put("cash", Orders.money(cash - amount));
            Map<String, Object> w = row("userid", r.userId(), "cash", Orders.money(amount), "totype", acct.get("type"), "cashid", acct.get("id"), "createtime", Orders.now());
            for (String k : new String[]{"aliid", "weixinname", "bankname", "cardno"}) w.put(k, acct.getOrDefault(k, ""));
            b.insert("withdraw", w);
            return row("id", w.get("id"), "cashid", acct.get("id"));
        });
        b.actions.put("Bank/withDrawlog", r -> {
            Map<String, Object> w = b.byId("withdraw", r.get("id", ""));
            if (w == null || !r.userId().equals(w.get("userid"))) throw new Backend.Fail("提现记录不存在");
            return w;
        });
        // ---- records ----
        b.actions.put("Bank/getInList", r -> {
            String me = r.userId();
            return page(r, orders(b, o -> me.equals(o.get("shopuid")) && "4".equals(o.get("status"))
                    && !"4".equals(o.get("salestatus")) && !"5".equals(o.get("salestatus")), "price"));
        });
        b.actions.put("Bank/userReceivables", r -> {
            String me = r.userId();
            return page(r, orders(b, o -> me.equals(o.get("shopuid")) && ("2".equals(o.get("status")) || "3".equals(o.get("status"))), "number"));
        });
        b.actions.put("Bank/getOutList", r -> {
            String me = r.userId();
            List<Map<String, Object>> out = orders(b, o -> me.equals(o.get("userid")) && !"1".equals(o.get("status")), "price");
            for (Map<String, Object> w : b.select("withdraw", w -> me.equals(w.get("userid")))) {
                out.add(row("title", "提现", "price", w.get("cash"), "other", "提现至" + ("1".equals(w.get("totype")) ? w.get("bankname") + "（"
                        + w.get("cardno") + "）" : "2".equals(w.get("totype")) ? "支付宝" : "微信"), "createtime", w.get("createtime")));
            }
            out.sort((x, y) -> String.valueOf(y.get("createtime")).compareTo(String.valueOf(x.get("createtime"))));
            return page(r, out);
        });
        // ---- certification and the pay password ----
        b.actions.put("User/isShiMing", r -> row("isshiming", "1".equals(r.user().get("shiming")) ? "1" : "0"));
        b.actions.put("User/shiMing", r -> {
            identify(b, r, r.user());
            return "";
        });
        b.actions.put("User/shiMingnew", r -> {
            Map<String, Object> me = r.user();
            identify(b, r, me);
            me.put("pwd_sign", UUID.randomUUID().toString());
            return row("pwd_sign", me.get("pwd_sign"));
        });
        b.actions.put("User/payPwdnew", r -> {
            Map<String, Object> me = r.user();
            newPwd(r);
            if (me.get("pwd_sign") == null || !me.get("pwd_sign").equals(r.get("pwd_sign"))) throw new Backend.Fail("请先完成实名认证");
            me.remove("pwd_sign");
            me.put("paypwd", r.get("pwd"));
            return "";
        });
        b.actions.put("User/setnewPwd", r -> {
            Map<String, Object> me = r.user();
            checkPwd(me, r.get("paypwd"));
            newPwd(r);
            me.put("paypwd", r.get("pwd"));
            return "";
        });
        b.actions.put("User/resetPaypwd", r -> {
            Map<String, Object> me = r.user();
            if (!"1".equals(me.get("shiming"))) throw new Backend.Fail("请先实名认证");
            newPwd(r);
            identify(b, r, me);
            me.put("paypwd", r.get("pwd"));
            return "";
        });
        b.actions.put("User/checkPwd", r -> {
            checkPwd(r.user(), r.get("paypwd"));
            return "";
        });
    }

    /** Name and ID number, the same as certified before if so, and the SMS code: the caller is certified. */
    static void identify(Backend b, Backend.Req r, Map<String, Object> me) throws Backend.Fail {
        String name = r.get("username", "").trim(), id = r.get("cardid", "").trim().toUpperCase(Locale.ROOT);
        if (name.isEmpty() || !id.matches("\\d{17}[\\dX]")) throw new Backend.Fail("请填写正确的姓名和身份证号");
        if ("1".equals(me.get("shiming")) && !(name.equals(me.get("realname")) && id.equals(me.get("idcard"))))
            throw new Backend.Fail("姓名或身份证号与实名认证信息不符");
        Account.checkSms(b, r.get("phone", ""), r.get("smscode"));
        me.putAll(row("shiming", "1", "realname", name, "idcard", id));
    }

    static void newPwd(Backend.Req r) throws Backend.Fail {
        if (!r.get("pwd", "").matches("\\d{6}")) throw new Backend.Fail("支付密码为6位数字");
        if (!r.get("pwd").equals(r.get("rpwd"))) throw new Backend.Fail("两次输入的密码不一致");
    }

    static void checkPwd(Map<String, Object> me, String pwd) throws Backend.Fail {
        if (me.get("paypwd") == null || "".equals(me.get("paypwd"))) throw new Backend.Fail("请先设置支付密码");
        if (!me.get("paypwd").equals(pwd)) throw new Backend.Fail("支付密码错误");
    }

    static List<Map<String, Object>> accounts(Backend b, String me, String type) {
        return b.select("bank", a -> me.equals(a.get("userid")) && type.equals(a.get("type")));
    }

    static Map<String, Object> account(Backend b, String me, String id) {
        Map<String, Object> a = b.byId("bank", id);
        return a != null && me.equals(a.get("userid")) ? a : null;
    }

    /** One Alipay and one WeChat account each: a new one takes the old one's place. */
    static Object bind(Backend b, String me, Map<String, Object> acct) {
        b.table("bank").removeAll(accounts(b, me, (String) acct.get("type")));
        acct.put("userid", me);
        return b.insert("bank", acct);
    }

    /** Order lines as the record lists read them, newest first, the amount under the given key. */
    static List<Map<String, Object>> orders(Backend b, java.util.function.Predicate<Map<String, Object>> p, String amount) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : b.select("order", p))
            out.add(0, row("title", o.get("title"), amount, o.get("allprice"), "other", "订单号 " + o.get("code"), "createtime", o.get("paytime")));
        return out;
    }

    static List<Map<String, Object>> page(Backend.Req r, List<Map<String, Object>> all) {
        int p = Math.max(1, Integer.parseInt(r.get("page", "1"))), from = Math.min((p - 1) * 10, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
    }
}
