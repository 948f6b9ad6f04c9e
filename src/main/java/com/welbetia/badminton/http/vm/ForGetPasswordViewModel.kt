/*
 * Runs a three-step password reset through an AccountRepository: request an SMS code, trade the
 * phone and code for a reset token, then submit the new password with that token. Each call starts
 * its own request under launchLoadingUI and returns a new LiveData that gets the result by
 * postValue. Callers must observe the returned object.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonElement
import com.welbetia.badminton.http.data.AccountRepository

class ForGetPasswordViewModel(application: Application) : CommonViewModel<AccountRepository>(application) {
    override fun createRepository() =
        AccountRepository()

    /**
     * phone may be null and is passed on to the repository unchecked.
     */
    fun getRestPasswordSmsCode(countryCode: String, phone: String?): LiveData<JsonElement> {
        val data = MutableLiveData<JsonElement>()
        launchLoadingUI {
            val smsData = mRepository.getRestPasswordSmsCode(countryCode, phone)
            data.postValue(smsData)
        }
        return data
    }

    /**
     * The token posted here is the resetToken argument that restPassword expects.
     */
    fun restCheckPassword(phone: String, verifyCode: String): LiveData<String> {
        val data = MutableLiveData<String>()
        launchLoadingUI {
            val resetToken = mRepository.restCheckPassword(phone, verifyCode)
            data.postValue(resetToken)
        }
        return data
    }

    fun restPassword(
        cPassword: String,
        password: String,
        phone: String,
        resetToken: String
    ): LiveData<JsonElement> {
        val data = MutableLiveData<JsonElement>()
        launchLoadingUI {
            val resetPasswordData = mRepository.restPassword(cPassword, password, phone, resetToken)
            data.postValue(resetPasswordData)
        }
        return data
    }
}
