/*
 * Holds a ball star profile read from JSON through Gson field names, together with helpers used
 * for display and navigation. Text and image helpers turn the stored fields into labels, an image
 * URL and an icon resource. The click handlers take an id as a parameter rather than reading this
 * object's own fields, and open the star's main page or the follow list.
 */
package com.welbetia.badminton.http.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welbetia.badminton.R
import com.welbetia.badminton.ui.home.news.main.BallStarMainActivity
import com.welbetia.badminton.ui.mine.FollowActivity
import me.telvovex.utils.StringUtils

data class BallStar
    (
    var avatar: String = "",
    @SerializedName("ballStarCareers")
    var ballStarCareers: Any = "",
    @SerializedName("ballStarInfo")
    var ballStarInfo: Any = "",
    var bgImage: String = "",
    var birthday: String = "",
    var careerCount: Int = 0,
    var chineseName: String = "",
    var constellation: String = "",
    var credential: String = "",
    @SerializedName(value = "fansCount")
    var fansCount :String = "",
    @SerializedName(value = "followCount")
    var followCount :String = "",
    var status: Int = 0,
    var height: String = "",
    var joinDate: String = "",
    var nationality: String = "",
    var newsList: MutableList<BallNews> = arrayListOf(),
    var nickName: String = "",
    @SerializedName("otherInfo")
    var otherInfo: Any = "",
    var photoList: MutableList<Dynamic> = arrayListOf(),
    var sex: Int = 0,
    var userId: String = "",
    var weight: String = ""
) {
    // Declared in the body, so these two are left out of the constructor, equals, hashCode and
    // copy.
    var homePageImage:String?=null
    var fans:String?=null

    // Reads the argument rather than this object, returning the first non-empty of homePageImage,
    // then bgImage, otherwise avatar even if empty.
    fun getImgUrl(ballStar: BallStar): String? {
        if (!StringUtils.isEmpty(ballStar.homePageImage)) {
            return ballStar.homePageImage
        } else if (!StringUtils.isEmpty(ballStar.bgImage)) {
            return ballStar.bgImage
        } else
        {
            return ballStar.avatar
        }
    }
    // When fans is null, the string template inserts the text null before the suffix.
    fun followCountStr():String{
        return "$fans\t人已关注"
    }
    //获取简介
    fun getCredentialStr(): String {
        // Empty or null credential yields the bare label.
        if (TextUtils.isEmpty(credential)) return "简介："
        return "简介：$credential"
    }

    fun getFollowImage(): Int {
        // Status 0 and 1 both show the selected icon; any other value shows the unselected one.
        if (status == 0 || status == 1) return R.mipmap.icon_like_select
        return R.mipmap.icon_like_un_select
    }

    /* 打开球星主页 */
    fun openStarMain(starId: String) {
        BallStarMainActivity.startActivity(starId)
    }

    /* 点击粉丝 */
    fun onClickFans(userId: String) {
        FollowActivity.startActivity(false, userId)
    }

    /* 点击关注 */
    fun onClickFollow(userId: String) {
        FollowActivity.startActivity(true, userId)
    }

    fun openBallStarMainNews(starId: String) {
        // The 4 passed here equals INDEX_NEWS.
        BallStarMainActivity.startActivity(starId, 4)
    }

    fun openBallStarMain(starId: String) {
        BallStarMainActivity.startActivity(starId)
    }

    companion object {
        const val INDEX_NEWS = 4
        const val INDEX_IMAGE = 2
    }
}
