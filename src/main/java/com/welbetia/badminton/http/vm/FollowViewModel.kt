/*
 * Loads a user's follow list or fan list one page at a time from a UserRepository. Both lists are
 * published through one shared read-only LiveData of users.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.http.bean.User
import com.welbetia.badminton.http.data.UserRepository

/**
 * 描述　:我的关注
 */
class FollowViewModel(application: Application) : CommonViewModel<UserRepository>(application) {

    /**
     * getFollows and getFans both write here, so an observer sees whichever list was loaded last
     * and cannot tell the two apart.
     */
    private val mFollowsLiveData = MutableLiveData<List<User>>()
    val followsLiveData: LiveData<List<User>>
        get() = mFollowsLiveData

    override fun createRepository() =
        UserRepository()


    /**
     * searchUserId is nullable but forced with !!, so a null id throws NullPointerException inside
     * the launched block. The offset is passed to transformPages along with the fetched page.
     */
    fun getFollows(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            val follows = mRepository.getFollows(limit, offset, searchUserId!!)
            transformPages(follows, offset, mFollowsLiveData)
        }
    }

    /**
     * Same flow as getFollows, but it fetches fans and writes them into the same LiveData.
     */
    fun getFans(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            val fans = mRepository.getFans(limit, offset, searchUserId!!)
            transformPages(fans, offset, mFollowsLiveData)
        }
    }


}
