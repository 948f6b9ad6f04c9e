/*
 * Exposes comment actions backed by CommentRepository: posting runs under launchLoadingUI and
 * returns its own LiveData, while paged fetches go through launchEmptyUI and transformPages, which
 * push records into commentLiveData.
 */
package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.Comment
import com.welbetia.badminton.http.data.CommentRepository

class CommentViewModel(application: Application) : CommonViewModel<CommentRepository>(application) {

	override fun createRepository(): CommentRepository {
		return CommentRepository()
	}

	private val mCommentLiveData by lazy { MutableLiveData<List<Comment>>() }

	val commentLiveData: LiveData<List<Comment>>
		get() = mCommentLiveData

	fun dynamicComment(content: String, logsId: String): LiveData<JsonElement> {
		// A new LiveData for each call, so each caller observes only the result of its own post.
		val data = MutableLiveData<JsonElement>()
		launchLoadingUI {
			data.postValue(mRepository.dynamicComment(content, logsId))
		}
		return data
	}

	fun getDynamicComments(logsId: String, limit: Int, offset: Int) {
		launchEmptyUI {
			val page = mRepository.getDynamicComments(logsId, limit, offset)
			transformPages(page, offset, mCommentLiveData)
		}
	}
}
