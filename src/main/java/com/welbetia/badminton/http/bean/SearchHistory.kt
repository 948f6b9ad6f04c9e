/*
 * Gson-mapped search history entry holding the query text, its creation time and an id.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class SearchHistory(
    @SerializedName("content")
    var content: String,
    @SerializedName("gmtCreated")
    var gmtCreated: String,
    @SerializedName("id")
    var id: String
)
