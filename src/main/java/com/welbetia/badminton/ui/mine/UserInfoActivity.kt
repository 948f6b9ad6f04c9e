/*
 * Shows and edits the logged-in user's profile. It asks UserViewModel for the user and fills the
 * rows from the returned User, then lets the user change sex, address, nickname, bio and avatar.
 * Each edit updates its row at once and sends a UserRequest holding only that field through
 * updateUser, whose result is only logged. The chosen address comes back from the city picker as
 * an event on the "select.address" channel. Picked images come back through onActivityResult into
 * ImageSelectHelper, whose callback uploads the first path as Base64. When started with
 * ifEditCredential true, the bio dialog opens after the user loads.
 */
package com.welbetia.badminton.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.helper.image.ImageSelectHelper
import com.welbetia.badminton.http.bean.User
import com.welbetia.badminton.http.bean.event.AddressEvent
import com.welbetia.badminton.http.bean.request.UserRequest
import com.welbetia.badminton.http.vm.UserViewModel
import com.welbetia.badminton.ui.common.address.SelectCityActivity
import com.welbetia.badminton.ui.dialog.CommonInputDialog
import com.welbetia.badminton.utils.start
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.dialog.BottomListDialog
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.toolbar.TitleConfig

import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_user_info.*

import me.telvovex.adapter.OnItemClickListener
import me.telvovex.network.imageloader.ImageLoaderUtils
import me.telvovex.utils.Base64Utils
import me.telvovex.utils.LifecycleHandler

import timber.log.Timber

class UserInfoActivity : BaseVMActivity<UserViewModel>() {

    companion object {
        /**
         * Starts from whatever activity AppManager reports as current; if there is none, nothing
         * is opened.
         */
        fun startActivity(ifEditCredential: Boolean) {
            val currentActivity = AppManager.getAppManager().currentActivity

            if (currentActivity == null) {
                return
            }

            currentActivity.start(UserInfoActivity::class.java, bundleOf().apply {
                putBoolean("ifEditCredential",ifEditCredential)
            })
        }
    }

    /**
     * Nullable: it is null when the intent has no extras, so only an explicit true opens the bio
     * dialog.
     */
    private val ifEditCredential by lazy {
        intent.extras?.getBoolean("ifEditCredential")
    }

    /**
     * Sex code, 1-based: list position 0 maps to 1 and position 1 maps to 2.
     */
    private var mSelectedSex = 1

