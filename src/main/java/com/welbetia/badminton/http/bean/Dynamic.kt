/*
 * Holds one feed post as Gson decodes it from JSON, with the key "type" landing in viewType and a
 * few extra fields set on the client. Small helpers check likes and ownership, open the post's
 * detail page by a URL built from its id, and pick between two profile screens by a flag.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.ui.dynamic.DynamicDetailWebActivity
import com.welbetia.badminton.ui.home.news.main.BallStarMainActivity
import com.welbetia.badminton.ui.mine.main.UserMainActivity

import java.io.Serializable

class Dynamic(
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("cityCode")
    var cityCode: String,
    @SerializedName("commentCount")
    var commentCount: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("distance")
    var distance: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("lat")
    var lat: String,
    @SerializedName("likeCount")
    var likeCount: String,
    @SerializedName("lng")
    var lng: String,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("photoList")
    var photoList: ArrayList<String>,
    @SerializedName("photoUrl")
    var photoUrl: String,
    @SerializedName("playCount")
    var playCount: String,
    @SerializedName("releaseTime")
    var releaseTime: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("videoDuration")
    var videoDuration: String,
    @SerializedName("videoUrl")
    var videoUrl: String,
    @SerializedName("viewCount")
    var viewCount: String,
    @SerializedName("type")
    var viewType: Int,
    @SerializedName("likeStatus")
    var likeStatus: Int
) : Serializable {
    var videoThumbnail: String? = null
    var logsId: String? = null
    var starFlag = 0 // 用户类型统一为0 球星1
    var ifMain = false // 是否是作者自己

    /**
     * Only a likeStatus of 1 counts as liked; the viewType-only constructor sets 0, so such rows
     * read as not liked.
     */
    fun ifLike(): Boolean {
        return likeStatus == 1
    }

    fun ifUser(): Boolean {
        // With nobody logged in the safe call yields null, so only ifMain can make this true.
        return (UserHelper.getLogin()?.userId == userId || ifMain)
    }

    /**
     * Works on the passed post, not on this instance.
     */
    fun onClickDetail(dynamic: Dynamic) {
        val content: String = ApiHost.getDynamicDetailUrl(dynamic.id.toString())
        DynamicDetailWebActivity.Companion.startActivity(content, dynamic)
    }

    fun onClickUserDetail(userId: String, starFlag: Int) {
        // Tests the passed flag, not the field: 0 opens the user page, and any other value, such
        // as 1, opens the star page.
        if (starFlag == Dynamic.Companion.FOLLOW_0) {
            UserMainActivity.Companion.startActivity(userId)
        } else {
            BallStarMainActivity.Companion.startActivity(userId)
        }
    }

    /**
     * Makes a row that carries only a view type: strings are empty, numbers are 0 and the photo
     * list is empty.
     */
    constructor(viewType:Int):this("","","","","",0,"","","","", arrayListOf(),"","","",0,"","","","",viewType,0)

    fun ifLike(likeStatus: Int): Boolean {
        return likeStatus == 1
    }

    companion object {
        const val FOLLOW_0 = 0
        const val FOLLOW_1 = 1
        const val FOLLOW_2 = 2
        const val NO_FOLLOW = -1
        const val TEXT = 1
        const val IMAGE = 2
        const val VIDEO = 3
    }

}
