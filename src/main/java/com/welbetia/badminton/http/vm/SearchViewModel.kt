/*
 * Serves search screens with LiveData for keyword results, saved search history and paged star,
 * news and course results, each a private MutableLiveData exposed read-only. Network searches run
 * their repository call inside launch, or launchEmptyUI for news, and post the outcome. The paged
 * ones hand the page, pageNo and target LiveData to transformListPages. History edits go through
 * UserHelper and then call getHistoryList, so the history list is republished after every change.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.Search
import com.welbetia.badminton.http.data.SearchRepository

class SearchViewModel(application: Application) : CommonViewModel<SearchRepository>(application) {

    private val _searchLiveData = MutableLiveData<ArrayList<Search>>()
    private val _searchHistoryLiveData = MutableLiveData<List<String>>()
    private val mBallStarLiveData = MutableLiveData<List<BallStar>>()
    private val mNewsLiveData = MutableLiveData<List<BallNews>>()
    private val mCourseLiveData = MutableLiveData<List<BallCourse>>()

    /**
     * Getters return the mutable backing fields typed as LiveData, so only this class can post
     * values.
     */
    val searchLiveData: LiveData<ArrayList<Search>>
        get() = _searchLiveData

    val searchHistoryLiveData: LiveData<List<String>>
        get() = _searchHistoryLiveData

    val ballStarLiveData: LiveData<List<BallStar>>
        get() = mBallStarLiveData

    val newsLiveData: LiveData<List<BallNews>>
        get() = mNewsLiveData

    val courseLiveData: LiveData<List<BallCourse>>
        get() = mCourseLiveData


    override fun createRepository(): SearchRepository = SearchRepository()

    fun search(keyword: String) {
        launch({
            val result = mRepository.search(keyword)
            _searchLiveData.postValue(result)
        })
    }

    fun clearSearch() {
        UserHelper.clearSearch()
        // Reloading right after the UserHelper call lets observers see the changed history without
        // asking again.
        getHistoryList()
    }

    fun getHistoryList() {
        // postValue can be called from any thread, and the value is whatever list UserHelper
        // returns at this moment.
        _searchHistoryLiveData.postValue(UserHelper.getSearchKey())
    }

    fun saveHistory(keyword: String) {
        UserHelper.saveSearchKey(keyword)
        getHistoryList()
    }

    fun removeHistory(keyword: String) {
        UserHelper.removeSearchKey(keyword)
        getHistoryList()
    }

    fun searchBallStar(keyword: String, pageNo: Int, pageSize: Int) {
        launch({
            val page = mRepository.searchBallStar(keyword, pageNo, pageSize)
            transformListPages(page, pageNo, mBallStarLiveData)
        })
    }

    fun searchNews(keyword: String, pageNo: Int, pageSize: Int) {
        // News alone uses launchEmptyUI rather than launch.
        launchEmptyUI({
            val page = mRepository.searchNews(keyword, pageNo, pageSize)
            transformListPages(page, pageNo, mNewsLiveData)
        })
    }

    fun searchCourse(keyword: String, pageNo: Int, pageSize: Int) {
        launch({
            val page = mRepository.searchCourse(keyword, pageNo, pageSize)
            transformListPages(page, pageNo, mCourseLiveData)
        })
    }


}
