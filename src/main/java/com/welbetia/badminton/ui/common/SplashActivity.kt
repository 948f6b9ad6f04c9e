package com.welbetia.badminton.ui.common

import android.os.Bundle
import android.view.View
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.ui.dialog.UserPrivacyConfirmDialog
import com.welbetia.badminton.ui.dialog.UserPrivacyDialog
import com.welbetia.badminton.utils.start
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.widget.toolbar.TitleConfig
import me.telvovex.utils.LifecycleHandler

/**
 * 启动页: until the user agrees to the privacy terms it shows the privacy dialog (and, on refusal,
 * the confirm dialog); then the guide once per app version, otherwise the main screen.
 */
class SplashActivity : BaseToolbarActivity() {

    private val mHandler by lazy { LifecycleHandler(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        TitleConfig.Builder(mToolbar).setEnabled(false).build()
        if (UserHelper.isPrivacyAgree()) {
            // Consent is already given, so wait SPLASH_DELAY (1 s) and move on.
            mHandler.postDelayed({ next() }, SPLASH_DELAY)
        } else {
            // After a recreation the fragment manager brings the dialogs back without their
            // listeners, so those get them again instead of a new dialog being shown.
            val fragments = supportFragmentManager.fragments
            val privacy = fragments.filterIsInstance<UserPrivacyDialog>()
            val confirm = fragments.filterIsInstance<UserPrivacyConfirmDialog>()
            privacy.forEach { it.setOnClickListener(privacyListener) }
            confirm.forEach { it.setOnClickListener(confirmListener) }
            // A new dialog appears only when neither dialog was restored, so a recreation never
            // stacks a second one.
            if (privacy.isEmpty() && confirm.isEmpty()) {
                showPrivacyDialog()
            }
        }
    }

    /** Agree moves on (the dialog saves the consent); refusing asks again with the confirm dialog. */
    private val privacyListener = View.OnClickListener {
        when (it.id) {
            // Posting runs next() after the click handler returns.
            R.id.tv_agree -> mHandler.post { next() }
            R.id.tv_cancel -> showConfirmDialog()
        }
    }

    /** Agree moves on; refusing a second time leaves the app. */
    private val confirmListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_agree_confirm -> mHandler.post { next() }
            // A second refusal closes the splash without opening any other screen.
            R.id.tv_cancel_confirm -> finish()
        }
    }

    private fun showPrivacyDialog() {
        UserPrivacyDialog().setOnClickListener(privacyListener).show(supportFragmentManager)
    }

    private fun showConfirmDialog() {
        UserPrivacyConfirmDialog().setOnClickListener(confirmListener).show(supportFragmentManager)
    }

    /** The guide is shown once per app version (GuideActivity saves that); then MainActivity. */
    private fun next() {
        // Both the delayed post and a click post can reach here. Once finishing, a second call
        // starts nothing.
        if (isFinishing) return
        if (UserHelper.isSplash()) {
            start(MainActivity::class.java)
        } else {
            start(GuideActivity::class.java)
        }
        finish()
    }

    companion object {
        private const val SPLASH_DELAY = 1000L
    }
}
