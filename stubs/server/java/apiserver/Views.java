// Stand-in for the app's API server: turns records into the JSON shapes of the app's beans (http/bean).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Views {

    private final Store s;

    Views(Store s) {
        this.s = s;
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(t));
    }

    static boolean today(long t) {
        Calendar a = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(t);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    static String duration(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String x : list) a.add(x);
        return a;
    }

    /** Page / RPage paging shape; the items go in both "records" and "list" (screens read either). */
    static JsonObject page(List<? extends JsonElement> all, int pageNo, int size) {
        if (size <= 0) size = 10;
        if (pageNo <= 0) pageNo = 1;
        int total = all.size();
        int pages = (total + size - 1) / size;
        JsonArray items = new JsonArray();
        int from = Math.min(total, (pageNo - 1) * size);
        int to = Math.min(total, from + size);
        for (int i = from; i < to; i++) items.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("current", pageNo);
        p.add("orders", new JsonArray());
        p.addProperty("pages", pages);
        p.add("records", items);
        p.add("list", items.deepCopy());
        p.addProperty("searchCount", true);
        p.addProperty("size", size);
        p.addProperty("total", total);
        p.addProperty("totalPage", pages);
        return p;
    }

    // ---- users

    JsonObject user(Model.User u, Model.User viewer) {
        JsonObject o = new JsonObject();
        int rel = s.relation(viewer, u.userId);
        o.addProperty("avatar", nz(u.avatar));
        o.addProperty("fans", String.valueOf(s.fansCount(u.userId)));
        o.addProperty("fansUserId", "");
        o.addProperty("followedUserId", "");
        o.addProperty("location", nz(u.location));
        o.addProperty("nickName", nz(u.nickName));
        o.addProperty("status", rel);
        o.addProperty("followStatus", rel);
        boolean self = viewer != null && viewer.userId.equals(u.userId);
        o.addProperty("phone", self ? nz(u.phone) : "");
        o.addProperty("credential", nz(u.credential));
        o.addProperty("sex", u.sex);
        o.addProperty("follows", String.valueOf(u.following.size()));
        o.addProperty("userId", u.userId);
        o.addProperty("starFlag", u.starFlag);
        return o;
    }

    JsonObject login(Model.User u, String token, boolean firstLogin) {
        JsonObject o = new JsonObject();
        o.addProperty("firstLogin", firstLogin);
        o.addProperty("avatar", u == null ? "" : nz(u.avatar));
        o.addProperty("level", u == null ? 0 : u.level);
        o.addProperty("nickName", u == null ? "" : nz(u.nickName));
        o.addProperty("phone", u == null ? "" : nz(u.phone));
        o.addProperty("starFlag", u == null ? 0 : u.starFlag);
        o.addProperty("token", token == null ? "" : token);
        o.addProperty("userId", u == null ? "" : u.userId);
        o.addProperty("phoneBindFlag", u != null);
        o.addProperty("accessToken", "");
        o.addProperty("openId", "");
        o.addProperty("unionId", "");
        return o;
    }

    // ---- stars and ranks

    JsonObject star(Model.User u, Model.User viewer) {
        Model.Star st = u.star == null ? new Model.Star() : u.star;
        JsonObject o = new JsonObject();
        int fans = s.fansCount(u.userId);
        o.addProperty("avatar", nz(u.avatar));
        o.add("ballStarCareers", st.careers == null ? new JsonArray() : st.careers);
        o.add("ballStarInfo", st.info == null ? new JsonObject() : st.info);
        o.addProperty("bgImage", nz(st.bgImage));
        o.addProperty("birthday", nz(st.birthday));
        o.addProperty("careerCount", st.careers != null && st.careers.isJsonArray() ? st.careers.getAsJsonArray().size() : 0);
        o.addProperty("chineseName", st.chineseName == null ? nz(u.nickName) : st.chineseName);
        o.addProperty("englishName", nz(st.englishName));
        o.addProperty("constellation", nz(st.constellation));
        o.addProperty("credential", nz(u.credential));
        o.addProperty("fansCount", String.valueOf(fans));
        o.addProperty("followCount", String.valueOf(u.following.size()));
        o.addProperty("fans", String.valueOf(fans));
        o.addProperty("status", s.relation(viewer, u.userId));
        o.addProperty("height", nz(st.height));
        o.addProperty("joinDate", nz(st.joinDate));
        o.addProperty("nationality", nz(st.nationality));
        o.add("newsList", new JsonArray());
        o.addProperty("nickName", nz(u.nickName));
        o.add("otherInfo", st.otherInfo == null ? new JsonObject() : st.otherInfo);
        o.add("photoList", new JsonArray());
        o.addProperty("sex", u.sex);
        o.addProperty("userId", u.userId);
        o.addProperty("weight", nz(st.weight));
        o.addProperty("homePageImage", nz(st.homePageImage));
        o.addProperty("starFlag", 1);
        return o;
    }

    static JsonObject rank(Model.Rank r) {
        JsonObject o = new JsonObject();
        o.add("infoList", r.infoList == null ? new JsonArray() : r.infoList.deepCopy());
        o.addProperty("integral", nz(r.integral));
        o.addProperty("rank", nz(r.rank));
        o.addProperty("type", r.type);
        return o;
    }

    // ---- news and courses

    JsonObject news(Model.News n, Model.User viewer) {
        Model.User pub = s.user(n.pubId);
        JsonObject o = new JsonObject();
        o.addProperty("avatar", pub == null ? "" : nz(pub.avatar));
        o.addProperty("commentCount", n.commentCount);
        o.addProperty("delFlag", 0);
        o.addProperty("id", n.id);
        o.addProperty("imageUrl", nz(n.imageUrl));
        o.addProperty("likeCount", String.valueOf(newsLikes(n.id)));
        o.addProperty("nickName", pub == null ? "" : nz(pub.nickName));
        o.addProperty("pubId", nz(n.pubId));
        o.addProperty("readCount", n.readCount);
        o.addProperty("title", nz(n.title));
        o.addProperty("videoUrl", nz(n.videoUrl));
        o.addProperty("categoryId", nz(n.categoryId));
        o.addProperty("pubTime", time(n.time));
        o.addProperty("likeStatus", viewer != null && viewer.newsLikes.containsKey(n.id) ? 1 : 0);
        o.addProperty("collectStatus", viewer != null && viewer.newsCollects.containsKey(n.id) ? 1 : 0);
        JsonObject p = new JsonObject();
        if (pub != null) {
            int rel = s.relation(viewer, pub.userId);
            p.addProperty("area", nz(pub.location));
            p.addProperty("avatar", nz(pub.avatar));
            p.addProperty("credential", nz(pub.credential));
            p.addProperty("follow", rel == 2 ? 0 : 1);
            p.addProperty("followCount", s.fansCount(pub.userId));
            p.addProperty("nickName", nz(pub.nickName));
            p.addProperty("starFlag", pub.starFlag);
            p.addProperty("userId", pub.userId);
            p.addProperty("followStatus", rel);
        }
        o.add("publisher", p);
        return o;
    }

    int newsLikes(String newsId) {
        int n = 0;
        for (Model.User u : s.users.values()) if (u.newsLikes.containsKey(newsId)) n++;
        return n;
    }

    String categoryName(List<Model.Category> list, String id) {
        for (Model.Category c : list) if (c.id.equals(id)) return c.name;
        return "";
    }

    JsonObject course(Model.Course c, Model.User viewer) {
        JsonObject o = new JsonObject();
        int likes = 0;
        int collects = 0;
        for (Model.User u : s.users.values()) {
            if (u.courseLikes.containsKey(c.id)) likes++;
            if (u.courseCollects.containsKey(c.id)) collects++;
        }
        Model.History seen = null;
        if (viewer != null) {
            for (Model.History h : s.courseHistory) {
                if (h.userId.equals(viewer.userId) && h.itemId.equals(c.id)) seen = h;
            }
        }
        Model.User pub = s.user(c.publisherId);
        o.addProperty("courseDuration", String.valueOf(c.courseDuration));
        o.addProperty("delFlag", "0");
        o.addProperty("id", c.id);
        o.addProperty("imageUrl", nz(c.imageUrl));
        o.addProperty("playCount", String.valueOf(c.playCount));
        o.addProperty("title", nz(c.title));
        o.addProperty("collectCount", collects);
        o.addProperty("collectStatus", viewer != null && viewer.courseCollects.containsKey(c.id) ? 1 : 0);
        o.addProperty("commentCount", c.commentCount);
        o.addProperty("courseDurationStr", duration(c.courseDuration));
        o.addProperty("courseMoney", c.courseMoney);
        o.addProperty("download", c.download);
        o.addProperty("free", c.free);
        o.addProperty("gradeId", Integer.parseInt(c.gradeId));
        o.addProperty("gradeName", categoryName(s.seed.courseGrades, c.gradeId));
        o.addProperty("historicalProgress", seen == null ? 0 : seen.watchedTime);
        o.addProperty("introduction", nz(c.introduction));
        o.addProperty("likeCount", likes);
        o.addProperty("likedStatus", viewer != null && viewer.courseLikes.containsKey(c.id) ? 1 : 0);
        o.addProperty("memorySize", c.memorySize);
        o.addProperty("pubTime", time(c.time));
        o.add("publisher", pub == null ? new JsonObject() : user(pub, viewer));
        o.addProperty("publisherId", nz(c.publisherId));
        o.addProperty("seen", seen == null ? 0 : 1);
        o.addProperty("typeId", Integer.parseInt(c.typeId));
        o.addProperty("typeName", categoryName(s.seed.courseCategories, c.typeId));
        o.addProperty("videoUrl", nz(c.videoUrl));
        o.addProperty("label", nz(c.label));
        return o;
    }

    static JsonObject category(Model.Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("type", nz(c.type));
        o.addProperty("isSelect", false);
        return o;
    }

    static JsonObject banner(Model.Banner b) {
        JsonObject o = new JsonObject();
        o.addProperty("displayOrder", b.displayOrder);
        o.addProperty("id", b.id);
        o.addProperty("imageUrl", nz(b.imageUrl));
        o.addProperty("jumpLink", nz(b.jumpLink));
        o.addProperty("title", nz(b.title));
        o.addProperty("type", nz(b.type));
        return o;
    }

    // ---- posts and comments

    JsonObject post(Model.Post p, Model.User viewer) {
        Model.User a = s.user(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("avatar", a == null ? "" : nz(a.avatar));
        o.addProperty("cityCode", nz(p.cityCode));
        o.addProperty("commentCount", String.valueOf(s.commentsOf(p.id).size()));
        o.addProperty("content", nz(p.content));
        o.addProperty("distance", "");
        o.addProperty("id", p.id);
        o.addProperty("logsId", String.valueOf(p.id));
        o.addProperty("lat", nz(p.lat));
        o.addProperty("likeCount", String.valueOf(p.likes.size()));
        o.addProperty("lng", nz(p.lng));
        o.addProperty("nickName", a == null ? "" : nz(a.nickName));
        o.add("photoList", strings(p.photos));
        o.addProperty("photoUrl", p.type == 3 ? nz(p.videoCover) : (p.photos.isEmpty() ? "" : p.photos.get(0)));
        o.addProperty("playCount", String.valueOf(p.playCount));
        o.addProperty("releaseTime", time(p.time));
        o.addProperty("status", s.relation(viewer, p.userId));
        o.addProperty("userId", p.userId);
        o.addProperty("videoDuration", nz(p.videoDuration));
        o.addProperty("videoUrl", nz(p.videoUrl));
        o.addProperty("viewCount", String.valueOf(p.viewCount));
        o.addProperty("type", p.type);
        o.addProperty("likeStatus", viewer != null && p.likes.containsKey(viewer.userId) ? 1 : 0);
        o.addProperty("starFlag", a == null ? 0 : a.starFlag);
        o.addProperty("logsType", nz(p.logsType));
        o.addProperty("address", nz(p.address));
        return o;
    }

    /** The photo-wall entries of one post: one per picture, or the video itself. */
    void photos(Model.Post p, Model.User viewer, List<JsonObject> out) {
        if (p.type == 3) {
            out.add(post(p, viewer));
            return;
        }
        for (String url : p.photos) {
            JsonObject o = post(p, viewer);
            o.addProperty("photoUrl", url);
            o.add("photoList", strings(java.util.Collections.singletonList(url)));
            out.add(o);
        }
    }

    JsonObject comment(Model.Comment c) {
        Model.User u = s.user(c.userId);
        JsonObject o = new JsonObject();
        o.addProperty("avatar", u == null ? "" : nz(u.avatar));
        o.addProperty("content", c.content);
        o.addProperty("createTime", time(c.time));
        o.addProperty("id", c.id);
        o.addProperty("likeCount", "0");
        o.addProperty("likeFlag", false);
        o.addProperty("logsId", c.postId);
        o.addProperty("nickName", u == null ? "" : nz(u.nickName));
        o.addProperty("replayCount", 0);
        o.add("replayList", new JsonArray());
        o.addProperty("userId", c.userId);
        return o;
    }

    // ---- messages

    /** The post a notice is about, in the "content" shape of MessageLike / MessageComment. */
    private JsonObject postContent(Model.Post p) {
        Model.User a = p == null ? null : s.user(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("content", p == null ? "" : nz(p.content));
        o.addProperty("id", p == null ? 0 : p.id);
        String image = p == null ? "" : (p.type == 3 ? nz(p.videoCover) : String.join(",", p.photos));
        o.addProperty("imageUrl", image);
        o.addProperty("nickName", a == null ? "" : nz(a.nickName));
        o.addProperty("type", 1);
        o.addProperty("userId", p == null ? "" : p.userId);
        o.addProperty("videoUrl", p == null ? "" : nz(p.videoUrl));
        return o;
    }

    private static JsonObject talk(String fromId, String fromName, String content, String toId, String toName) {
        JsonObject o = new JsonObject();
        o.addProperty("commentedUserId", fromId);
        o.addProperty("commentedNickName", fromName);
        o.addProperty("content", content);
        o.addProperty("toUserId", toId);
        o.addProperty("toUserNickName", toName);
        o.addProperty("nickName", fromName);
        o.addProperty("toNickName", toName);
        o.addProperty("userId", fromId);
        return o;
    }

    JsonObject likeMessage(Model.Msg m) {
        Model.User from = s.user(m.fromUserId);
        Model.User to = s.user(m.toUserId);
        Model.Post p = s.posts.get(m.postId);
        JsonObject o = new JsonObject();
        o.addProperty("createTime", time(m.time));
        JsonObject lc = new JsonObject();
        lc.add("content", postContent(p));
        String fromName = from == null ? "" : nz(from.nickName);
        String toName = to == null ? "" : nz(to.nickName);
        lc.add("commentContent", talk(m.fromUserId, fromName, "", m.toUserId, toName));
        lc.add("replayContent", talk(m.fromUserId, fromName, "", m.toUserId, toName));
        o.add("likeContent", lc);
        o.addProperty("likedUserAvatar", from == null ? "" : nz(from.avatar));
        o.addProperty("likedUserId", m.fromUserId);
        o.addProperty("likedUserNickName", fromName);
        o.addProperty("type", 1);
        return o;
    }

    JsonObject commentMessage(Model.Msg m) {
        Model.User from = s.user(m.fromUserId);
        Model.User to = s.user(m.toUserId);
        Model.Post p = s.posts.get(m.postId);
        Model.Comment c = s.comments.get(m.commentId);
        String fromName = from == null ? "" : nz(from.nickName);
        String toName = to == null ? "" : nz(to.nickName);
        String text = c == null ? "" : c.content;
        JsonObject cmc = new JsonObject();
        JsonObject who = new JsonObject();
        who.addProperty("avatar", from == null ? "" : nz(from.avatar));
        who.addProperty("nickName", fromName);
        who.addProperty("userId", m.fromUserId);
        cmc.add("commentUserContent", who);
        cmc.add("content", postContent(p));
        cmc.add("currentCommentContent", talk(m.fromUserId, fromName, text, m.toUserId, toName));
        cmc.add("replayCommentContent", talk(m.fromUserId, fromName, text, m.toUserId, toName));
        cmc.add("replayReplayContent", talk(m.fromUserId, fromName, text, m.toUserId, toName));
        JsonObject o = new JsonObject();
        o.add("commentMessageContent", cmc);
        o.addProperty("createTime", time(m.time));
        o.addProperty("type", 1);
        return o;
    }

    JsonObject followMessage(Model.Msg m, Model.User viewer) {
        Model.User from = s.user(m.fromUserId);
        int rel = s.relation(viewer, m.fromUserId);
        JsonObject o = new JsonObject();
        o.addProperty("avatar", from == null ? "" : nz(from.avatar));
        o.addProperty("createTime", time(m.time));
        o.addProperty("fans", s.fansCount(m.fromUserId));
        o.addProperty("fansUserId", m.fromUserId);
        o.addProperty("followStatus", rel);
        o.addProperty("location", from == null ? "" : nz(from.location));
        o.addProperty("nickName", from == null ? "" : nz(from.nickName));
        o.addProperty("status", rel);
        return o;
    }

    // ---- histories

    JsonObject newsHistory(Model.History h) {
        Model.News n = s.news.get(h.itemId);
        Model.User pub = n == null ? null : s.user(n.pubId);
        JsonObject o = new JsonObject();
        o.addProperty("avatar", pub == null ? "" : nz(pub.avatar));
        o.addProperty("commentCount", n == null ? 0 : n.commentCount);
        o.addProperty("currentDayFlag", today(h.time));
        o.addProperty("id", h.id);
        o.addProperty("imageUrl", n == null ? "" : nz(n.imageUrl));
        o.addProperty("likeCount", n == null ? 0 : newsLikes(n.id));
        o.addProperty("newsId", Integer.parseInt(h.itemId));
        o.addProperty("nickName", pub == null ? "" : nz(pub.nickName));
        o.addProperty("pubId", n == null ? "" : nz(n.pubId));
        o.addProperty("readCount", n == null ? 0 : n.readCount);
        o.addProperty("title", n == null ? "" : nz(n.title));
        o.addProperty("watchedDate", day(h.time));
        return o;
    }

    JsonObject courseHistory(Model.History h) {
        Model.Course c = s.courses.get(h.itemId);
        JsonObject o = new JsonObject();
        o.addProperty("browCount", c == null ? "0" : String.valueOf(c.playCount));
        o.addProperty("courseId", Integer.parseInt(h.itemId));
        o.addProperty("id", h.id);
        o.addProperty("imageUrl", c == null ? "" : nz(c.imageUrl));
        o.addProperty("title", c == null ? "" : nz(c.title));
        o.addProperty("userId", h.userId);
        o.addProperty("watchedDate", day(h.time));
        int per = c == null || c.courseDuration <= 0 ? 0 : Math.min(100, h.watchedTime * 100 / c.courseDuration);
        // A whole number as text: the app reads it with toInt() and adds the "%" itself.
        o.addProperty("watchedPer", String.valueOf(per));
        o.addProperty("watchedTime", h.watchedTime);
        return o;
    }
}
