/*
 * Holds one banner entry parsed by Gson from JSON: its display order, id, image URL, jump link,
 * title and type.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class Banner(
        @SerializedName("displayOrder")
        var displayOrder:Int,

        @SerializedName("id")
        var id:Int,

        @SerializedName("imageUrl")
        var imageUrl:String,

        @SerializedName("jumpLink")
        var jumpLink:String,

        @SerializedName("title")
        var title:String,

        @SerializedName("type")
        var type:String
)
