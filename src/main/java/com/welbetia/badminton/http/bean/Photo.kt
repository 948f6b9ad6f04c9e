/*
 * Photo entry tagged with view type DEFAULT or ADD; url starts empty.
 */
package com.welbetia.badminton.http.bean

class Photo(val viewType: Int) {
    var url: String = ""

    companion object {
        const val DEFAULT = 0
        const val ADD = 1
    }
}
