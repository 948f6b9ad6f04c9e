/*
 * Holds one watched-course record; isEdit and isCheck lie outside the constructor, so equals and
 * copy ignore them.
 */
package com.welbetia.badminton.http.bean

data class CourseHistory(
    var browCount: String,
    var courseId: Int,
    var id: Int,
    var imageUrl: String,
    var title: String,
    var userId: String,
    var watchedDate: String,
    var watchedPer: String,
    var watchedTime: Int
){
    var isEdit: Boolean = false
    var isCheck: Boolean = false
}
