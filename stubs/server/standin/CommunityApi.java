/*
 * Stand-in for the app's backend (not part of the app): the newcontent/* endpoints — community posts ("moments"),
 * topics, circles, likes, collects, follows and post comments; the news-tip hall (helpers, notices, tips); and the
 * live lists.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.StandInServer.Req;
import standin.StandInServer.Res;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static standin.Backend.*;

class CommunityApi {
    final Backend b;
    final List<JsonObject> moments, likes, collects, comments, topics, circles, reportings;

    CommunityApi(Backend b) {
        this.b = b;
        moments = list(b.seed, "moments");
        likes = list(b.seed, "likes");
        collects = new ArrayList<>();
        comments = list(b.seed, "momentComments");
        topics = list(b.seed, "topics");
        circles = list(b.seed, "circles");
        reportings = list(b.seed, "reportings");
    }

    Res handle(String route, Req r) {
        if (!route.startsWith("newcontent/")) return null;
        String uid = r.s("userid");
        int page = Math.max(1, r.i("page", 1));
        switch (route.substring("newcontent/".length())) {
            case "getMomentList": return momentList(r, page);
            case "getMyMomentList": return followingFeed(uid, page);
            case "getMomentDetail": {
                JsonObject m = find(moments, r.s("id"));
                if (m == null) return Res.fail("动态不存在");
                m.addProperty("browse_num", n(m, "browse_num") + 1);
                return Res.ok(moment(m, uid));
            }
            case "getTopMomentList": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : newestFirst(moments)) if ("1".equals(s(m, "is_top"))) l.add(moment(m, uid));
                return Res.ok(page(l, 1, 10));
            }
            case "userLikeMoment": return toggle(likes, r, "点赞成功", "已取消点赞");
            case "userAddMoment": return toggle(collects, r, "收藏成功", "已取消收藏");
            case "userFollow": return follow(r);
            case "getCommentList": return commentList(r, page);
            case "userAddComment": return addComment(r);
            case "getUserInfo": return userInfo(r);
            case "userDelSoKing": return delete(moments, r, "动态");
            case "addMoment":
            case "userEditSoKing": return saveMoment(r);
            case "getTopicList": return Res.ok(page(out(newestFirst(topics), false, uid), page, 10));
            case "getTopicHotList": {
                List<JsonObject> l = new ArrayList<>(topics);
                l.sort((x, y) -> heat(y) - heat(x));
                return Res.ok(page(out(l, false, uid), 1, 5));
            }
            case "getTopicDetail": {
                JsonObject t = find(topics, r.s("id"));
                for (JsonObject o : topics) if (t == null && !r.s("name").isEmpty() && r.s("name").equals(s(o, "name"))) t = o;
                if (t == null) return Res.fail("话题不存在");
                t.addProperty("browse_num", n(t, "browse_num") + 1);
                return Res.ok(topic(t, uid));
            }
            case "getMyTopicList": return Res.ok(page(out(owned(topics, uid), false, uid), page, 10));
            case "delMyTopic": return delete(topics, r, "话题");
            case "addTopic":
            case "editMyTopic": return saveTopic(r);
            case "getTypeList": return Res.ok(b.seed.get("types"));
            case "getLabelList": return Res.ok(b.seed.get("labels"));
            case "getCityList": return Res.ok(b.seed.get("cities"));
            case "getHotCircleList": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : circles) if ("1".equals(s(c, "is_recommend"))) l.add(c);
                JsonObject d = new JsonObject();
                d.add("img", b.seed.get("circleBanner"));
                d.add("list", page(out(l, true, uid), 1, 10));
                return Res.ok(d);
            }
            case "getCircleList": return circleList(r, uid, page);
            case "getCircleDetail": {
                JsonObject c = find(circles, r.s("id"));
                if (c == null) return Res.fail("圈子不存在");
                c.addProperty("browse_num", n(c, "browse_num") + 1);
                return Res.ok(circle(c, uid));
            }
            case "userAddCircle": return joinOrLeave(r, uid, false);
            case "userDelCircle": return joinOrLeave(r, uid, true);
            case "addCircle":
            case "editMyCircle": return saveCircle(r, route.endsWith("editMyCircle"));
            case "getMyCircleList": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : newestFirst(circles))
                    if ("2".equals(r.s("type")) ? uid.equals(s(c, "userid")) : members(c).contains(uid)) l.add(c);
                return Res.ok(page(out(l, true, uid), page, 10));
            }
            case "delMyCircle": return delete(circles, r, "圈子");
            case "getHomeMoment": return homeMoments();
            case "getLiveList": return liveList();
            case "getHistoryLiveList": return pastLives(page);
            case "getReportingList": return tips(r, page);
            case "addReporting": return addTip(r);
            case "getBrokeList": return Res.ok(b.seed.get("brokes"));
            case "getNoticeList": return Res.ok(b.seed.get("notices"));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- posts

    JsonObject moment(JsonObject m, String viewer) {
        JsonObject o = pick(m, "id", "userid", "content", "url", "thumb_img", "type", "c_id", "width", "height", "is_top");
        JsonObject author = b.userById(s(m, "userid")), c = find(circles, s(m, "c_id"));
        o.addProperty("title", "");
        o.addProperty("status", "1");
        o.addProperty("create_time", n(m, "create_time"));
        o.addProperty("time", date(n(m, "create_time")));
        o.addProperty("c_name", c == null ? "" : s(c, "name"));
        o.addProperty("username", author == null ? "已注销用户" : nick(author));
        o.addProperty("avatar", author == null ? "" : s(author, "avatar"));
        o.addProperty("like_count", count(likes, s(m, "id")));
        o.addProperty("collect_count", count(collects, s(m, "id")));
        int cc = 0;
        for (JsonObject k : comments) if (s(m, "id").equals(s(k, "link_id"))) cc++;
        o.addProperty("comment_count", cc);
        o.addProperty("is_like", has(likes, s(m, "id"), viewer) ? 1 : 0);
        o.addProperty("is_collect", has(collects, s(m, "id"), viewer) ? 1 : 0);
        o.addProperty("is_follow", follows(viewer, s(m, "userid")) ? 1 : 0);
        return o;
    }

    /** type 2: one author's posts (userid = the author); type 1: all, or one topic's (topic_name) or circle's (c_id). */
    Res momentList(Req r, int page) {
        boolean byAuthor = "2".equals(r.s("type"));
        String topicName = r.s("topic_name"), circleId = r.s("c_id");
        JsonObject t = null;
        for (JsonObject o : topics) if (topicName.equals(s(o, "name"))) t = o;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : newestFirst(moments)) {
            if (byAuthor && !r.s("userid").equals(s(m, "userid"))) continue;
            if (!topicName.isEmpty() && !(s(m, "content").contains("#" + topicName + "#") || t != null && ids(s(m, "t_id")).contains(s(t, "id")))) continue;
            if (!circleId.isEmpty() && !circleId.equals(s(m, "c_id"))) continue;
            l.add(moment(m, byAuthor ? "" : r.s("userid")));
        }
        return Res.ok(page(l, page, 10));
    }

    /** Posts of the people the user follows, and the user's own. */
    Res followingFeed(String uid, int page) {
        if (b.userById(uid) == null) return Res.fail("请先登录");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : newestFirst(moments))
            if (uid.equals(s(m, "userid")) || follows(uid, s(m, "userid"))) l.add(moment(m, uid));
        return Res.ok(page(l, page, 10));
    }

    Res saveMoment(Req r) {
        JsonObject u = b.userById(r.s("userid"));
        if (u == null) return Res.fail("请先登录");
        boolean edit = r.p.containsKey("id") && !r.s("id").isEmpty();
        JsonObject m = edit ? find(moments, r.s("id")) : new JsonObject();
        if (m == null) return Res.fail("动态不存在");
        if (edit && !s(m, "userid").equals(s(u, "userid"))) return Res.fail("只能编辑自己的动态");
        if (r.s("content").isEmpty() && r.s("url").isEmpty()) return Res.fail("请输入内容或选择图片");
        if (r.s("content").length() > 500) return Res.fail("内容不能超过500字");
        if (!r.s("c_id").isEmpty() && find(circles, r.s("c_id")) == null) return Res.fail("圈子不存在");
        if (!edit) {
            m.addProperty("id", b.newId());
            m.addProperty("userid", s(u, "userid"));
            m.addProperty("create_time", now());
            m.addProperty("is_top", "0");
            m.addProperty("width", 0);
            m.addProperty("height", 0);
            moments.add(m);
        }
        m.addProperty("content", r.s("content"));
        m.addProperty("url", r.s("url"));
        m.addProperty("thumb_img", r.s("thumb_img"));
        m.addProperty("type", "2".equals(r.s("file_type")) ? "2" : "1");
        m.addProperty("c_id", r.s("c_id"));
        m.addProperty("t_id", r.s("t_id"));
        return Res.ok(null).msg(edit ? "修改成功" : "发布成功");
    }

    /** Likes and collects: the second call by the same user takes it back. */
    Res toggle(List<JsonObject> marks, Req r, String on, String off) {
        if (b.userById(r.s("userid")) == null) return Res.fail("请先登录");
        if (find(moments, r.s("id")) == null) return Res.fail("动态不存在");
        for (JsonObject k : marks)
            if (r.s("id").equals(s(k, "id")) && r.s("userid").equals(s(k, "userid"))) {
                marks.remove(k);
                return Res.ok(null).msg(off);
            }
        JsonObject k = new JsonObject();
        k.addProperty("id", r.s("id"));
        k.addProperty("userid", r.s("userid"));
        marks.add(k);
        return Res.ok(null).msg(on);
    }

    Res follow(Req r) {
        String uid = r.s("userid"), target = r.s("id");
        if (b.userById(uid) == null) return Res.fail("请先登录");
        if (b.userById(target) == null) return Res.fail("用户不存在");
        if (uid.equals(target)) return Res.fail("不能关注自己");
        for (JsonObject f : b.follows)
            if (uid.equals(s(f, "userid")) && target.equals(s(f, "target"))) {
                b.follows.remove(f);
                return Res.ok(null).msg("已取消关注");
            }
        JsonObject f = new JsonObject();
        f.addProperty("userid", uid);
        f.addProperty("target", target);
        b.follows.add(f);
        return Res.ok(null).msg("关注成功");
    }

    Res userInfo(Req r) {
        JsonObject u = b.userById(r.s("userid"));
        if (u == null) return Res.fail("用户不存在");
        int fans = 0, following = 0;
        for (JsonObject f : b.follows) {
            if (s(u, "userid").equals(s(f, "target"))) fans++;
            if (s(u, "userid").equals(s(f, "userid"))) following++;
        }
        JsonObject d = pick(u, "userid", "avatar");
        d.addProperty("username", nick(u));
        d.addProperty("fans_num", String.valueOf(fans));
        d.addProperty("follow_num", String.valueOf(following));
        d.addProperty("is_follow", follows(r.s("login_userid"), s(u, "userid")) ? 1 : 0);
        return Res.ok(d);
    }

    JsonObject comment(JsonObject k) {
        JsonObject o = pick(k, "id", "link_id", "parent_id", "userid", "content");
        JsonObject u = b.userById(s(k, "userid")), parent = find(comments, s(k, "parent_id"));
        o.addProperty("username", u == null ? "已注销用户" : nick(u));
        o.addProperty("avatar", u == null ? "" : s(u, "avatar"));
        o.addProperty("follow_user_id", parent == null ? "" : s(parent, "userid"));
        o.addProperty("follow_comment_id", parent == null ? "" : s(parent, "id"));
        o.addProperty("create_time", String.valueOf(n(k, "create_time")));
        o.addProperty("time", date(n(k, "create_time")));
        o.addProperty("status", "1");
        return o;
    }

    /** Top-level comments newest first, each with its replies (any depth) oldest first under `reply`. */
    Res commentList(Req r, int page) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : newestFirst(comments))
            if (r.s("id").equals(s(k, "link_id")) && "0".equals(s(k, "parent_id"))) {
                JsonObject o = comment(k);
                JsonArray replies = new JsonArray();
                List<String> thread = new ArrayList<>(Arrays.asList(s(k, "id")));
                for (JsonObject c : comments)
                    if (thread.contains(s(c, "parent_id"))) {
                        thread.add(s(c, "id"));
                        replies.add(comment(c));
                    }
                o.add("reply", replies);
                l.add(o);
            }
        return Res.ok(page(l, page, 10));
    }

    Res addComment(Req r) {
        if (b.userById(r.s("userid")) == null) return Res.fail("请先登录");
        if (find(moments, r.s("id")) == null) return Res.fail("动态不存在");
        if (r.s("content").isEmpty()) return Res.fail("评论内容不能为空");
        String parent = r.s("parent_id").isEmpty() ? "0" : r.s("parent_id");
        if (!"0".equals(parent) && find(comments, parent) == null) return Res.fail("回复的评论不存在");
        JsonObject k = new JsonObject();
        k.addProperty("id", b.newId());
        k.addProperty("link_id", r.s("id"));
        k.addProperty("parent_id", parent);
        k.addProperty("userid", r.s("userid"));
        k.addProperty("content", r.s("content"));
        k.addProperty("create_time", now());
        comments.add(k);
        return Res.ok(null).msg("评论成功");
    }

    // ---------------------------------------------------------------- topics

    JsonObject topic(JsonObject t, String viewer) {
        JsonObject o = pick(t, "id", "name", "img", "background_img", "details", "status", "type_id", "label_id", "create_time", "userid");
        List<String> authors = new ArrayList<>();
        int posts = 0;
        for (JsonObject m : moments)
            if (ids(s(m, "t_id")).contains(s(t, "id")) || s(m, "content").contains("#" + s(t, "name") + "#")) {
                posts++;
                if (!authors.contains(s(m, "userid"))) authors.add(s(m, "userid"));
            }
        named(o, t);
        o.addProperty("browse_num", String.valueOf(n(t, "browse_num")));
        o.addProperty("num", String.valueOf(posts));
        o.addProperty("release_count", String.valueOf(posts));
        o.addProperty("count", String.valueOf(authors.size()));
        o.addProperty("is_follow", authors.contains(viewer) ? "1" : "0");
        return o;
    }

    int heat(JsonObject t) {
        return (int) n(t, "browse_num") + 10 * (int) n(topic(t, ""), "num");
    }

    Res saveTopic(Req r) {
        JsonObject u = b.userById(r.s("userid"));
        if (u == null) return Res.fail("请先登录");
        boolean edit = !r.s("id").isEmpty();
        JsonObject t = edit ? find(topics, r.s("id")) : new JsonObject();
        if (t == null) return Res.fail("话题不存在");
        if (edit && !s(t, "userid").equals(s(u, "userid"))) return Res.fail("只能编辑自己的话题");
        if (r.s("name").isEmpty()) return Res.fail("请输入话题名称");
        if (r.s("details").length() > 500) return Res.fail("简介不能超过500字");
        for (JsonObject o : topics) if (o != t && r.s("name").equals(s(o, "name"))) return Res.fail("话题已存在");
        if (!edit) {
            t.addProperty("id", b.newId());
            t.addProperty("userid", s(u, "userid"));
            t.addProperty("create_time", String.valueOf(now()));
            t.addProperty("status", "1");
            t.addProperty("browse_num", 0);
            topics.add(t);
        }
        for (String k : new String[]{"name", "details", "type_id", "label_id", "img", "background_img"}) t.addProperty(k, r.s(k));
        return Res.ok(null).msg(edit ? "修改成功" : "发布成功");
    }

    // ---------------------------------------------------------------- circles

    List<String> members(JsonObject c) {
        List<String> l = new ArrayList<>();
        if (c.has("members")) for (com.google.gson.JsonElement e : c.getAsJsonArray("members")) l.add(e.getAsString());
        return l;
    }

    JsonObject circle(JsonObject c, String viewer) {
        JsonObject o = copy(c);
        o.remove("members");
        named(o, c);
        int posts = 0;
        for (JsonObject m : moments) if (s(c, "id").equals(s(m, "c_id"))) posts++;
        o.addProperty("background_img", s(c, "img"));
        o.addProperty("browse_num", String.valueOf(n(c, "browse_num")));
        o.addProperty("count", String.valueOf(members(c).size()));
        o.addProperty("num", String.valueOf(posts));
        o.addProperty("release_count", String.valueOf(posts));
        o.addProperty("is_follow", members(c).contains(viewer) ? "1" : "0");
        return o;
    }

    /** type_id -1: the circles the user joined; -2 or empty: all; else that type. name: part of the name. */
    Res circleList(Req r, String uid, int page) {
        String type = r.s("type_id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : newestFirst(circles)) {
            if ("-1".equals(type) ? !members(c).contains(uid) : !type.isEmpty() && !"-2".equals(type) && !type.equals(s(c, "type_id"))) continue;
            if (!r.s("name").isEmpty() && !s(c, "name").contains(r.s("name"))) continue;
            l.add(c);
        }
        return Res.ok(page(out(l, true, uid), page, 10));
    }

    /** userAddCircle toggles membership; userDelCircle only leaves. The owner stays. */
    Res joinOrLeave(Req r, String uid, boolean leaveOnly) {
        if (b.userById(uid) == null) return Res.fail("请先登录");
        JsonObject c = find(circles, r.s("id"));
        if (c == null) return Res.fail("圈子不存在");
        JsonArray m = c.getAsJsonArray("members");
        if (members(c).contains(uid)) {
            if (uid.equals(s(c, "userid"))) return Res.fail("圈主不能退出圈子");
            m.remove(members(c).indexOf(uid));
            return Res.ok(null).msg("已退出圈子");
        }
        if (leaveOnly) return Res.fail("您不在该圈子中");
        m.add(uid);
        return Res.ok(null).msg("加入成功");
    }

    Res saveCircle(Req r, boolean edit) {
        JsonObject u = b.userById(r.s("userid"));
        if (u == null) return Res.fail("请先登录");
        JsonObject c = edit ? find(circles, r.s("id")) : new JsonObject();
        if (c == null) return Res.fail("圈子不存在");
        if (edit && !s(c, "userid").equals(s(u, "userid"))) return Res.fail("只能编辑自己的圈子");
        if (r.s("name").isEmpty()) return Res.fail("请输入圈子名称");
        for (JsonObject o : circles) if (o != c && r.s("name").equals(s(o, "name"))) return Res.fail("圈子名称已存在");
        if (!edit) {
            c.addProperty("id", b.newId());
            c.addProperty("userid", s(u, "userid"));
            c.addProperty("create_time", String.valueOf(now()));
            c.addProperty("status", "1");
            c.addProperty("is_recommend", "0");
            c.addProperty("browse_num", 0);
            JsonArray m = new JsonArray();
            m.add(s(u, "userid"));
            c.add("members", m);
            circles.add(c);
        }
        for (String k : new String[]{"name", "img", "details", "grade", "address", "notice", "is_privacy", "type_id", "label_id"})
            c.addProperty(k, r.s(k));
        for (JsonObject p : list(b.seed, "cities"))
            for (JsonObject city : list(p, "city"))
                for (com.google.gson.JsonElement area : city.getAsJsonArray("area"))
                    if (r.s("address").equals(s(p, "province_name") + s(city, "city_name") + area.getAsString())) {
                        c.addProperty("province", s(p, "province_name"));
                        c.addProperty("city", s(city, "city_name"));
                        c.addProperty("district", area.getAsString());
                    }
        return Res.ok(null).msg(edit ? "修改成功" : "创建成功");
    }

    // ---------------------------------------------------------------- home block, lives, tips

    /** The three hottest topics, each with its three latest posts. */
    Res homeMoments() {
        List<JsonObject> l = new ArrayList<>(topics);
        l.sort((x, y) -> heat(y) - heat(x));
        JsonArray a = new JsonArray();
        for (JsonObject t : l.subList(0, Math.min(3, l.size()))) {
            JsonObject o = pick(topic(t, ""), "id", "name", "img", "background_img", "num", "status", "type_id", "userid",
                    "label_id", "details", "create_time", "browse_num");
            JsonArray ms = new JsonArray();
            for (JsonObject m : newestFirst(moments))
                if (ms.size() < 3 && (ids(s(m, "t_id")).contains(s(t, "id")) || s(m, "content").contains("#" + s(t, "name") + "#"))) {
                    JsonObject mo = moment(m, "");
                    for (String k : new String[]{"create_time", "width", "height", "like_count", "collect_count", "comment_count", "is_like", "is_collect", "is_follow"})
                        mo.remove(k);
                    mo.addProperty("create_time", String.valueOf(n(m, "create_time")));
                    ms.add(mo);
                }
            o.add("moment", ms);
            a.add(o);
        }
        return Res.ok(a);
    }

    JsonObject live(JsonObject n) {
        JsonObject o = pick(n, "title", "url", "thumb", "bgimg", "introduction", "notice", "playtime", "sort", "specialid", "status", "zan", "isvr", "multithumb");
        o.addProperty("id", s(n, "contentid"));
        o.addProperty("contentid", n(n, "contentid"));
        o.addProperty("pv", b.news.count("pv" + n(n, "contentid")));
        return o;
    }

    /** list: lives about to start (status 0); liveList: lives on now (status 1). */
    Res liveList() {
        JsonArray coming = new JsonArray(), now = new JsonArray();
        for (JsonObject n : b.news.items)
            if (n(n, "modelid") == NewsApi.LIVE) {
                if ("0".equals(s(n, "status"))) coming.add(live(n));
                if ("1".equals(s(n, "status"))) now.add(live(n));
            }
        JsonObject d = new JsonObject();
        d.add("list", coming);
        d.add("liveList", now);
        return Res.ok(d);
    }

    Res pastLives(int page) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : b.news.items) if (n(n, "modelid") == NewsApi.LIVE && "2".equals(s(n, "status"))) l.add(live(n));
        return Res.ok(page(l, page, 10));
    }

    /** All tips, one helper's (b_id) or one user's (userid, then phone numbers are shown); newest first. */
    Res tips(Req r, int page) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : newestFirst(reportings)) {
            if (!r.s("b_id").isEmpty() && !r.s("b_id").equals(s(t, "b_id"))) continue;
            if (!r.s("userid").isEmpty() && !r.s("userid").equals(s(t, "userid"))) continue;
            JsonObject o = copy(t);
            JsonObject u = b.userById(s(t, "userid"));
            boolean anonymous = "1".equals(s(t, "is_anonymous"));
            o.addProperty("username", anonymous || u == null ? "匿名网友" : nick(u));
            o.addProperty("avatar", anonymous || u == null ? "" : s(u, "avatar"));
            o.addProperty("time", date(n(t, "create_time")));
            o.addProperty("create_time", date(n(t, "create_time")));
            if (r.s("userid").isEmpty()) o.addProperty("phone", "");
            l.add(o);
        }
        return Res.ok(page(l, page, 10));
    }

    Res addTip(Req r) {
        JsonObject u = b.userById(r.s("userid"));
        if (u == null) return Res.fail("请先登录");
        if (r.s("content").isEmpty()) return Res.fail("请填写爆料内容");
        boolean helperKnown = r.s("b_id").isEmpty();
        for (JsonObject h : list(b.seed.getAsJsonObject("brokes"), "list")) helperKnown |= r.s("b_id").equals(s(h, "id"));
        if (!helperKnown) return Res.fail("帮帮团不存在");
        if (!r.s("phone").isEmpty() && !r.s("phone").matches("1\\d{10}")) return Res.fail("手机号码格式不正确");
        JsonObject t = new JsonObject();
        t.addProperty("id", b.newId());
        t.addProperty("userid", Integer.parseInt(s(u, "userid")));
        for (String k : new String[]{"b_id", "content", "address", "phone", "img", "video", "thumb_img"}) t.addProperty(k, r.s(k));
        t.addProperty("is_anonymous", "1".equals(r.s("is_anonymous")) ? "1" : "0");
        t.addProperty("create_time", now());
        t.addProperty("status", 0);
        t.addProperty("type", r.s("video").isEmpty() ? 1 : 2);
        t.addProperty("is_schedule", "0");
        t.add("reply", new JsonArray());
        t.add("news", new JsonArray());
        reportings.add(t);
        return Res.ok(null).msg("爆料成功，等待审核");
    }

    // ---------------------------------------------------------------- helpers

    /** type_name / label_name from the type and label ids, and the owner's name. */
    void named(JsonObject o, JsonObject src) {
        JsonArray labels = new JsonArray();
        for (JsonObject l : list(b.seed, "labels")) if (ids(s(src, "label_id")).contains(s(l, "id"))) labels.add(l);
        o.add("label_name", labels);
        String type = "";
        for (JsonObject t : list(b.seed, "types")) if (s(t, "id").equals(s(src, "type_id"))) type = s(t, "name");
        o.addProperty("type_name", type);
        JsonObject owner = b.userById(s(src, "userid"));
        o.addProperty("username", owner == null ? "" : nick(owner));
    }

    List<JsonObject> out(List<JsonObject> l, boolean circles, String viewer) {
        List<JsonObject> o = new ArrayList<>();
        for (JsonObject x : l) o.add(circles ? circle(x, viewer) : topic(x, viewer));
        return o;
    }

    List<JsonObject> owned(List<JsonObject> l, String uid) {
        List<JsonObject> o = new ArrayList<>();
        for (JsonObject x : newestFirst(l)) if (uid.equals(s(x, "userid"))) o.add(x);
        return o;
    }

    Res delete(List<JsonObject> l, Req r, String what) {
        JsonObject x = find(l, r.s("id"));
        if (x == null) return Res.fail(what + "不存在");
        if (!r.s("userid").equals(s(x, "userid"))) return Res.fail("只能删除自己的" + what);
        l.remove(x);
        return Res.ok(null).msg("删除成功");
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> o = new ArrayList<>(l);
        o.sort((x, y) -> Long.compare(n(y, "create_time"), n(x, "create_time")));
        return o;
    }

    static JsonObject find(List<JsonObject> l, String id) {
        for (JsonObject x : l) if (!id.isEmpty() && id.equals(s(x, "id"))) return x;
        return null;
    }

    static List<String> ids(String csv) {
        return Arrays.asList(csv.split(","));
    }

    static int count(List<JsonObject> marks, String id) {
        int c = 0;
        for (JsonObject k : marks) if (id.equals(s(k, "id"))) c++;
        return c;
    }

    static boolean has(List<JsonObject> marks, String id, String uid) {
        for (JsonObject k : marks) if (id.equals(s(k, "id")) && uid.equals(s(k, "userid"))) return true;
        return false;
    }

    boolean follows(String uid, String target) {
        for (JsonObject f : b.follows) if (uid.equals(s(f, "userid")) && target.equals(s(f, "target"))) return true;
        return false;
    }
}
