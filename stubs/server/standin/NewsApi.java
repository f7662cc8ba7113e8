/*
 * Stand-in for the app's backend (not part of the app): configuration (splash, tabs, channels, member centre,
 * services), news lists and search, the detail of each content type, likes, shares, comments, votes, surveys,
 * events with sign-up, and the other hosts' sign-up list, share poster and Changyan comment list.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer.Req;
import standin.StandInServer.Res;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.Backend.*;

/**
 * Answers each app route named in handle with a JSON reply built from the seed data held by the
 * Backend, and gives null for a route it does not know; the other hosts' routes and the history
 * routes have their own methods. The news items are sorted newest first once, at construction, and
 * an item belongs to a channel when its catid or any ancestor catid matches, following the
 * child-to-parent map built from the nested channel tree. Likes, page-view and forward counters,
 * vote security codes (each removed when used), and survey and event entries all live only in this
 * object's memory, and the done set keeps one like, vote, comment support or report per known
 * reader (user id, else device id). Comments sit in one list shared by the app's comment routes
 * and the Changyan-shaped routes, so a comment added through either shows in both, and each new
 * comment id is one above the highest id already in the list.
 */
class NewsApi {
    /** Content types (modelid); 1, 2 and 4 are fixed by the app, the rest are this stand-in's choice (README). */
    static final int ARTICLE = 1, GALLERY = 2, LINK = 3, VIDEO = 4, LIVE = 5, VOTE = 6, SURVEY = 7, EVENT = 8, SPECIAL = 9;
    static final String[] LIST_KEYS = {"contentid", "modelid", "catid", "title", "description", "thumb", "thumbs", "multithumb",
            "thumbpic", "source", "style", "picstyle", "isfull", "isvr", "videourl", "playtime", "isactivity", "title_number",
            "title_size", "description_number", "description_open", "description_size"};
    static final JsonObject LIST_DEFAULTS = parse("{\"thumbs\":[],\"multithumb\":[],\"thumbpic\":\"\",\"style\":\"\",\"picstyle\":\"\","
            + "\"isfull\":\"0\",\"isvr\":\"0\",\"videourl\":\"\",\"playtime\":\"\",\"isactivity\":\"0\",\"title_number\":0,\"title_size\":0,"
            + "\"description_number\":0,\"description_open\":0,\"description_size\":0}").getAsJsonObject();
    static final int[] FONT_PX = {18, 22, 24, 26};

    final Backend b;
    final List<JsonObject> items, comments, hotwords;
    final Map<String, String> parentCat = new HashMap<>();
    final Map<Integer, int[]> digg = new HashMap<>();
    final Map<String, Integer> counters = new HashMap<>();
    final Set<String> done = new HashSet<>();
    final Map<String, String> seccodes = new HashMap<>();
    final Map<Integer, List<JsonObject>> entries = new HashMap<>();

    NewsApi(Backend b) {
        this.b = b;
        items = list(b.seed, "news");
        items.sort((x, y) -> Long.compare(n(y, "published"), n(x, "published")));
        comments = list(b.seed, "comments");
        hotwords = list(b.seed, "hotwords");
        for (JsonObject c : list(b.seed, "channels")) subChannels(c, "0");
        for (Map.Entry<String, JsonElement> e : b.seed.getAsJsonObject("digg").entrySet())
            digg.put(Integer.valueOf(e.getKey()), new int[]{(int) n(e.getValue().getAsJsonObject(), "supports"),
                    (int) n(e.getValue().getAsJsonObject(), "againsts")});
    }

    private void subChannels(JsonObject c, String key) {
        for (JsonObject sub : list(c, key)) {
            parentCat.put(s(sub, "catid"), s(c, "catid"));
            subChannels(sub, "subList");
        }
    }

