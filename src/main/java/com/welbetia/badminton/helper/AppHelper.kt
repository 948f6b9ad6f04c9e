/*
 * Fetches the push registration ID through the current activity's application context and logs it
 * at debug level before returning it.
 */
package com.welbetia.badminton.helper

import cn.jpush.android.api.JPushInterface
import com.welbetia.library_common.app.AppManager
import timber.log.Timber

object AppHelper {

    fun getRegistrationID(): String {
        val activity = AppManager.getAppManager().getCurrentActivity()
        val id = JPushInterface.getRegistrationID(activity?.applicationContext)
        Timber.d(id)
        return id
    }
}
