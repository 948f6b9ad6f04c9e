/*
 * Wraps a Gson-parsed page: a hasFlag boolean plus a logData payload of generic type T.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class RPage<T>(
    @SerializedName("hasFlag")
    var hasFlag: Boolean,
    @SerializedName("logData")
    var logData: T
)
