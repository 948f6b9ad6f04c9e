/*
 * Loads feed posts ("dynamics") and user actions on them, publishing results through LiveData for
 * the UI. The list loaders (all, PK, recommended, followed) all write into one shared list
 * LiveData, so whichever call finishes last decides what is shown. Follow and like actions post a
 * DynamicStatusEvent carrying the adapter position, so the UI can update a single row. Repository
 * calls run inside launchEmptyUI or launchLoadingUI blocks inherited from CommonViewModel. For
 * video posts, compressVideo returns a local path and uploadOss turns such a path into a remote
 * URL; network state for both goes to netWorkLiveData.
 */
package com.welbetia.badminton.http.vm

import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.JsonElement
import com.iceteck.silicompressorr.SiliCompressor
import com.welbetia.badminton.config.MyApp
import com.welbetia.badminton.helper.image.ImageSelectHelper
import com.welbetia.badminton.helper.status.DynamicStatusEvent
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.bean.Page
import com.welbetia.badminton.http.bean.RPage
import com.welbetia.badminton.http.bean.request.DynamicRequest
import com.welbetia.badminton.http.data.DynamicRepository
import com.welbetia.badminton.utils.OssProvide
import com.welbetia.library_common.model.ListStatus
import com.welbetia.library_common.model.NetworkState
import com.luck.picture.lib.entity.LocalMedia

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import me.telvovex.network.HttpUtils
import me.telvovex.network.error.ErrorHandleSubscriber
import me.telvovex.utils.FileUtils
import me.telvovex.utils.Utils

import timber.log.Timber

