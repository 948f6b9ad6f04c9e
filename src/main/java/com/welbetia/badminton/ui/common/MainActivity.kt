/*
 * Hosts the app's main screen: a bottom navigation bar switches among four fragments held by a
 * FragmentHelper bound to frame_content, a shop item opens ShopH5Activity, and other items or
 * mBtnShow open a posting dialog when logged in or a login prompt otherwise. onCreate builds or
 * restores the fragments, registers them, shows home, then wires navigation, the message badge,
 * event-bus listeners and a storage-permission request that gates the version check. Bus events
 * and view-model live data drive the badge count, login prompts, history recording and the
 * photo-to-post handoff. Back must be pressed twice within two seconds to leave.
 */
package com.welbetia.badminton.ui.common

import android.Manifest
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.hbzhou.open.flowcamera.CaptureImageButton
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.AppVersion
import com.welbetia.badminton.http.bean.PushMsg
import com.welbetia.badminton.http.bean.event.CameraEvent
import com.welbetia.badminton.http.vm.CourseViewModel
import com.welbetia.badminton.http.vm.MessageViewModel
import com.welbetia.badminton.http.vm.NewsViewModel
import com.welbetia.badminton.http.vm.VersionViewModel
import com.welbetia.badminton.ui.dialog.ShowDynamicDialog
import com.welbetia.badminton.ui.dynamic.AddDynamicActivity
import com.welbetia.badminton.ui.dynamic.DynamicFragment
import com.welbetia.badminton.ui.home.HomeFragment
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.badminton.ui.message.MessageFragment
import com.welbetia.badminton.ui.mine.UserFragment
import com.welbetia.badminton.utils.getProviders
import com.welbetia.badminton.utils.start
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.dialog.DownloadDialog
import com.welbetia.library_common.helper.FragmentHelper
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.shape.CommonShapeButton
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.permissionx.guolindev.PermissionX
import kotlinx.android.synthetic.main.activity_main.*
import me.telvovex.update.AppUpdater
import me.telvovex.update.callback.AppUpdateCallback
import java.io.File

class MainActivity :BaseToolbarActivity(){

    /**
     * mHomeFragment
     *
     * 首页
     */
    private lateinit var mHomeFragment: HomeFragment
    /**
     * mDynamicFragment
     *
     * 论坛
     */
    private lateinit var  mDynamicFragment: DynamicFragment
    /**
     * mUserFragment
     *
     * 我的
     */
    private lateinit var  mUserFragment: UserFragment
    /**
     * mMessageFragment
     *
     * 消息
     */
    private lateinit var  mMessageFragment: MessageFragment

    /**
     * mFragmentHelper
     *
     *Fragment 管理类
     */
    private val mFragmentHelper: FragmentHelper by lazy { FragmentHelper(
        mActivity,
        supportFragmentManager,
        R.id.frame_content
    ) }

    /**
     * Badge view inside one navigation item, set by displayItemNum; while it is null,
     * updateBadgeNum does nothing.
     */
    private var mBadgeTv: CommonShapeButton? = null

    /**
     * 退出时间
     */
    private var mExitTime = 0L

    /**
     * MessageViewModel
     * 消息 ViewModel
     */
    private val  mMessageViewModel: MessageViewModel by lazy { getProviders(MessageViewModel::class.java) }

    /**
     * 版本 ViewModel
     */
    val mVersionViewModel: VersionViewModel by lazy { getProviders(VersionViewModel::class.java) }

    /**
     * 新闻 ViewModel
     */
    private val mNewsViewModel: NewsViewModel by lazy { getProviders(NewsViewModel::class.java) }

