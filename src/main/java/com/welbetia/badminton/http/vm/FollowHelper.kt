/*
 * Runs follow, unfollow and star-flag requests against DynamicRepository and reports each result
 * through an HttpCallBack. The requests run in a coroutine scope tied to a LifecycleOwner. The
 * helper registers itself as that owner's observer on construction. On ON_DESTROY it cancels the
 * scope, so requests still running then never call back, and then it unregisters. Each request
 * creates its own DynamicRepository.
 */
package com.welbetia.badminton.http.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.google.gson.JsonElement
import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.helper.HttpCallBack
import com.welbetia.badminton.http.data.DynamicRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import me.telvovex.network.JsonUtils

import timber.log.Timber

class FollowHelper(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {
    /**
     * MainScope dispatches on the main thread by default, and each launch below also passes
     * DispatchersHelper.mainDispatchers(), so callbacks run on that dispatcher.
     */
    val scope: CoroutineScope = MainScope()

    init {
        this.lifecycleOwner.lifecycle.addObserver(this)
    }

    fun follow(followedUserId: String, httpCallBack: HttpCallBack<Int>) {
        scope.launch(DispatchersHelper.mainDispatchers()) {
            val repository = DynamicRepository()
            val status = repository.follow(followedUserId)
            httpCallBack.onSuccess(status)
        }
    }

    fun unFollow(followedUserId: String, httpCallBack: HttpCallBack<JsonElement>) {
        scope.launch(DispatchersHelper.mainDispatchers()) {
            val repository = DynamicRepository()
            val status = repository.unFollow(followedUserId)
            httpCallBack.onSuccess(status)
        }
    }

    fun getStarFlag(userId: String, httpCallBack: HttpCallBack<Boolean>) {
        scope.launch(DispatchersHelper.mainDispatchers()) {
            val repository = DynamicRepository()
            val flag = repository.getStarFlag(userId)
            // The reply is turned back into a string so that JsonUtils can read its starFlag field
            // as an int.
            val state = JsonUtils.getInt(flag.toString(),"starFlag")
            Timber.d("${state}////////////////////////")

            // Only 0 maps to false. Any other value, such as 1 or 2, reports true.
            if (state == 0)
                httpCallBack.onSuccess(false)
            else
                httpCallBack.onSuccess(true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancelling the scope stops pending requests before the observer is removed. After this,
        // launches on the cancelled scope do nothing, so the helper cannot be reused.
        scope.cancel()
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
