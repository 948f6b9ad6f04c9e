/*
 * Runs the login, registration, password and third-party binding flows by calling
 * AccountRepository inside launchLoadingUI or launch blocks and publishing the results through
 * LiveData. Most methods create a new MutableLiveData on each call and return it at once, and the
 * value is posted later from the coroutine, so the caller must observe the returned object. Input
 * errors go to the shared network-state LiveData instead, and the returned object then never
 * receives a value. Completed logins are stored with UserHelper.saveLogin and then announced as
 * true on the "login.success" event channel.
 */
package com.welbetia.badminton.http.vm

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.helper.qq.BaseUiListener
import com.welbetia.badminton.http.bean.BindInfo
import com.welbetia.badminton.http.bean.Login
import com.welbetia.badminton.http.bean.QQInfo
import com.welbetia.badminton.http.data.AccountRepository
import com.welbetia.badminton.ui.login.BindPhoneActivity
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.model.NetworkState
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.tencent.connect.UserInfo
import com.tencent.connect.auth.QQToken
import me.telvovex.network.JsonUtils
import me.telvovex.utils.ToastUtils
import org.json.JSONObject

/**
 * Description: 登录注册ViewModel
 */
class AccountViewModel(application: Application) : CommonViewModel<AccountRepository>(application) {
    /**
     * Filled only by getBindInfo and exposed read-only through getBindInfoLiveData, so only this
     * class posts to it.
     */
    private val mBindInfosLiveData = MutableLiveData<List<BindInfo>>()
    /**
     * Shared by checkQQBindPhone and checkWeChatBindPhone, so observers see both providers'
     * results on the same stream and can tell them apart only from the Login contents.
     */
    val mCheckBindLiveData = MutableLiveData<Login>()

    override fun createRepository(): AccountRepository = AccountRepository()

    fun getRegisterSmsCode(countryCode: String, phone: String): LiveData<JsonElement> {
        val smsCodeLiveData = MutableLiveData<JsonElement>()

        // The country code is checked before the phone, so with both empty only the area-code
        // error is posted and the request is never sent.
        if (TextUtils.isEmpty(countryCode)) {
            getNetWorkLiveData().postValue(NetworkState.ERROR("请选择区号"))
            return smsCodeLiveData
        }

        if (TextUtils.isEmpty(phone)) {
            getNetWorkLiveData().postValue(NetworkState.ERROR("请输入手机号"))
            return smsCodeLiveData
        }

        launchLoadingUI {
            smsCodeLiveData.postValue(mRepository.getRegisterSmsCode(countryCode, phone))
        }
        return smsCodeLiveData
    }

    /**
     * 查看是否登录过
     */
    fun smsCodeLogin(countryCode: String, phone: String, verifyCode: String, isSelectSecret: Boolean): LiveData<Boolean> {
        // True means the server reports a first login, so nothing is saved and the caller must
        // finish setup; false means the login was saved and broadcast.
        val mLoginLiveData = MutableLiveData<Boolean>()
        // The agreement must be accepted before any request is made; otherwise only an error is
        // posted and the returned LiveData stays empty.
        if (!isSelectSecret) {
            getNetWorkLiveData().postValue(NetworkState.ERROR("请选择用户协议与隐私政策~"))
            return mLoginLiveData
        }
        launchLoadingUI {
            val login = mRepository.smsCodeLogin(countryCode, phone, verifyCode)
            if (login.firstLogin) {
                mLoginLiveData.postValue(true)
            } else {
                // Saving comes before the broadcast, so the stored login is already updated when
                // "login.success" is posted.
                UserHelper.saveLogin(login)
                LiveEventBus.get("login.success", Boolean::class.java).post(true)
                mLoginLiveData.postValue(false)
            }
        }
        return mLoginLiveData
    }

    /**
     * 密码登录
     */
    fun passwordLogin(countryCode: String, phone: String, password: String, isSelectSecret: Boolean): LiveData<Login> {
        val mLoginLiveData = MutableLiveData<Login>()
        if (!isSelectSecret) {
            getNetWorkLiveData().postValue(NetworkState.ERROR("请选择用户协议与隐私政策~"))
            return mLoginLiveData
        }
        launchLoadingUI {
            // Unlike smsCodeLogin, there is no first-login branch, and the result is always saved
            // and broadcast.
            val login = mRepository.passwordLogin(countryCode, phone, password)
            UserHelper.saveLogin(login)
            LiveEventBus.get("login.success", Boolean::class.java).post(true)
            mLoginLiveData.postValue(login)
        }
        return mLoginLiveData
    }

    /**
     * 设置密码
     */
    fun settingPassword(countryCode: String, phone: String, password: String): LiveData<Login> {
        val mLoginLiveData = MutableLiveData<Login>()
        // There is no agreement check here, and the returned login is saved and broadcast like a
        // normal login.
        launchLoadingUI {
            val login = mRepository.settingPassword(countryCode, phone, password)
            UserHelper.saveLogin(login)
            LiveEventBus.get("login.success", Boolean::class.java).post(true)
            mLoginLiveData.postValue(login)
        }
        return mLoginLiveData
    }

    /**
     * 修改密码
     */
    fun updatePassword(
            oldPwd: String, pwd: String, cPwd: String
    ): LiveData<JsonElement> {
        val updateLiveData = MutableLiveData<JsonElement>()
        // The new password and its confirmation are not compared locally; all three values go to
        // the repository as given.
        launchLoadingUI {
            updateLiveData.postValue(
                    mRepository.updatePassword(
                            oldPwd, pwd, cPwd
                    )
            )
        }
        return updateLiveData
    }

