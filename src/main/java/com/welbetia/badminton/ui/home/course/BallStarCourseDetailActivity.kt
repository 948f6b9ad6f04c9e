/*
 * Shows a course page by loading the "url" extra into a CommonFragment with the argument 3. If the
 * user is not logged in, it also saves the passed BallCourse through
 * CourseViewModel.insertBallCourse. Callers launch it with the companion startActivity, which
 * packs both extras into a bundle.
 */
package com.welbetia.badminton.ui.home.course

import android.os.Bundle
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.vm.CourseViewModel
import com.welbetia.badminton.ui.common.CommonFragment
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import me.telvovex.utils.KeyboardUtils

class BallStarCourseDetailActivity : BaseVMActivity<CourseViewModel>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_detail)

        supportFragmentManager.beginTransaction().replace(R.id.frame_content, CommonFragment.newInstance(intent.getStringExtra("url"), 3))
            .commit()

        // The course is stored only for logged-out users, and nothing is stored when the course is
        // null.
        if (!UserHelper.checkLogin()) {
            //插入数据库
            course?.let { mViewModel.insertBallCourse(it) }
        }

        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun createViewModel(): CourseViewModel {
        return getProviders(CourseViewModel::class.java)
    }

    /**
     * The course is read lazily on first use in onCreate. The as? cast gives null, rather than
     * throwing, when the extra is missing or is not a BallCourse.
     */
    private val course: BallCourse? by lazy {
        (intent?.extras?.getSerializable("course") as? BallCourse)
    }


    companion object {
        @JvmStatic
        fun startActivity(url: String?, course: BallCourse?) {
            val bundle = Bundle()
            bundle.putString("url", url)
            // The "url" and "course" keys must match the keys read in onCreate and in the course
            // property.
            bundle.putSerializable("course", course)
            // The activity is started from AppManager's current activity, so callers need no
            // Context, and both arguments may be null.
            UiUtils.startActivity(AppManager.getAppManager().currentActivity, BallStarCourseDetailActivity::class.java, bundle)
        }
    }
}
