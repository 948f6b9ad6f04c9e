/*
 * Holds a search word and a selected position as LiveData that any holder of this ViewModel can
 * set and observe.
 */
package com.welbetia.badminton.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class KeyWordViewModel : ViewModel() {

    /**
     * This property is public and mutable, so callers write it directly; the read-only getter
     * returns the same object.
     */
    val mSearchWordLiveData = MutableLiveData<String>()
    val searchWordLiveData: LiveData<String>
        get() = mSearchWordLiveData

    val mSelectPositionLiveData = MutableLiveData<Int>()
    val selectPositionLiveData: LiveData<Int>
        get() = mSelectPositionLiveData

}
