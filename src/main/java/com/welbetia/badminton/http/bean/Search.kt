/*
 * Groups paged search results for ball stars, news, courses and users. viewType has no
 * SerializedName, so Gson matches it by its own property name.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

 class Search(
    @SerializedName("ballStar")
    var ballStar: Page<BallStar>,
    @SerializedName("news")
    var news: Page<BallNews>,
    @SerializedName("course")
    var course: Page<BallCourse>,
    @SerializedName("user")
    var user: Page<User>,
    var viewType: Int
) {
    /**
     * Codes 0 to 3 follow the order of the four page properties above.
     */
    companion object {
        const val BALL_STAR = 0
        const val NEWS = 1
        const val COURSE = 2
        const val MEMBER = 3
    }
}
