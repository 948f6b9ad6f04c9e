/*
 * Calls the common API service to get the latest app version and to send feedback, each on the IO
 * dispatcher, with the reply unwrapped by transformResponse.
 */
package com.welbetia.badminton.http.data

import android.text.TextUtils
import com.google.gson.JsonElement
import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.http.api.CommonApiService
import com.welbetia.badminton.http.bean.AppVersion
import com.welbetia.library_common.base.BaseRepository
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 通用仓库: app version check and feedback.
 */
class CommonRepository : BaseRepository() {

    /**获取最新版本*/
    suspend fun getVersion(): AppVersion = withContext(DispatchersHelper.ioDispatchers()) {
        mManager.createRetrofitService(CommonApiService::class.java)
            .getVersion().transformResponse()
    }

    /**
     * 意见反馈: the text goes as the "content" query parameter, each image as a "files" part
     * (the compressed file when there is one).
     */
    suspend fun addFeedBack(content: String, images: ArrayList<LocalMedia>): JsonElement =
        withContext(DispatchersHelper.ioDispatchers()) {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // At least one image is needed, because OkHttp's MultipartBody.Builder.build() throws
            // IllegalStateException when no part was added.
            images.forEach { media ->
                val path = when {
                    // The compressed copy is preferred, then realPath, then path; for example, a
                    // photo with no compressPath but with a realPath uploads the realPath file.
                    !TextUtils.isEmpty(media.compressPath) -> media.compressPath
                    !TextUtils.isEmpty(media.realPath) -> media.realPath
                    else -> media.path
                }
                val file = File(path)
                builder.addFormDataPart("files", file.name, file.asRequestBody("image/*".toMediaType()))
            }
            // The built body is used only for its list of parts, which goes to the service next to
            // the content map.
            mManager.createRetrofitService(CommonApiService::class.java)
                .addFeedBack(mapOf("content" to content), builder.build().parts)
                .transformResponse()
        }
}
