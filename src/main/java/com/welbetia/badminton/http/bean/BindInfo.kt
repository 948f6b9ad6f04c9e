/*
 * Describes one login binding from JSON: whether it is bound, plus its oauth type code and name.
 */
package com.welbetia.badminton.http.bean

import com.google.gson.annotations.SerializedName

class BindInfo(
        @SerializedName("bindStatus")
        var bindStatus:Boolean,

        @SerializedName("oauthType")
        var oauthType:Int,

        @SerializedName("oauthTypeName")
        var oauthTypeName:String
)
