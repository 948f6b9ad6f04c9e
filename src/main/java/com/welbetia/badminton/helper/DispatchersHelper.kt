/*
 * Builds coroutine contexts that pair a new HttpCoroutineErrorImpl element with a dispatcher
 * through CoroutineContext.plus. The two overloads taking LiveData hand those LiveData objects to
 * the error element before combining it with Main. Each call creates its own element, so contexts
 * never share LiveData wiring.
 */
package com.welbetia.badminton.helper

import androidx.lifecycle.MutableLiveData
import com.welbetia.badminton.config.HttpCoroutineErrorImpl
import com.welbetia.library_common.model.ListStatus
import com.welbetia.library_common.model.NetworkState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object DispatchersHelper {

    fun mainDispatchers(mListStatusLiveData: MutableLiveData<ListStatus>, mNetWorkLiveData: MutableLiveData<NetworkState>): CoroutineContext =
        HttpCoroutineErrorImpl().apply {
            this.setListLiveData(mListStatusLiveData)
            this.setNetWorkLiveData(mNetWorkLiveData)
        }.plus(Dispatchers.Main)

    /**
     * Wires only the network-state LiveData, leaving list status unset.
     */
    fun mainLoadingDispatchers(mNetWorkLiveData: MutableLiveData<NetworkState>): CoroutineContext =
        HttpCoroutineErrorImpl().apply {
            this.setNetWorkLiveData(mNetWorkLiveData)
        }.plus(Dispatchers.Main)

    /**
     * Runs on the IO pool with no LiveData attached to the error element.
     */
    fun ioDispatchers(): CoroutineContext = HttpCoroutineErrorImpl().plus(Dispatchers.IO)

    fun mainDispatchers(): CoroutineContext = HttpCoroutineErrorImpl().plus(Dispatchers.Main)
}
