/*
 * Holds a country's names and phone code, and answers SortModel's getLetters with the pinyin
 * letters of chineseName.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName
import com.welbetia.library_common.utils.pinyin.PinyinUtils
import com.welbetia.library_common.utils.pinyin.SortModel
import java.io.Serializable

data class Country(
    @SerializedName("countryName") var countryName: String,
    @SerializedName("countryEnglishName") var countryEnglishName: String,
    @SerializedName("phoneCode") var phoneCode: String
) : SortModel,Serializable {
    var isFirst: Boolean = false
    var sort: String = ""
    /**
     * Starts empty, and getLetters reads only this field and not countryName, so it must be set
     * first.
     */
    var chineseName: String = ""
    override fun getLetters(): String {
        return PinyinUtils.getLetters(chineseName)
    }
}
