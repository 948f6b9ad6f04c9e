/*
 * Holds one course record that Gson fills from JSON fields of the same names, and can be passed
 * around as a Serializable object. Its helpers turn the raw fields into display text: a duration
 * string and a play-count label. A third helper opens the course detail screen.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity
import java.io.Serializable
import me.telvovex.utils.StringUtils
import me.telvovex.utils.date.DateUtil

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * and any field missing from the JSON keeps its default.
 */
data class BallCourse(
        @SerializedName("courseDuration")
        var courseDuration: String = "",
        @SerializedName("delFlag")
        var delFlag: String = "",@SerializedName("id")
        var id: String = "",
        @SerializedName("imageUrl")
        var imageUrl: String = "",
        @SerializedName("playCount")
        var playCount: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("collectCount")
        var collectCount: Int = 0,
        @SerializedName("collectStatus")
        var collectStatus: Int = 0,
        @SerializedName("commentCount")
        var commentCount: Int = 0,
        @SerializedName("courseDurationStr")
        var courseDurationStr: String = "",
        @SerializedName("courseMoney")
        var courseMoney: Double = 0.0,
        @SerializedName("download")
        var download: Int = 0,
        @SerializedName("free")
        var free: Int = 0,
        @SerializedName("gradeId")
        var gradeId: Int = 0,
        @SerializedName("gradeName")
        var gradeName: String = "",
        @SerializedName("historicalProgress")
        var historicalProgress: Int = 0,
        @SerializedName("introduction")
        var introduction: String = "",
        @SerializedName("likeCount")
        var likeCount: Int = 0,
        @SerializedName("likedStatus")
        var likedStatus: Int = 0,
        @SerializedName("memorySize")
        var memorySize: Int = 0,
        @SerializedName("pubTime")
        var pubTime: String = "",
        @SerializedName("publisher")
        var publisher: User = User(),
        @SerializedName("publisherId")
        var publisherId: String = "",
        @SerializedName("seen")
        var seen: Int = 0,
        @SerializedName("typeId")
        var typeId: Int = 0,
        @SerializedName("typeName")
        var typeName: String = "",
        @SerializedName("videoUrl")
        var videoUrl: String = "") : Serializable {

    // Prefers the server-formatted duration, otherwise formats the raw seconds
    fun getCourseDurations(): String {
        // When courseDurationStr is empty, courseDuration must hold an integer; an empty or
        // non-numeric value makes toInt() throw NumberFormatException.
        return if (!StringUtils.isEmpty(courseDurationStr)) {
            courseDurationStr
        } else DateUtil.secToTime(courseDuration.toInt())

    }

    fun getPlayCountStr(): String {
        // Appends the suffix straight onto the raw text, so "120" becomes "120次播放" and an empty
        // playCount yields the suffix alone.
        return playCount + "次播放"
    }

    // Reads only the course passed in, never this instance's fields, and builds the detail URL
    // from that course's id.
    fun openWebUrl(course: BallCourse) {  val url = ApiHost.getBallCourseNews(course.id)
        BallStarCourseDetailActivity.startActivity(url,course)


    }
}
