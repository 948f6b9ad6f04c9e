/*
 * Holds one province, city and county record, with names and ids, parsed from JSON. It is
 * Serializable and implements SortModel. Four further fields in the body carry no SerializedName.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName
import com.welbetia.library_common.utils.pinyin.PinyinUtils
import com.welbetia.library_common.utils.pinyin.SortModel

import java.io.Serializable

data class Citys(
        @SerializedName("provinceName")
        var provinceName:String,

        @SerializedName("provinceId")
        var provinceId:String,

        @SerializedName("cityName")
        var cityName:String,

        @SerializedName("cityId")
        var cityId:String,

        @SerializedName("countyName")
        var countyName:String,

        @SerializedName("countyId")
        var countyId:String
): SortModel, Serializable {
    var isFirst = false
    var sort = ""
    var cityCode = ""
    /**
     * getLetters reads this field, not cityName or countyName, so its letters follow whatever is
     * stored here.
     */
    var chineseName = ""
    // Sort letters are derived from the pinyin of chineseName
    override fun getLetters(): String {
        return PinyinUtils.getLetters(chineseName)
    }
}
