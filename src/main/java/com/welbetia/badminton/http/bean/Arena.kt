/*
 * Holds an arena record that Gson fills from JSON keys matching each property name.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class Arena(
    @SerializedName("address")
    var address: String,
    @SerializedName("adname")
    var adname: String,
    @SerializedName("cityname")
    var cityname: String,
    @SerializedName("distance")
    var distance: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("photoUrl")
    var photoUrl: String,
    @SerializedName("tel")
    var tel: String
){
    /**
     * Appends two tabs after each name, so cityname "A" and adname "B" give "A\t\tB\t\t".
     */
    fun getCityStr()=cityname+"\t\t"+adname+"\t\t"
}
