/*
 * Shows the about screen: the current version label, a feedback link, a store link and a version
 * row that can start an in-app update. The version row relies on shared state. An observer
 * registered in onCreate sets ifUpdate when the view model emits a version, and a later tap reads
 * that flag once storage permission is granted. Only then is the version observed again to build
 * the download dialog in showUpdateDialog. That dialog drives AppUpdater and mirrors its download
 * progress.
 */
package com.welbetia.badminton.ui.mine

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.AppVersion
import com.welbetia.badminton.http.vm.VersionViewModel
import com.welbetia.badminton.utils.click
import com.welbetia.badminton.utils.start
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.dialog.DownloadDialog
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import kotlinx.android.synthetic.main.activity_about.*
import me.telvovex.update.AppUpdater
import me.telvovex.update.callback.AppUpdateCallback
import me.telvovex.utils.AppUtils
import java.io.File

/**
 * 关于我们界面
 */
class AboutActivity : BaseVMActivity<VersionViewModel>() {

    /**
     * False until the view model emits, and never reset afterwards, so a tap before the check
     * answers reports the app as already current.
     */
    var ifUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        TitleConfig.Builder(mToolbar).setEnabledNavigation(true).setCenterTitle("关于我们").build()
        viewFeedBack.click {
            start(FeedBackActivity::class.java)
        }
        viewStore.click {
            // Opens this app's page in whatever store handles market links; if no app handles it,
            // nothing is opened.
            val uri: Uri = Uri.parse("market://details?id=" + packageName);
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Lets the store page open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (e: ActivityNotFoundException) {
            }
        }
        // Any emission, even a null one, counts as a newer version here: the row text changes and
        // ifUpdate is set.
        mViewModel.getVersion().observe(this, object : Observer<AppVersion> {
            override fun onChanged(t: AppVersion?) {
                viewVersion.setRightText("检测到新版本")
                ifUpdate = true

            }
        })

        viewVersion.click {
            // Storage write permission is requested first; a denial ends the update path with a
            // message.
            PermissionX.init(this@AboutActivity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : RequestCallback {
                    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
                        if (allGranted) {
                            if (ifUpdate) {
                                // Observing again is how the stored version reaches the dialog,
                                // since a LiveData observer gets the current value once it is
                                // active. Each tap adds one more observer that lives as long as
                                // the activity, so a later emission would reach all of them.
                                mViewModel.getVersion().observe(this@AboutActivity, object : Observer<AppVersion> {
                                    override fun onChanged(it: AppVersion) {
                                        showUpdateDialog(it)
                                    }
                                })
                            } else {
                                showMessage("已是最新版本")
                            }
                        } else {
                            showMessage("您拒绝了文件写入权限")
                        }
                    }

                })
        }
        mTvVersion.text="当前版本v"+AppUtils.getAppVersionName()

    }


    internal fun showUpdateDialog(version: AppVersion) {
        // updateFlag 1 marks a forced update, which leaves out the cancel button below so the
        // dialog offers only the update action.
        val isForce = version.updateFlag == 1
        val builder = DownloadDialog()
        builder.setTitle("检测到新版本")
                .setDes("检测到新版本:\n" + version.versionContent + "\n为了您的正常使用,建议您立即更新")
                .setOk("立即更新") {
                    // The APK is named after the app_name string, and the updater is built on the
                    // application context rather than the activity.
                    AppUpdater.Builder()
                            .serUrl(version.downloadUrl)
                            .setFilename(resources.getString(R.string.app_name) + ".apk")
                            .build(mActivity.applicationContext)
                            .setUpdateCallback(object : AppUpdateCallback() {
                                override fun onProgress(progress: Int, total: Int, isChange: Boolean) {
                                    // Float math keeps small ratios from truncating to 0: progress
                                    // 512 of total 2048 gives 25. A total of 0 makes the ratio
                                    // infinite or NaN, which toInt turns into Int.MAX_VALUE or 0.
                                    builder.setProgress((progress * 100.0f / total).toInt())
                                }

                                // Only the dialog is closed here; on error it stays open and the
                                // exception message is shown instead.
                                override fun onFinish(file: File) {
                                    builder.dismiss()
                                }

                                override fun onError(e: Exception?) {
                                    super.onError(e)
                                    showMessage(e?.message)
                                }
                            }).start()

                }
                .setMaxProgress(100)
        if (!isForce) {
            builder.setCancel("下次再说") {
                builder.dismiss()
            }
        }
        builder.show(supportFragmentManager)

    }

    override fun createViewModel(): VersionViewModel {
        return getProviders(VersionViewModel::class.java)
    }
}
