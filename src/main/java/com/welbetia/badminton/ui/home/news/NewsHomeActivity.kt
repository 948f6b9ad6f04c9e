/*
 * Hosts the news home list. The base toolbar is built with setEnabled(false), and the content
 * frame is given to NewsHomeFragment, which sets up its own title row.
 */
package com.welbetia.badminton.ui.home.news

import android.os.Bundle
import com.welbetia.badminton.R
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.widget.toolbar.TitleConfig

class NewsHomeActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ball_star_news)
        TitleConfig.Builder(mToolbar)
            .setEnabled(false)
            .build()
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_content, NewsHomeFragment.newInstance())
            .commit()
    }

}
