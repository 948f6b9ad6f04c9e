/*
 * Helpers for a country picker: one finds the first country under an index letter, and the others
 * normalise dialing codes by dropping everything up to a plus sign.
 */
package com.welbetia.badminton.helper.address

import com.welbetia.badminton.http.bean.Country

/**
 * 国家地区户口选择器
 */
object CountryHelper {

    /**
     * 获取第一次出现的位置点
     *
     * @param  items 根据字母来进行对第一次出现位置进行查找
     */
    fun getFirstTimePosition(items: List<Country>, sign: Char): Int {
        // This is the same lookup as for cities: '#' yields 0, and no matching first character
        // yields -1.
        if (sign == '#')
            return 0
        var position = -1
        val size = items.size
        for (i in 0..size-1) {
            val name = items[i].letters
            val chars = name.toCharArray()
            if (chars[0] == sign) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * 是否是中国大陆代码
     */
    fun isChineseMainlandCode(code: String): Boolean {
        return getCountryCode(code) == "86";
    }

    /**
     * 获取国家代码
     */
    fun getCountryCode(code: String): String {
        // Text after the first '+' is kept, so "+86" and "86" both give "86", and "+852" gives
        // "852".
        return if (code.indexOf('+') == -1) code else code.substringAfter('+')
    }
}
