/*
 * Gson-mapped entry of a news viewing history. The two selection flags sit outside the
 * constructor, so equals, hashCode and copy ignore them and a copy has both reset to false.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class NewsHistory(

    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("commentCount")
    var commentCount: Int,
    @SerializedName("currentDayFlag")
    var currentDayFlag: Boolean,
    @SerializedName("id")
    var id: Int,
    @SerializedName("imageUrl")
    var imageUrl: String,
    @SerializedName("likeCount")
    var likeCount: Int,
    @SerializedName("newsId")
    var newsId: Int,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("pubId")
    var pubId: String,
    @SerializedName("readCount")
    var readCount: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("watchedDate")
    var watchedDate: String,

    ) {
    var isCheck: Boolean = false //是否选中
    var isEdit: Boolean = false //编辑状态 是否处于可选状态

}
