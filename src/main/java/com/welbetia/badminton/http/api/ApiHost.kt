/*
 * Holds the server base address and the web page prefixes, and builds page URLs by plain string
 * concatenation of a prefix and an id. The news, course and dynamic builders read the saved login
 * through UserHelper. They append the token as an authorization parameter only when a login exists
 * and its token is non-empty; otherwise they return the bare URL.
 */
package com.welbetia.badminton.http.api

import android.text.TextUtils
import com.welbetia.badminton.helper.UserHelper
import kotlin.jvm.JvmStatic

object ApiHost {
    /**
     * 基础地址
     */
    const val BASE_URL = "http://www.demoapp.example/"

    /**
     * 商城
     */
    const val SHOP_URL = "http://buyer.demoapp.example"

    /**
     * app隐私协议地址
     */
    const val APP_PRIVACYPOLICY = "http://www.demoapp.example/privacypolicy.html"

    /**
     * app使用协议地址
     */
    const val APP_AGREEMENT = "http://www.demoapp.example/agreement.html"

    /**
     * 明星详情网页地址
     */
    private const val BALL_STAR_INFO = "http://www.demoapp.example/personal.html?starId="

    /**
     * 明星新闻详情网页地址
     */
    private const val BALL_STAR_NEWS = "http://www.demoapp.example/information.html?courseID="

    /**
     * 课程详情网页地址
     */
    private const val BALL_STAR_COURSE = "http://www.demoapp.example/theroom.html?courseID="

    /**
     * 明星相册详情网页地址
     */
    private const val BALL_STAR_PHOTO = "http://www.demoapp.example/photo?starID="

    /**
     * 明星相册详情网页地址
     */
    private const val BALL_STAR_PHOTO_LIST = "http://www.demoapp.example/photo/#/PhotoAlbums?starID="

    /**
     * 明星相册图片列表详情网页地址
     */
    private const val BALL_STAR_PHOTO_IMAGE_LIST = "http://www.demoapp.example/photo/#/PhotoList?photoID="


    /**
     * 动态详情网页地址
     */
    private const val DYNAMIC_URL = "http://www.demoapp.example/dynamic1.html?postId="

    /**
     * 明星主页地址
     */
    fun getBallStarInfoUrl(starId: String?): String {
        // A null starId is interpolated as the text null, as in every builder here.
        return "$BALL_STAR_INFO$starId"
    }

    /**
     * 明星相册详情网页地址
     */
    fun getBallStarPhotoUrl(starId: String?): String {
        return "$BALL_STAR_PHOTO$starId"
    }

    /**
     * 明星相册详情网页地址
     */
    @JvmStatic
    fun getBallStarPhotoListUrl(starId: String?): String {
        return "$BALL_STAR_PHOTO_LIST$starId"
    }

    /**
     * 明星相册详情网页地址
     */
    @JvmStatic
    fun getBallStarPhotoImageListUrl(photoId: String?,title:String?): String {
        // Adds a second parameter after photoId: &title= and the title, both inserted as given.
        // For example, photoId 5 and title A yield the list prefix followed by 5&title=A.
        return "${BALL_STAR_PHOTO_IMAGE_LIST}${photoId}&title=${title}"
    }

    /**
     * 明星新闻详情网页地址
     * 如果登录，种入authorization参数
     */
    @JvmStatic
    fun getBallStarNews(courseID: String?): String {
        // TextUtils.isEmpty treats both a null and an empty token as missing. With courseID 12 and
        // token abc, the result is the news prefix plus 12&authorization=abc; with no token, it is
        // just the prefix plus 12.
        return if (UserHelper.getLogin() == null || TextUtils.isEmpty(UserHelper.getLogin()?.token)) {
            BALL_STAR_NEWS+courseID
        } else {
            "$BALL_STAR_NEWS$courseID" + "&authorization=" + UserHelper.getLogin()?.token;
        }
    }

    @JvmStatic
    fun getBallCourseNews(courseID: String?): String {
        // Uses the same login check as getBallStarNews, applied to the course page prefix.
        return if (UserHelper.getLogin() == null || TextUtils.isEmpty(UserHelper.getLogin()?.token)) {
            BALL_STAR_COURSE+courseID
        } else {
            "$BALL_STAR_COURSE$courseID" + "&authorization=" + UserHelper.getLogin()?.token;
        }
    }

    @JvmStatic
    fun getDynamicDetailUrl(id: String): String {
        return if (UserHelper.getLogin() == null || TextUtils.isEmpty(UserHelper.getLogin()?.token)) {
            DYNAMIC_URL + id
        } else {
            "$DYNAMIC_URL$id" + "&authorization=" + UserHelper.getLogin()?.token;
        }
    }
}
