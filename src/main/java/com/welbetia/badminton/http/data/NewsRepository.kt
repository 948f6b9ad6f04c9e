/*
 * Wraps the news endpoints and the local favourites table in suspend functions, and each one
 * switches to the IO dispatcher before it does any work. Network methods create a NewsApiService
 * from mManager on each call, send the request body and pass the reply through transformResponse.
 * Favourite methods use ballNewsDao on the AppDatabase singleton. getHomeRecommend reshapes a
 * single reply into typed rows. The class keeps no state of its own beyond what the base class
 * holds.
 */
package com.welbetia.badminton.http.data

import com.google.gson.JsonElement
import com.welbetia.badminton.db.AppDatabase
import com.welbetia.badminton.db.News
import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.helper.HttpRequestHelper
import com.welbetia.badminton.http.api.NewsApiService
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.Category
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.http.bean.NewsHistory
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.request.HistoryRequest
import com.welbetia.badminton.http.bean.request.IdsRequest
import com.welbetia.badminton.http.bean.request.PageRequest
import com.welbetia.library_common.base.BaseRepository
import kotlinx.coroutines.withContext

class NewsRepository : BaseRepository() {

    /**
     * 首页推荐
     */
    suspend fun getHomeRecommend() = withContext(DispatchersHelper.ioDispatchers()) {
        mManager.createRetrofitService(NewsApiService::class.java)
            .getHomeRecommend()
            .transformResponse().let {
                // Each row carries the whole reply plus a type number: 0 for banner, 1 always, 2
                // for star and 3 for news. Course never decides whether a row is added. For
                // example, a null banner, a present star and null news give types [1, 2].
                val list = mutableListOf<Home>()
                if (it.banner != null) {
                    list.add(Home(0, it.banner, it.star, it.news, it.course))
                }

                // Type 1 is added unconditionally, so the list is never empty, even when every
                // section is null.
                list.add(Home(1, it.banner, it.star, it.news, it.course))
                if (it.star != null) {
                    list.add(Home(2, it.banner, it.star, it.news, it.course))
                }
                if (it.news != null) {
                    list.add(Home(3, it.banner, it.star, it.news, it.course))
                }
                list
            }
    }

    /**
     * 获取球星新闻
     */
    suspend fun getNewsByBallStar(request: PageRequest) = withContext(DispatchersHelper.ioDispatchers()) {
        mManager.createRetrofitService(NewsApiService::class.java)
            .getNewsByBallStar(request.getBody())
            .transformResponse()
    }

    /**
     * 获取新闻分类
     */
    suspend fun getNewsCategory() = withContext(DispatchersHelper.ioDispatchers()) {
        mManager.createRetrofitService(NewsApiService::class.java)
            .getNewsCategory()
            .transformResponse()
    }

    /**
     * 添加收藏
     */
    suspend fun insertBallNews(news: BallNews) = withContext(DispatchersHelper.ioDispatchers()) {
        // Maps a BallNews onto the database entity. Avatar and nickname become null when publisher
        // is null, and readCount is stored as its string form.
        val bNews = News(news.id, news.title, news.publisher?.avatar, news.publisher?.nickName,
            news.likeCount, news.readCount.toString(), news.imageUrl)
        AppDatabase.getInstance().ballNewsDao.insertNews(bNews)
    }


    /**
     * 获取收藏新闻
     */
    suspend fun getDbBallNews() = withContext(DispatchersHelper.ioDispatchers()) {
        AppDatabase.getInstance().ballNewsDao.queryNews()
    }

    /**
     * 获取浏览记录
     */
    suspend fun getNewsHistory() = withContext(DispatchersHelper.ioDispatchers()) {
        mManager.createRetrofitService(NewsApiService::class.java)
            .getNewsHistory()
            .transformResponse()
    }

    /**
     * 移除新闻收藏
     */
    suspend fun deleteBallNews(news: List<News>) = withContext(DispatchersHelper.ioDispatchers()) {
        // Removes the given entities from the local table only; the browsing history kept on the
        // server is not touched.
        AppDatabase.getInstance().ballNewsDao.deleteNews(news)
    }
    /**
     * 移除浏览记录
     */
    suspend fun delHistory(ids: List<String>) = withContext(DispatchersHelper.ioDispatchers()) {
        // The ids are wrapped in an IdsRequest and turned into a body by
        // HttpRequestHelper.getBody. An empty list still sends a request.
        mManager.createRetrofitService(NewsApiService::class.java)
            .delHistory(HttpRequestHelper.getBody(IdsRequest()
                .setIds(ids)))
            .transformResponse()
    }
    /**
     * 记录浏览记录
     */
    suspend fun recordHistory(list: List<News>) = withContext(DispatchersHelper.ioDispatchers()) {
        // Builds one HNews per entry, carrying only its id and keeping the input order. The other
        // fields of News are not sent.
        val userHistory = mutableListOf<HistoryRequest.HNews>()
        list.forEach {
            userHistory.add(HistoryRequest.HNews().apply { setNewsId(it.id) })
        }
        mManager.createRetrofitService(NewsApiService::class.java)
            .recordHistory(HttpRequestHelper.getBody(HistoryRequest()
                .setUserNewsHistoryList(userHistory)))
            .transformResponse()
    }

}