    Res handle(String route, Req r) {
        JsonObject cfg = b.seed;
        switch (route) {
            case "index/splash": return Res.ok(cfg.get("splash"));
            case "index/staticfile": return Res.code("1", "", pick(cfg.getAsJsonObject("splash"), "category_version", "square_version", "weather_version"));
            case "channel/": return Res.ok(cfg.get("tabs"));
            case "channel/membercenter": return Res.ok(cfg.get("membercenter"));
            case "newcontent/getQuotation": return Res.code("1", "", cfg.get("quotation"));
            case "convenie/index": return services();
            case "content/category": {
                JsonObject d = new JsonObject();
                d.add("news", cfg.get("channels"));
                return Res.ok(d);
            }
            case "content/index": return newsList(r, r.s("catid"));
            case "content/new_index": return newsList(r, "0");
            case "content/slide": return slides(r.s("catid"));
            case "content/hotindex": return hot(r.i("size", 10));
            case "newcontent/getHomeData": return home();
            case "article/content": return detail(r, 0);
            case "video/content": return detail(r, VIDEO);
            case "eventlive/content": return detail(r, LIVE);
            case "picture/content": return detail(r, GALLERY);
            case "link/content": return link(r);
            case "vote/content": return detail(r, VOTE);
            case "survey/content": return detail(r, SURVEY);
            case "activity/content": return detail(r, EVENT);
            case "activity/signup": return signupForm(r);
            case "vote/vote_seccode": return seccode(r);
            case "vote/vote": return vote(r);
            case "survey/answer": return answer(r, SURVEY, "提交成功");
            case "activity/add": return answer(r, EVENT, "报名成功");
            case "digg/digg": return digg(r);
            case "forward/forward": return forward(r);
            case "comment/index": return comments(r);
            case "comment/comment": return comment(r);
            case "comment/support": return commentAction(r, "supports", "顶成功", "您已经顶过了");
            case "comment/report": return commentAction(r, "reports", "举报成功", "您已经举报过了");
            case "comment/mycomment": return myComments(r);
            case "special/activityindex": return activities(r);
            case "article/activitycontent": {
                JsonObject d = new JsonObject();
                d.add("content", cfg.get("activityNotice"));
                return Res.ok(d);
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- lists

    boolean inCat(JsonObject n, String catid) {
        for (String c = s(n, "catid"); c != null; c = parentCat.get(c)) if (c.equals(catid)) return true;
        return false;
    }

    JsonObject item(int id) {
        for (JsonObject n : items) if (n(n, "contentid") == id) return n;
        return null;
    }

    JsonObject listItem(JsonObject n) {
        JsonObject o = copy(LIST_DEFAULTS);
        for (String k : LIST_KEYS) if (n.has(k)) o.add(k, n.get(k).deepCopy());
        if (!n.has("multithumb")) o.add("multithumb", o.getAsJsonArray("thumbs").size() > 0 ? o.get("thumbs").deepCopy() : single(o.get("thumb")));
        int id = (int) n(n, "contentid");
        o.addProperty("comments", commentCount(id));
        o.addProperty("published", n(n, "published"));
        o.addProperty("sorttime", String.valueOf(n(n, "published")));
        o.addProperty("supports", String.valueOf(diggOf(id)[0]));
        return o;
    }

    static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e != null) a.add(e.deepCopy());
        return a;
    }

    /** A channel's list (catid 0 = all), newest first, with keyword search in title and description. */
    Res newsList(Req r, String catid) {
        String kw = r.s("keyword");
        if (!kw.isEmpty()) countSearch(kw);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : items)
            if (("0".equals(catid) || "".equals(catid) || inCat(n, catid))
                    && (kw.isEmpty() || s(n, "title").contains(kw) || s(n, "description").contains(kw))) l.add(listItem(n));
        int page = Math.max(1, r.i("page", 1));
        return Res.ok(page(l, page, 10)).more(page * 10 < l.size());
    }

    Res slides(String catid) {
        JsonArray a = new JsonArray();
        for (JsonObject n : items)
            if (n(n, "slide") == 1 && ("0".equals(catid) || "2".equals(catid) || inCat(n, catid))) a.add(banner(n));
        return Res.ok(a);
    }

    JsonObject banner(JsonObject n) {
        JsonObject o = pick(listItem(n), "title", "description", "contentid", "modelid", "thumb", "thumbpic", "comments",
                "sorttime", "style", "title_number", "title_size", "description_number", "description_open", "description_size");
        for (String k : new String[]{"title_number", "description_number", "description_size"}) o.addProperty(k, s(o, k));
        return o;
    }

