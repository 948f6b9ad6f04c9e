/*
 * Shows one news item. The static launcher packs a URL and a serializable BallNews into a bundle
 * and opens this screen from the current foreground activity. onCreate reads both back and places
 * a CommonFragment in the content frame. The news object may be null, in which case null titles
 * are passed on and nothing is sent to NewsViewModel.
 */
package com.welbetia.badminton.ui.home.news

import android.os.Bundle
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.vm.NewsViewModel
import com.welbetia.badminton.R
import com.welbetia.badminton.ui.common.CommonFragment
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import me.telvovex.utils.KeyboardUtils

class BallStarNewsDetailActivity : BaseVMActivity<NewsViewModel>(){

    /**
     * This is read from the extras on first access. It is null when the "news" extra is missing or
     * is not a BallNews, because of the safe cast.
     */
    private val news: BallNews? by lazy {
        intent?.extras?.getSerializable("news") as? BallNews
    }

    override fun createViewModel(): NewsViewModel {
        return getProviders(NewsViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun startActivity(url: String?, news: BallNews?) {
            val bundle = Bundle()
            bundle.putString("url", url)
            // The keys "url" and "news" must match what onCreate and the lazy news property read
            // back.
            bundle.putSerializable("news", news)
            UiUtils.startActivity(
                AppManager.getAppManager().currentActivity,
                BallStarNewsDetailActivity::class.java,
                bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_detail)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_content,
                CommonFragment.newInstance(intent.getStringExtra("url"),news?.title,news?.title,2))
            .commit()
        // The news is handed to the view model only when checkLogin returns false and the extras
        // held a BallNews.
        if (!UserHelper.checkLogin()){
            news?.let { mViewModel.insertBallNews(it) }
        }
        KeyboardUtils.fixAndroidBug5497(this)
    }


}
