/*
 * Stand-in for the WDT wallet hosts (not part of the app): the member's balance and bounty ("gold", kept with the
 * user in seed.json's "users"), the balance records, senior members and publish records per member (vid
 * "wdt<userid>", seed.json's "wallet"). Answers are the hosts' own {ret, code, ...} shape; ret "1001" is success.
 * Paths are in README.md beside this file.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static standin.Backend.s;

class WalletApi {
    /** Bounty exchanged in steps of this many, each step worth 1.00 of balance. */
    static final int GOLD_STEP = 100;
    private static final int PAGE_SIZE = 10;
    private final Backend backend;
    private final JsonObject accounts;

    WalletApi(Backend backend) {
        this.backend = backend;
        accounts = backend.seed.has("wallet") ? backend.seed.getAsJsonObject("wallet") : new JsonObject();
    }

    boolean handles(String path) {
        return path.equals("/Member/index") || path.startsWith("/Wallet/") || path.startsWith("/SeniorMember/")
                || path.startsWith("/publish/");
    }

    JsonObject handle(Req r) {
        String vid = r.s("vid");
        JsonObject user = user(vid);
        if (user == null) return answer("1002", "账户不存在");
        switch (r.path) {
            case "/Member/index": return personal(user, vid);
            case "/Wallet/exchangeGold": return exchange(user, vid, r.s("gold"));
            case "/Wallet/my_wallet": return myWallet(user, vid);
            case "/SeniorMember/enterprise_member_list": return members(vid, r.s("content"), r.i("page", 0));
            case "/SeniorMember/transfer_money": return transfer(user, vid, r.s("member_id"), r.s("money"));
            case "/SeniorMember/break_member": return breakMember(vid, r.s("member_vid"));
            case "/publish/publishlist": return publishList(vid, r.s("type"), r.i("page", 0));
            case "/publish/qrcodeediturl": return editUrl(vid, r.s("publish_id"));
            case "/publish/delPublish": return deletePublish(vid, r.s("publish_id"));
            default: return answer("1002", "没有这个接口: " + r.path);
        }
    }

    private JsonObject personal(JsonObject user, String vid) {
        JsonObject d = new JsonObject();
        d.addProperty("vid", vid);
        d.addProperty("nickname", Backend.nick(user));
        d.addProperty("credit", money(wallet(user), "credit").toPlainString());
        d.addProperty("gold", money(wallet(user), "gold").toPlainString());
        JsonObject o = answer("1001", "");
        o.add("data", d);
        return o;
    }

    private JsonObject exchange(JsonObject user, String vid, String goldText) {
        JsonObject w = wallet(user);
        String error = null;
        BigDecimal gold;
        try {
            gold = new BigDecimal(goldText);
        } catch (NumberFormatException e) {
            gold = BigDecimal.ZERO;
        }
        if (gold.signum() <= 0 || gold.remainder(BigDecimal.valueOf(GOLD_STEP)).signum() != 0) {
            error = "兑换数量须为" + GOLD_STEP + "的倍数";
        } else if (gold.compareTo(money(w, "gold")) > 0) {
            error = "赏银不足";
        }
        if (error != null) {
            JsonObject o = answer("1002", error);
            o.addProperty("data", error);
            return o;
        }
        BigDecimal credit = gold.divide(BigDecimal.valueOf(GOLD_STEP));
        set(w, "gold", money(w, "gold").subtract(gold));
        set(w, "credit", money(w, "credit").add(credit));
        record(vid, "赏银兑换", credit);
        JsonObject o = answer("1001", "兑换成功");
        o.addProperty("data", "兑换成功，余额增加" + scale(credit) + "元");
        return o;
    }

    private JsonObject myWallet(JsonObject user, String vid) {
        JsonObject a = account(vid);
        JsonObject o = answer("1001", "");
        o.addProperty("credit", money(wallet(user), "credit").toPlainString());
        o.addProperty("full_transfer", Backend.n(a, "full_transfer"));
        JsonArray discount = new JsonArray();
        if (discount(a).signum() > 0) {
            JsonObject d = new JsonObject();
            d.addProperty("balance", discount(a).toPlainString());
            discount.add(d);
        }
        o.add("discount", discount);
        o.add("data", array(a, "records").deepCopy());
        return o;
    }

    private JsonObject members(String vid, String content, int page) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(account(vid), "members")) {
            JsonObject m = e.getAsJsonObject(), u = user(s(m, "agent_vid"));
            if (u == null || !Backend.nick(u).contains(content)) continue;
            JsonObject row = m.deepCopy();
            row.addProperty("nickname", Backend.nick(u));
            row.addProperty("credit", money(wallet(u), "credit").toPlainString());
            found.add(row);
        }
        return page(found, page);
    }

    private JsonObject transfer(JsonObject user, String vid, String memberId, String moneyText) {
        JsonObject member = find(array(account(vid), "members"), "member_id", memberId);
        JsonObject to = member == null ? null : user(s(member, "agent_vid"));
        if (to == null) return answer("1002", "接收人不存在");
        BigDecimal amount;
        try {
            amount = scale(new BigDecimal(moneyText));
        } catch (NumberFormatException e) {
            return answer("1002", "请输入金额");
        }
        JsonObject from = wallet(user);
        BigDecimal free = money(from, "credit").subtract(Backend.n(account(vid), "full_transfer") == 1 ? BigDecimal.ZERO : discount(account(vid)));
        if (amount.signum() <= 0) return answer("1002", "请输入金额");
        if (amount.compareTo(free) > 0) return answer("1002", "余额不足");
        set(from, "credit", money(from, "credit").subtract(amount));
        set(wallet(to), "credit", money(wallet(to), "credit").add(amount));
        record(vid, "划拨给" + Backend.nick(to), amount.negate());
        record(s(member, "agent_vid"), "来自" + Backend.nick(user) + "的划拨", amount);
        return answer("1001", "划拨成功");
    }

    private JsonObject breakMember(String vid, String memberVid) {
        JsonArray members = array(account(vid), "members");
        JsonObject m = find(members, "agent_vid", memberVid);
        if (m == null) return answer("1002", "该人员不在名单中");
        members.remove(m);
        return answer("1001", "已解除");
    }

    private JsonObject publishList(String vid, String type, int page) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(account(vid), "publish"))
            if (type.equals(s(e.getAsJsonObject(), "type"))) found.add(e.getAsJsonObject());
        return page(found, page);
    }

    private JsonObject editUrl(String vid, String publishId) {
        if (find(array(account(vid), "publish"), "publish_id", publishId) == null) return answer("1002", "登报不存在");
        JsonObject o = answer("1001", "");
        o.addProperty("url", "http://publish.example/lsbshtml/edit_info.html?vid=" + vid + "&publish_id=" + publishId);
        return o;
    }

    private JsonObject deletePublish(String vid, String publishId) {
        JsonArray list = array(account(vid), "publish");
        JsonObject p = find(list, "publish_id", publishId);
        if (p == null) return answer("1002", "登报不存在");
        if ("审核成功".equals(s(p, "status"))) return answer("1002", "当前状态不可操作");
        list.remove(p);
        return answer("1001", "删除成功");
    }

    // ---------------------------------------------------------------- data

    /** The user whose vid this is ("wdt" + userid), or null. */
    private JsonObject user(String vid) {
        return vid.startsWith("wdt") ? backend.userById(vid.substring(3)) : null;
    }

    /** The user's balance and bounty, the ones member/wdtinfo reads; made on first use. */
    private static JsonObject wallet(JsonObject user) {
        if (!user.has("wallet")) user.add("wallet", new JsonObject());
        return user.getAsJsonObject("wallet");
    }

    /** The member's records, senior members and publish records; made on first use. */
    private JsonObject account(String vid) {
        if (!accounts.has(vid)) accounts.add(vid, new JsonObject());
        return accounts.getAsJsonObject(vid);
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (!value.isEmpty() && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private void record(String vid, String title, BigDecimal amount) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("create_time", Backend.date(Backend.now()));
        r.addProperty("c_credit", (amount.signum() > 0 ? "+" : "") + scale(amount).toPlainString());
        JsonArray records = array(account(vid), "records"), now = new JsonArray();
        now.add(r);
        now.addAll(records);
        account(vid).add("records", now);
    }

    private static BigDecimal discount(JsonObject account) {
        return scale(new BigDecimal(s(account, "discount").isEmpty() ? "0" : s(account, "discount")));
    }

    private static BigDecimal money(JsonObject o, String key) {
        return scale(new BigDecimal(s(o, key).isEmpty() ? "0" : s(o, key)));
    }

    private static void set(JsonObject o, String key, BigDecimal value) {
        o.addProperty(key, scale(value).toPlainString());
    }

    private static BigDecimal scale(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** Pages count from 1; page is the last one the app has (0: none). At the end the same page comes back, empty. */
    private static JsonObject page(List<JsonObject> all, int page) {
        JsonArray next = Backend.page(all, page + 1, PAGE_SIZE);
        JsonObject o = answer("1001", "");
        o.addProperty("page", String.valueOf(next.size() == 0 && page > 0 ? page : page + 1));
        o.add("data", next);
        return o;
    }

    private static JsonObject answer(String ret, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("code", code);
        return o;
    }
}
