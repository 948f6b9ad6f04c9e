/*
 * Fetches user-related data from UserApiService: favourited and liked courses, news and dynamics,
 * fans, follows, a user's dynamics and photos, profile info, browsing history, and profile
 * updates. Each suspend method switches to the IO dispatcher from DispatchersHelper, builds the
 * service through the inherited mManager, makes one call and passes the result through
 * transformResponse to get its declared return type. Paged methods take limit and offset and
 * return Page objects, while history and update calls return a raw JsonElement. Only getDynamics
 * changes the data after it arrives.
 */
package com.welbetia.badminton.http.data

import com.google.gson.JsonElement
import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.http.api.UserApiService
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.User
import com.welbetia.badminton.http.bean.request.UserRequest
import com.welbetia.library_common.base.BaseRepository
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; every method shares mManager from BaseRepository, and the methods
 * need no particular call order.
 */
class UserRepository : BaseRepository() {

    /**收藏的球课*/
    suspend fun getCollectCourse(
        limit: Int,
        offset: Int,
        searchUserId: String?
    ): Page<BallCourse> {
        // withContext suspends the caller until the request finishes on the IO dispatcher, so this
        // can be called from the main thread; the block's last value becomes the return value.
        return withContext(DispatchersHelper.ioDispatchers()) {
            // searchUserId is nullable here and in getCollectNews, unlike the other paged methods,
            // so a null id is passed straight to the service.
            mManager.createRetrofitService(UserApiService::class.java)
                .getCollectCourse(limit, offset, searchUserId).transformResponse()
        }
    }

    /**收藏的羽闻*/
    suspend fun getCollectNews(
        limit: Int,
        offset: Int,
        searchUserId: String?
    ): Page<BallNews> {
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getCollectNews(limit, offset, searchUserId).transformResponse()
        }
    }

    /**粉丝*/
    suspend fun getFans(
        limit: Int,
        offset: Int,
        searchUserId: String
    ): Page<User> {
        // Non-null searchUserId selects whose fans are listed; limit and offset page the result.
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getFans(limit, offset, searchUserId).transformResponse()
        }
    }

    /**关注*/
    suspend fun getFollows(
        limit: Int,
        offset: Int,
        searchUserId: String
    ): Page<User> {
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getFollows(limit, offset, searchUserId).transformResponse()
        }
    }

    /**点赞课程*/
    suspend fun getLikeCourses(
        limit: Int,
        offset: Int,
        searchUserId: String
    ): Page<BallCourse> {
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getLikeCourses(limit, offset, searchUserId).transformResponse()
        }
    }

    /**点赞羽闻*/
    suspend fun getLikeNews(
        limit: Int,
        offset: Int,
        searchUserId: String
    ): Page<BallNews> {
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getLikeNews(limit, offset, searchUserId).transformResponse()
        }
    }

    /**点赞动态*/
    suspend fun getLikeDynamics(
        limit: Int,
        offset: Int,
        searchUserId: String
    ): Page<Dynamic> {
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getLikeDynamics(limit, offset, searchUserId).transformResponse()
        }
    }

    /**动态*/
    suspend fun getDynamics(
        limit: Int,
        offset: Int,
        searchUserId: String
    ): Page<Dynamic> {
        // Same flow as the other paged calls, plus one pass over the returned page before it
        // leaves the IO context.
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getDynamics(limit, offset, searchUserId).transformResponse()
                .apply {
                    // records may be null; the safe call then skips the marking, and apply still
                    // returns the same page object.
                    this.records?.forEach {
                        // Flags every record from this endpoint, e.g. a page of 3 dynamics comes
                        // back with all three ifMain set to true; liked dynamics and photos,
                        // though also Page<Dynamic>, are left as received.
                        it.ifMain=true
                    }
                }
        }
    }

    /** 相册表*/
    suspend fun getPhotos(
        limit: Int,
        offset: Int,
        searchUserId: String
    ): Page<Dynamic> {
        // Returns Dynamic pages like getDynamics but leaves ifMain as the response set it.
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getPhotos(limit, offset, searchUserId).transformResponse()
        }
    }

    /**获得用户简单信息*/
    suspend fun getSimpleInfo(
        searchUserId: String
    ): User {
        // Returns a User from the simple-info endpoint; getUserInfo below uses a separate endpoint
        // for the same type.
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getSimpleInfo(searchUserId).transformResponse()
        }
    }

    /**获得用户信息*/
    suspend fun getUserInfo(
        searchUserId: String
    ): User {
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getUserInfo(searchUserId).transformResponse()
        }
    }

    /**浏览历史-球课*/
    suspend fun getBrowsingCourseHistory(
        limit: Int,
        offset: Int
    ): JsonElement {
        // No user id is sent; only limit and offset page the results, and the body comes back as
        // an unparsed JsonElement for the caller to read.
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getBrowsingCourseHistory(limit, offset).transformResponse()
        }
    }

    /**浏览历史-羽闻*/
    suspend fun getBrowsingNesHistory(
        limit: Int,
        offset: Int
    ): JsonElement {
        // Mirrors getBrowsingCourseHistory, but for the news history endpoint.
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .getBrowsingNesHistory(limit, offset).transformResponse()
        }
    }

    /**更新个人信息*/
    suspend fun updateUserInfo(
        userRequest: UserRequest
    ): JsonElement {
        // The request body comes from userRequest.getNullBody() rather than the request object
        // itself; the reply is returned as a raw JsonElement.
        return withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(UserApiService::class.java)
                .updateUserInfo(userRequest.getNullBody()).transformResponse()
        }
    }
}
