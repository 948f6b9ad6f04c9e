/*
 * Carries a login result as Gson decodes it. Every field but firstLogin names its JSON key, so
 * firstLogin is matched by its Kotlin field name under Gson's default naming. Being Serializable,
 * it can go through Java serialization whole.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Login(
    val firstLogin: Boolean,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("level")
    var level: Int,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("starFlag")
    var starFlag: Int,
    @SerializedName("token")
    var token: String,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("phoneBindFlag")
    var phoneBindFlag: Boolean,
    @SerializedName("accessToken")
    var accessToken: String,
    @SerializedName("openId")
    var openId: String,
    @SerializedName("unionId")
    var unionId: String
) : Serializable {
}
