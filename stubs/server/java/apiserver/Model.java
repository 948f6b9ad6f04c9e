// Stand-in for the app's API server: the in-memory records it keeps (also the shape of seed.json).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {

    private Model() {
    }

    static final class User {
        String userId;
        String phone;
        String countryCode;
        /** Only in the seed; replaced by salt + hash on load. */
        String password;
        String salt;
        String passwordHash;
        String nickName;
        String avatar;
        String credential;
        int sex;
        String location;
        int starFlag;
        int level = 1;
        Star star;
        /** Seed lists; kept as maps of id -> time once loaded. */
        List<String> follows;
        List<String> likedNews;
        List<String> collectedNews;
        List<String> likedCourses;
        List<String> collectedCourses;
        transient Map<String, Long> following = new LinkedHashMap<>();
        transient Map<String, Long> newsLikes = new LinkedHashMap<>();
        transient Map<String, Long> newsCollects = new LinkedHashMap<>();
        transient Map<String, Long> courseLikes = new LinkedHashMap<>();
        transient Map<String, Long> courseCollects = new LinkedHashMap<>();
        /** oauthType (1 QQ, 2 WeChat) -> unionId. */
        transient Map<Integer, String> oauth = new LinkedHashMap<>();
        transient long createdAt;
        transient String registrationId;
    }

    static final class Star {
        String chineseName;
        String englishName;
        String bgImage;
        String homePageImage;
        String birthday;
        String constellation;
        String height;
        String weight;
        String joinDate;
        String nationality;
        JsonElement careers;
        JsonElement info;
        JsonElement otherInfo;
    }

    static final class Post {
        int id;
        String userId;
        String content;
        /** 1 text, 2 images, 3 video. */
        int type;
        List<String> photos = new ArrayList<>();
        String videoUrl = "";
        String videoCover = "";
        String videoDuration = "";
        /** "1" ordinary, "2" City PK invite. */
        String logsType = "1";
        String address = "";
        String lat = "";
        String lng = "";
        String cityCode = "";
        int viewCount;
        int playCount;
        int minutesAgo;
        List<String> likedBy;
        List<SeedComment> comments;
        transient long time;
        transient Map<String, Long> likes = new LinkedHashMap<>();
    }

    static final class SeedComment {
        String userId;
        String content;
        int minutesAgo;
    }

    static final class Comment {
        int id;
        int postId;
        String userId;
        String content;
        long time;
    }

    /** A notice for toUserId: kind "like", "comment" or "follow". */
    static final class Msg {
        String kind;
        String toUserId;
        String fromUserId;
        int postId;
        int commentId;
        long time;
        boolean read;
    }

    static final class News {
        String id;
        String categoryId;
        String title;
        String imageUrl;
        String videoUrl = "";
        String pubId;
        List<String> starUserIds = new ArrayList<>();
        int readCount;
        int commentCount;
        int minutesAgo;
        transient long time;
    }

    static final class Course {
        String id;
        String title;
        String imageUrl;
        String videoUrl;
        String typeId;
        String gradeId;
        /** 0 free, 1 free for a limited time, 2 paid. */
        int free;
        double courseMoney;
        /** Seconds. */
        int courseDuration;
        String introduction;
        String publisherId;
        String label = "";
        int playCount;
        int memorySize;
        int download = 1;
        int commentCount;
        int minutesAgo;
        transient long time;
    }

    static final class Category {
        String id;
        String name;
        String type;
    }

    static final class Banner {
        int id;
        int displayOrder;
        String imageUrl;
        String jumpLink;
        String title;
        String type;
        /** "home" or "course". */
        String place;
    }

    static final class Rank {
        int type;
        String rank;
        String integral;
        JsonArray infoList;
    }

    static final class Arena {
        String name;
        String address;
        String cityname;
        String adname;
        String tel;
        String photoUrl;
        double lat;
        double lng;
    }

    static final class Country {
        String countryName;
        String countryEnglishName;
        String phoneCode;
        String sort;
    }

    static final class Region {
        String id;
        String name;
        String sort;
        List<Region> children = new ArrayList<>();
    }

    static final class AppVersion {
        String downloadUrl;
        int updateFlag;
        String versionCode;
        String versionContent;
    }

    static final class SystemMessage {
        String title;
        String content;
        int minutesAgo;
    }

    /** A browsing record: a news item read or a course watched. */
    static final class History {
        int id;
        String userId;
        String itemId;
        int watchedTime;
        long time;
    }

    static final class SearchEntry {
        int id;
        String content;
        long time;
    }

    static final class Feedback {
        String userId;
        String content;
        List<String> files = new ArrayList<>();
        long time;
    }

    /** The layout of seed.json. */
    static final class Seed {
        List<Country> countries;
        List<Region> provinces;
        List<User> users;
        List<Post> posts;
        List<Category> newsCategories;
        List<News> news;
        List<Category> courseCategories;
        List<Category> courseGrades;
        List<Course> courses;
        List<Banner> banners;
        List<Rank> ranks;
        List<Arena> arenas;
        AppVersion appVersion;
        List<SystemMessage> systemMessages;
    }
}
