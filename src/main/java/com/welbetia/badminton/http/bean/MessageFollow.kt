/*
 * Gson-mapped record of one follower, with helpers that build its profile summary line and open
 * that follower's page.
 */
package com.welbetia.badminton.http.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welbetia.badminton.ui.mine.main.UserMainActivity

data class MessageFollow(

    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("fans")
    var fans: Int,
    @SerializedName("fansUserId")
    var fansUserId: String,
    @SerializedName("followStatus")
    var followStatus: Int,
    @SerializedName("location")
    var location: String,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("status")
    var status: Int
) {

    /**
     * Joins location and fan count with tab-padded bars; an empty or null location becomes 暂无, so
     * fans 12 gives "暂无\t｜\t粉丝12".
     */
    fun getInfo(): String {
        return if (TextUtils.isEmpty(location)) {
            "暂无\t｜\t粉丝" + fans
        } else {
            "$location\t｜\t粉丝" + fans
        }
    }

    /**
     * Opens the profile of fansUserId, the follower, not the followed user.
     */
    fun onClickUserDetail() {
        UserMainActivity.startActivity(fansUserId)
    }
}
