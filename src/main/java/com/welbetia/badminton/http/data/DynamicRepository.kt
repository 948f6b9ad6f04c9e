/*
 * Wraps the dynamic feed API: each suspend method moves to the IO dispatcher from
 * DispatchersHelper, builds a DynamicApiService through the inherited mManager and passes the
 * call's result through transformResponse. Calls that send an id put it in a JsonObject and
 * convert it with HttpRequestHelper.getBody. Two methods reshape the result: the follow feed may
 * gain a placeholder item at index 0, and follow returns only an integer "status" read from the
 * response. Publishing builds multipart image parts alongside a separate JSON parameter object.
 */
package com.welbetia.badminton.http.data

import android.text.TextUtils
import com.google.gson.JsonObject
import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.helper.HttpRequestHelper
import com.welbetia.badminton.http.api.DynamicApiService
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.RPage
import com.welbetia.badminton.http.bean.request.DynamicRequest
import com.welbetia.library_common.base.BaseRepository
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import me.telvovex.network.JsonUtils
import me.telvovex.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

/**
 * Holds no state of its own; every call depends on mManager from BaseRepository.
 */
class DynamicRepository : BaseRepository() {
    suspend fun getAllDynamics(limit: Int, offset: Int, searchKeyWord: String?) =
        withContext(DispatchersHelper.ioDispatchers()) {
            // A fresh Retrofit service is requested on every call rather than cached in a field.
            mManager.createRetrofitService(DynamicApiService::class.java)
                .getAllDynamics(limit, offset, searchKeyWord)
                .transformResponse()
        }

