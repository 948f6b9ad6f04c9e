/*
 * Persists login data, search history, splash state and privacy consent through SPUtils. Each key
 * is read and written in a store instance named after that same key. Login state is decided only
 * by whether a non-empty login JSON string is stored. Search history is stored as a JSON string
 * array, newest first.
 */
package com.welbetia.badminton.helper

import android.text.TextUtils
import com.welbetia.badminton.http.bean.Login
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.utils.UiUtils
import me.telvovex.network.JsonUtils
import me.telvovex.utils.AppUtils
import me.telvovex.utils.GsonUtils
import me.telvovex.utils.SPUtils

object UserHelper {

    //用户登录信息
    private const val LOGIN = "user.login"

    //用户搜索历史
    private const val SEARCH_HISTORY = "user.search.history"

    /**
     * Three independent flags, each in its own store, so clearing one never touches the others.
     */
    private const val KEY_SYSTEM_SPLASH = "app.system.splash"
    private const val KEY_SYSTEM_APP_CODE = "app.system.appCode"
    private const val KEY_SYSTEM_PRIVACY = "app.system.privacy"

    fun saveLogin(login: Login) {
        SPUtils.getInstance(LOGIN).put(LOGIN, GsonUtils.toJson(login))
    }

    @JvmStatic
    fun getLogin(): Login? {
        val string = SPUtils.getInstance(LOGIN).getString(LOGIN)
        return if (TextUtils.isEmpty(string)) null else JsonUtils.getModel(string, Login::class.java)
    }

    fun checkLogin(): Boolean {
        val string = SPUtils.getInstance(LOGIN).getString(LOGIN)
        return !TextUtils.isEmpty(string)
    }

    /**
     * When not logged in, this opens LoginActivity from the current activity and returns false.
     * Callers should stop their action on false.
     */
    fun checkAndOpenLogin(): Boolean {
        val string = SPUtils.getInstance(LOGIN).getString(LOGIN)
        if (TextUtils.isEmpty(string)) {
            val currentActivity = AppManager.getAppManager().getCurrentActivity()
            UiUtils.startActivity(currentActivity, LoginActivity::class.java)
            return false
        }
        return true
    }

    /**
     * Wipes the whole login store, logging the user out for checkLogin and getLogin.
     */
    fun clear() {
        SPUtils.getInstance(LOGIN).clear()
    }

    /**
     * New keys go to the front, and existing keys are left where they are. Stored ["b","a"] plus
     * "c" gives ["c","b","a"]; adding "a" changes nothing.
     */
    fun saveSearchKey(key: String) {
        val string = SPUtils.getInstance(SEARCH_HISTORY).getString(SEARCH_HISTORY)
        if (!TextUtils.isEmpty(string)) {
            val list = JsonUtils.getListModel(string, String::class.java)
            if (list.contains(key))
                return
            list.add(0, key)
            SPUtils.getInstance(SEARCH_HISTORY).put(SEARCH_HISTORY, GsonUtils.toJson(list))
        } else {
            val list = arrayListOf(key)
            SPUtils.getInstance(SEARCH_HISTORY).put(SEARCH_HISTORY, GsonUtils.toJson(list))
        }
    }

    /**
     * Returns an empty list when nothing is stored.
     */
    fun getSearchKey(): MutableList<String> {
        val string = SPUtils.getInstance(SEARCH_HISTORY).getString(SEARCH_HISTORY)
        if (!TextUtils.isEmpty(string)) {
            return JsonUtils.getListModel(string, String::class.java)
        }
        return arrayListOf()
    }

    /**
     * Does nothing if no history exists.
     */
    fun removeSearchKey(key: String) {
        val string = SPUtils.getInstance(SEARCH_HISTORY).getString(SEARCH_HISTORY)
        if (!TextUtils.isEmpty(string)) {
            val list = JsonUtils.getListModel(string, String::class.java)
            list.remove(key)
            SPUtils.getInstance(SEARCH_HISTORY).put(SEARCH_HISTORY, GsonUtils.toJson(list))
        }
    }

    fun clearSearch() {
        SPUtils.getInstance(SEARCH_HISTORY).clear()
    }

    /**
     * Both the flag and the version code must be saved together for isSplash to return true.
     */
    fun saveSplash(isSplash: Boolean, lastCode: Int) {
        SPUtils.getInstance(KEY_SYSTEM_SPLASH).put(KEY_SYSTEM_SPLASH, isSplash)
        SPUtils.getInstance(KEY_SYSTEM_APP_CODE).put(KEY_SYSTEM_APP_CODE, lastCode)
    }

    /**
     * True only when the saved flag is true and the saved code equals the running version code.
     * Saving true at code 12 returns false after an upgrade to 13. The defaults are 0 and false.
     */
    fun isSplash(): Boolean {
        val lastCode = SPUtils.getInstance(KEY_SYSTEM_APP_CODE).getInt(KEY_SYSTEM_APP_CODE, 0)
        val splash = SPUtils.getInstance(KEY_SYSTEM_SPLASH).getBoolean(KEY_SYSTEM_SPLASH, false)
        return AppUtils.getAppVersionCode() == lastCode && splash
    }

    fun savePrivacy(isAgree: Boolean) {
        SPUtils.getInstance(KEY_SYSTEM_PRIVACY).put(KEY_SYSTEM_PRIVACY, isAgree)
    }

    fun isPrivacyAgree(): Boolean {
        return SPUtils.getInstance(KEY_SYSTEM_PRIVACY).getBoolean(KEY_SYSTEM_PRIVACY, false)
    }

    /**
     * Removing the key makes isPrivacyAgree fall back to false.
     */
    fun removePrivacyAgree() {
        SPUtils.getInstance(KEY_SYSTEM_PRIVACY).remove(KEY_SYSTEM_PRIVACY)
    }
}
