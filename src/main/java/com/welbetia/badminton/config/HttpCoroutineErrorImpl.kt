/*
 * Handles failures from coroutines that carry it in their context: it turns the throwable into a
 * message and a code, then reports them through LiveData and the event bus. Callers attach their
 * LiveData with the two setters before launching. A LiveData that was never set is skipped, so the
 * handler still logs but shows nothing. Code -1 marks no network and also posts NO_NOTWORK to the
 * list LiveData, and code 401 starts the login handling.
 */
package com.welbetia.badminton.config

import android.net.ParseException

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonParseException
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.gsonFactory.DataResultException
import com.welbetia.library_common.model.ListStatus
import com.welbetia.library_common.model.NetworkState
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import org.json.JSONException

import retrofit2.HttpException

import timber.log.Timber

/**
 *
 * 类功能:协程异常处理
 */
class HttpCoroutineErrorImpl :CoroutineExceptionHandler {

    private var mNetWorkLiveData: MutableLiveData<NetworkState>? = null
    private var mListLiveData: MutableLiveData<ListStatus>? = null


    /**
     * Returning the CoroutineExceptionHandler key lets the coroutine machinery find this element
     * as the context's exception handler.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    fun setNetWorkLiveData(mNetWorkLiveData: MutableLiveData<NetworkState>) {
        this.mNetWorkLiveData = mNetWorkLiveData
    }

    fun setListLiveData(mListLiveData: MutableLiveData<ListStatus>) {
        this.mListLiveData = mListLiveData
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        var msg = ""
        // Timeouts, parse errors and unknown exceptions leave code at 0, so only -1 and 401 lead
        // to the extra actions below.
        var code = 0
        when (exception) {
            is UnknownHostException, is ConnectException -> {
                msg = "网络不可用"
                code = -1
            }
            is SocketTimeoutException, is TimeoutException -> {
                msg = "请求网络超时"
            }
            is HttpException -> {
                // Uses the same status-to-text mapping as the Rx path, and code keeps the HTTP
                // status, so a 401 here reaches the login check.
                msg = HttpErrorListenerImpl.convertStatusCode(exception)
                code = exception.code()
            }
            is JsonParseException, is ParseException, is JSONException -> {
                msg = "数据解析错误"
            }

            is DataResultException -> {
                // The server's own message and code are used as they are, so a server-side 401 is
                // handled like an HTTP 401.
                msg = exception.msg
                code = exception.code
            }

            else -> {
                // A null message becomes the text "null" through toString().
                msg = if (exception is Exception) {
                    exception.message.toString()
                } else {
                    exception.message.toString()
                }
            }
        }
        Timber.d(msg)
        if (code==-1){
            mListLiveData?.postValue(ListStatus.NO_NOTWORK)
        }
        // Example: an HttpException with status 401 while logged in posts false on token.error and
        // clears the user; while logged out it posts true. Either way the message becomes 请先登录.
        if (code == 401) {
            //若错误码为401，说明token不对
            if (UserHelper.checkLogin()) {
                //若用户已经登录，则说明原来的token已过期
                LiveEventBus.get("token.error", Boolean::class.java).post(false)
                UserHelper.clear()
            } else {
                //若用户没有登录，则直接跳转登录
                LiveEventBus.get("token.error", Boolean::class.java).post(true)
            }
            msg="请先登录"
        }
        // postValue lets this run on any thread; every error ends here with an ERROR state
        // carrying msg.
        mNetWorkLiveData?.postValue(NetworkState.ERROR(msg))


    }

}
