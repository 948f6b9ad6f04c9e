/*
 * Turns arbitrary objects into JSON request bodies or string maps for OkHttp requests.
 */
package com.welbetia.badminton.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import me.telvovex.network.JsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpRequestHelper {

    /**
     * serializeNulls keeps null fields. A name "a" and null age give {"name":"a","age":null}.
     */
    fun getBody(obj: Any): RequestBody {
        return GsonBuilder().serializeNulls().create().toJson(obj)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
    }

    /**
     * Plain Gson drops null fields, so the same object gives {"name":"a"}.
     */
    fun getNullBody(obj: Any): RequestBody {
        return Gson().toJson(obj)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
    }

    /**
     * Null fields are serialized first, so their keys reach GsonToMaps.
     */
    fun params(obj: Any): Map<String, String> =
        JsonUtils.GsonToMaps(GsonBuilder().serializeNulls().create().toJson(obj))
}
