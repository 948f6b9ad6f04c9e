/*
 * Wraps every server reply in a code, a message and a typed payload, which transformResponse
 * releases only on success.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val message: String,
    @SerializedName("data") val data: T
) {

    fun isSuccess(): Boolean {
        return code == 200
    }

    /**
     * A code other than 200 is thrown as an Exception carrying the server message.
     */
    fun transformResponse(): T {
        if(!isSuccess()){
            throw Exception(message)
        }else{
            return data
        }
    }
}
