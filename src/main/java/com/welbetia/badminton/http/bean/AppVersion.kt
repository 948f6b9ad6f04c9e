/*
 * Holds the version-check payload that Gson maps from JSON: download link, update flag, version
 * code and version text.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class AppVersion(
    @SerializedName("downloadUrl")
    var downloadUrl: String,
    @SerializedName("updateFlag")
    var updateFlag: Int,
    @SerializedName("versionCode")
    var versionCode: String,
    @SerializedName("versionContent")
    var versionContent: String
)
