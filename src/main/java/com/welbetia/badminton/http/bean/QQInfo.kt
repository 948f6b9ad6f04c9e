/*
 * Holds a QQ user-profile response, with Gson mapping each snake_case JSON key onto a camelCase
 * property through SerializedName. Every property is a String except ret, which is an Int.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so a parsed instance can be changed after Gson fills it.
 */
data class QQInfo(
    @SerializedName("figureurl")
    var figureurl: String,
    @SerializedName("figureurl_1")
    var figureurl1: String,
    @SerializedName("figureurl_2")
    var figureurl2: String,
    @SerializedName("figureurl_qq_1")
    var figureurlQq1: String,
    @SerializedName("figureurl_qq_2")
    var figureurlQq2: String,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("is_yellow_vip")
    var isYellowVip: String,
    @SerializedName("is_yellow_year_vip")
    var isYellowYearVip: String,
    @SerializedName("level")
    var level: String,
    @SerializedName("msg")
    var msg: String,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("ret")
    var ret: Int,
    @SerializedName("vip")
    var vip: String,
    @SerializedName("yellow_vip_level")
    var yellowVipLevel: String
)
