/*
 * Generic Gson-mapped result page whose items of type T may arrive in records or in list, with
 * paging counters current, pages, size, total and totalPage.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Page<T>(

    @SerializedName("current")
    var current: Int,
    @SerializedName("orders")
    var orders: ArrayList<Any>,
    @SerializedName("pages")
    var pages: Int,
    @SerializedName("records")
    var records: ArrayList<T>,

    @SerializedName("list")
    var list: ArrayList<T>,
    @SerializedName("searchCount")
    var searchCount: Boolean,
    @SerializedName("size")
    var size: Int,
    @SerializedName("total")
    var total: Int,
    @SerializedName("totalPage")
    var totalPage: Int
)
