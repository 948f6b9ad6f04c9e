/*
 * Wraps course network calls and a local course table behind suspend functions, each of which runs
 * on the IO dispatcher via withContext. Remote calls build a CourseApiService from the inherited
 * mManager and unwrap the reply with transformResponse. Local calls go through the AppDatabase
 * singleton's ballCourseDao. Course rows read with getDbBallCourses have the same type
 * recordHistory takes, so saved courses can be posted to the server as watch history.
 */
package com.welbetia.badminton.http.data

import com.google.gson.JsonElement
import com.welbetia.badminton.db.AppDatabase
import com.welbetia.badminton.db.Course
import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.helper.HttpRequestHelper
import com.welbetia.badminton.http.api.CourseApiService
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.Banner
import com.welbetia.badminton.http.bean.Category
import com.welbetia.badminton.http.bean.CategoryBean
import com.welbetia.badminton.http.bean.CourseHistory
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.request.HistoryRequest
import com.welbetia.badminton.http.bean.request.IdsRequest
import com.welbetia.badminton.http.bean.request.PageRequest
import com.welbetia.library_common.base.BaseRepository
import me.telvovex.utils.date.DateStyle
import me.telvovex.utils.date.DateUtil
import kotlinx.coroutines.withContext
import java.util.Date

class CourseRepository : BaseRepository() {
    /**
     * The paging parameters are turned into the request body by request.getBody(), and the
     * unwrapped reply is returned as a Page of BallCourse.
     */
    suspend fun getCourseByBallStar(request: PageRequest): Page<BallCourse> =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(CourseApiService::class.java)
                .getCourseByBallStar(request.getBody())
                .transformResponse()
        }

    suspend fun getCourseCates(): CategoryBean =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(CourseApiService::class.java)
                .getCourseCates().transformResponse()
                .apply {
                    // Both lists get a pre-selected "全部" entry at index 0, so it is always shown
                    // first. This only works if category and grades are mutable lists.
                    category.add(0, Category("", "全部", "", true))
                    grades.add(0, Category("", "全部", "", true))
                }
        }

    suspend fun getCourseBanner(): List<Banner> =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(CourseApiService::class.java)
                .getCourseBanner()
                .transformResponse()
        }

    /**
     * Maps the BallCourse onto a Course row, converting courseDuration with toInt() and stamping
     * it with today's date in YYYY_MM_DD style. The date comes from the current time, not from the
     * course.
     */
    suspend fun insertBallCourse(course: BallCourse): Unit = withContext(DispatchersHelper.ioDispatchers()) {
        AppDatabase.getInstance()
            .ballCourseDao.insertCourse(
                Course(
                    course.id, course.imageUrl,
                    course.title, course.historicalProgress, course.courseDuration.toInt(), DateUtil.DateToString(
                        Date(System.currentTimeMillis()), DateStyle.YYYY_MM_DD
                    )
                )
            )
    }

    /**
     * Returns whatever the DAO's queryCourse yields, with no filtering or sorting here.
     */
    suspend fun getDbBallCourses(): List<Course> = withContext(DispatchersHelper.ioDispatchers()) {
        AppDatabase.getInstance()
            .ballCourseDao
            .queryCourse()
    }

    /**
     * Removes the given rows through the DAO, which matches them as Course entities.
     */
    suspend fun deleteBallCourses(ballCourses:List<Course>): Unit = withContext(DispatchersHelper.ioDispatchers()) {
        AppDatabase.getInstance()
            .ballCourseDao.deleteCourse(ballCourses)
    }

    suspend fun  getWatchHistory(): List<CourseHistory>  =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(CourseApiService::class.java)
                .getWatchHistory()
                .transformResponse()
        }
    /**
     * Wraps the ids in an IdsRequest and serialises it with HttpRequestHelper. The raw JsonElement
     * reply is returned uninterpreted.
     */
    suspend fun delHistory(ids: List<String>): JsonElement =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(CourseApiService::class.java)
                .delHistory(HttpRequestHelper.getBody(IdsRequest().setIds(ids)))
                .transformResponse()
        }
    suspend fun recordHistory(list: List<Course>): JsonElement =
        withContext(DispatchersHelper.ioDispatchers()) {
            val items= mutableListOf<HistoryRequest.HCourse>()
            // Builds one HCourse per Course in input order, carrying only the course id. An empty
            // list produces an empty history list in the request.
            for(c in list) {
                HistoryRequest.HCourse().also {
                    it.setCourseId(c.id)
                    items.add(it)
                }
            }
            mManager.createRetrofitService(CourseApiService::class.java)
                .recordHistory(HttpRequestHelper.getBody(HistoryRequest().setUserCourseHistoryList(items)))
                .transformResponse()
        }
}