    /**
     * The order must match the codes in mSelectedSex, because index + 1 is sent as the sex value.
     */
    private val mSexItems = arrayListOf("男", "女")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)

        TitleConfig.Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle("个人资料")
            .build()


        //性别
        viewSex.setOnClickListener {
            showSelectSexDialog()
        }

        //我的地址
        viewAddress.setOnClickListener {
            // The chosen city comes back through the "select.address" event observed below, not
            // through an activity result.
            SelectCityActivity.startActivity(0, "userInfo")
        }

        //昵称
        viewNickName.setOnClickListener(::showInputDialog)

        //个人简介
        viewCredential.setOnClickListener(::showInputDialog)

        //头像
        viewAvatar.setOnClickListener {
            showSelectPhotoDialog()
        }

        mViewModel.userLogin.observe(this, Observer {
            // Throws if the LiveData emits null. Every emission refills the rows, and while the
            // extra is true it also reopens the bio dialog.
            setUserModel(it!!)
            if(ifEditCredential == true){
                // Posted instead of shown at once, so the dialog runs after this observer returns
                // and reads the freshly set bio text.
                LifecycleHandler(this).post {
                    showInputDialog(viewCredential)
                }
            }
        })

        LiveEventBus.get("select.address", AddressEvent::class.java)
            .observe(this, Observer {
                // Shows the readable address but sends only the code as the location.
                viewAddress.rightText = it.address
                updateUser(UserRequest().setLocation(it.code))
            })

        // If UserHelper has no login, the id is null and the call is still made.
        mViewModel.getUserInfo(UserHelper.getLogin()?.userId, false)
    }

    private fun setUserModel(user: User) {
        // Keeps mSelectedSex in step with the loaded user until the sex dialog changes it.
        mSelectedSex = user.sex

        viewNickName.rightText = user.nickName

        viewCredential.rightText = user.credential

        viewAddress.rightText = user.location

        viewPhone.rightText = user.phone

        viewSex.rightText = user.getSexStr()

        ImageLoaderUtils.getInstance().loadImage(mActivity, mHeadImage, user.avatar)

    }

    //region Sex
    private fun showSelectSexDialog() {
        BottomListDialog().setItems(mSexItems)
            .setOnItemClickListener(object : OnItemClickListener {
                override fun onClick(v: View, position: Int) {
                    // Example: tapping the second item (position 1) sets the code to 2 and sends
                    // "2" as a string.
                    mSelectedSex = position + 1
                    viewSex.rightText = mSexItems[position]
                    updateUser(UserRequest().setSex("$mSelectedSex"))
                }
            })
            .show(supportFragmentManager)
    }
    //endregion

    //region update avatar & location & nickName & credential

    private fun showSelectPhotoDialog() {
        BottomListDialog().setItems(arrayListOf("相机", "相册"))
            .setOnItemClickListener(object : OnItemClickListener {
                override fun onClick(v: View, position: Int) {
                    // Positions follow the item list: 0 opens the camera and 1 opens the gallery;
                    // any other position does nothing.
                    when (position) {
                        0 -> {
                            showSelectCamera()
                        }
                        1 -> {
                            showSelectPhoto()
                        }
                    }
                }
            })
            .show(supportFragmentManager)
    }


    /**
     * 更新昵称、简介
     */
    private fun showInputDialog(view: View) {
        // The nickname row gets its own hint and a 16-character limit. Any other view, here the
        // bio row, gets a 30-character limit and edits the credential.
        CommonInputDialog()
            .setContent(if (view.id == R.id.viewNickName) viewNickName.rightText else viewCredential.rightText)
            .setHint(if (view.id == R.id.viewNickName) "请输入昵称" else "请输入个人简介")
            .setMaxLength(if (view.id == R.id.viewNickName) 16 else 30)
            .setOnClickListener(object : CommonInputDialog.OnClickListener {
                override fun onClick(v: View, content: String) {
                    if (view.id == R.id.viewNickName) {
                        // The row shows the new text right away; updateUser's result only goes to
                        // the log.
                        viewNickName.rightText = content
                        updateUser(UserRequest().setNickName(content))
                    } else {
                        viewCredential.rightText = content
                        updateUser(UserRequest().setCredential(content))
                    }
                }
            })
            .show(supportFragmentManager)
    }
    //endregion

    //region ImageHelper

    //初始化图片选择工具类
    private val mImageSelectHelper: ImageSelectHelper by lazy {
        // Lazy, so the helper is built on first use, either from a picker or from
        // onActivityResult.
        ImageSelectHelper(mActivity)
            .setCallBack(object : ImageSelectHelper.CallBack {
                override fun onResult(paths: List<String>, which: Int) {
                    if (paths.isEmpty()) {
                        return
                    }

                    // Only the first path is used, matching setMax(1) in both pickers.
                    val path = paths[0]

                    ImageLoaderUtils.getInstance().loadImage(mActivity, mHeadImage, path)

                    // The preview loads from the local path, while the server receives the file
                    // content as Base64.
                    updateUser(UserRequest().setAvatar(Base64Utils.imageToBase64(path)))
                }

                override fun onLocalResult(paths: List<LocalMedia>, which: Int) {

                }

            })
    }

    fun showSelectPhoto() {
        mImageSelectHelper.initPhotoConfig()
            .setEnableCrop(true)
            .setCircleDimmedLayer(true)
            .setMax(1)
            .startGallery()
    }

    fun showSelectCamera() {
        mImageSelectHelper.initCameraConfig()
            .setEnableCrop(true)
            .setCircleDimmedLayer(true)
            .setMax(1)
            .openCamera()
    }
    //endregion


    //更新用户信息
    private fun updateUser(request: UserRequest) {
        // Each call adds a new observer bound to this activity's lifecycle; the result is only
        // logged.
        mViewModel.updateUser(request).observe(this, Observer {
            Timber.d(it.toString())
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the image helper, which delivers picked images to the
        // callback above.
        mImageSelectHelper.onResult(requestCode, resultCode, data)
    }

    override fun createViewModel() =
        getProviders(UserViewModel::class.java)

}
