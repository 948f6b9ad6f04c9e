/*
 * Retrofit GET calls for player data: main info, special home groups, per-player dynamics and
 * photos, rankings and a home page view. Most are paged by limit and offset query values. Every
 * response is wrapped in BaseResponse, with paged lists inside Page.
 */
package com.welbetia.badminton.http.api

import com.welbetia.badminton.http.bean.BallNewsGroup
import com.welbetia.badminton.http.bean.BallRank
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.bean.Page
import retrofit2.http.GET
import retrofit2.http.Query

interface BallStarApiService {

    companion object{
        /**
         * Five consecutive Int codes, 6 to 10, reachable from Kotlin as
         * BallStarApiService.MAN_SINGLE and so on.
         */
        const val MAN_SINGLE = 6
        const val WOMEN_SINGLE = 7
        const val MAN_DOUBLE = 8
        const val WOMEN_DOUBLE = 9
        const val MAN_AND_WOMEN = 10
    }

    @GET("user/ballStar/authPass/info")
    suspend fun getBallStarMainInfo(@Query("starId") starId: String?): BaseResponse<BallStar>

    @GET("user/ballStar/authPass/special")
    suspend fun getBallStarHomes(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("type") type: Int): BaseResponse<BallNewsGroup>

    @GET("user/ballStar/authPass/log/list")
    suspend fun getDynamics(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("starId") starId: String?): BaseResponse<Page<Dynamic>>

    @GET("user/ballStar/authPass/photo/list")
    suspend fun getPhotos(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("starId") starId: String?): BaseResponse<Page<Dynamic>>

    /**
     * Parameter order here is type, limit, offset, unlike getBallStarHomes. Retrofit maps by
     * annotation, but positional Kotlin callers must follow this order.
     */
    @GET("user/ballStar/authPass/rank/list")
    suspend fun getBallStarRank(@Query("type") type: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): BaseResponse<Page<BallRank>>

    @GET("user/ballStar/authPass/homePage/info")
    suspend fun getBallStarInfo(@Query("limit") limit: Int,@Query("offset") offset: Int,@Query("starId") starId: String?): BaseResponse<BallStar>

}
