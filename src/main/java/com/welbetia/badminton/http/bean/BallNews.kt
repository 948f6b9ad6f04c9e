/*
 * Holds one news item mapped by Gson, with each field bound to a JSON key through @SerializedName,
 * plus a nested Publisher. Both classes are Serializable and have no-argument constructors that
 * fill in empty or zero defaults. The item formats its read count for display and opens the detail
 * screen for a given item.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity
import java.io.Serializable

data class BallNews (
        @SerializedName("avatar")
        var avatar: String,
        @SerializedName("commentCount")
        var commentCount: Int,
        @SerializedName("delFlag")
        var delFlag: Int,
        @SerializedName("id")
        var id: String,
        @SerializedName("imageUrl")
        var imageUrl: String,
        @SerializedName("likeCount")
        var likeCount: String,
        @SerializedName("nickName")
        var nickName: String,
        @SerializedName("pubId")
        var pubId: String,
        @SerializedName("readCount")
        var readCount: Int,
        @SerializedName("publisher")
        var publisher: Publisher,
        @SerializedName("title")
        var title: String,
        @SerializedName("videoUrl")
        var videoUrl: String
): Serializable{


    /**
     * Every constructor parameter gets an empty string, a zero or an empty Publisher, so an item
     * can be built before any data arrives.
     */
    constructor(): this("",0,0,"","","","","",0,Publisher(),"","")


    /**
     * 新闻的子项
     */
    var mChildNews : ArrayList<BallNews> = ArrayList()

    fun getReadCountStr():String{
        // A readCount of 12 gives "12浏览".
        return "$readCount"+"浏览"
    }

    /**
     * 跳转链接
     */
    fun openWebUrl( news : BallNews){
        // The URL is built from the id of the item passed in, not from this item, and that same
        // item is handed to the activity.
        BallStarNewsDetailActivity.startActivity(ApiHost.getBallStarNews(news.id),news);
    }



    data class Publisher (
        @SerializedName("area")
        var area: Any,
        @SerializedName("avatar")
        var avatar: String,
        @SerializedName("credential")
        var credential: String,
        @SerializedName("follow")
        var follow: Int,
        @SerializedName("followCount")
        var followCount: Any,
        @SerializedName("nickName")
        var nickName: String,
        @SerializedName("starFlag")
        var starFlag: Any,
        @SerializedName("userId")
        var userId: String,
        var followStatus :Int
    ): Serializable{

        constructor() : this("","","",0,"","","","",2);

    }
}
