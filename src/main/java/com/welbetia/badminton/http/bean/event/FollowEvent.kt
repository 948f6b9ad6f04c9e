package com.welbetia.badminton.http.bean.event

/**
 * Posted on "follow.status" after a follow or unfollow: viewType is the search result section,
 * position the row, status the new follow status (0 followed, 1 mutual, 2 not followed).
 */
data class FollowEvent(
    val viewType: Int,
    val position: Int,
    val status: Int,
    val userId: String
)
