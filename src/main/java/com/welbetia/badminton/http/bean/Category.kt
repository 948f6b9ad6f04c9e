/*
 * Holds one category or grade item from JSON, plus an isSelect flag that has no SerializedName.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class Category(
        @SerializedName("id")
        var id:String,

        @SerializedName("name")
        var name:String,

        @SerializedName("type")
        var type:String,

        var isSelect: Boolean
)
