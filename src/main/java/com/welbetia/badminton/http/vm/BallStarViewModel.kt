/*
 * Gives the UI ball-star rankings, home lists, star details and a user's dynamics or photos by
 * running BallStarRepository calls inside the base class's launch helpers and posting what they
 * return to LiveData. Paged rankings and dynamics go through transformPages into two long-lived
 * LiveData that screens observe through the getters. The one-shot queries instead return a new
 * LiveData on each call.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.http.bean.BallRank
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.http.data.BallStarRepository
import com.welbetia.library_common.model.ListStatus

class BallStarViewModel(application: Application) : CommonViewModel<BallStarRepository>(application) {
    private val mRanksLiveData = MutableLiveData<List<BallRank>>()
    private val mDynamicLiveData = MutableLiveData<List<Dynamic>>()

    override fun createRepository(): BallStarRepository {
        return BallStarRepository()
    }

    fun getBallStarRank(type: Int, limit: Int, offset: Int) {
        launchEmptyUI {
            // The request offset is passed along with the page and the shared LiveData, so what
            // observers of getBallStarRankLiveData receive is decided by transformPages.
            transformPages(mRepository.getBallStarRank(type, limit, offset),
                offset, mRanksLiveData)
        }
    }

    fun getBallStarRankLiveData(): LiveData<List<BallRank>> = mRanksLiveData

    fun getBallStarHomes(limit: Int, offset: Int, type: Int): LiveData<List<Home>> {
        // A new LiveData is made on each call, so observers of an earlier call never receive this
        // call's result.
        val liveData = MutableLiveData<List<Home>>()
        launchEmptyUI {
            val result = mRepository.getBallStarHomes(limit, offset, type)
            // The success status is posted before the data and whatever the result holds, so
            // status observers see it even for an empty list.
            listStatusLiveData.postValue(ListStatus.NETWORK_SUCCESS)
            liveData.postValue(result)
        }
        return liveData
    }

    fun getBallStarInfo(limit: Int, offset: Int, starId: String): LiveData<BallStar> {
        val liveData = MutableLiveData<BallStar>()
        // Unlike the list queries, this uses the loading launcher and posts nothing to
        // listStatusLiveData.
        launchLoadingUI {
            liveData.postValue(mRepository.getBallStarInfo(limit, offset, starId))
        }
        return liveData
    }

    fun getBallStarMainInfo(starId: String): LiveData<BallStar> {
        val liveData = MutableLiveData<BallStar>()
        launchLoadingUI {
            liveData.postValue(mRepository.getBallStarMainInfo(starId))
        }
        return liveData
    }

    fun getDynamicLiveData(): LiveData<List<Dynamic>> = mDynamicLiveData

    fun getUserDynamics(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            // The !! throws inside the launched block when searchUserId is null, so callers must
            // pass an id despite the nullable type.
            transformPages(mRepository.getDynamics(limit, offset, searchUserId!!),
                offset, mDynamicLiveData)
        }
    }

    fun getUserPhotos(limit: Int, offset: Int, searchUserId: String?) {
        launchEmptyUI {
            // Photos feed the same mDynamicLiveData as getUserDynamics, so its observers cannot
            // tell which request a list came from.
            transformPages(mRepository.getPhotos(limit, offset, searchUserId!!),
                offset, mDynamicLiveData)
        }
    }
}