    void countSearch(String kw) {
        for (JsonObject h : hotwords)
            if (kw.equals(s(h, "title"))) {
                h.addProperty("count", n(h, "count") + 1);
                return;
            }
        JsonObject h = new JsonObject();
        h.addProperty("title", kw);
        h.addProperty("count", 1);
        hotwords.add(h);
    }

    /** The most searched words first; searches made through content/index count. */
    Res hot(int size) {
        List<JsonObject> l = new ArrayList<>(hotwords);
        l.sort((x, y) -> Long.compare(n(y, "count"), n(x, "count")));
        JsonArray a = new JsonArray();
        for (JsonObject h : l.subList(0, Math.min(size, l.size()))) a.add(pick(h, "title"));
        JsonObject d = new JsonObject();
        d.add("data", a);
        return Res.ok(d);
    }

    Res home() {
        JsonObject home = b.seed.getAsJsonObject("home");
        JsonObject d = pick(home, "listmenu", "listmenutwo", "listad");
        for (int k = 1; k <= 5; k++) {
            JsonArray a = new JsonArray();
            for (JsonObject n : items) if (n(n, "top") == k) a.add(listItem(n));
            d.add("listtop" + k, a);
        }
        JsonArray carousel = new JsonArray(), video = new JsonArray(), cats = new JsonArray();
        for (JsonObject n : items) if (n(n, "slide") == 1) carousel.add(banner(n));
        for (JsonObject n : items) if (n(n, "modelid") == VIDEO && video.size() < 4) video.add(listItem(n));
        for (JsonObject c : list(home, "categorys")) {
            JsonObject cat = copy(c);
            cat.add("list", latest(s(c, "catid"), 4));
            cats.add(cat);
        }
        d.add("carousel", carousel);
        d.add("categorys", cats);
        d.add("listvideo", video);
        d.add("listcity", latest(s(home, "citycatid"), 5));
        return Res.ok(d);
    }

    JsonArray latest(String catid, int max) {
        JsonArray a = new JsonArray();
        for (JsonObject n : items) if (inCat(n, catid) && a.size() < max) a.add(listItem(n));
        return a;
    }

