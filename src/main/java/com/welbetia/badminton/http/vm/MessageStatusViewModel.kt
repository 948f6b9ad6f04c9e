/*
 * Signals that a message count should be refreshed: refreshMsgCount posts true to LiveData that
 * observers watch.
 */
package com.welbetia.badminton.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MessageStatusViewModel : ViewModel() {

    private val refreshMessageCountLiveData = MutableLiveData<Boolean>()

    /**
     * Always posts true, so the value carries no data. Several calls made before delivery collapse
     * into one update.
     */
    fun refreshMsgCount() {
        refreshMessageCountLiveData.postValue(true)
    }

    fun getRefreshMessageCountLiveData(): LiveData<Boolean> {
        return refreshMessageCountLiveData
    }


}
