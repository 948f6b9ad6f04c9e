/*
 * Shows BallStarCourseFragment in frame_content under a toolbar built with setEnabled(false).
 */
package com.welbetia.badminton.ui.home.course

import android.os.Bundle
import com.welbetia.badminton.R
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.widget.toolbar.TitleConfig

/**
 * 类描述：球星课程
 */
class BallStarCourseActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ball_star_news)

        TitleConfig.Builder(mToolbar)
            .setEnabled(false)
            .build()


        // Using replace means that when the activity is recreated, the fragment restored by
        // super.onCreate is swapped out rather than stacked under the new one.
        supportFragmentManager.beginTransaction().replace(R.id.frame_content, BallStarCourseFragment.newInstance()).commit()
    }
}
