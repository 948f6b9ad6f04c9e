/*
 * Backs the news screens with three LiveData streams, each filled by a NewsRepository call inside
 * a launched block: paged news by star, news cached in the local drawer database, and the watch
 * history stored on the server. Each stream has a mutable holder and a read-only getter for
 * observers. Both delete methods reload their own list afterwards, so observers see the lists
 * without the removed items. recordHistory moves viewed items from the local cache into history.
 */
package com.welbetia.badminton.http.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbetia.badminton.db.News
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.Category
import com.welbetia.badminton.http.bean.NewsHistory
import com.welbetia.badminton.http.bean.request.PageRequest
import com.welbetia.badminton.http.data.NewsRepository
import me.telvovex.utils.GsonUtils
import timber.log.Timber

/**
 * 最新球讯
 */
class NewsViewModel(application: Application) : CommonViewModel<NewsRepository>(application) {

    /**
     * Created lazily, on first use through newsLiveData or getNewsByBallStar.
     */
    private val mNewsLiveData by lazy { MutableLiveData<List<BallNews>>() }

    val mDbNewsLiveData = MutableLiveData<List<News>>()

    val mServiceNewsLiveData = MutableLiveData<List<NewsHistory>>()

    override fun createRepository(): NewsRepository = NewsRepository()

    val newsLiveData: LiveData<List<BallNews>>
        get() = mNewsLiveData

    /**
     * 按球星获取新闻资讯
     */
    fun getNewsByBallStar(request: PageRequest) {
        launchEmptyUI {
            val result = mRepository.getNewsByBallStar(request)
            // transformListPages gets the page number along with the result and does the posting.
            transformListPages(result, request.pageNo, mNewsLiveData)
        }
    }


    /**
     * 获取新闻分类
     */
    fun getNewsCategory(): LiveData<List<Category>> {
        // Each call makes a new LiveData, so a caller sees only its own request. The value is
        // posted later, after this method has returned.
        val categoryLiveData = MutableLiveData<List<Category>>()
        launchLoadingUI {
            val result = mRepository.getNewsCategory()
            categoryLiveData.postValue(result)
        }
        return categoryLiveData
    }

    fun insertBallNews(news: BallNews) {
        launch {
            mRepository.insertBallNews(news)
        }
    }


    val dbNewsLiveData: LiveData<List<News>>
        get() = mDbNewsLiveData

    /**
     * 获取抽屉缓存新闻
     */
    fun getDbBallNews() {
        Timber.d(".......加载中～")
        launch {
            val dbBallNews = mRepository.getDbBallNews()
            Timber.d(GsonUtils.toJson(dbBallNews))
            mDbNewsLiveData.postValue(dbBallNews)
        }
    }

    val serviceNewsLiveData: LiveData<List<NewsHistory>>
        get() = mServiceNewsLiveData

    /**
     * 获取云端新闻历史
     */
    fun getWatchHistory() {
        launch {
            val dbBallNews = mRepository.getNewsHistory()
            mServiceNewsLiveData.postValue(dbBallNews)
        }
    }


    /**
     * 抽屉数据库删除
     */
    fun deleteBallNews(ballNews: List<News>) {
        launch {
            // The reload runs only after the delete call returns, so it reads the rows that
            // remain.
            mRepository.deleteBallNews(ballNews)
            //重新获取
            getDbBallNews()
        }
    }

    fun delHistory(ids: List<String>) {
        launchLoadingUI {
            mRepository.delHistory(ids)
            // The history reload starts only after delHistory returns.
            getWatchHistory()
        }
    }

    /**
     * 记录看过的最近新闻
     */
    fun recordHistory(list: List<News>) {
        // An empty list launches nothing.
        if (list.isNotEmpty()) {
            launch {
                // History is written before the local delete, so if this call throws, the cached
                // rows stay.
                mRepository.recordHistory(list)
                //数据库删除
                mRepository.deleteBallNews(list)
            }
        }
    }


}
