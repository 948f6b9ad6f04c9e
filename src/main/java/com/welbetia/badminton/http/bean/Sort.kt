/*
 * Titled selectable option whose id defaults to -1 when omitted.
 */
package com.welbetia.badminton.http.bean

class Sort @JvmOverloads constructor(val title: String, var isSelect: Boolean, var id: Int = -1)
