/*
 * Groups the sections of one home list row, tagged by viewType, whose values are the companion
 * constants. Each secondary constructor fills the sections it does not take with new empty lists:
 * the first leaves out ranks, and the second leaves out banner and course.
 */
package com.welbetia.badminton.http.bean

data class Home(
    var viewType: Int,
    var banner: ArrayList<Banner>,
    var star: ArrayList<BallStar>,
    var news: ArrayList<BallNews>,
    var course: ArrayList<BallCourse>,
    var ranks : ArrayList<BallRank>
) {
    constructor(viewType: Int, banner: ArrayList<Banner>, star: ArrayList<BallStar>, news: ArrayList<BallNews>, course: ArrayList<BallCourse>) :
            this(viewType, banner, star, news, course, arrayListOf())

    constructor(viewType: Int, star: ArrayList<BallStar>, news: ArrayList<BallNews>, ranks: ArrayList<BallRank>) :
            this(viewType, arrayListOf(), star, news, arrayListOf(),ranks)

    companion object {
        const val BANNER = 0
        const val MENU = 1
        const val STAR = 2
        const val NEWS = 3
        const val COURSE = 4
        const val SEARCH = 5
        const val RANK = 6
    }
}
