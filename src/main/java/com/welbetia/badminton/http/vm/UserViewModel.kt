/*
 * Loads a user's profile and paged lists of their dynamics, news and courses from UserRepository,
 * then publishes the results through LiveData for the UI to observe. Each public method starts a
 * coroutine through one of the inherited launch helpers, calls one repository method and posts the
 * result. Paged results go to transformPages together with the request offset and a target
 * LiveData. Several loaders share one target: dynamics, photos and liked dynamics all feed
 * dynamicLiveData, so whichever load posts last is what observers see.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.User
import com.welbetia.badminton.http.bean.request.UserRequest
import com.welbetia.badminton.http.data.UserRepository

class UserViewModel constructor(application: Application) :
    CommonViewModel<UserRepository>(application) {

    /**
     * Written by both getUserInfo and getSimpleInfo, so a full profile can be replaced by a simple
     * one (or the other way round), depending on which request posts last.
     */
    private val mUserLiveData = MediatorLiveData<User?>();
    private val mDynamicLiveData = MutableLiveData<List<Dynamic>>()
    private val mNewsLiveData = MutableLiveData<List<BallNews>>()
    private val mCoursesLiveData = MutableLiveData<List<BallCourse>>()

    override fun createRepository() = UserRepository()

    val userLogin: LiveData<User?>
        get() = mUserLiveData

    /**
     * Both branches make the same repository call; isMain only chooses launchEmptyUI or
     * launchLoadingUI. userId!! runs inside the block, so a null id fails in the coroutine rather
     * than at the call site.
     */
    fun getUserInfo(userId: String?, isMain: Boolean) {
        if (isMain) {
            launchEmptyUI {
                val user = mRepository.getUserInfo(userId!!)
                mUserLiveData.postValue(user)
            }
        } else {
            launchLoadingUI {
                val user = mRepository.getUserInfo(userId!!)
                mUserLiveData.postValue(user)
            }
        }
    }

    fun getSimpleInfo(userId: String?) {
        launch {
            val user = mRepository.getSimpleInfo(userId!!)
            mUserLiveData.postValue(user)
        }
    }

    /**
     * Each call makes a new MutableLiveData, so the caller must observe the returned object. It is
     * returned empty, and its value arrives only when updateUserInfo completes.
     */
    fun updateUser(userRequest: UserRequest): LiveData<JsonElement> {
        val data = MutableLiveData<JsonElement>()
        launchLoadingUI {
            val user = mRepository.updateUserInfo(userRequest)
            data.postValue(user)
        }
        return data
    }

    val dynamicLiveData: LiveData<List<Dynamic>>
        get() = mDynamicLiveData

    /**
     * limit and offset go to the repository unchanged, and the same offset is also handed to
     * transformPages with the shared dynamic target.
     */
    fun getUserDynamics(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            val page: Page<Dynamic> = mRepository.getDynamics(limit, offset, searchUserId!!)
            transformPages(page, offset, mDynamicLiveData)
        }
    }

    fun getUserPhotos(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            val page = mRepository.getPhotos(limit, offset, searchUserId!!)
            transformPages(page, offset, mDynamicLiveData)
        }
    }

    fun getUserLikeDynamics(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            val page = mRepository.getLikeDynamics(limit, offset, searchUserId!!)
            transformPages(page, offset, mDynamicLiveData)
        }
    }

    val newsLiveData: LiveData<List<BallNews>>
        get() = mNewsLiveData

    fun getUserLikeNews(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            val page = mRepository.getLikeNews(limit, offset, searchUserId!!)
            transformPages(page, offset, mNewsLiveData)
        }
    }

    /**
     * Unlike the like loaders, searchUserId is passed to the repository without !!, so a null id
     * reaches getCollectNews as null.
     */
    fun getUserCollectNews(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            val page = mRepository.getCollectNews(limit, offset, searchUserId)
            transformPages(page, offset, mNewsLiveData)
        }
    }

    val coursesLiveData: LiveData<List<BallCourse>>
        get() = mCoursesLiveData

    /**
     * Shares mCoursesLiveData with getUserCollectCourse, which also passes searchUserId without
     * !!.
     */
    fun getUserLikeCourses(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            val page = mRepository.getLikeCourses(limit, offset, searchUserId!!)
            transformPages(page, offset, mCoursesLiveData)
        }
    }

    fun getUserCollectCourse(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            val page = mRepository.getCollectCourse(limit, offset, searchUserId)
            transformPages(page, offset, mCoursesLiveData)
        }
    }

}