class DynamicViewModel(
    application: Application,
) : CommonViewModel<DynamicRepository>(application) {

    /**
     * Written by getAllDynamics, getPKDynamics, getRecommendDynamics and getFollowDynamics alike,
     * so observers cannot tell which source produced the current list.
     */
    private val mDynamicsLiveData = MutableLiveData<List<Dynamic>>()
    val dynamicsLiveData: LiveData<List<Dynamic>>
        get() = mDynamicsLiveData

    /**
     * Carries follow and like results together with the list position they apply to.
     */
    private val mStatusLiveData = MutableLiveData<DynamicStatusEvent>()
    val statusLiveDataData: LiveData<DynamicStatusEvent>
        get() = mStatusLiveData

    private val mReleaseDynamicLiveData = MutableLiveData<JsonElement>()
    val releaseDynamicLiveData: LiveData<JsonElement>
        get() = mReleaseDynamicLiveData


    override fun createRepository(): DynamicRepository {
        return DynamicRepository()
    }


    fun getAllDynamics(limit: Int, offset: Int, searchKeyWord: String?) {
        launchEmptyUI {
            // The same offset used for the request is handed to transformPages together with the
            // returned page and the shared list LiveData.
            transformPages(
                mRepository.getAllDynamics(limit, offset, searchKeyWord),
                offset,
                mDynamicsLiveData
            )
        }
    }

    fun getPKDynamics(
        cityName: String?,
        lat: String?,
        lng: String?,
        limit: Int,
        offset: Int,
        searchKeyWord: String?
    ) {
        launchEmptyUI {
            transformPages(
                mRepository.getPKDynamics(
                    cityName,
                    lat,
                    lng,
                    limit,
                    offset,
                    searchKeyWord
                ), offset, mDynamicsLiveData
            )
        }
    }

    fun getRecommendDynamics() {
        launchEmptyUI {
            val recommendList = mRepository.getRecommendDynamics()
            // A null result maps to NO_DATA. Otherwise the records are posted directly, without
            // going through transformPages, since this call has no offset.
            if (recommendList == null) {
                listStatusLiveData.postValue(ListStatus.NO_DATA)
            } else {
                mDynamicsLiveData.postValue(recommendList.records)
            }
        }
    }

    /** 删除动态 */
    fun delDynamic(logsId: String?): LiveData<JsonElement> {
        // A new LiveData is created per call, so the caller must observe the returned instance. A
        // null logsId becomes the text "null" through toString.
        val mDelLiveData = MutableLiveData<JsonElement>()
        launchEmptyUI {
            val jsonElement = mRepository.delDynamic(logsId.toString())
            mDelLiveData.postValue(jsonElement)
        }
        return mDelLiveData
    }

    fun getFollowDynamics(limit: Int, offset: Int, searchKeyWord: String?) {
        launchEmptyUI {
            // The result is cast to RPage and its logData to Page. A different runtime type throws
            // ClassCastException inside the launch block.
            val result =
                mRepository.getFollowDynamics(limit, offset, searchKeyWord) as RPage<Dynamic>
            transformPages(result.logData as Page<Dynamic>, offset, mDynamicsLiveData)
        }
    }

    fun follow(followedUserId: String, position: Int) {
        launchLoadingUI {
            // The id returned by follow is passed in the event, whereas the unFollow event below
            // carries only the flag and position.
            val subUserId = mRepository.follow(followedUserId)
            mStatusLiveData.postValue(DynamicStatusEvent.putFollow(true, position, subUserId))
        }
        netWorkLiveData
    }

    fun unFollow(followedUserId: String, position: Int) {
        launchLoadingUI {
            mRepository.unFollow(followedUserId)
            mStatusLiveData.postValue(DynamicStatusEvent.putFollow(false, position))
        }
    }

    fun likeDynamic(logsId: String, position: Int) {
        launchLoadingUI {
            mRepository.likeDynamic(logsId)
            mStatusLiveData.postValue(DynamicStatusEvent.putDynamicZan(true, position))
        }
    }

    fun unlikeDynamic(logsId: String, position: Int) {
        launchLoadingUI {
            mRepository.unlikeDynamic(logsId)
            mStatusLiveData.postValue(DynamicStatusEvent.putDynamicZan(false, position))
        }
    }

    fun releaseDynamic(request: DynamicRequest) {
        // Null or empty content is rejected before any request. The error goes to netWorkLiveData,
        // and no loading state is posted first.
        if (TextUtils.isEmpty(request.content)) {
            netWorkLiveData.postValue(NetworkState.ERROR("动态内容不能为空哦~"))
            return
        }
        launchLoadingUI {
            mReleaseDynamicLiveData.postValue(mRepository.releaseDynamic(request))
            // The image cache directory is cleared only after releaseDynamic has returned and its
            // result has been posted.
            ImageSelectHelper.deleteCacheDirFile(MyApp.getContext())
        }
    }

    fun compressVideo(item: LocalMedia): LiveData<String> {
        val mLiveData = MutableLiveData<String>()
        // The limit is 100 * 1024 * 1024 = 104857600 bytes. A file of exactly that size, or
        // smaller, skips compression and its own path is posted right away.
        if (FileUtils.getFileLength(item.realPath) > 100 * 1024 * 1024) {
            Observable.create(ObservableOnSubscribe<String> { emitter: ObservableEmitter<String> ->
                emitter.onNext(item.realPath)
            }).doOnSubscribe { subscription: Disposable ->
                addDisposable(
                    subscription
                )
            }
                .doOnSubscribe { netWorkLiveData.postValue(NetworkState.LOADING) }
                .subscribeOn(Schedulers.io())
                .flatMap { mPath: String ->
                    val mmr = MediaMetadataRetriever()
                    mmr.setDataSource(mPath)
                    val originalWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    val videoWidth = originalWidth.toInt()

                    val originalHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    val videoHeight = originalHeight.toInt()

                    val destPath = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.getAbsolutePath()
                    // Compression runs synchronously within flatMap on the io scheduler. It uses
                    // the destination from the app's external Pictures directory, a 1280x720
                    // target size and a 1500000 bit-rate argument. A null directory reaches the
                    // compressor as the text "null".
                    Observable.just(
                        SiliCompressor.with(MyApp.getContext()).compressVideo(
                            mPath, destPath.toString(), 1280, 720, 1500000
                        )
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<String>(HttpUtils.getHttpConfig().rxErrorHandler) {
                    // s is the path returned by the compressor, which is the file the caller
                    // should upload.
                    override fun onNext(s: String) {
                        Timber.d("输出目录===$s")
                        mLiveData.postValue(s)
                    }

                    // The base handler runs first through the configured rxErrorHandler, then the
                    // failure text is surfaced as an ERROR state. mLiveData stays empty in that
                    // case.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        netWorkLiveData.postValue(NetworkState.ERROR("视频压缩失败" + t.message))
                    }
                })
        } else {
            // postValue delivers the path asynchronously even though this branch runs on the
            // calling thread.
            mLiveData.postValue(item.realPath)
        }
        return mLiveData
    }

    fun uploadOss(url: String): LiveData<String> {
        // LOADING is posted before the upload starts, and only onSuccess posts SUCCESS. On failure
        // ERROR is posted and the returned LiveData never gets a value.
        netWorkLiveData.postValue(NetworkState.LOADING)
        val mLiveData = MutableLiveData<String>()
        val file = File(url)
        // The object key is OssProvide.VIDEO plus the file name, and onSuccess rebuilds the URL
        // from the same two parts, so both must stay in step.
        val put: PutObjectRequest = OssProvide.getPutObjectRequest(OssProvide.VIDEO + file.name, url)
        // Progress is only logged and is not exposed to the UI.
        put.setProgressCallback { request: PutObjectRequest?, currentSize: Long, totalSize: Long ->
            Timber.d("%s%s", "currentSize: $currentSize totalSize: ", totalSize)
        }
        // The upload is asynchronous and the callbacks may arrive off the main thread, which is
        // why both branches use postValue.
        OssProvide.getOss(MyApp.getContext()).asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                val ossUrl = OssProvide.getOssPrefixUrl(OssProvide.VIDEO, file.name)
                Timber.d("上传成功$ossUrl")
                netWorkLiveData.postValue(NetworkState.SUCCESS)
                mLiveData.postValue(ossUrl)
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                // The service error message is preferred, then the client error message, then an
                // empty string, so the ERROR text always has a value.
                val message = serviceException?.message ?: clientException?.message ?: ""
                Timber.e("上传失败$message")
                netWorkLiveData.postValue(NetworkState.ERROR("视频上传失败$message"))
            }
        })
        return mLiveData
    }
}
