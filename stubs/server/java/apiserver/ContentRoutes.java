// Stand-in for the app's API server: home, news, courses, ball stars, ranks, search, places, version, feedback.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ContentRoutes {

    private final Store s;
    private final Views v;

    ContentRoutes(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(ApiServer.Router r) {
        r.on("GET", "course/recommend/authPass/", this::home);
        r.on("GET", "course/news/authPass/findCategory", req -> categories(s.seed.newsCategories));
        r.on("POST", "course/news/authPass/findPage", this::newsPage);
        r.on("POST", "course/news/recordHistory", this::recordNews);
        r.on("GET", "user/home/news/browsingHistory", req -> newsHistory(req, true));
        r.on("POST", "user/home/del/news/browsingHistory", req -> deleteHistory(req, s.newsHistory));
        r.on("GET", "user/home/list/news/browsingHistory", req -> newsHistory(req, false));

        r.on("GET", "course/course/authPass/banner", req -> banners("course"));
        r.on("GET", "course/course/authPass/findCategory", this::courseCategories);
        r.on("POST", "course/course/authPass/findPage", this::coursePage);
        r.on("POST", "course/course/recordWatchHistory", this::recordCourses);
        r.on("GET", "user/home/course/browsingHistory", req -> courseHistory(req, true));
        r.on("POST", "user/home/del/course/browsingHistory", req -> deleteHistory(req, s.courseHistory));
        r.on("GET", "user/home/list/course/browsingHistory", req -> courseHistory(req, false));

        r.on("GET", "user/ballStar/authPass/info", this::starInfo);
        r.on("GET", "user/ballStar/authPass/homePage/info", this::starHomePage);
        r.on("GET", "user/ballStar/authPass/special", this::special);
        r.on("GET", "user/ballStar/authPass/rank/list", req ->
                Views.page(ranks(req.qi("type", 6)), req.qi("offset", 1), req.qi("limit", 10)));

        r.on("GET", "course/search/authPass/all/", this::searchAll);
        r.on("GET", "course/search/authPass/news", req -> Views.page(searchNews(req.user, req.q("keyword")),
                req.qi("pageNo", 1), req.qi("pageSize", 10)));
        r.on("GET", "course/search/authPass/course", req -> Views.page(searchCourses(req.user, req.q("keyword")),
                req.qi("pageNo", 1), req.qi("pageSize", 10)));
        r.on("GET", "course/search/authPass/ballStar", req -> Views.page(searchStars(req.user, req.q("keyword")),
                req.qi("pageNo", 1), req.qi("pageSize", 10)));
        r.on("GET", "course/search/authPass/history/list", this::searchHistory);
        r.on("GET", "course/search/authPass/history/clear", req -> {
            s.searchHistory.remove(req.user == null ? "" : req.user.userId);
            return new JsonObject();
        });

        r.on("GET", "user/country/authPass/find/all", this::countries);
        r.on("GET", "user/location/authPass/province/list", req -> regions(s.seed.provinces, null, null));
        r.on("GET", "user/location/authPass/city/list", this::cities);
        r.on("GET", "user/location/authPass/county/list", this::counties);
        r.on("GET", "user/location/authPass/badmintonGym", this::arenas);

        r.on("GET", "user/authPass/app/version/2/", this::version);
        r.on("POST", "user/home/authPass/ideaBack", this::feedback);
    }

    static boolean matches(String keyword, String... texts) {
        if (keyword == null || keyword.isEmpty()) return true;
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    // ---- home

    private JsonElement home(Req r) {
        JsonObject o = new JsonObject();
        o.add("banner", banners("home"));
        JsonArray stars = new JsonArray();
        for (Model.User u : stars()) stars.add(v.star(u, r.user));
        o.add("star", stars);
        JsonArray news = new JsonArray();
        for (Model.News n : newsNewestFirst()) {
            if (news.size() < 6) news.add(v.news(n, r.user));
        }
        o.add("news", news);
        JsonArray courses = new JsonArray();
        for (Model.Course c : coursesNewestFirst()) {
            if (courses.size() < 4) courses.add(v.course(c, r.user));
        }
        o.add("course", courses);
        o.add("ranks", new JsonArray());
        return o;
    }

    private JsonArray banners(String place) {
        List<Model.Banner> list = new ArrayList<>();
        for (Model.Banner b : s.seed.banners) if (place.equals(b.place)) list.add(b);
        list.sort(Comparator.comparingInt(b -> b.displayOrder));
        JsonArray a = new JsonArray();
        for (Model.Banner b : list) a.add(Views.banner(b));
        return a;
    }

    private static JsonArray categories(List<Model.Category> list) {
        JsonArray a = new JsonArray();
        for (Model.Category c : list) a.add(Views.category(c));
        return a;
    }

    // ---- news

    List<Model.News> newsNewestFirst() {
        List<Model.News> list = new ArrayList<>(s.news.values());
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private static JsonObject params(Req r) {
        JsonElement p = r.body.get("params");
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    private static String param(JsonObject p, String name) {
        JsonElement e = p.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private JsonElement newsPage(Req r) {
        JsonObject p = params(r);
        String category = param(p, "categoryId");
        String star = param(p, "starUserId");
        String label = param(p, "label");
        List<JsonObject> out = new ArrayList<>();
        for (Model.News n : newsNewestFirst()) {
            if (!category.isEmpty() && !category.equals(n.categoryId)) continue;
            if (!star.isEmpty() && !n.starUserIds.contains(star) && !star.equals(n.pubId)) continue;
            if (!matches(label, n.title)) continue;
            out.add(v.news(n, r.user));
        }
        return Views.page(out, r.bi("pageNo", 1), r.bi("pageSize", 10));
    }

    private static List<String> ids(Req r, String listName, String idName) {
        List<String> ids = new ArrayList<>();
        JsonElement list = r.body.get(listName);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has(idName) && !e.getAsJsonObject().get(idName).isJsonNull()) {
                    ids.add(e.getAsJsonObject().get(idName).getAsString());
                } else if (e.isJsonPrimitive()) {
                    ids.add(e.getAsString());
                }
            }
        }
        return ids;
    }

    private JsonElement recordNews(Req r) {
        Model.User u = r.me();
        int n = 0;
        for (String id : ids(r, "userNewsHistoryList", "newsId")) {
            Model.News news = s.news.get(id);
            if (news == null) continue;
            news.readCount++;
            s.record(s.newsHistory, u.userId, id, 0);
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("recorded", n);
        return o;
    }

    private JsonElement newsHistory(Req r, boolean plainList) {
        Model.User u = r.me();
        List<JsonObject> out = new ArrayList<>();
        for (Model.History h : s.historyOf(s.newsHistory, u.userId)) {
            if (s.news.containsKey(h.itemId)) out.add(v.newsHistory(h));
        }
        return plainList ? toArray(out) : Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    private JsonElement deleteHistory(Req r, List<Model.History> list) {
        Model.User u = r.me();
        List<String> ids = ids(r, "ids", "id");
        int before = list.size();
        list.removeIf(h -> h.userId.equals(u.userId) && ids.contains(String.valueOf(h.id)));
        JsonObject o = new JsonObject();
        o.addProperty("deleted", before - list.size());
        return o;
    }

    static JsonArray toArray(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return a;
    }

    // ---- courses

    List<Model.Course> coursesNewestFirst() {
        List<Model.Course> list = new ArrayList<>(s.courses.values());
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private JsonElement courseCategories(Req r) {
        JsonObject o = new JsonObject();
        o.add("1", categories(s.seed.courseCategories));
        o.add("2", categories(s.seed.courseGrades));
        return o;
    }

    private JsonElement coursePage(Req r) {
        JsonObject p = params(r);
        String type = param(p, "typeId");
        String category = param(p, "categoryId");
        String grade = param(p, "gradeId");
        String free = param(p, "free");
        String label = param(p, "label");
        String star = param(p, "starUserId");
        List<JsonObject> out = new ArrayList<>();
        for (Model.Course c : coursesNewestFirst()) {
            if (!type.isEmpty() && !type.equals(c.typeId)) continue;
            if (!category.isEmpty() && !category.equals(c.typeId)) continue;
            if (!grade.isEmpty() && !grade.equals(c.gradeId)) continue;
            if (!free.isEmpty() && !free.equals(String.valueOf(c.free))) continue;
            if (!label.isEmpty() && !matches(label, c.label, c.title)) continue;
            if (!star.isEmpty() && !star.equals(c.publisherId)) continue;
            out.add(v.course(c, r.user));
        }
        return Views.page(out, r.bi("pageNo", 1), r.bi("pageSize", 10));
    }

    private JsonElement recordCourses(Req r) {
        Model.User u = r.me();
        int n = 0;
        JsonElement list = r.body.get("userCourseHistoryList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject h = e.getAsJsonObject();
                String id = h.has("courseId") && !h.get("courseId").isJsonNull() ? h.get("courseId").getAsString() : "";
                Model.Course c = s.courses.get(id);
                if (c == null) continue;
                int watched = h.has("watchedTime") && !h.get("watchedTime").isJsonNull() ? h.get("watchedTime").getAsInt() : 0;
                c.playCount++;
                s.record(s.courseHistory, u.userId, id, Math.max(0, Math.min(watched, c.courseDuration)));
                n++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("recorded", n);
        return o;
    }

    private JsonElement courseHistory(Req r, boolean plainList) {
        Model.User u = r.me();
        List<JsonObject> out = new ArrayList<>();
        for (Model.History h : s.historyOf(s.courseHistory, u.userId)) {
            if (s.courses.containsKey(h.itemId)) out.add(v.courseHistory(h));
        }
        return plainList ? toArray(out) : Views.page(out, r.qi("offset", 1), r.qi("limit", 10));
    }

    // ---- ball stars and ranks

    List<Model.User> stars() {
        List<Model.User> list = new ArrayList<>();
        for (Model.User u : s.users.values()) if (u.starFlag == 1) list.add(u);
        return list;
    }

    private Model.User star(String id) {
        Model.User u = s.user(id);
        if (u == null || u.starFlag != 1) throw ApiException.notFound("球星不存在");
        return u;
    }

    /** News about a star (tagged, or published by the star), newest first. */
    private List<Model.News> newsAbout(String starId) {
        List<Model.News> out = new ArrayList<>();
        for (Model.News n : newsNewestFirst()) {
            if (n.starUserIds.contains(starId) || starId.equals(n.pubId)) out.add(n);
        }
        return out;
    }

    List<JsonObject> photosOf(String userId, Model.User viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (Model.Post p : s.postsNewestFirst()) {
            if (p.userId.equals(userId)) v.photos(p, viewer, out);
        }
        return out;
    }

    private JsonObject starWithLists(Model.User u, Model.User viewer, int pageNo, int size) {
        JsonObject o = v.star(u, viewer);
        List<JsonObject> news = new ArrayList<>();
        for (Model.News n : newsAbout(u.userId)) news.add(v.news(n, viewer));
        o.add("newsList", Views.page(news, pageNo, size).get("records"));
        o.add("photoList", Views.page(photosOf(u.userId, viewer), pageNo, size).get("records"));
        return o;
    }

    private JsonElement starInfo(Req r) {
        return starWithLists(star(r.q("starId")), r.user, 1, 9);
    }

    private JsonElement starHomePage(Req r) {
        return starWithLists(star(r.q("starId")), r.user, r.qi("offset", 1), r.qi("limit", 10));
    }

    private List<JsonObject> ranks(int type) {
        List<Model.Rank> list = new ArrayList<>();
        for (Model.Rank k : s.seed.ranks) if (k.type == type) list.add(k);
        list.sort(Comparator.comparingInt(k -> Integer.parseInt(k.rank)));
        List<JsonObject> out = new ArrayList<>();
        for (Model.Rank k : list) out.add(Views.rank(k));
        return out;
    }

    private JsonElement special(Req r) {
        int limit = r.qi("limit", 10);
        int offset = r.qi("offset", 1);
        List<JsonObject> stars = new ArrayList<>();
        for (Model.User u : stars()) {
            JsonObject o = v.star(u, r.user);
            JsonArray news = new JsonArray();
            for (Model.News n : newsAbout(u.userId)) {
                if (news.size() < 2) news.add(v.news(n, r.user));
            }
            o.add("newsList", news);
            stars.add(o);
        }
        List<JsonObject> news = new ArrayList<>();
        for (Model.News n : newsNewestFirst()) {
            if (!n.starUserIds.isEmpty()) news.add(v.news(n, r.user));
        }
        JsonObject o = new JsonObject();
        o.add("ballStarList", Views.page(stars, offset, limit).get("records"));
        o.add("ballStarRankInfoList", Views.page(ranks(r.qi("type", 6)), offset, limit).get("records"));
        o.add("ballStarNewsList", Views.page(news, offset, limit).get("records"));
        return o;
    }

    // ---- search

    private List<JsonObject> searchNews(Model.User viewer, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (Model.News n : newsNewestFirst()) {
            Model.User pub = s.user(n.pubId);
            if (matches(keyword, n.title, pub == null ? "" : pub.nickName)) out.add(v.news(n, viewer));
        }
        return out;
    }

    private List<JsonObject> searchCourses(Model.User viewer, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (Model.Course c : coursesNewestFirst()) {
            if (matches(keyword, c.title, c.introduction, c.label)) out.add(v.course(c, viewer));
        }
        return out;
    }

    private List<JsonObject> searchStars(Model.User viewer, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (Model.User u : stars()) {
            Model.Star st = u.star == null ? new Model.Star() : u.star;
            if (matches(keyword, u.nickName, st.chineseName, st.englishName)) out.add(v.star(u, viewer));
        }
        return out;
    }

    private List<JsonObject> searchMembers(Model.User viewer, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (Model.User u : s.users.values()) {
            if (u.starFlag == 0 && matches(keyword, u.nickName)) out.add(v.user(u, viewer));
        }
        return out;
    }

    private JsonElement searchAll(Req r) {
        String keyword = r.pathParam.trim();
        if (!keyword.isEmpty()) s.rememberSearch(r.user == null ? "" : r.user.userId, keyword);
        JsonObject o = new JsonObject();
        o.add("ballStar", Views.page(searchStars(r.user, keyword), 1, 10));
        o.add("news", Views.page(searchNews(r.user, keyword), 1, 10));
        o.add("course", Views.page(searchCourses(r.user, keyword), 1, 10));
        o.add("user", Views.page(searchMembers(r.user, keyword), 1, 10));
        return o;
    }

    private JsonElement searchHistory(Req r) {
        JsonArray a = new JsonArray();
        for (Model.SearchEntry e : s.searchHistory.getOrDefault(r.user == null ? "" : r.user.userId, new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("content", e.content);
            o.addProperty("gmtCreated", Views.time(e.time));
            o.addProperty("id", String.valueOf(e.id));
            a.add(o);
        }
        return a;
    }

    // ---- countries and places

    /** Sorted by their index letter; the first of each letter carries isFirst for the group header. */
    private JsonElement countries(Req r) {
        List<Model.Country> list = new ArrayList<>(s.seed.countries);
        list.sort(Comparator.comparing((Model.Country c) -> c.sort).thenComparing(c -> c.countryEnglishName));
        JsonArray a = new JsonArray();
        String last = null;
        for (Model.Country c : list) {
            JsonObject o = new JsonObject();
            o.addProperty("countryName", c.countryName);
            o.addProperty("countryEnglishName", c.countryEnglishName);
            o.addProperty("phoneCode", c.phoneCode);
            o.addProperty("chineseName", c.countryName);
            o.addProperty("sort", c.sort);
            o.addProperty("isFirst", !c.sort.equals(last));
            last = c.sort;
            a.add(o);
        }
        return a;
    }

    /**
     * One level of places as Citys beans. The app passes a row's cityCode on as the parent id of
     * the next level, so cityCode holds the row's own id at every level.
     */
    private JsonArray regions(List<Model.Region> list, Model.Region province, Model.Region city) {
        List<Model.Region> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing((Model.Region x) -> x.sort).thenComparing(x -> x.id));
        JsonArray a = new JsonArray();
        String last = null;
        for (Model.Region x : sorted) {
            Model.Region p = province == null ? x : province;
            Model.Region c = province == null ? null : (city == null ? x : city);
            Model.Region k = city == null ? null : x;
            JsonObject o = new JsonObject();
            o.addProperty("provinceName", p.name);
            o.addProperty("provinceId", p.id);
            o.addProperty("cityName", c == null ? "" : c.name);
            o.addProperty("cityId", c == null ? "" : c.id);
            o.addProperty("countyName", k == null ? "" : k.name);
            o.addProperty("countyId", k == null ? "" : k.id);
            o.addProperty("chineseName", x.name);
            o.addProperty("cityCode", x.id);
            o.addProperty("sort", x.sort);
            o.addProperty("isFirst", !x.sort.equals(last));
            last = x.sort;
            a.add(o);
        }
        return a;
    }

    private JsonElement cities(Req r) {
        String id = r.q("provinceId");
        for (Model.Region p : s.seed.provinces) {
            if (p.id.equals(id)) return regions(p.children, p, null);
        }
        throw ApiException.notFound("省份不存在");
    }

    private JsonElement counties(Req r) {
        String id = r.q("cityId");
        for (Model.Region p : s.seed.provinces) {
            for (Model.Region c : p.children) {
                if (c.id.equals(id)) return regions(c.children, p, c);
            }
        }
        throw ApiException.notFound("城市不存在");
    }

    /** The names a place goes by: a county also counts as its city (posts and arenas name the city). */
    List<String> placeNames(String name) {
        List<String> names = new ArrayList<>();
        if (name == null || name.isEmpty()) return names;
        names.add(name);
        for (Model.Region p : s.seed.provinces) {
            for (Model.Region c : p.children) {
                for (Model.Region k : c.children) {
                    if (k.name.equals(name) || k.id.equals(name)) {
                        names.add(c.name);
                        names.add(k.name);
                    }
                }
                if (c.id.equals(name)) names.add(c.name);
            }
        }
        return names;
    }

    static boolean inPlace(List<String> names, String... places) {
        if (names.isEmpty()) return true;
        for (String n : names) {
            String bare = n.replaceAll("[市省区县]$", "");
            for (String p : places) {
                if (p != null && !p.isEmpty() && (p.contains(n) || (!bare.isEmpty() && p.contains(bare)))) return true;
            }
        }
        return false;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "lat,lng" (either order is read: a first value beyond ±90 is taken as the longitude). */
    static double[] latLng(String location) {
        String[] p = location.split(",");
        if (p.length != 2) return null;
        try {
            double a = Double.parseDouble(p[0].trim());
            double b = Double.parseDouble(p[1].trim());
            return Math.abs(a) > 90 ? new double[]{b, a} : new double[]{a, b};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** AMap-style POI search: offset is the page size and page the page number. */
    private JsonElement arenas(Req r) {
        List<String> names = placeNames(r.q("address"));
        String keyWords = r.q("keyWords");
        double[] here = latLng(r.q("location"));
        double radius = 0;
        try {
            radius = Double.parseDouble(r.q("radius"));
        } catch (NumberFormatException ignored) {
        }
        List<Object[]> found = new ArrayList<>();
        for (Model.Arena a : s.seed.arenas) {
            if (!inPlace(names, a.cityname, a.adname, a.address)) continue;
            if (!matches(keyWords, a.name, a.address)) continue;
            double d = here == null ? -1 : metres(here[0], here[1], a.lat, a.lng);
            if (here != null && radius > 0 && d > radius && names.isEmpty()) continue;
            found.add(new Object[]{a, d});
        }
        found.sort(Comparator.comparingDouble(x -> (Double) x[1]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] x : found) {
            Model.Arena a = (Model.Arena) x[0];
            double d = (Double) x[1];
            JsonObject o = new JsonObject();
            o.addProperty("address", a.address);
            o.addProperty("adname", a.adname);
            o.addProperty("cityname", a.cityname);
            o.addProperty("distance", d < 0 ? "" : String.valueOf(Math.round(d)));
            o.addProperty("name", a.name);
            o.addProperty("photoUrl", a.photoUrl);
            o.addProperty("tel", a.tel);
            o.addProperty("location", a.lng + "," + a.lat);
            out.add(o);
        }
        return Views.page(out, r.qi("page", 1), r.qi("offset", 10)).get("records");
    }

    // ---- version and feedback

    private JsonElement version(Req r) {
        Model.AppVersion av = s.seed.appVersion;
        JsonObject o = new JsonObject();
        o.addProperty("downloadUrl", av.downloadUrl);
        o.addProperty("updateFlag", av.updateFlag);
        o.addProperty("versionCode", av.versionCode);
        o.addProperty("versionContent", av.versionContent);
        return o;
    }

    private JsonElement feedback(Req r) {
        String content = r.q("content");
        if (content.isEmpty()) throw ApiException.bad("请输入意见内容");
        Model.Feedback f = new Model.Feedback();
        f.userId = r.user == null ? "" : r.user.userId;
        f.content = content;
        f.time = System.currentTimeMillis();
        for (Multipart.Part p : r.parts) {
            if (p.filename != null && p.data.length > 0) f.files.add(s.storeFile(p.filename, p.contentType, p.data));
        }
        s.feedback.add(f);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.feedback.size());
        o.add("files", Views.strings(f.files));
        return o;
    }
}
