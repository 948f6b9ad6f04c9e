// Stand-in for the app's API server: posts (dynamics), likes, comments, follows, messages and user pages.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class SocialRoutes {

    private final Store s;
    private final Views v;
    private final ContentRoutes content;

    SocialRoutes(Store s, Views v, ContentRoutes content) {
        this.s = s;
        this.v = v;
        this.content = content;
    }

    void register(ApiServer.Router r) {
        r.on("GET", "user/post/authPass/list", this::allPosts);
        r.on("GET", "user/post/authPass/list/ballGame", this::pkPosts);
        r.on("GET", "user/post/authPass/list/recommend", this::recommended);
        r.on("GET", "user/post/list/follow", this::followPosts);
        r.on("POST", "user/follow", this::follow);
        r.on("POST", "user/unFollow", this::unFollow);
        r.on("POST", "user/post/like", this::like);
        r.on("POST", "user/post/unlike", this::unlike);
        r.on("POST", "user/post/release", this::release);
        r.on("POST", "user/post/del", this::delete);
        r.on("GET", "user/authPass/starFlag", this::starFlag);

        r.on("GET", "user/comment/authPass/list", this::comments);
        r.on("POST", "user/comment/submit", this::comment);

        r.on("GET", "user/message/comment", req -> messages(req, "comment"));
        r.on("GET", "user/message/like", req -> messages(req, "like"));
        r.on("GET", "user/message/follow", req -> messages(req, "follow"));
        r.on("GET", "user/message/unReadCount", this::unreadCount);

        r.on("GET", "user/ballStar/authPass/log/list", req -> postsBy(req, req.q("starId")));
        r.on("GET", "user/ballStar/authPass/photo/list", req -> Views.page(
                content.photosOf(req.q("starId"), req.user), req.qi("offset", 1), req.qi("limit", 10)));
        r.on("GET", "user/home/authPass/list/logs", req -> postsBy(req, subject(req).userId));
        r.on("GET", "user/home/authPass/list/photo", req -> Views.page(
                content.photosOf(subject(req).userId, req.user), req.qi("offset", 1), req.qi("limit", 10)));
        r.on("GET", "user/home/authPass/list/like/post", this::likedPosts);
        r.on("GET", "user/home/authPass/list/like/news", req -> newsList(req, subject(req).newsLikes));
        r.on("GET", "user/home/authPass/list/collect/news", req -> newsList(req, subject(req).newsCollects));
        r.on("GET", "user/home/authPass/list/like/course", req -> courseList(req, subject(req).courseLikes));
        r.on("GET", "user/home/authPass/list/collect/course", req -> courseList(req, subject(req).courseCollects));
        r.on("GET", "user/home/authPass/list/fans", this::fans);
        r.on("GET", "user/home/authPass/list/follow", this::follows);
        r.on("GET", "user/home/authPass/userInfo", req -> v.user(subject(req), req.user));
        r.on("GET", "user/home/authPass/simpleInfo", req -> v.user(subject(req), req.user));
        r.on("POST", "user/home/updateUserInfo", this::updateUser);
    }

    /** The user a "searchUserId" list is about; the caller when none is given. */
    private Model.User subject(Req r) {
        String id = r.q("searchUserId");
        if (id.isEmpty() && r.user != null) return r.user;
        Model.User u = s.user(id);
        if (u == null) throw ApiException.notFound("用户不存在");
        return u;
    }

    private Model.Post post(String id) {
        try {
            Model.Post p = s.posts.get(Integer.parseInt(id.trim()));
            if (p != null) return p;
        } catch (NumberFormatException ignored) {
        }
        throw ApiException.notFound("动态不存在或已删除");
    }

    private boolean matchesPost(Model.Post p, String keyword) {
        Model.User a = s.user(p.userId);
        return ContentRoutes.matches(keyword, p.content, p.address, a == null ? "" : a.nickName);
    }

    // ---- post lists

    private JsonElement allPosts(Req r) {
        String keyword = r.q("searchKeyWord");
        List<JsonObject> out = new ArrayList<>();
        for (Model.Post p : s.postsNewestFirst()) {
            if (matchesPost(p, keyword)) out.add(v.post(p, r.user));
        }
        return Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    /** City PK invites in the named city (a county counts as its city), with the distance from lat/lng. */
    private JsonElement pkPosts(Req r) {
        List<String> names = content.placeNames(r.q("address"));
        String keyword = r.q("searchKeyWord");
        double[] here = ContentRoutes.latLng(r.q("lat") + "," + r.q("lng"));
        List<JsonObject> out = new ArrayList<>();
        for (Model.Post p : s.postsNewestFirst()) {
            if (!"2".equals(p.logsType) || !matchesPost(p, keyword)) continue;
            if (!ContentRoutes.inPlace(names, p.address)) continue;
            JsonObject o = v.post(p, r.user);
            double[] there = ContentRoutes.latLng(p.lat + "," + p.lng);
            if (here != null && there != null) {
                double km = ContentRoutes.metres(here[0], here[1], there[0], there[1]) / 1000;
                o.addProperty("distance", String.format("%.1fkm", km));
            }
            out.add(o);
        }
        return Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    /** The most liked and discussed posts of others. */
    private List<Model.Post> popular(Model.User viewer) {
        List<Model.Post> list = new ArrayList<>();
        for (Model.Post p : s.postsNewestFirst()) {
            if (viewer == null || !viewer.userId.equals(p.userId)) list.add(p);
        }
        list.sort((a, b) -> Integer.compare(b.likes.size() * 2 + s.commentsOf(b.id).size(),
                a.likes.size() * 2 + s.commentsOf(a.id).size()));
        return list;
    }

    private JsonElement recommended(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Model.Post p : popular(r.user)) out.add(v.post(p, r.user));
        return Views.page(out, 1, 10);
    }

    /** Posts of the followed users; with no follows, hasFlag is false and popular posts stand in. */
    private JsonElement followPosts(Req r) {
        Model.User me = r.me();
        String keyword = r.q("searchKeyWord");
        boolean hasFlag = !me.following.isEmpty();
        List<JsonObject> out = new ArrayList<>();
        for (Model.Post p : hasFlag ? s.postsNewestFirst() : popular(me)) {
            if (hasFlag && !me.following.containsKey(p.userId)) continue;
            if (matchesPost(p, keyword)) out.add(v.post(p, me));
        }
        JsonObject o = new JsonObject();
        o.addProperty("hasFlag", hasFlag);
        o.add("logData", Views.page(out, r.qi("offset", 1), r.qi("limit", 10)));
        return o;
    }

    private JsonElement postsBy(Req r, String userId) {
        if (s.user(userId) == null) throw ApiException.notFound("用户不存在");
        List<JsonObject> out = new ArrayList<>();
        for (Model.Post p : s.postsNewestFirst()) {
            if (p.userId.equals(userId)) out.add(v.post(p, r.user));
        }
        return Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    private JsonElement likedPosts(Req r) {
        Model.User u = subject(r);
        List<Model.Post> list = new ArrayList<>();
        for (Model.Post p : s.posts.values()) if (p.likes.containsKey(u.userId)) list.add(p);
        list.sort((a, b) -> Long.compare(b.likes.get(u.userId), a.likes.get(u.userId)));
        List<JsonObject> out = new ArrayList<>();
        for (Model.Post p : list) out.add(v.post(p, r.user));
        return Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    private static List<String> newestKeys(Map<String, Long> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        keys.sort((a, b) -> Long.compare(map.get(b), map.get(a)));
        return keys;
    }

    private JsonElement newsList(Req r, Map<String, Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : newestKeys(ids)) {
            Model.News n = s.news.get(id);
            if (n != null) out.add(v.news(n, r.user));
        }
        return Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    private JsonElement courseList(Req r, Map<String, Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : newestKeys(ids)) {
            Model.Course c = s.courses.get(id);
            if (c != null) out.add(v.course(c, r.user));
        }
        return Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    // ---- posting

    /** Multipart: text fields in the query, pictures as "files" parts; a videoUrl makes a video post. */
    private JsonElement release(Req r) {
        Model.User me = r.me();
        String text = r.q("content");
        if (text.isEmpty()) throw ApiException.bad("动态内容不能为空哦~");
        List<String> photos = new ArrayList<>();
        for (Multipart.Part p : r.parts) {
            if (p.filename != null && p.data.length > 0) photos.add(s.storeFile(p.filename, p.contentType, p.data));
        }
        Model.Post p = s.newPost(me);
        p.content = text;
        p.logsType = r.q("logsType").equals("2") ? "2" : "1";
        p.address = r.q("address");
        p.lat = r.q("lat");
        p.lng = r.q("lng");
        p.videoUrl = r.q("videoUrl");
        p.photos = photos;
        p.type = !p.videoUrl.isEmpty() ? 3 : (photos.isEmpty() ? 1 : 2);
        if (p.type == 3 && !photos.isEmpty()) p.videoCover = photos.get(0);
        return v.post(p, me);
    }

    private JsonElement delete(Req r) {
        Model.User me = r.me();
        Model.Post p = post(r.b("logsId"));
        if (!p.userId.equals(me.userId)) throw ApiException.bad("只能删除自己的动态");
        s.deletePost(p);
        JsonObject o = new JsonObject();
        o.addProperty("logsId", p.id);
        return o;
    }

    private JsonElement like(Req r) {
        Model.User me = r.me();
        Model.Post p = post(r.b("logsId"));
        s.like(p, me.userId, System.currentTimeMillis());
        return likeState(p, me);
    }

    private JsonElement unlike(Req r) {
        Model.User me = r.me();
        Model.Post p = post(r.b("logsId"));
        s.unlike(p, me.userId);
        return likeState(p, me);
    }

    private static JsonObject likeState(Model.Post p, Model.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("likeStatus", p.likes.containsKey(me.userId) ? 1 : 0);
        o.addProperty("likeCount", String.valueOf(p.likes.size()));
        return o;
    }

    // ---- follows

    /** Answers {"status": 0 following | 1 mutual}, which the app reads after a follow. */
    private JsonElement follow(Req r) {
        Model.User me = r.me();
        Model.User to = s.user(r.b("followedUserId"));
        if (to == null) throw ApiException.notFound("用户不存在");
        if (to == me) throw ApiException.bad("不能关注自己");
        if (!me.following.containsKey(to.userId)) s.follow(me, to);
        JsonObject o = new JsonObject();
        o.addProperty("status", s.relation(me, to.userId));
        return o;
    }

    private JsonElement unFollow(Req r) {
        Model.User me = r.me();
        String id = r.b("followedUserId");
        if (s.user(id) == null) throw ApiException.notFound("用户不存在");
        s.unfollow(me, id);
        JsonObject o = new JsonObject();
        o.addProperty("status", s.relation(me, id));
        return o;
    }

    private JsonElement fans(Req r) {
        Model.User u = subject(r);
        List<JsonObject> out = new ArrayList<>();
        for (Model.User f : s.fansOf(u.userId)) {
            JsonObject o = v.user(f, r.user);
            o.addProperty("fansUserId", f.userId);
            out.add(o);
        }
        return Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    private JsonElement follows(Req r) {
        Model.User u = subject(r);
        List<JsonObject> out = new ArrayList<>();
        for (String id : newestKeys(u.following)) {
            Model.User f = s.user(id);
            if (f == null) continue;
            JsonObject o = v.user(f, r.user);
            o.addProperty("followedUserId", f.userId);
            out.add(o);
        }
        return Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    private JsonElement starFlag(Req r) {
        Model.User u = subject(r);
        JsonObject o = new JsonObject();
        o.addProperty("starFlag", u.starFlag);
        return o;
    }

    // ---- comments

    private JsonElement comments(Req r) {
        Model.Post p = post(r.q("logsId"));
        List<JsonObject> out = new ArrayList<>();
        for (Model.Comment c : s.commentsOf(p.id)) out.add(v.comment(c));
        return Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    private JsonElement comment(Req r) {
        Model.User me = r.me();
        Model.Post p = post(r.b("logsId"));
        String text = r.b("content");
        if (text.isEmpty()) throw ApiException.bad("评论内容不能为空");
        if (text.length() > 500) throw ApiException.bad("评论内容不能超过500字");
        return v.comment(s.addComment(p, me.userId, text, System.currentTimeMillis()));
    }

    // ---- messages

    /** Notices of others' likes, comments and follows; reading the first page marks them read. */
    private JsonElement messages(Req r, String kind) {
        Model.User me = r.me();
        int offset = r.qi("offset", 1);
        List<Model.Msg> list = s.messagesFor(me.userId, kind);
        List<JsonObject> out = new ArrayList<>();
        for (Model.Msg m : list) {
            if (kind.equals("like")) out.add(v.likeMessage(m));
            else if (kind.equals("comment")) out.add(v.commentMessage(m));
            else out.add(v.followMessage(m, me));
        }
        JsonObject page = Views.page(out, offset, r.qi("limit", 10));
        if (offset <= 1) {
            for (Model.Msg m : list) m.read = true;
        }
        return page;
    }

    private JsonElement unreadCount(Req r) {
        Model.User me = r.me();
        int like = s.unread(me.userId, "like");
        int comment = s.unread(me.userId, "comment");
        int follow = s.unread(me.userId, "follow");
        JsonObject o = new JsonObject();
        o.addProperty("commentedMsg", String.valueOf(comment));
        o.addProperty("followedMsg", String.valueOf(follow));
        o.addProperty("likeMsg", String.valueOf(like));
        o.addProperty("total", String.valueOf(like + comment + follow));
        return o;
    }

    // ---- profile

    /** Only the fields sent are changed; the avatar comes as Base64 image data and is kept as a file. */
    private JsonElement updateUser(Req r) {
        Model.User me = r.me();
        if (r.body.has("nickName") && !r.body.get("nickName").isJsonNull()) {
            String nick = r.b("nickName");
            if (nick.isEmpty()) throw ApiException.bad("昵称不能为空");
            if (nick.length() > 20) throw ApiException.bad("昵称不能超过20个字");
            me.nickName = nick;
        }
        if (r.body.has("credential") && !r.body.get("credential").isJsonNull()) {
            String text = r.b("credential");
            if (text.length() > 100) throw ApiException.bad("简介不能超过100个字");
            me.credential = text;
        }
        if (r.body.has("sex") && !r.body.get("sex").isJsonNull()) {
            int sex = r.bi("sex", -1);
            if (sex != 1 && sex != 2) throw ApiException.bad("性别不正确"); // the app sends 1 男, 2 女
            me.sex = sex;
        }
        if (r.body.has("location") && !r.body.get("location").isJsonNull()) {
            me.location = placeName(r.b("location"));
        }
        if (r.body.has("avatar") && !r.body.get("avatar").isJsonNull()) {
            String avatar = r.b("avatar");
            if (avatar.startsWith("http://") || avatar.startsWith("https://")) {
                me.avatar = avatar;
            } else {
                me.avatar = s.storeFile("avatar-" + me.userId + ".jpg", null, image(avatar));
            }
        }
        return v.user(me, me);
    }

    private static byte[] image(String base64) {
        String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(data);
            if (bytes.length == 0) throw ApiException.bad("头像图片无效");
            return bytes;
        } catch (IllegalArgumentException e) {
            throw ApiException.bad("头像图片无效");
        }
    }

    /** "provinceId,cityId" (or a county id) from the place picker, shown as "省,市" names. */
    private String placeName(String codes) {
        List<String> names = new ArrayList<>();
        for (String code : codes.split(",")) {
            String name = regionName(code.trim());
            if (name == null) return codes;
            names.add(name);
        }
        return String.join(",", names);
    }

    private String regionName(String id) {
        for (Model.Region p : s.seed.provinces) {
            if (p.id.equals(id)) return p.name;
            for (Model.Region c : p.children) {
                if (c.id.equals(id)) return c.name;
                for (Model.Region k : c.children) {
                    if (k.id.equals(id)) return k.name;
                }
            }
        }
        return null;
    }
}
