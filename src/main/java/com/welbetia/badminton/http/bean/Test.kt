/*
 * Plain data holder for a watched course entry, with view count, progress and watch-time fields.
 */
package com.welbetia.badminton.http.bean

data class Test(
    var browCount: String,
    var courseId: Int,
    var id: Int,
    var imageUrl: String,
    var title: String,
    var userId: String,
    var watchedDate: String,
    var watchedPer: String,
    var watchedTime: Int
)