    Res activities(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : items)
            if (inCat(n, "30")) {
                JsonObject o = pick(listItem(n), "contentid", "modelid", "title", "thumb", "comments", "sorttime");
                o.addProperty("url", s(n, "videourl"));
                l.add(o);
            }
        int page = Math.max(1, r.i("page", 1)), size = r.i("pagesize", 10);
        return Res.ok(page(l, page, size)).more(page * size < l.size());
    }

    Res services() {
        JsonArray a = new JsonArray();
        for (JsonObject group : list(b.seed, "convenie")) {
            JsonObject g = copy(group);
            JsonArray sons = new JsonArray();
            List<JsonObject> l = list(group, "son");
            l.sort((x, y) -> Long.compare(n(x, "sort"), n(y, "sort")));
            for (JsonObject son : l) if ("1".equals(s(son, "is_show"))) sons.add(son);
            g.add("son", sons);
            a.add(g);
        }
        return Res.ok(a);
    }

    /** history/gettags: the tags of what the reader has opened. */
    Res tags(List<JsonObject> history) {
        Set<String> tags = new LinkedHashSet<>();
        for (JsonObject h : history) {
            JsonObject n = item((int) n(h, "contentid"));
            if (n != null && n.has("tags")) for (JsonElement t : n.getAsJsonArray("tags")) tags.add(t.getAsString());
        }
        JsonArray a = new JsonArray();
        for (String t : tags) {
            JsonObject o = new JsonObject();
            o.addProperty("tagname", t);
            a.add(o);
        }
        return Res.ok(a);
    }

    /** history/getlike: what the reader has not opened yet, most liked and most read first. */
    Res recommend(List<JsonObject> history) {
        Set<Long> seen = new HashSet<>();
        for (JsonObject h : history) seen.add(n(h, "contentid"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : items) if (!seen.contains(n(n, "contentid"))) l.add(n);
        l.sort((x, y) -> score(y) - score(x));
        JsonArray a = new JsonArray();
        for (JsonObject n : l.subList(0, Math.min(10, l.size()))) a.add(listItem(n));
        return Res.ok(a).more(false);
    }

    private int score(JsonObject n) {
        int id = (int) n(n, "contentid");
        return diggOf(id)[0] + count("pv" + id) + commentCount(id);
    }

    // ---------------------------------------------------------------- details

    /** The article keys every detail shares, then each content type's own keys. */
    Res detail(Req r, int model) {
        JsonObject n = item(r.i("contentid", 0));
        if (n == null || model != 0 && n(n, "modelid") != model) return Res.fail("内容不存在");
        int id = (int) n(n, "contentid");
        int pv = bump("pv" + id);
        JsonObject o = new JsonObject();
        if (n.has("linkto")) o.add("linkto", n.get("linkto"));
        o.addProperty("contentid", id);
        o.addProperty("topicid", id);
        o.addProperty("comments", commentCount(id));
        o.addProperty("description", s(n, "description"));
        o.addProperty("title", s(n, "title"));
        o.addProperty("shareurl", shareUrl(id));
        o.addProperty("modelid", n(n, "modelid"));
        o.addProperty("published", n(n, "published"));
        o.addProperty("source", s(n, "source"));
        o.addProperty("thumb", s(n, "thumb"));
        int px = FONT_PX[Math.max(0, Math.min(3, r.i("contentsize", 1)))];
        o.addProperty("content", "<div class=\"article-infos\">" + s(n, "source") + " " + date(n(n, "published"))
                + "</div><div style=\"font-size:" + px + "px\"><div id=\"content-show\" class=\"ui-contents\">" + s(n, "content") + "</div></div><div id=\"share\"></div>");
        o.addProperty("allowcomment", n.has("allowcomment") ? n(n, "allowcomment") : 1);
        switch ((int) n(n, "modelid")) {
            case GALLERY:
                o.addProperty("published", String.valueOf(n(n, "published")));
                o.add("images", n.get("images"));
                break;
            case VIDEO:
                o.addProperty("video", s(n, "video"));
                o.addProperty("pv", String.valueOf(pv));
                break;
            case VOTE:
                voteKeys(n, o);
                break;
            case SURVEY:
            case EVENT:
                for (String k : new String[]{"address", "starttime", "endtime", "signstart", "signend", "point_lat", "point_lng"})
                    if (n.has(k)) o.add(k, n.get(k));
                o.addProperty("signed", entries(id).size());
                o.addProperty("type", n(n, "modelid") == SURVEY ? "survey" : "activity");
                for (String k : new String[]{"maxpersons", "gender", "bgimg", "checklogined", "questions"})
                    if (n.has(k)) o.add(k, n.get(k));
                break;
            default:
        }
        return Res.ok(o);
    }

    String shareUrl(int id) {
        return b.base + "/share/" + id + ".html";
    }

    void voteKeys(JsonObject n, JsonObject o) {
        int total = 0;
        for (JsonObject op : list(n, "option")) total += n(op, "votes");
        o.addProperty("starttime", n(n, "starttime"));
        o.addProperty("endtime", n(n, "endtime"));
        o.addProperty("display", s(n, "display"));
        o.addProperty("type", n(n, "maxoptions") > 1 ? "checkbox" : "radio");
        o.addProperty("total", total);
        o.addProperty("maxoptions", n(n, "maxoptions"));
        o.addProperty("isend", now() > n(n, "endtime"));
        JsonArray opts = new JsonArray();
        for (JsonObject op : list(n, "option")) {
            JsonObject c = copy(op);
            c.addProperty("optionid", s(op, "optionid"));
            c.addProperty("percent", total == 0 ? "0" : String.format("%.1f", n(op, "votes") * 100.0 / total));
            opts.add(c);
        }
        o.add("option", opts);
    }

    Res link(Req r) {
        JsonObject n = item(r.i("contentid", 0));
        if (n == null || !n.has("linkto")) return Res.fail("内容不存在");
        JsonObject o = pick(n, "linkto", "title", "description", "thumb");
        o.addProperty("shareurl", shareUrl((int) n(n, "contentid")));
        return Res.ok(o);
    }

    Res signupForm(Req r) {
        JsonObject n = item(r.i("contentid", 0));
        if (n == null || n(n, "modelid") != EVENT) return Res.fail("活动不存在");
        JsonObject o = pick(n, "contentid", "title", "signstart", "signend", "maxpersons", "questions");
        o.addProperty("signed", entries((int) n(n, "contentid")).size());
        return Res.ok(o);
    }

    // ---------------------------------------------------------------- likes, shares

    int[] diggOf(int id) {
        int[] d = digg.get(id);
        if (d == null) digg.put(id, d = new int[2]);
        return d;
    }

    /**
     * Without flag: the counts. flag 1 = up, other = down, answered with the counts before this vote (the video
     * screens add the reader's one themselves); one vote per known reader (user or device), a guest's counts.
     */
    Res digg(Req r) {
        int id = r.i("contentid", 0);
        if (item(id) == null) return Res.fail("内容不存在");
        int[] d = diggOf(id);
        Res res = Res.ok(null);
        JsonObject o = new JsonObject();
        o.addProperty("supports", d[0]);
        o.addProperty("againsts", d[1]);
        if (r.p.containsKey("flag")) {
            String who = who(r);
            if (who != null && !done.add("digg" + id + who)) res = Res.fail("您已经表过态了");
            else d["1".equals(r.s("flag")) ? 0 : 1]++;
        }
        res.data = o;
        return res;
    }

    Res forward(Req r) {
        int id = r.i("contentid", 0);
        if (item(id) == null) return Res.fail("内容不存在");
        JsonObject o = new JsonObject();
        o.addProperty("forwards", bump("forward" + id));
        return Res.ok(o);
    }

    /** The reader: the logged-in user, else the device. */
    String who(Req r) {
        JsonObject u = b.user(r);
        if (u != null) return "u" + s(u, "userid");
        return r.s("deviceid").isEmpty() ? null : "d" + r.s("deviceid");
    }

    int count(String key) {
        return counters.containsKey(key) ? counters.get(key) : 0;
    }

    int bump(String key) {
        counters.put(key, count(key) + 1);
        return count(key);
    }

    // ---------------------------------------------------------------- comments

    int commentCount(int topicid) {
        int c = 0;
        for (JsonObject m : comments) if (n(m, "topicid") == topicid) c++;
        return c;
    }

    JsonObject commentById(long id) {
        for (JsonObject m : comments) if (n(m, "commentid") == id) return m;
        return null;
    }

    JsonObject commentOut(JsonObject m, boolean withParent) {
        JsonObject o = new JsonObject();
        o.addProperty("content", s(m, "content"));
        for (String k : new String[]{"commentid", "topicid", "followid", "createdby"}) o.addProperty(k, n(m, k));
        o.addProperty("status", 1);
        o.addProperty("istop", n(m, "istop"));
        o.addProperty("reports", n(m, "reports"));
        o.addProperty("sensitive", 0);
        o.addProperty("supports", n(m, "supports"));
        o.addProperty("ip", "");
        o.addProperty("created", date(n(m, "created")));
        o.addProperty("date", date(n(m, "created")).substring(0, 10));
        o.addProperty("location", s(m, "location"));
        o.addProperty("nickname", n(m, "anonymous") == 1 ? "匿名网友" : s(m, "nickname"));
        o.addProperty("sorttime", String.valueOf(n(m, "created")));
        o.addProperty("anonymous", n(m, "anonymous"));
        JsonObject u = b.userById(s(m, "createdby"));
        o.addProperty("photo", u == null || n(m, "anonymous") == 1 ? "" : s(u, "avatar"));
        JsonObject parent = commentById(n(m, "followid"));
        if (withParent && parent != null) o.add("follow", commentOut(parent, false));
        return o;
    }

    /** Pinned first, then newest first; pages from 1. */
    Res comments(Req r) {
        int topicid = r.i("topicid", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : comments) if (n(m, "topicid") == topicid) l.add(m);
        l.sort((x, y) -> n(x, "istop") != n(y, "istop") ? Long.compare(n(y, "istop"), n(x, "istop")) : Long.compare(n(y, "created"), n(x, "created")));
        int page = Math.max(1, r.i("page", 1)), size = r.i("page_size", 10);
        JsonArray a = new JsonArray();
        for (JsonObject m : l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size))) a.add(commentOut(m, true));
        return Res.ok(a).more(page * size < l.size());
    }

    Res comment(Req r) {
        int topicid = r.i("topicid", 0);
        if (item(topicid) == null) return Res.fail("内容不存在");
        JsonObject u = b.user(r);
        boolean loginNeeded = n(b.seed.getAsJsonObject("splash").getAsJsonObject("config").getAsJsonObject("comment"), "islogin") == 1;
        if (u == null && loginNeeded) return Res.fail("请先登录");
        if (r.s("content").isEmpty()) return Res.fail("评论内容不能为空");
        long followid = r.i("followid", 0);
        if (followid != 0 && commentById(followid) == null) return Res.fail("回复的评论不存在");
        JsonObject d = new JsonObject();
        d.addProperty("commentid", addComment(topicid, followid, u == null ? "0" : s(u, "userid"), u == null ? "网友" : nick(u), r.s("content"), r.i("anonymous", 0)));
        return Res.ok(d).msg("评论成功");
    }

    long addComment(int topicid, long followid, String createdby, String nickname, String content, int anonymous) {
        JsonObject m = new JsonObject();
        long id = 1;
        for (JsonObject c : comments) id = Math.max(id, n(c, "commentid") + 1);
        m.addProperty("commentid", id);
        m.addProperty("topicid", topicid);
        m.addProperty("followid", followid);
        m.addProperty("createdby", createdby);
        m.addProperty("nickname", nickname);
        m.addProperty("content", content);
        m.addProperty("created", now());
        m.addProperty("anonymous", anonymous);
        m.addProperty("location", "");
        comments.add(m);
        return id;
    }

    Res commentAction(Req r, String counter, String ok, String again) {
        JsonObject m = commentById(r.i("commentid", 0));
        if (m == null) return Res.fail("评论不存在");
        String who = who(r);
        if (who == null) return Res.fail("请先登录");
        if (!done.add(counter + n(m, "commentid") + who)) return Res.fail(again);
        m.addProperty(counter, n(m, counter) + 1);
        JsonObject d = new JsonObject();
        d.addProperty("topicid", n(m, "topicid"));
        d.addProperty("commentid", n(m, "commentid"));
        d.addProperty("supports", n(m, "supports"));
        d.addProperty("report", n(m, "reports"));
        return Res.ok(d).msg(ok);
    }

    /** type COMMENT_ME: replies to the user's comments; otherwise the comments the user made. */
    Res myComments(Req r) {
        String uid = r.s("userid");
        if (b.userById(uid) == null) return Res.fail("请先登录");
        boolean toMe = "COMMENT_ME".equals(r.s("type"));
        List<JsonObject> l = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject m = comments.get(i), parent = commentById(n(m, "followid"));
            if (toMe ? parent != null && uid.equals(s(parent, "createdby")) : uid.equals(s(m, "createdby"))) {
                JsonObject n = item((int) n(m, "topicid"));
                JsonObject o = new JsonObject();
                for (String k : new String[]{"commentid", "followid", "createdby", "supports"}) o.addProperty(k, n(m, k));
                o.addProperty("created", date(n(m, "created")));
                o.addProperty("myname", toMe ? s(parent, "nickname") : s(m, "nickname"));
                o.addProperty("commentname", toMe ? s(m, "nickname") : parent == null ? "" : s(parent, "nickname"));
                o.addProperty("comment", s(m, "content"));
                o.addProperty("title", s(n, "title"));
                o.addProperty("thumb", s(n, "thumb"));
                o.addProperty("contentid", n(n, "contentid"));
                o.addProperty("modelid", n(n, "modelid"));
                o.addProperty("commentsnum", commentCount((int) n(m, "topicid")));
                l.add(o);
            }
        }
        int page = Math.max(1, r.i("page", 1));
        return Res.ok(page(l, page, 10)).more(page * 10 < l.size());
    }

    // ---------------------------------------------------------------- votes, surveys, events

    Res seccode(Req r) {
        if (item(r.i("contentid", 0)) == null) return Res.fail("内容不存在");
        String session = Long.toHexString(b.random.nextLong()), code = String.valueOf(1000 + b.random.nextInt(9000));
        seccodes.put(session, code);
        JsonObject d = new JsonObject();
        d.addProperty("sessionid", session);
        try { // the picture as base64 PNG, which the app shows as a data URI; colortxt tells the code
            d.addProperty("image", java.util.Base64.getEncoder().encodeToString(StandInServer.png("/seccode-" + session, 120, 40)));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        d.addProperty("colortxt", "请输入验证码 " + code);
        return Res.ok(d);
    }

    Res vote(Req r) {
        JsonObject n = item(r.i("contentid", 0));
        if (n == null || n(n, "modelid") != VOTE) return Res.fail("投票不存在");
        if (now() > n(n, "endtime")) return Res.fail("投票已结束");
        if (n(n, "seccode") == 1 && (!r.s("seccode").equals(seccodes.remove(r.s("sessionid"))))) return Res.fail("验证码错误");
        List<String> ids = new ArrayList<>(Arrays.asList(r.s("optionid").replaceAll("[\\[\\]\" ]", "").split(",")));
        ids.remove("");
        if (ids.isEmpty()) return Res.fail("请选择选项");
        if (ids.size() > n(n, "maxoptions")) return Res.fail("最多选择" + n(n, "maxoptions") + "项");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject op : list(n, "option")) if (ids.contains(s(op, "optionid"))) chosen.add(op);
        if (chosen.size() != ids.size()) return Res.fail("选项不存在");
        String who = who(r);
        if (who == null) return Res.fail("请先登录");
        if (!done.add("vote" + n(n, "contentid") + who)) return Res.fail("您已经投过票了");
        for (JsonObject op : chosen) op.addProperty("votes", n(op, "votes") + 1);
        Res res = detail(r, VOTE);
        return res.msg("投票成功");
    }

    List<JsonObject> entries(int contentid) {
        List<JsonObject> l = entries.get(contentid);
        if (l == null) entries.put(contentid, l = new ArrayList<>());
        return l;
    }

    /** survey/answer and activity/add: one entry per reader, required questions answered, within time and places. */
    Res answer(Req r, int model, String ok) {
        JsonObject n = item(r.i("contentid", 0));
        if (n == null || n(n, "modelid") != model) return Res.fail("内容不存在");
        JsonObject u = b.user(r);
        if (u == null && n(n, "checklogined") == 1) return Res.fail("请先登录");
        String who = who(r);
        if (who == null) return Res.fail("请先登录");
        long t = now();
        if (t < n(n, "signstart") || n.has("signend") && t > n(n, "signend")) return Res.fail("不在开放时间内");
        List<JsonObject> l = entries((int) n(n, "contentid"));
        if (n(n, "maxpersons") > 0 && l.size() >= n(n, "maxpersons")) return Res.fail("名额已满");
        for (JsonObject e : l) if (who.equals(s(e, "who"))) return Res.fail(model == EVENT ? "您已经报名了" : "您已经提交过了");
        JsonObject e = new JsonObject();
        for (JsonObject q : list(n, "questions")) {
            if (n(q, "need") == 1 && r.s(s(q, "name")).isEmpty()) return Res.fail("请填写：" + s(q, "text"));
            e.addProperty(s(q, "name"), r.s(s(q, "name")));
            for (JsonObject op : list(q, "options"))
                if (op.has("option")) e.addProperty(s(op.getAsJsonObject("option"), "name"), r.s(s(op.getAsJsonObject("option"), "name")));
        }
        e.addProperty("who", who);
        e.addProperty("created", t);
        l.add(e);
        return Res.ok(null).msg(ok);
    }

    // ---------------------------------------------------------------- other hosts

    /** signup.example: a=appindex (home entry icon), a=appindexlist (sign-up list). */
    Res signup(String a, Req r) {
        JsonObject su = b.seed.getAsJsonObject("signup");
        if ("appindexlist".equals(a)) return Res.ok(su.get("list"));
        JsonObject d = pick(su, "pic", "url");
        d.addProperty("status", su.get("status").getAsBoolean() && su.getAsJsonArray("list").size() > 0);
        return Res.ok(d);
    }

    /** jifen.example/shareimg/getshareimage.php: the poster picture of a content item. */
    Res sharePoster(Req r) {
        JsonObject n = item(r.i("contentid", 0));
        if (n == null) return Res.fail("内容不存在");
        JsonObject d = new JsonObject();
        d.addProperty("data", b.base + "/img/poster-" + n(n, "contentid") + ".png?w=540&h=960");
        return Res.ok(d);
    }

    /** changyan.sohu.com/api/2/topic/comments: the same comments, in Changyan's shape (topic_id = topicid). */
    Res changyan(Req r) {
        int topicid = r.i("topic_id", 0), page = Math.max(1, r.i("page_no", 1)), size = r.i("page_size", 10);
        List<JsonObject> l = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) if (n(comments.get(i), "topicid") == topicid) l.add(cy(comments.get(i), true));
        JsonObject d = new JsonObject();
        d.addProperty("cmt_sum", l.size());
        d.addProperty("topic_id", topicid);
        d.add("comments", page(l, page, size));
        return Res.ok(d).more(page * size < l.size());
    }

    /** changyan.sohu.com/api/2/topic/load: a page's Changyan topic is its topicid (topic_url or topic_source_id). */
    Res cyTopic(Req r) {
        int topicid = r.i("topic_url", r.i("topic_source_id", 0));
        if (item(topicid) == null) return Res.fail("no topic " + topicid);
        JsonObject d = new JsonObject();
        d.addProperty("topic_id", topicid);
        return Res.ok(d);
    }

    /** changyan.sohu.com/api/2/comment/submit: into the same comments (reply_id = the comment replied to); no account = 网友. */
    Res cySubmit(Req r) {
        int topicid = r.i("topic_id", 0);
        long reply = r.i("reply_id", 0);
        if (item(topicid) == null) return Res.fail("no topic " + topicid);
        if (reply != 0 && commentById(reply) == null) return Res.fail("no comment " + reply + " to reply to");
        String nickname = r.s("nickname").isEmpty() ? "网友" : r.s("nickname");
        JsonObject d = new JsonObject();
        d.addProperty("id", addComment(topicid, reply, "0", nickname, r.s("content"), 0));
        return Res.ok(d);
    }

    /** changyan.sohu.com/api/2/comment/action: a "ding" adds one support. */
    Res cyDing(Req r) {
        JsonObject m = commentById(r.i("comment_id", 0));
        if (m == null) return Res.fail("no comment " + r.s("comment_id"));
        m.addProperty("supports", n(m, "supports") + 1);
        JsonObject d = new JsonObject();
        d.addProperty("count", n(m, "supports"));
        return Res.ok(d);
    }

    JsonObject cy(JsonObject m, boolean withParent) {
        JsonObject o = new JsonObject(), passport = new JsonObject();
        JsonObject u = b.userById(s(m, "createdby"));
        passport.addProperty("nickname", s(m, "nickname"));
        passport.addProperty("img_url", u == null ? "" : s(u, "avatar"));
        passport.addProperty("user_id", n(m, "createdby"));
        passport.addProperty("passport_id", s(m, "createdby"));
        o.addProperty("comment_id", n(m, "commentid"));
        o.addProperty("content", s(m, "content"));
        o.addProperty("create_time", String.valueOf(n(m, "created") * 1000));
        o.addProperty("support_count", n(m, "supports"));
        o.addProperty("oppose_count", 0);
        int replies = 0;
        for (JsonObject c : comments) if (n(c, "followid") == n(m, "commentid")) replies++;
        o.addProperty("reply_count", replies);
        o.addProperty("top", n(m, "istop") == 1);
        o.addProperty("ip_location", s(m, "location"));
        o.add("passport", passport);
        JsonArray parents = new JsonArray();
        JsonObject parent = commentById(n(m, "followid"));
        if (withParent && parent != null) parents.add(cy(parent, false));
        o.add("comments", parents);
        o.add("attachments", new JsonArray());
        return o;
    }
}