    fun logout(): LiveData<JsonElement> {
        val mLogoutLiveData = MutableLiveData<JsonElement>()
        // Uses launch rather than launchLoadingUI, and does not touch the login saved by
        // UserHelper.
        launch {
            mLogoutLiveData.postValue(mRepository.logout())
        }
        return mLogoutLiveData
    }

    fun getBindInfoLiveData(): LiveData<List<BindInfo>> = mBindInfosLiveData

    fun getBindInfo() {
        launchLoadingUI {
            mBindInfosLiveData.postValue(mRepository.getBindInfo())
        }
    }

    fun bindLogin(code: String?, oauthType: Int, unionId: String?): LiveData<Boolean> {
        val mBindLiveData = MutableLiveData<Boolean>()
        launchLoadingUI {
            mRepository.bindLogin(code, oauthType, unionId)
            // True is posted only after bindLogin returns; if the call throws, this line is
            // skipped and observers get nothing.
            mBindLiveData.postValue(true)
        }
        return mBindLiveData
    }

    fun unBindLogin(oauthType: Int): LiveData<Boolean> {
        val mBindLiveData = MutableLiveData<Boolean>()
        launchLoadingUI {
            mRepository.unBindLogin(oauthType)
            // False is posted on success, so an observer can read the value as the new binding
            // state.
            mBindLiveData.postValue(false)
        }
        return mBindLiveData
    }

    fun getCheckBindLiveData(): LiveData<Login> = mCheckBindLiveData

    /**
     * 第三方登录检测是否需要绑定手机号
     */
    fun checkQQBindPhone(id: String, qqToken: QQToken) {
        launchLoadingUI {
            // An empty unionId means this QQ account is not yet bound; only then is the QQ
            // profile fetched before the result is posted. When unionId is present, the result
            // is posted as returned.
            val login = mRepository.checkQQBindPhone(id)
            if (TextUtils.isEmpty(login.unionId)) {
                // The QQ UserInfo request is built on the current foreground activity and the
                // given token.
                val userInfo = UserInfo(AppManager.getAppManager().currentActivity as Context, qqToken)
                userInfo.getUserInfo(object : BaseUiListener() {
                    override fun doComplete(values: JSONObject?) {
                        val qqInfo = JsonUtils.getModel(values.toString(), QQInfo::class.java)
                        // The QQ profile fills in the avatar and nickname, and unionId is set to
                        // the QQ id, so the posted Login carries what qqBindPhone later needs; the
                        // post happens in the SDK callback, not in the coroutine.
                        login.avatar = qqInfo.figureurlQq1
                        login.nickName = qqInfo.nickname
                        login.unionId = id
                        mCheckBindLiveData.postValue(login)

                    }
                })
            } else {
                mCheckBindLiveData.postValue(login)
            }
        }
    }


    fun checkWeChatBindPhone(code: String) {
        launchLoadingUI {
            val login = mRepository.checkWeChatBindPhone(code)
            mCheckBindLiveData.postValue(login)
        }
    }

    /**
     * 获取第三方登录验证码
     */
    fun getBindSmsCode(
            countryCode: String, phone: String
    ): LiveData<JsonElement> {
        val smsCodeLiveData = MutableLiveData<JsonElement>()
        // Only the phone is checked here; an empty country code is still sent to the repository.
        if (TextUtils.isEmpty(phone)) {
            getNetWorkLiveData().postValue(NetworkState.ERROR("请输入手机号"))
            return smsCodeLiveData
        }
        launchLoadingUI {
            smsCodeLiveData.postValue(
                    mRepository.getBindSmsCode(countryCode, phone)
            )
        }
        return smsCodeLiveData
    }

    fun checkBindPhoneCode(
            phone: String, verifyCode: String, oauthType: Int, unionId: String?
    ): LiveData<Login> {
        val mLoginLiveData = MutableLiveData<Login>()
        launchLoadingUI {
            // The verified login is posted but not saved; saving happens in qqBindPhone or
            // weChatBindPhone.
            val login = mRepository.checkBindPhoneCode(phone, verifyCode, oauthType, unionId)
            mLoginLiveData.postValue(login)
        }
        return mLoginLiveData
    }

    fun qqBindPhone(
            countryCode: String,
            avatar: String,
            nickName: String,
            password: String,
            phone: String,
            unionId: String
    ) {
        launchLoadingUI {
            // After saving and broadcasting, both the bind and login screens are closed. Nothing
            // is returned, so the outcome shows only through the event and the toast.
            val login = mRepository.qqBindPhone(countryCode, avatar, nickName, password, phone, unionId)
            UserHelper.saveLogin(login)
            LiveEventBus.get("login.success", Boolean::class.java).post(true)
            // arrayOfNulls(0) passes an empty vararg as the format arguments.
            ToastUtils.showShort("绑定成功", *arrayOfNulls(0))
            AppManager.getAppManager().killActivity(BindPhoneActivity::class.java)
            AppManager.getAppManager().killActivity(LoginActivity::class.java)
        }
    }

    fun weChatBindPhone(
            countryCode: String,
            accessToken: String,
            openId: String,
            password: String,
            phone: String,
            unionId: String
    ) {
        launchLoadingUI {
            // Same sequence as qqBindPhone, but it sends the WeChat accessToken and openId instead
            // of the avatar and nickname.
            val login = mRepository.weChatBindPhone(countryCode, accessToken, openId, password, phone, unionId)
            UserHelper.saveLogin(login)
            LiveEventBus.get("login.success", Boolean::class.java).post(true)
            ToastUtils.showShort("绑定成功", *arrayOfNulls(0))
            AppManager.getAppManager().killActivity(BindPhoneActivity::class.java)
            AppManager.getAppManager().killActivity(LoginActivity::class.java)
        }
    }
}
