/*
 * Holds the state for the course screens. Each request runs a CourseRepository call inside one of
 * the base class's launch helpers and posts the result into a MutableLiveData, which callers
 * observe through a getter typed as LiveData. The repository instance comes from createRepository.
 * After a delete, the matching list is reloaded so observers see what remains.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.db.Course
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.Banner
import com.welbetia.badminton.http.bean.Category
import com.welbetia.badminton.http.bean.CourseHistory
import com.welbetia.badminton.http.bean.request.PageRequest
import com.welbetia.badminton.http.data.CourseRepository

import me.telvovex.utils.GsonUtils

import timber.log.Timber

class CourseViewModel(application: Application) : CommonViewModel<CourseRepository>(application) {

    /**
     * Created lazily, on first access from getCourseLiveData or getCourseByBallStar.
     */
    private val mCourseLiveData by lazy {
        MutableLiveData<List<BallCourse>>()
    }
    private val mCategoryLiveData = MutableLiveData<List<Category>>()
    private val mGradeLiveData = MutableLiveData<List<Category>>()

    private val mBannerLiveData = MutableLiveData<List<Banner>>()

    /**
     * Public and mutable, so outside code can post to it directly as well as read it through
     * getDBCourseLiveData.
     */
    val mDBCourseLiveData = MutableLiveData<List<Course>>()

    val mServiceCourseLiveData = MutableLiveData<List<CourseHistory>>()

    override fun createRepository(): CourseRepository {
       return CourseRepository()
    }
    fun getCourseLiveData(): LiveData<List<BallCourse>> {
        return mCourseLiveData
    }

    //根据球馆 获取课程
    fun getCourseByBallStar(request: PageRequest) {
        launchEmptyUI {
            val page = mRepository.getCourseByBallStar(request)
            transformListPages(page, request.pageNo, mCourseLiveData)
        }
    }

    fun getCategoryLiveData(): LiveData<List<Category>> {
        return mCategoryLiveData
    }
    fun getGradeLiveData(): LiveData<List<Category>> {
        return mGradeLiveData
    }
    fun getCourseCates(){
        launch {
            val bean = mRepository.getCourseCates()
            // Both lists come from one response. postValue is used, so the update is safe to make
            // off the main thread.
            mCategoryLiveData.postValue(bean.category)
            mGradeLiveData.postValue(bean.grades)
        }
    }

    fun getBannerLiveData(): LiveData<List<Banner>> {
        return mBannerLiveData
    }
    fun getCourseBanner() {
        launchLoadingUI {
            mBannerLiveData.postValue(mRepository.getCourseBanner())
        }
    }

    fun insertBallCourse(course: BallCourse){
        launch {
            mRepository.insertBallCourse(course)
        }
    }

    fun getDBCourseLiveData(): LiveData<List<Course>> {
        return mDBCourseLiveData
    }

    fun getDbBallCourses() {
        Timber.d(".......加载中～")
        launch {
            val list = mRepository.getDbBallCourses()
            Timber.d(GsonUtils.toJson(list))
            mDBCourseLiveData.postValue(list)
        }
    }
    fun deleteBallNews(courses: List<Course>){
        launch {
            mRepository.deleteBallCourses(courses)
            // Runs only after deleteBallCourses returns, so the reload reflects the removal.
            getDbBallCourses()
        }
    }

    fun getServiceCourseLiveData(): LiveData<List<CourseHistory>> {
        return mServiceCourseLiveData
    }
    fun getWatchHistory(){
        launch {
            val list = mRepository.getWatchHistory()
            mServiceCourseLiveData.postValue(list)
        }
    }

    fun delHistory(ids:List<String>){
        launchLoadingUI {
            mRepository.delHistory(ids)
            //删除了数据 再重新拉取数据
            getWatchHistory()
        }
    }

    fun recordHistory(list:List<Course>){
        // An empty list starts no coroutine at all.
        if(list.isNotEmpty()){
            launch {
                mRepository.recordHistory(list)
                // Local rows are removed only after recordHistory returns. If that call throws,
                // this line is never reached and the rows stay.
                mRepository.deleteBallCourses(list)
            }
        }
    }
}
