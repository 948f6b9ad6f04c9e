/*
 * Holds a Boolean edit flag that code writes through mEditLiveData and observes read-only.
 */
package com.welbetia.badminton.http.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BrowseViewModel : ViewModel() {

    val mEditLiveData = MutableLiveData<Boolean>()

    fun getEditLiveData(): LiveData<Boolean> = mEditLiveData
}
