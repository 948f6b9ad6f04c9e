/*
 * Shows the detail page for one dynamic by hosting a CommonFragment inside this activity's frame.
 * startActivity packs the url and the Dynamic into a Bundle and launches this screen from the
 * activity AppManager reports as current. onCreate reads both values back and passes the url, the
 * content, the user id and the id to the fragment.
 */
package com.welbetia.badminton.ui.dynamic

import android.os.Bundle
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.ui.common.CommonFragment
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.utils.UiUtils
import me.telvovex.utils.KeyboardUtils

/**
 * @desc : 动态详情页面
 */

class DynamicDetailWebActivity : BaseToolbarActivity() {

    /**
     * Read lazily from the launching intent's extras; it is null when the "dynamic" extra is
     * missing or is not a Dynamic, and the values handed to the fragment then come from a null
     * object.
     */
    private val dynamic: Dynamic? by lazy {
        intent?.extras?.getSerializable("dynamic") as? Dynamic
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_detail)
        supportFragmentManager.beginTransaction().replace(
            R.id.frame_content,
            CommonFragment.newInstance(
                intent.getStringExtra("url"),
                "动态详情",
                dynamic?.content,
                1,
                dynamic?.userId,
                dynamic?.id.toString()
            )
        )
            .commit()
        KeyboardUtils.fixAndroidBug5497(this)
    }

    companion object {
        /**
         * Either argument may be null; the keys "url" and "dynamic" must stay the same as the ones
         * read back in onCreate and in the dynamic property.
         */
        fun startActivity(url: String?, dynamic: Dynamic?) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putSerializable("dynamic", dynamic)
            val appManager = AppManager.getAppManager()
            UiUtils.startActivity(appManager.currentActivity, DynamicDetailWebActivity::class.java, bundle)
        }
    }
}
