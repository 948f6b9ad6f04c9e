/*
 * Wraps the search endpoints of SearchApiService as suspend functions. Each one moves to the IO
 * dispatcher, builds the Retrofit service from mManager, calls one endpoint and unwraps the reply
 * with transformResponse. The combined search also splits one reply into category entries.
 */
package com.welbetia.badminton.http.data

import com.google.gson.JsonElement
import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.http.api.SearchApiService
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.Search
import com.welbetia.badminton.http.bean.SearchHistory
import com.welbetia.library_common.base.BaseRepository
import kotlinx.coroutines.withContext

class SearchRepository : BaseRepository() {
    //搜索结果
    suspend fun search(keyword: String): ArrayList<Search> = withContext(DispatchersHelper.ioDispatchers()) {
        // The service is created anew on every call; the repository keeps no cached instance.
        val apiService = mManager.createRetrofitService(SearchApiService::class.java)
        val search = apiService.search(keyword).transformResponse()
        val list = arrayListOf<Search>()
        // Each category with at least one item adds one Search. That Search carries all four
        // groups plus an index of 0 to 3 naming its category. For example, if only news and user
        // have items, the list holds two entries, with indices 1 and 3, in that order.
        if (search.ballStar?.list?.isNotEmpty() == true) {
            list.add(Search(search.ballStar, search.news, search.course, search.user, 0))
        }
        if (search.news?.list?.isNotEmpty() == true) {
            list.add(Search(search.ballStar, search.news, search.course, search.user, 1))
        }
        if (search.course?.list?.isNotEmpty() == true) {
            list.add(Search(search.ballStar, search.news, search.course, search.user, 2))
        }
        if (search.user?.list?.isNotEmpty() == true) {
            list.add(Search(search.ballStar, search.news, search.course, search.user, 3))
        }
        // If every group is null or empty, the list is empty rather than null.
        list
    }

    //清空搜索记录
    suspend fun clearSearch(): JsonElement = withContext(DispatchersHelper.ioDispatchers()) {
        val apiService = mManager.createRetrofitService(SearchApiService::class.java)
        // The reply is returned as a raw JsonElement, with no typed model.
        apiService.clearSearch().transformResponse()
    }

    //搜索历史记录
    suspend fun getHistoryList(): List<SearchHistory> = withContext(DispatchersHelper.ioDispatchers()) {
        val apiService = mManager.createRetrofitService(SearchApiService::class.java)
        apiService.getHistoryList().transformResponse()
    }

    //搜索球星
    suspend fun searchBallStar(keyword: String, pageNo: Int, pageSize: Int): Page<BallStar> =
        withContext(DispatchersHelper.ioDispatchers()) {
            val apiService = mManager.createRetrofitService(SearchApiService::class.java)
            // Keyword, pageNo and pageSize are passed to the endpoint unchanged. The same pattern
            // is used by searchNews and searchCourse.
            apiService.searchBallStar(keyword, pageNo, pageSize).transformResponse()
        }


    //搜索资讯
    suspend fun searchNews(keyword: String, pageNo: Int, pageSize: Int): Page<BallNews> =
        withContext(DispatchersHelper.ioDispatchers()) {
            val apiService = mManager.createRetrofitService(SearchApiService::class.java)
            apiService.searchNews(keyword, pageNo, pageSize).transformResponse()
        }


    //搜索课程
    suspend fun searchCourse(keyword: String, pageNo: Int, pageSize: Int): Page<BallCourse> =
        withContext(DispatchersHelper.ioDispatchers()) {
            val apiService = mManager.createRetrofitService(SearchApiService::class.java)
            apiService.searchCourse(keyword, pageNo, pageSize).transformResponse()
        }

}
