package com.welbetia.badminton.http.bean.event

/**
 * Posted on "select.address" when a region is picked: code holds the region code(s) sent to the
 * server (e.g. "1,2" for province and city, or a county id), address the readable name shown.
 */
data class AddressEvent(val code: String, val address: String)
