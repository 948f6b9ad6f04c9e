/*
 * Gson maps a push-message JSON object onto this mutable data class, reading the commented,
 * followed and like messages and the total, all as strings.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class PushMsg(
    @SerializedName("commentedMsg")
    var commentedMsg: String,
    @SerializedName("followedMsg")
    var followedMsg: String,
    @SerializedName("likeMsg")
    var likeMsg: String,
    @SerializedName("total")
    var total: String
)
