/*
 * Finds where a city list should jump for an index letter: '#' gives 0 directly; otherwise it
 * returns the first index whose letters starts with that character (case-sensitive), or -1 if none
 * does.
 */
package com.welbetia.badminton.helper.address

import com.welbetia.badminton.http.bean.Citys

object AddressHelper {

    fun getFirstTimePosition(items: List<Citys>, sign: Char): Int {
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
}
