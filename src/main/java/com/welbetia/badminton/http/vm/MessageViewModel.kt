package com.welbetia.badminton.http.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.MessageComment
import com.welbetia.badminton.http.bean.MessageFollow
import com.welbetia.badminton.http.bean.MessageLike
import com.welbetia.badminton.http.bean.PushMsg
import com.welbetia.badminton.http.data.MessageRepository

/**
 * 消息: the like, comment and follow message lists (paged, driving listStatusLiveData) and the
 * unread counts shown on the message tabs and the bottom navigation badge.
 */
class MessageViewModel(application: Application) : CommonViewModel<MessageRepository>(application) {

    /**
     * Only this view model writes the list LiveData; screens get the read-only type.
     */
    private val mCommentMessageLiveData = MutableLiveData<List<MessageComment>>()
    val commentMessageLiveData: LiveData<List<MessageComment>>
        get() = mCommentMessageLiveData

    private val mLikeMessageLiveData = MutableLiveData<List<MessageLike>>()
    val likeMessageLiveData: LiveData<List<MessageLike>>
        get() = mLikeMessageLiveData

    private val mFollowMessageLiveData = MutableLiveData<List<MessageFollow>>()
    val followMessageLiveData: LiveData<List<MessageFollow>>
        get() = mFollowMessageLiveData

    private val mPushMsgLiveData = MutableLiveData<PushMsg>()

    // Callers use both spellings (pushMsgLiveData and getPushMsgLiveData()); the getter is renamed
    // on the JVM so the two declarations do not clash.
    val pushMsgLiveData: LiveData<PushMsg>
        @JvmName("pushMsgLiveData") get() = mPushMsgLiveData

    fun getPushMsgLiveData(): LiveData<PushMsg> = mPushMsgLiveData

    override fun createRepository() = MessageRepository()

    /**评论消息*/
    fun getCommentMessage(limit: Int, offset: Int) {
        launchEmptyUI {
            // offset goes both to the request and to transformPages, so both see the same page.
            transformPages(mRepository.getCommentMessage(limit, offset), offset, mCommentMessageLiveData)
        }
    }

    /**获赞消息*/
    fun getLikeMessage(limit: Int, offset: Int) {
        launchEmptyUI {
            transformPages(mRepository.getLikeMessage(limit, offset), offset, mLikeMessageLiveData)
        }
    }

    /**新增关注消息*/
    fun getFollowMessage(limit: Int, offset: Int) {
        launchEmptyUI {
            transformPages(mRepository.getFollowMessage(limit, offset), offset, mFollowMessageLiveData)
        }
    }

    /**
     * 未读消息数. Unread counts only exist for a logged-in user, so nothing is asked (and no
     * login prompt is raised) while logged out.
     */
    fun getReadCount() {
        if (!UserHelper.checkLogin()) {
            return
        }
        launchDb {
            // postValue works from any thread. If several arrive before the main thread runs,
            // observers see only the last.
            mPushMsgLiveData.postValue(mRepository.getReadCount())
        }
    }
}
