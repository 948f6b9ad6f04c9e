/*
 * Validates a feedback submission and sends it through CommonRepository. Each call returns a fresh
 * LiveData that receives the server's JSON reply. When validation fails, an error NetworkState is
 * posted to netWorkLiveData and the returned LiveData never gets a value.
 */
package com.welbetia.badminton.http.vm

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonElement
import com.welbetia.badminton.http.data.CommonRepository
import com.welbetia.library_common.model.NetworkState
import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList

class FeedBackViewModel(application: Application) : CommonViewModel<CommonRepository>(application) {

    override fun createRepository(): CommonRepository {
        return CommonRepository()
    }

    fun addFeedBack(content: String, images: ArrayList<LocalMedia>): LiveData<JsonElement> {
        val mAddFeedBack: MutableLiveData<JsonElement> = MutableLiveData()
        // Content is checked before images, so a call with empty content and no images reports
        // only the content error. Content "ok" with an empty list fails at the image check.
        if (TextUtils.isEmpty(content)) {
            netWorkLiveData.postValue(NetworkState.ERROR("请输入意见内容"))
            return mAddFeedBack
        }
        if (images.size == 0) {
            netWorkLiveData.postValue(NetworkState.ERROR("请提供相关照片"))
            return mAddFeedBack
        }

        // The repository call runs inside launchLoadingUI, and its result is posted to this call's
        // LiveData.
        launchLoadingUI {
            mAddFeedBack.postValue(mRepository.addFeedBack(content, images))
        }

        return mAddFeedBack
    }
}