    /**
     * Course view model; its database courses are reloaded after login and each non-null result is
     * passed to recordHistory in initEvent.
     */
    private val mCourseViewModel: CourseViewModel by lazy { getProviders(CourseViewModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        TitleConfig.Builder(mToolbar).setEnabled(false).build()

        // After a process restore the fragment manager has already re-added the four fragments
        // under their class-name tags, so they are looked up instead of recreated; creating new
        // ones here would stack duplicates over the restored ones. A fragment whose tag is
        // missing is created anew.
        if (savedInstanceState!=null){
            // The safe cast plus elvis means a tag that finds nothing, or finds a fragment of
            // another type, falls back to a new instance.
            mHomeFragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as? HomeFragment ?: HomeFragment.newInstance()
            mDynamicFragment = supportFragmentManager.findFragmentByTag(DynamicFragment::class.java.simpleName) as? DynamicFragment ?: DynamicFragment.newInstance()
            mMessageFragment = supportFragmentManager.findFragmentByTag(MessageFragment::class.java.simpleName) as? MessageFragment ?: MessageFragment.newInstance()
            mUserFragment = supportFragmentManager.findFragmentByTag(UserFragment::class.java.simpleName) as? UserFragment ?: UserFragment.newInstance()
        }else{
            mHomeFragment = HomeFragment.newInstance()
            mDynamicFragment = DynamicFragment.newInstance()
            mMessageFragment = MessageFragment.newInstance()
            mUserFragment = UserFragment.newInstance()
        }

        // Each fragment is later shown by its class simple name, the same string the restore
        // branch uses as a lookup tag.
        mFragmentHelper.addFragmentItem(FragmentHelper.FragmentInfo(mHomeFragment))
        mFragmentHelper.addFragmentItem(FragmentHelper.FragmentInfo( mDynamicFragment))
        mFragmentHelper.addFragmentItem(FragmentHelper.FragmentInfo( mMessageFragment))
        mFragmentHelper.addFragmentItem(FragmentHelper.FragmentInfo( mUserFragment))
        mFragmentHelper.show(HomeFragment::class.java.simpleName)
        // The lambda's return value decides whether the tapped item becomes selected: the three
        // tab branches and the shop branch return true, so even the shop item is marked selected
        // while its activity opens; any id without a branch returns false, so the current tab
        // stays selected while the dialog or login prompt appears.
        mNavigation.setOnNavigationItemSelectedListener {
            var isOk=true
            when(it.itemId){
                R.id.navigation_home->{
                    mFragmentHelper.show(HomeFragment::class.java.simpleName)
                }
                R.id.navigation_dynamic->{
                    mFragmentHelper.show(DynamicFragment::class.java.simpleName)
                }
                R.id.navigation_user->{
                    mFragmentHelper.show(UserFragment::class.java.simpleName)
                }
                R.id.navigation_shop->{
                    start(ShopH5Activity::class.java)
                }
                else->{
                    isOk=false
                    if (UserHelper.checkLogin()){
                        showAddDynamicDialog()
                    }else{
                        showTokenErrorDialog(true)
                    }
                }
            }
            isOk
        }
        // Same login check as the navigation fallback branch.
        mBtnShow.setOnClickListener {
            if (UserHelper.checkLogin()){
                showAddDynamicDialog()
            }else{
                showTokenErrorDialog(true)
            }
        }
        // Index 3 is the fourth child of the menu view; this must run before any count arrives,
        // because updateBadgeNum only writes to the view created here.
        displayItemNum(3)
        initEvent()
        // initEvent has already subscribed to getPushMsgLiveData, so the count requested here
        // reaches updateBadgeNum; logged-out users get no request and the badge stays hidden.
        if (UserHelper.checkLogin()){
            mMessageViewModel.getReadCount()
        }
        // The version check runs only when write permission is granted; on denial a message is
        // shown and no update check happens.
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request { allGranted, grantedList, deniedList ->
            if (allGranted){
                mVersionViewModel.getVersion().observe(this@MainActivity){
                    showUpdateDialog(it)
                }
            }else{
                showMessage("您拒绝了文件写入权限")
            }
        }
    }

    private fun initEvent() {
        // The badge is fed from two sources, push messages on the bus and the message view model,
        // and both use the message total as an Int.
        LiveEventBus.get("push.msg", PushMsg::class.java).observe(this){ updateBadgeNum(it.total.toInt()) }
        // The Boolean payload picks the wording: true asks a logged-out user to log in, false says
        // the login has expired.
        LiveEventBus.get("token.error", Boolean::class.java).observe(this){ showTokenErrorDialog(it) }
        mMessageViewModel.getPushMsgLiveData().observe(this){ updateBadgeNum(it.total.toInt()) }
        // Shows the message fragment directly without changing the selected navigation item.
        LiveEventBus.get("nav.message", Boolean::class.java).observe(this){ mFragmentHelper.show(MessageFragment::class.java.simpleName) }
        // After login, reloads courses and news from the local database and fetches the unread
        // count again.
        LiveEventBus.get("login.success", Boolean::class.java).observe(this){
            mCourseViewModel.getDbBallCourses()
            mNewsViewModel.getDbBallNews()
            mMessageViewModel.getReadCount()
        }
        // Logout passes 0, which hides the badge.
        LiveEventBus.get("exit.login", Boolean::class.java).observe(this){ updateBadgeNum(0) }
        // Null results are ignored; only non-null data is recorded into history.
        mCourseViewModel.getDBCourseLiveData().observe(this){ it?.run { mCourseViewModel.recordHistory(this) } }
        mNewsViewModel.dbNewsLiveData.observe(this){ it?.run { mNewsViewModel.recordHistory(this)} }
        // Only events tagged "dialog.intent", the tag showAddDynamicDialog gives CameraActivity,
        // are handled; their captured list opens the posting screen in "send.dynamic" mode.
        LiveEventBus.get("camera.event", CameraEvent::class.java).observe(this){
            if (it.intentType!=null&&it.intentType=="dialog.intent"){
                AddDynamicActivity.startActivity("send.dynamic",it.list)
            }
        }
    }

    /**
     * showTokenErrorDialog
     *
     * 显示token错误
     */
    private fun showTokenErrorDialog(isLogin: Boolean) {
        // The dialog is built on whichever activity AppManager reports as current, so it can
        // appear over another screen; if none is reported nothing is shown.
        val topActivity = AppManager.getAppManager().getCurrentActivity()
        topActivity?.run {
            AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(if (isLogin) "检测到您未登录哦,立即去登录？" else "您的登录已失效,请重新登录～")
                .setPositiveButton("确定") { dialog, _ ->
                    dialog.dismiss()
                    startActivity(mActivity, LoginActivity::class.java)
                }.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }.create().show()
        }
    }

