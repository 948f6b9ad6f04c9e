/*
 * Settings screen that sets up a toolbar and wires its rows to the about, account info and change
 * password screens, showing the latter two only after UserHelper.checkAndOpenLogin() returns true.
 * It also shows the size of the cacheDir folder and clears it after a confirmation dialog. Logging
 * out goes through a confirmation dialog, then the AccountViewModel logout call, then local
 * cleanup and a broadcast on the "exit.login" bus channel.
 */
package com.welbetia.badminton.ui.mine

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.gson.JsonElement
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.vm.AccountViewModel
import com.welbetia.badminton.ui.login.UpdatePasswordActivity
import com.welbetia.badminton.utils.click
import com.welbetia.badminton.utils.visible
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.toolbar.TitleConfig
import kotlinx.android.synthetic.main.activity_setting.*
import me.telvovex.utils.CleanUtils

class SettingActivity : BaseVMActivity<AccountViewModel>() {

    override fun createViewModel(): AccountViewModel = getProviders(AccountViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setting)

        TitleConfig.Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle("设置")
            .build()

        viewAbout.click {
            startActivity(mActivity, AboutActivity::class.java)
        }

        viewAccountInfo.click {
            if (UserHelper.checkAndOpenLogin()) {
                startActivity(mActivity, AccountInfoActivity::class.java)
            }
        }

        viewUpdatePwd.click {
            if (UserHelper.checkAndOpenLogin()) {
                startActivity(mActivity, UpdatePasswordActivity::class.java)
            }
        }

        btnExit.click {
            AlertDialog.Builder(mActivity)
                .setTitle("温馨提示")
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定") { di, _ ->
                    di.dismiss()
                    // 退出操作
                    mViewModel.logout().observe(this, Observer<JsonElement> {
                        // 清除登陆信息
                        UserHelper.clear()
                        // 通知已退出登录
                        LiveEventBus.get("exit.login", Boolean::class.java).post(true)
                        // Runs only when the logout LiveData emits, so UserHelper.clear() and the
                        // exit.login broadcast come before leaving the screen. Because this
                        // activity is the lifecycle owner, nothing is delivered once it is
                        // destroyed.
                        onBackPressed()
                    })
                }
                .setNegativeButton("取消") { di, _ -> di.dismiss() }
                .create()
                .show()
        }

        // Read once at creation and shown through toString(), with no unit formatting applied.
        var cacheSize = CleanUtils.getCacheSize(cacheDir)
        viewCacheSize.setRightText(cacheSize.toString())

        viewCacheSize.click {
            showClearCache()
        }

        // The exit button is made visible only here, when UserHelper.checkLogin() reports a login,
        // so its visibility otherwise stays whatever the layout sets.
        if (UserHelper.checkLogin()) {
            btnExit.visible()
        }

    }

    /**
     * 提示清除缓存
     */
    private fun showClearCache() {
        AlertDialog.Builder(mActivity)
            .setTitle("温馨提示")
            .setMessage("是否清除缓存?")
            .setPositiveButton("确定") { di, _ ->
                // 清除缓存
                CleanUtils.cleanCustomCache(cacheDir)
                // The size is read again after cleaning so the row shows what is left rather than
                // the old value.
                val cacheSize = CleanUtils.getCacheSize(cacheDir)
                viewCacheSize.setRightText(cacheSize.toString())
                di.dismiss()
            }
            .setNegativeButton("取消") { di, _ -> di.dismiss() }
            .create()
            .show()
    }

}
