/*
 * Fetches the latest published app version and hands it to the caller only when it differs from
 * the installed version name.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.http.bean.AppVersion
import com.welbetia.badminton.http.data.CommonRepository

import me.telvovex.utils.AppUtils

class VersionViewModel(application: Application) : CommonViewModel<CommonRepository>(application) {

    override fun createRepository(): CommonRepository = CommonRepository()

    /**
     * Each call returns a new LiveData. When the versions match nothing is posted, so observers
     * never fire.
     */
    fun getVersion(): LiveData<AppVersion> {
        val data = MutableLiveData<AppVersion>()
        launch({
            val version = mRepository.getVersion()
            // Only report a version that differs from the installed one
            if (!version.versionCode.replace("v", "").equals(AppUtils.getAppVersionName())) {
                data.postValue(version)
            }
        })

        return data
    }

}