    /**
     * All six arguments go straight to the service call, so null location or keyword values are
     * passed on as they are.
     */
    suspend fun getPKDynamics(cityName: String?, lat: String?, lng: String?, limit: Int, offset: Int, searchKeyWord: String?) =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(DynamicApiService::class.java)
                .getPKDynamics(cityName, lat, lng, limit, offset, searchKeyWord)
                .transformResponse()
        }

    suspend fun getRecommendDynamics() =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(DynamicApiService::class.java)
                .getRecommendDynamics()
                .transformResponse()
        }

    suspend fun delDynamic(logsId: String?) =
        withContext(DispatchersHelper.ioDispatchers()) {
            // A null logsId is stored by Gson as JsonNull, so the body still carries the key.
            val obj = JsonObject()
            obj.addProperty("logsId", logsId)
            mManager.createRetrofitService(DynamicApiService::class.java)
                .delDynamic(HttpRequestHelper.getBody(obj))
                .transformResponse()
        }

    suspend fun getFollowDynamics(
        limit: Int,
        offset: Int,
        searchKeyWord: String?
    ) =
        withContext(DispatchersHelper.ioDispatchers()) {
            // The cast checks only the RPage class; the Page<Dynamic> type arguments are erased
            // and not verified, so a wrong element type would fail later, when records are read.
            val rPage = mManager.createRetrofitService(DynamicApiService::class.java)
                .getFollowDynamics(
                    limit,
                    offset, searchKeyWord
                ).transformResponse() as RPage<Page<Dynamic>>
            // Without the flag a placeholder item is shown at the top of the list
            if (!rPage.hasFlag) {
                // The records list must be mutable. For example, 10 records without the flag
                // become 11, with Dynamic(-1) first and the real items shifted to index 1.
                rPage.logData.records.add(0,Dynamic(-1))
            }
            rPage
        }

    suspend fun follow(
        followedUserId: String?
    ) =
        withContext(DispatchersHelper.ioDispatchers()) {
            val obj = JsonObject()
            obj.addProperty("followedUserId", followedUserId)
            // The transformed response is turned into a string and parsed for "status", so callers
            // receive that integer rather than the response object.
            JsonUtils.getInt(
                mManager.createRetrofitService(DynamicApiService::class.java)
                    .follow(HttpRequestHelper.getBody(obj))
                    .transformResponse().toString(),
                "status"
            )
        }

    suspend fun unFollow(
        followedUserId: String?
    ) =
        withContext(DispatchersHelper.ioDispatchers()) {
            val obj = JsonObject()
            obj.addProperty("followedUserId", followedUserId)
            mManager.createRetrofitService(DynamicApiService::class.java)
                .unFollow(HttpRequestHelper.getBody(obj))
                .transformResponse()
        }

    suspend fun likeDynamic(logsId: String?) =
        withContext(DispatchersHelper.ioDispatchers()) {
            val obj = JsonObject()
            obj.addProperty("logsId", logsId)
            mManager.createRetrofitService(DynamicApiService::class.java)
                .likeDynamic(HttpRequestHelper.getBody(obj))
                .transformResponse()
        }

    suspend fun unlikeDynamic(logsId: String?) =
        withContext(DispatchersHelper.ioDispatchers()) {
            val obj = JsonObject()
            obj.addProperty("logsId", logsId)
            mManager.createRetrofitService(DynamicApiService::class.java)
                .unlikeDynamic(HttpRequestHelper.getBody(obj))
                .transformResponse()
        }

    suspend fun releaseDynamic(request: DynamicRequest) =
        withContext(DispatchersHelper.ioDispatchers()) {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            if (request.files.size >0){
                // Counts only image-type media, so non-image files leave it unchanged and add no
                // upload part.
                var imageParts = 0
                for (index in request.files.indices) {
                    val media = request.files[index]
                    Timber.d("选择输出文件类型===" + media.mimeType)
                    if (PictureMimeType.getMimeType(media.mimeType) == PictureConfig.TYPE_IMAGE) {
                        imageParts++
                        if (!TextUtils.isEmpty(media.compressPath)) {
                            val file = File(media.compressPath)
                            builder.addFormDataPart(
                                "files",
                                file.name,
                                file.asRequestBody("image/*".toMediaType())
                            )
                        } else {
                            val file = File(media.realPath)
                            builder.addFormDataPart(
                                "files",
                                file.name,
                                file.asRequestBody("image/*".toMediaType())
                            )
                        }
                    }
                }
                // Example: two video files and no videoUrl leave imageParts at 0, so one part with
                // an empty name and value is added.
                if (imageParts == 0 && TextUtils.isEmpty(request.videoUrl)) {
                    builder.addFormDataPart("","")
                }
            }else{
                // With no files at all an empty part is added here, and if videoUrl is also set
                // the check below adds a second one.
                builder.addFormDataPart("","")
            }
            if (!TextUtils.isEmpty(request.videoUrl)){
                builder.addFormDataPart("","")
            }
            val parts = builder.build().parts
            // Copies the built parts into a mutable list, which the service receives next to the
            // JSON parameters.
            val list: MutableList<MultipartBody.Part> = ArrayList(parts)
            val obj =JsonObject()
            // lat, lng, videoUrl and address are sent only when non-empty, while content and
            // logsType are always added, as JsonNull when null.
            if (!TextUtils.isEmpty(request.lat)){
                obj.addProperty("lat",request.lat)
            }
            if (!TextUtils.isEmpty(request.lng)){
                obj.addProperty("lng",request.lng)
            }
            obj.addProperty("content",request.content)
            obj.addProperty("logsType",request.logsType)
            if (!TextUtils.isEmpty(request.videoUrl)){
                obj.addProperty("videoUrl",request.videoUrl)
            }
            if (!TextUtils.isEmpty(request.address)){
                obj.addProperty("address",request.address)
            }
            // This JSON string is used only for the debug log; the request itself is built from
            // obj by HttpRequestHelper.params.
            val json = GsonUtils.toJson(obj)
            Timber.d("上传json=====$json")
            mManager.createRetrofitService(DynamicApiService::class.java)
                .releaseDynamic(HttpRequestHelper.params(obj), list)
                .transformResponse()
        }

    /**
     * userId is passed directly as a call argument rather than in a JSON body like the follow
     * methods.
     */
    suspend fun getStarFlag(userId: String?) =
        withContext(DispatchersHelper.ioDispatchers()) {
            mManager.createRetrofitService(DynamicApiService::class.java)
                .getStarFlag(userId)
                .transformResponse()
        }
}
