/*
 * Fetches the home recommendation list from a NewsRepository and hands it back in a new LiveData
 * created on each call.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.http.data.NewsRepository
import com.welbetia.library_common.model.ListStatus

class HomeViewModel(application: Application) : CommonViewModel<NewsRepository>(application) {
    override fun createRepository() =
        NewsRepository()

    fun getHomeRecommend(): LiveData<MutableList<Home>> {
        val getHomeRecommendLiveData = MutableLiveData<MutableList<Home>>()
        launchEmptyUI {
            val homeRecommend = mRepository.getHomeRecommend()
            // This line runs only after getHomeRecommend has returned, so the success status is
            // set just before the list is posted.
            listStatusLiveData.postValue(ListStatus.NETWORK_SUCCESS)
            getHomeRecommendLiveData.postValue(homeRecommend)
        }
        return getHomeRecommendLiveData
    }
}