    /**
     * showAddDynamicDialog
     *
     *显示动态对话框
     */
    private fun showAddDynamicDialog() {
        // Each option maps to a mode: "send.dynamic" or "send.pk" open AddDynamicActivity
        // directly, while the photo option goes through CameraActivity and returns via the
        // camera.event bus listener.
        ShowDynamicDialog().setOnClickListener {
            when(it.id){
                R.id.viewAddDynamic->{
                    AddDynamicActivity.startActivity("send.dynamic")
                }
                R.id.viewAddPk->{
                    AddDynamicActivity.startActivity("send.pk")
                }
                R.id.viewAddPhoto->{
                     CameraActivity.startActivity(CaptureImageButton.BUTTON_STATE_BOTH,"dialog.intent")
                }
            }
        }.show(supportFragmentManager)
    }

    fun displayItemNum(mPosition: Int) {
        // Assumes the navigation view's first child is its menu view and that children follow menu
        // order; if either cast fails, a ClassCastException is thrown.
        val bnv=mNavigation.getChildAt(0) as BottomNavigationMenuView
        val view: View = bnv.getChildAt(mPosition) as View
        val  itemView =view as BottomNavigationItemView
        // Inflated against the menu view for layout params without attaching, then added to the
        // item view by hand; the badge starts hidden.
        val mBadgeView: View = LayoutInflater.from(this).inflate(R.layout.layout_badge_message_num, bnv, false)
        itemView.addView(mBadgeView)
        // Each call replaces the stored reference, so only the most recently added badge is
        // updated.
        mBadgeTv=mBadgeView.findViewById(R.id.mBadgeShow)
        mBadgeTv?.visibility = View.GONE
    }

    private fun updateBadgeNum(mCount: Int) {
        mBadgeTv?.run {
            // Example: 0 or a negative count hides the badge, 7 shows "7", and 150 is capped to
            // "99+".
            if (mCount <= 0) {
                text = String.format("%s", mCount)
                visibility = View.GONE
            } else {
                text = if (mCount > 99) String.format("%s+", 99)
                else String.format("%s", mCount)
                visibility = View.VISIBLE
            }
        }
    }

    override fun recreate() {
        // After the base recreate, selection is reset to home and the four current fragments are
        // removed in a single committed transaction.
        super.recreate()
        mNavigation.selectedItemId = R.id.navigation_home
        supportFragmentManager.beginTransaction().run {
            remove(mHomeFragment)
            remove(mDynamicFragment)
            remove(mMessageFragment)
            remove(mUserFragment)
        }.commit()
    }

    fun showUpdateDialog(version: AppVersion) {
        // An updateFlag of 1 forces the update: the cancel button below is then never added,
        // leaving only the update action.
        val forceUpdate=version.updateFlag== 1
        val downLoadDialog = DownloadDialog()
        downLoadDialog.setTitle("检测到新版本").setDes("检测到新版本:\n" + version.versionContent + "\n为了您的正常使用,建议您立即更新")
            .setOk("立即更新") {
                AppUpdater.Builder().serUrl(version.downloadUrl).setFilename(resources.getString(R.string.app_name) + ".apk")
                    .build(mActivity.applicationContext).setUpdateCallback(object : AppUpdateCallback() {
                        override fun onProgress(progress: Int, total: Int, isChange: Boolean) {
                            // Converts bytes to a percentage against the max of 100, e.g. 512 of
                            // 2048 gives 25.
                            downLoadDialog.setProgress((progress * 100.0f / total).toInt())
                        }
                        override fun onFinish(file: File) {
                            // The dialog closes when the download finishes; nothing further is
                            // done with the file here.
                            downLoadDialog.dismiss()
                        }
                        override fun onError(e: Exception?) {
                            super.onError(e)
                            // On failure the dialog stays open and only the exception message is
                            // shown.
                            showMessage(e?.message)
                        }
                    }).start()
            }.setMaxProgress(100)
        if (forceUpdate.not()){
            downLoadDialog.setCancel("下次再说") { downLoadDialog.dismiss() }
        }
        downLoadDialog.show(supportFragmentManager)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or one more than 2000 ms after the last, shows the hint and records
            // the time; a second press within 2000 ms calls appExit. Returning true consumes the
            // back key so the default finish never runs.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showMessage("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else AppManager.getAppManager().appExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
