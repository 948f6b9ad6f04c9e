/*
 * Bundles three lists: ball stars, their rank info and news items.
 */
package com.welbetia.badminton.http.bean

data class BallNewsGroup (
        val ballStarList: ArrayList<BallStar>,
        val ballStarRankInfoList: ArrayList<BallRank>,
        val ballStarNewsList: ArrayList<BallNews>
)
