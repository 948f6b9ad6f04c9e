/*
 * Maps a JSON object keyed "1" and "2" into category and grade lists of Category.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CategoryBean(
        @SerializedName("1")
        var category: ArrayList<Category>,

        @SerializedName("2")
        var grades: ArrayList<Category>
)
