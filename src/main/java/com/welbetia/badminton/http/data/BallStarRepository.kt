/*
 * Wraps BallStarApiService calls for star rankings, home sections, star details, dynamics and
 * photos. Every method is a suspend function that switches to the dispatcher from
 * DispatchersHelper.ioDispatchers(), gets the service through the inherited mManager, and returns
 * the result of transformResponse() on the call. Two methods reshape data after the call: the home
 * call spreads one response over four Home entries, and the dynamics call flags each record.
 */
package com.welbetia.badminton.http.data

import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.http.api.BallStarApiService
import com.welbetia.badminton.http.bean.BallNewsGroup
import com.welbetia.badminton.http.bean.BallRank
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.http.bean.Page
import com.welbetia.library_common.base.BaseRepository
import kotlinx.coroutines.withContext

class BallStarRepository : BaseRepository() {
    /**
     * 球星榜单数据
     */
    suspend fun getBallStarRank(type: Int, limit: Int, offset: Int): Page<BallRank> {
        // The call runs inside withContext on the IO dispatcher, so the caller's thread only
        // suspends. type, limit and offset are forwarded unchanged for paging.
        return withContext(DispatchersHelper.ioDispatchers()) {
            // The service is requested from mManager on every call, because the repository keeps
            // no service field.
            val retrofitService =
                mManager.createRetrofitService(BallStarApiService::class.java)
            retrofitService.getBallStarRank(type, limit, offset).transformResponse()
        }
    }

    /**
     * 首页球星数据
     */
    suspend fun getBallStarHomes(limit: Int, offset: Int, type: Int): List<Home> {
        return withContext(DispatchersHelper.ioDispatchers()) {
            val retrofitService =
                mManager.createRetrofitService(BallStarApiService::class.java)
            val bean =
                retrofitService.getBallStarHomes(limit, offset, type).transformResponse()

            // One response fills four Home entries in the fixed order 5, 2, 6, 3. Each entry gets
            // the same star, news and rank lists, and only the leading number differs.
            val ballStarHomes = mutableListOf<Home>()
            ballStarHomes.add(Home(5,bean.ballStarList,bean.ballStarNewsList,bean.ballStarRankInfoList))
            ballStarHomes.add(Home(2,bean.ballStarList,bean.ballStarNewsList,bean.ballStarRankInfoList))
            ballStarHomes.add(Home(6,bean.ballStarList,bean.ballStarNewsList,bean.ballStarRankInfoList))
            ballStarHomes.add(Home(3,bean.ballStarList,bean.ballStarNewsList,bean.ballStarRankInfoList))

            // The list always has exactly four elements, even when the response lists are empty.
            ballStarHomes
        }
    }

    /**
     * 查询球星的下一级数据
     */
    suspend fun getBallStarInfo(limit: Int, offset: Int, starId: String?): BallStar {
        return withContext(DispatchersHelper.ioDispatchers()) {
            val retrofitService =
                mManager.createRetrofitService(BallStarApiService::class.java)
            // starId is nullable and is passed to the service as it is, alongside the paging
            // values.
            retrofitService.getBallStarInfo(limit, offset, starId).transformResponse()
        }
    }

    /**
     * 查询球星的主页数据
     */
    suspend fun getBallStarMainInfo(starId: String?): BallStar {
        return withContext(DispatchersHelper.ioDispatchers()) {
            val retrofitService =
                mManager.createRetrofitService(BallStarApiService::class.java)
            retrofitService.getBallStarMainInfo(starId).transformResponse()
        }
    }

    /**
     * 球星个人主页数据
     */
    suspend fun getDynamics(limit: Int, offset: Int, searchUserId: String?): Page<Dynamic> {
        return withContext(DispatchersHelper.ioDispatchers()) {
            val dynamic =
                mManager.createRetrofitService(BallStarApiService::class.java).getDynamics(
                    limit, offset, searchUserId
                ).transformResponse()
            // When records is null nothing is flagged and the page is returned as received.
            // Otherwise every record has ifMain set to true before the page is returned.
            dynamic.records?.forEach {
                it.ifMain = true
            }
            dynamic
        }
    }

    /**
     * 查询相册
     */
    suspend fun getPhotos(limit: Int, offset: Int, searchUserId: String?): Page<Dynamic>{
        return withContext(DispatchersHelper.ioDispatchers()) {
            // Unlike getDynamics, these records come back without ifMain being set, although both
            // methods return Page<Dynamic>.
            mManager.createRetrofitService(BallStarApiService::class.java)
                .getPhotos(limit, offset, searchUserId).transformResponse()
        }
    }
}
