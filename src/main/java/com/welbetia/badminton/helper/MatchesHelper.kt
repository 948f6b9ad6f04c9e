/*
 * Checks that a string has 2 to 16 ASCII letters or digits.
 */
package com.welbetia.badminton.helper

object MatchesHelper {

    fun isPassword(str: String): Boolean {
        val regRule = "^[0-9A-Za-z]{2,16}$"
        val regex = regRule.toRegex()
        return regex.matches(str)
    }
}
