/*
 * Wraps viewModelScope launches for repository-backed view models, giving each one a dispatcher
 * context built from the shared netWorkLiveData and, for launchEmptyUI, listStatusLiveData. The
 * variants differ in the states they post directly: launchLoadingUI posts LOADING before the block
 * and SUCCESS after it, launch posts only SUCCESS, and launchEmptyUI and launchDb post none. After
 * a paged fetch, transformPages or transformListPages turn a Page into list data plus a
 * ListStatus, with offset used as a page number where 1 is the first page.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.http.bean.Page
import com.welbetia.library_common.base.BaseRepository
import com.welbetia.library_common.base.BaseViewModel
import com.welbetia.library_common.model.ListStatus
import com.welbetia.library_common.model.NetworkState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class CommonViewModel<T : BaseRepository>(application: Application) :
	BaseViewModel<T>(application) {

	/**
	 * 只更新无数据状态
	 */
	fun <T> launchEmptyUI(block: suspend CoroutineScope.() -> T) {
		viewModelScope.launch(DispatchersHelper.mainDispatchers(listStatusLiveData, netWorkLiveData)) {
			block()
		}
	}

	/**
	 * 更新协程执行情况和返回结果
	 */
	fun <T> launch(block: suspend CoroutineScope.() -> T) {
		viewModelScope.launch(DispatchersHelper.mainLoadingDispatchers(netWorkLiveData)) {
			block()
			// SUCCESS is reached only when block returns normally, so a thrown exception skips it.
			netWorkLiveData.postValue(NetworkState.SUCCESS)
		}
	}

	/**
	 * 执行协程，不更新任何状态
	 */
	fun <T> launchDb(block: suspend CoroutineScope.() -> T) {
		viewModelScope.launch(DispatchersHelper.mainDispatchers()) {
			block()
		}
	}

	/**
	 * 更新协程执行情况和返回结果
	 */
	fun <T> launchLoadingUI(block: suspend CoroutineScope.() -> T) {
		viewModelScope.launch(DispatchersHelper.mainLoadingDispatchers(netWorkLiveData)) {
			netWorkLiveData.postValue(NetworkState.LOADING)
			block()
			netWorkLiveData.postValue(NetworkState.SUCCESS)
		}
	}

	/**
	 * 更新列表状态
	 * @param page 分页数据结果
	 * @param offset 当前页
	 * @param liveData 需要更新数据的LiveData
	 */
	fun <T> transformPages(
		page: Page<T>,
		offset: Int,
		liveData: MutableLiveData<List<T>>
	) {
		// NETWORK_SUCCESS always goes out first, but postValue keeps only the latest pending
		// value, so a later NO_DATA or NO_MORE_DATA from the same call can replace it for
		// observers.
		listStatusLiveData.postValue(ListStatus.NETWORK_SUCCESS)
		if (page.records.isEmpty()) {
			if (offset != 1) {
				listStatusLiveData.postValue(ListStatus.NO_MORE_DATA)
			} else {
				listStatusLiveData.postValue(ListStatus.NO_DATA)
			}
		} else {
			liveData.postValue(page.records)
			// Example: offset 3 with pages 3 posts the records and then NO_MORE_DATA, while offset
			// 1 never does, even when pages is 1.
			if (offset != 1 && page.pages <= offset) {
				listStatusLiveData.postValue(ListStatus.NO_MORE_DATA)
			}
		}
	}

	/**
	 * 更新列表状态
	 * @param page 分页数据结果
	 * @param offset 当前页
	 * @param liveData 需要更新数据的LiveData
	 */
	fun <T> transformListPages(
		page: Page<T>,
		offset: Int,
		liveData: MutableLiveData<List<T>>
	) {
		listStatusLiveData.postValue(ListStatus.NETWORK_SUCCESS)
		if (page.list.isEmpty()) {
			if (offset != 1) {
				listStatusLiveData.postValue(ListStatus.NO_MORE_DATA)
			} else {
				listStatusLiveData.postValue(ListStatus.NO_DATA)
			}
		} else {
			liveData.postValue(page.list)
			if (offset != 1 && page.totalPage <= offset) {
				listStatusLiveData.postValue(ListStatus.NO_MORE_DATA)
			}
		}
	}

}
