/*
 * Holds a user profile read from the JSON keys named by @SerializedName, and is Serializable so it
 * can be passed between screens. Its helpers build display labels for the bio, account,
 * location-and-fans line and sex. Some of them compare userId with the logged-in user from
 * UserHelper to decide whether the profile is the viewer's own. The click handlers pick an id and
 * open the follow list, a ball-star page or a user main page.
 */
package com.welbetia.badminton.http.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.ui.home.news.main.BallStarMainActivity
import com.welbetia.badminton.ui.mine.FollowActivity
import com.welbetia.badminton.ui.mine.main.UserMainActivity
import java.io.Serializable
import me.telvovex.utils.StringUtils

data class User(
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("fans")
    var fans: String,
    @SerializedName("fansUserId")
    var fansUserId: String,
    @SerializedName("followedUserId")
    var followedUserId: String,
    @SerializedName("location")
    var location: String,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("credential")
    var credential: String,
    @SerializedName("sex")
    var sex: Int,
    @SerializedName("follows")
    var follows: String,
    @SerializedName("userId")
    var userId: String
) : Serializable {

    var followStatus: Int? = null

    /**
     * Defaults to 0, which routes onClickUserDetail to UserMainActivity; null or any other value
     * opens BallStarMainActivity.
     */
    var starFlag: Int? = 0

    /**
     * No-arg constructor that fills every string with "" and both ints with 0.
     */
    constructor() : this("", "", "", "", "", "", 0, "", "", 0, "", "")

    /**
     * Returns true only for the logged-in user's own profile when credential is empty.
     */
    fun ifClick(): Boolean {
        if (UserHelper.checkLogin()) {
            if (UserHelper.getLogin()?.userId == userId) {
                return TextUtils.isEmpty(credential)
            }
        }
        return false
    }

    /**
     * The viewer's own profile with an empty credential gets an edit prompt; other profiles get
     * just the bare label.
     */
    fun getCredentialStr(): String {
        if (UserHelper.checkLogin()) {
            if (UserHelper.getLogin()?.userId == userId) {
                if (TextUtils.isEmpty(credential)) {
                    return "简介：点击编辑简介"
                } else {
                    return "简介：$credential"
                }
            }
        }
        if (TextUtils.isEmpty(credential)) {
            return "简介："
        } else {
            return "简介：$credential"
        }
    }

    fun getAccountStr(): String {
        if (!TextUtils.isEmpty(phone)) {
            return "账号：$phone"
        }
        return "账号："
    }

    /**
     * Given location "Paris" and empty fans, this returns "Paris\t｜\t粉丝0". With an empty location,
     * fans is appended as it is.
     */
    fun getInfo(): String {
        if (TextUtils.isEmpty(location)) {
            return "\t｜\t粉丝$fans"
        } else {
            if (StringUtils.isEmpty(fans)) {
                return "$location\t｜\t粉丝0"
            } else {
                return "$location\t｜\t粉丝$fans"
            }
        }


    }

    /**
     * Any value other than 1, including the default 0, yields 女.
     */
    fun getSexStr(): String {
        return if (sex == 1) {
            "男"
        } else {
            "女"
        }
    }

    /**
     * Uses the userId argument, not the field, and passes false to FollowActivity; onClickFollow
     * passes true.
     */
    fun onClickFans(userId: String) {
        FollowActivity.startActivity(false, userId)
    }

    fun onClickFollow(userId: String) {
        FollowActivity.startActivity(true, userId)
    }

    fun onClickUserDetail() {
        // followedUserId takes priority, then fansUserId, then this user's own userId.
        val userId = if (!StringUtils.isEmpty(followedUserId)) {
            followedUserId
        } else if (!StringUtils.isEmpty(fansUserId)) {
            fansUserId
        } else {
            this.userId
        }
        if (starFlag == null || starFlag != 0) {
            BallStarMainActivity.startActivity(userId)
        } else {
            UserMainActivity.startActivity(userId)
        }
    }
}
