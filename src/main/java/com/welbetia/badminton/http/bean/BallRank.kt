/*
 * Describes a ranking JSON payload that Gson maps by the keys named in each SerializedName
 * annotation; each nested Info entry holds one player's avatar, names and country details.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Rank and integral are held as strings, so numeric sorting or comparison requires parsing them
 * first.
 */
data class BallRank(
    @SerializedName("infoList")
    var infoList: List<Info>,
    @SerializedName("integral")
    var integral: String,
    @SerializedName("rank")
    var rank: String
) {
    data class Info(
        @SerializedName("avatar")
        var avatar: String,
        @SerializedName("chineseName")
        var chineseName: String,
        @SerializedName("country")
        var country: String,
        @SerializedName("countryAvatar")
        var countryAvatar: String,
        @SerializedName("englishName")
        var englishName: String
    )
}
