/*
 * Stand-in for the app's backend (not part of the app): its data, loaded from seed.json and kept in memory, the
 * dispatch of controller/action, and the member, invitation, history and lottery endpoints. News endpoints are in
 * NewsApi, the community ("soking"), tips and live lists in CommunityApi.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import standin.StandInServer.Req;
import standin.StandInServer.Res;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

class Backend {
    /** phone -> last SMS code issued and not yet used; static so tests can read it. */
    static final Map<String, String> SMS = new ConcurrentHashMap<>();

    final String base;
    final JsonObject seed;
    final List<JsonObject> users, follows;
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, String> resetKeys = new HashMap<>();
    final Map<String, List<JsonObject>> history = new HashMap<>();
    final Map<String, Integer> shakes = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Random random = new Random();
    final NewsApi news;
    final CommunityApi community;
    final SpecialApi special;
    final WalletApi wallet;
    final OldScreensApi oldScreens;
    private int nextId = 1000;

    Backend(String base) {
        this.base = base;
        seed = parse(readSeed().replace("{base}", base)).getAsJsonObject();
        users = list(seed, "users");
        follows = list(seed, "follows");
        news = new NewsApi(this);
        community = new CommunityApi(this);
        special = new SpecialApi(this);
        wallet = new WalletApi(this);
        oldScreens = new OldScreensApi(this);
    }

    private static String readSeed() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(Paths.get("stubs/server/standin/seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    synchronized Res handle(String route, Req r) {
        switch (route) {
            case "special/content": return special.content(r);
            case "member/sendmessage": return sendMessage(r);
            case "member/login": return passwordLogin(r);
            case "member/mobilelogin": return smsLogin(r);
            case "member/registertest": return register(r);
            case "member/thirdparty": return thirdParty(r);
            case "member/check_mobile_code": return checkMobileCode(r);
            case "member/resetpassword": return resetPassword(r);
            case "member/update": return update(r);
            case "member/bindmobile": return bindMobile(r);
            case "member/feedback": return feedback(r);
            case "member/score": return score(r);
            case "member/wdtlogin": return wdtLogin(r);
            case "member/wdtinfo": return wdtInfo(r);
            case "invite/bindcode": return bindCode(r);
            case "invite/writecode": return writeCode(r);
            case "invite/mycode": return myCode(r);
            case "invite/invitlist": return inviteList(r);
            case "invite/index": return invitePage(r);
            case "history/add": return historyAdd(r);
            case "history/getlist": return historyList(r);
            case "history/gettags": return news.tags(history(r));
            case "history/getlike": return news.recommend(history(r));
            case "upload/upload": return upload(r);
            case "newcontent/userCancelAccount": return cancelAccount(r);
            default:
                Res res = news.handle(route, r);
                if (res == null) res = community.handle(route, r);
                if (res == null) res = oldScreens.handle(route, r);
                return res != null ? res : Res.fail("没有这个接口: " + route);
        }
    }

    // ---------------------------------------------------------------- members

    Res sendMessage(Req r) {
        String phone = r.s("mobilenumber").isEmpty() ? r.s("mobile") : r.s("mobilenumber");
        if (!phone.matches("1\\d{10}")) return Res.fail("手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        SMS.put(phone, code);
        // No text message is sent here: the six-digit code is only printed to standard output and
        // stored in SMS, where the real endpoint would deliver it to the phone.
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return Res.ok(null).msg("验证码已发送");
    }

    /** A code is good once: the right one is used up, a wrong one leaves it in place. */
    boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(SMS.get(phone))) return false;
        SMS.remove(phone);
        return true;
    }

    Res passwordLogin(Req r) {
        String account = r.s("username").isEmpty() ? r.s("mobile") : r.s("username");
        for (JsonObject u : users)
            if (!account.isEmpty() && (account.equals(s(u, "username")) || account.equals(s(u, "userphone")))
                    && !s(u, "password").isEmpty() && r.s("password").equals(s(u, "password")))
                return Res.ok(loginEntity(u)).msg("登录成功");
        return Res.fail("账号或密码错误");
    }

    Res smsLogin(Req r) {
        String phone = r.s("mobile");
        if (!useCode(phone, r.s("reg_mobile_code"))) return Res.fail("验证码错误");
        JsonObject u = userByPhone(phone);
        if (u == null) u = newUser(phone);
        return Res.ok(loginEntity(u)).msg("登录成功");
    }

    Res register(Req r) {
        String phone = r.s("mobile");
        if (userByPhone(phone) != null) return Res.fail("该手机号已注册");
        JsonObject inviter = r.s("invitecode").isEmpty() ? null : userByInviteCode(r.s("invitecode"));
        if (!r.s("invitecode").isEmpty() && inviter == null) return Res.fail("邀请码不存在");
        if (!useCode(phone, r.s("reg_mobile_code"))) return Res.fail("验证码错误");
        JsonObject u = newUser(phone);
        if (inviter != null) {
            u.addProperty("invitedby", s(inviter, "userid"));
            u.addProperty("bindtime", now());
        }
        return Res.ok(loginEntity(u)).msg("注册成功");
    }

    Res thirdParty(Req r) {
        if (r.s("username").isEmpty()) return Res.fail("授权失败");
        for (JsonObject u : users)
            if (r.s("username").equals(s(u, "openid"))) return Res.ok(loginEntity(u)).msg("登录成功");
        JsonObject u = newUser("");
        u.addProperty("openid", r.s("username"));
        if (!r.s("name").isEmpty()) {
            u.addProperty("username", r.s("name"));
            u.addProperty("usertruename", r.s("name"));
        }
        u.addProperty("usersex", r.s("sex"));
        if (!r.s("avatar").isEmpty()) u.addProperty("avatar", r.s("avatar"));
        return Res.ok(loginEntity(u)).msg("登录成功");
    }

    Res checkMobileCode(Req r) {
        if (userByPhone(r.s("mobile")) == null) return Res.fail("该手机号未注册");
        if (!useCode(r.s("mobile"), r.s("reg_mobile_code"))) return Res.fail("验证码错误");
        String key = Long.toHexString(random.nextLong());
        resetKeys.put(key, r.s("mobile"));
        return Res.ok(null).top("key", key);
    }

    Res resetPassword(Req r) {
        String phone = resetKeys.get(r.s("key"));
        if (phone == null) return Res.fail("验证已过期，请重新获取验证码");
        if (r.s("password").length() < 6) return Res.fail("密码至少六位");
        if (!r.s("password").equals(r.s("affirmpassword"))) return Res.fail("两次输入的密码不一致");
        resetKeys.remove(r.s("key"));
        userByPhone(phone).addProperty("password", r.s("password"));
        return Res.ok(null).msg("密码修改成功");
    }

    Res update(Req r) {
        JsonObject u = user(r);
        if (u == null) return Res.fail("请先登录");
        for (String k : new String[]{"usertruename", "usersex", "userbirthday", "userqq", "useraddress"})
            if (r.p.containsKey(k)) u.addProperty(k, r.s(k));
        // The app shows username as the nickname and sends the nickname it edits as usertruename.
        if (!r.s("usertruename").isEmpty()) u.addProperty("username", r.s("usertruename"));
        if (!r.s("userphone").isEmpty()) u.addProperty("userphone", r.s("userphone"));
        if (!r.s("avatar_url").isEmpty()) u.addProperty("avatar", r.s("avatar_url"));
        return Res.ok(loginEntity(u)).msg("修改成功");
    }

    Res bindMobile(Req r) {
        JsonObject u = user(r);
        if (u == null) return Res.fail("请先登录");
        String phone = r.s("mobile");
        JsonObject other = userByPhone(phone);
        if (other != null && other != u) return Res.fail("该手机号已被绑定");
        if (!useCode(phone, r.s("reg_mobile_code"))) return Res.fail("验证码错误");
        u.addProperty("userphone", phone);
        u.addProperty("mobileauth", 1);
        return Res.ok(loginEntity(u)).msg("绑定成功").top("mobile", phone);
    }

    Res feedback(Req r) {
        if (r.s("content").isEmpty()) return Res.fail("请填写反馈内容");
        JsonObject f = new JsonObject();
        JsonObject u = user(r);
        f.addProperty("userid", u == null ? "" : s(u, "userid"));
        f.addProperty("content", r.s("content"));
        f.addProperty("email", r.s("email"));
        f.addProperty("created", now());
        feedback.add(f);
        return Res.ok(null).msg("感谢您的反馈");
    }

    Res score(Req r) {
        JsonObject u = user(r);
        if (u == null) return Res.fail("请先登录");
        JsonObject d = new JsonObject();
        d.addProperty("score", String.valueOf(n(u, "score")));
        d.addProperty("isopen", 1);
        return Res.ok(d);
    }

    Res wdtLogin(Req r) {
        JsonObject u = userByPhone(r.s("mobile"));
        if (u == null || r.s("mobile").isEmpty()) return Res.fail("请先绑定手机");
        JsonObject d = new JsonObject();
        d.addProperty("vid", "wdt" + s(u, "userid"));
        return Res.ok(d);
    }

    Res wdtInfo(Req r) {
        for (JsonObject u : users)
            if (r.s("vid").equals("wdt" + s(u, "userid"))) {
                JsonObject w = u.has("wallet") ? u.getAsJsonObject("wallet") : new JsonObject();
                JsonObject d = new JsonObject();
                d.addProperty("logo", s(u, "avatar"));
                d.addProperty("nickname", s(u, "usertruename").isEmpty() ? s(u, "username") : s(u, "usertruename"));
                d.addProperty("credit", w.has("credit") ? s(w, "credit") : "0.00");
                d.addProperty("gold", w.has("gold") ? s(w, "gold") : "0.00");
                d.addProperty("is_certified", w.has("is_certified") ? s(w, "is_certified") : "0");
                return Res.ok(d);
            }
        return Res.fail("账户不存在");
    }

    Res cancelAccount(Req r) {
        JsonObject u = userById(r.s("userid"));
        if (u == null) return Res.fail("用户不存在");
        users.remove(u);
        return Res.ok(null).msg("账号已注销");
    }

    // ---------------------------------------------------------------- invitation codes

    Res bindCode(Req r) {
        JsonObject u = userById(r.s("userid"));
        if (u == null) return Res.code("0", "用户不存在", null);
        if (u.has("invitedby")) return Res.code("0", "已经填写过邀请码", null);
        JsonObject owner = userByInviteCode(r.s("code"));
        if (owner == null) return Res.code("2", "没有该邀请码", null);
        if (owner == u) return Res.code("3", "不能输入自己的邀请码", null);
        if (s(u, "userphone").isEmpty()) return Res.code("4", "未绑定手机", null);
        u.addProperty("invitedby", s(owner, "userid"));
        u.addProperty("bindtime", now());
        return Res.code("1", "成功", null);
    }

    Res writeCode(Req r) {
        JsonObject u = userById(r.s("userid"));
        JsonObject inviter = u == null || !u.has("invitedby") ? null : userById(s(u, "invitedby"));
        if (inviter == null) return Res.fail("还没有填写邀请码");
        JsonObject d = new JsonObject();
        d.addProperty("username", nick(inviter));
        return Res.ok(d);
    }

    Res myCode(Req r) {
        JsonObject u = userById(r.s("userid"));
        if (u == null) return Res.fail("请先登录");
        if (!u.has("invitecode")) u.addProperty("invitecode", "U" + s(u, "userid") + Integer.toString(1000 + random.nextInt(9000)));
        String code = s(u, "invitecode");
        JsonObject d = new JsonObject();
        d.addProperty("code", code);
        d.addProperty("bind", String.valueOf(invitees(u).size()));
        d.addProperty("message", "");
        d.addProperty("codeid", s(u, "userid"));
        d.addProperty("state", "1");
        d.addProperty("addtime", String.valueOf(now()));
        d.addProperty("userid", s(u, "userid"));
        d.addProperty("bindtime", u.has("bindtime") ? s(u, "bindtime") : "");
        d.addProperty("shareTitle", nick(u) + "邀请你加入");
        d.addProperty("shareContext", "填写邀请码 " + code + " 一起看新闻");
        d.addProperty("shareImg", base + "/img/invite.png");
        d.addProperty("shareUrl", base + "/mobile/index.php?app=mobile&controller=invite&action=index&userid=" + s(u, "userid") + "&code=" + code);
        return Res.ok(d);
    }

    Res inviteList(Req r) {
        JsonObject u = userById(r.s("userid"));
        if (u == null) return Res.fail("请先登录");
        JsonArray rows = new JsonArray();
        List<JsonObject> bound = invitees(u);
        for (JsonObject b : bound) {
            JsonObject row = new JsonObject();
            row.addProperty("addtime", String.valueOf(n(b, "bindtime"))); // unix seconds: the app formats them
            row.addProperty("bindcount", String.valueOf(invitees(b).size()));
            String phone = s(b, "userphone");
            row.addProperty("mobile", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            rows.add(row);
        }
        JsonObject total = new JsonObject();
        total.addProperty("bindcount", String.valueOf(bound.size()));
        JsonObject d = new JsonObject();
        d.add("total", total);
        d.add("data", rows);
        return Res.ok(d);
    }

    /** The shared invitation link: who invites, with which code. */
    Res invitePage(Req r) {
        JsonObject u = userByInviteCode(r.s("code"));
        if (u == null || !r.s("userid").isEmpty() && !r.s("userid").equals(s(u, "userid"))) return Res.fail("邀请码不存在");
        JsonObject d = new JsonObject();
        d.addProperty("username", nick(u));
        d.addProperty("code", s(u, "invitecode"));
        return Res.ok(d);
    }

    List<JsonObject> invitees(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : users) if (s(u, "userid").equals(s(o, "invitedby"))) l.add(o);
        return l;
    }

    // ---------------------------------------------------------------- reading history

    /** History is kept per user, or per device when nobody is logged in. */
    List<JsonObject> history(Req r) {
        String who = !r.s("userid").isEmpty() ? "u" + r.s("userid") : "d" + r.s("deviceid");
        List<JsonObject> l = history.get(who);
        if (l == null) history.put(who, l = new ArrayList<>());
        return l;
    }

    Res historyAdd(Req r) {
        if (r.s("contentid").isEmpty()) return Res.fail("缺少contentid");
        List<JsonObject> l = history(r);
        l.removeIf(h -> r.s("contentid").equals(s(h, "contentid")));
        JsonObject h = new JsonObject();
        h.addProperty("contentid", r.i("contentid", 0));
        h.addProperty("type", r.i("type", 1));
        h.addProperty("title", r.s("title"));
        h.addProperty("icon", r.s("icon"));
        h.addProperty("time", now());
        l.add(0, h);
        return Res.ok(null);
    }

    /** Pages count from 0 here. */
    Res historyList(Req r) {
        List<JsonObject> l = history(r);
        int size = r.i("pagesize", 10), page = r.i("page", 0);
        return Res.ok(page(l, page + 1, size)).more((page + 1) * size < l.size());
    }

    // ---------------------------------------------------------------- uploads, lottery

    Res upload(Req r) {
        if (r.file == null || r.file.length == 0) return Res.fail("没有上传文件");
        int aid = ++nextId;
        String name = r.fileName == null ? "file" : r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + aid + "/" + name;
        uploads.put(path, r.file);
        JsonObject d = new JsonObject();
        d.addProperty("aid", aid);
        d.addProperty("url", base + path);
        d.addProperty("thumb", base + path);
        d.addProperty("name", name);
        d.addProperty("size", r.file.length);
        Res res = Res.ok(d).msg("上传成功");
        res.top.put("aid", new JsonPrimitive(aid));
        return res.top("url", base + path).top("thumb", base + path);
    }

    /** lottery.example: a=indexapp (entry info), a=getajaxApp (one draw; a logged-in user has `times` draws). */
    synchronized Res lottery(String a, Req r) {
        JsonObject shake = seed.getAsJsonObject("shake");
        if ("indexapp".equals(a)) {
            JsonObject d = copy(shake);
            d.remove("prizes");
            d.remove("times");
            return Res.ok(d);
        }
        JsonObject u = user(r);
        if (u == null && !r.s("phone").isEmpty()) u = userByPhone(r.s("phone"));
        if (u == null) return Res.fail("请先登录");
        int used = shakes.containsKey(s(u, "userid")) ? shakes.get(s(u, "userid")) : 0;
        JsonObject d = new JsonObject();
        if (used >= n(shake, "times")) {
            d.addProperty("msg", "您的抽奖次数已用完");
        } else {
            shakes.put(s(u, "userid"), used + 1);
            JsonArray prizes = shake.getAsJsonArray("prizes");
            d.addProperty("msg", prizes.get(random.nextInt(prizes.size())).getAsString());
        }
        return Res.ok(d);
    }

    // ---------------------------------------------------------------- users

    /** The caller: by userauth, else userid / userId (the login parameters the app adds). */
    JsonObject user(Req r) {
        if (!r.s("userauth").isEmpty())
            for (JsonObject u : users) if (r.s("userauth").equals(s(u, "userauth"))) return u;
        JsonObject u = userById(r.s("userid"));
        return u != null ? u : userById(r.s("userId"));
    }

    JsonObject userById(String id) {
        for (JsonObject u : users) if (!id.isEmpty() && id.equals(s(u, "userid"))) return u;
        return null;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) if (!phone.isEmpty() && phone.equals(s(u, "userphone"))) return u;
        return null;
    }

    JsonObject userByInviteCode(String code) {
        for (JsonObject u : users) if (!code.isEmpty() && code.equalsIgnoreCase(s(u, "invitecode"))) return u;
        return null;
    }

    JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        String id = String.valueOf(++nextId);
        u.addProperty("userid", id);
        u.addProperty("username", phone.length() == 11 ? "用户" + phone.substring(7) : "用户" + id);
        u.addProperty("password", "");
        for (String k : new String[]{"usertruename", "usersex", "userbirthday", "userqq", "useraddress", "email"}) u.addProperty(k, "");
        u.addProperty("userphone", phone);
        u.addProperty("avatar", base + "/img/avatar" + id + ".png");
        u.addProperty("mobileauth", phone.isEmpty() ? 0 : 1);
        u.addProperty("isfull", 0);
        u.addProperty("userauth", "auth-" + id + "-" + Long.toHexString(random.nextLong()));
        u.addProperty("score", 0);
        users.add(u);
        return u;
    }

    static JsonObject loginEntity(JsonObject u) {
        return pick(u, "userid", "username", "useraddress", "userbirthday", "userauth", "avatar", "mobileauth", "userphone",
                "email", "isfull", "usertruename", "usersex", "userqq");
    }

    static String nick(JsonObject u) {
        return s(u, "usertruename").isEmpty() ? s(u, "username") : s(u, "usertruename");
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /** One page (from 1) of `size` items. */
    static JsonArray page(List<JsonObject> l, int page, int size) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < l.size() && i < page * size; i++) a.add(l.get(i));
        return a;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }
}
