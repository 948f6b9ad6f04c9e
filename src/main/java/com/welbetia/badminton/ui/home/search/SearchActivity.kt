/*
 * Builds the search landing screen: saved search history shown as wrapping chips, a horizontal row
 * of ball stars, and short news and course lists, all filled from SearchViewModel queries made
 * with an empty keyword. Each list is an ArrayList that its MultiTypeAdapter holds as `items`.
 * Each LiveData observer clears that list, refills it and notifies the adapter. A keyboard search
 * saves the typed text to history and opens SearchResultActivity. A history chip opens results for
 * its own text, and its delete icon removes it through the view model.
 */
package com.welbetia.badminton.ui.home.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.vm.SearchViewModel
import com.welbetia.badminton.ui.home.adapter.FlexBoxTabItemBinder
import com.welbetia.badminton.ui.home.adapter.SearchBallNewsChildItemBinder
import com.welbetia.badminton.ui.home.adapter.SearchBallStarItemBinder
import com.welbetia.badminton.ui.home.course.BallStarCourseActivity
import com.welbetia.badminton.ui.home.news.news.NewsMainActivity
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.widget.ClearEditText
import com.welbetia.library_common.widget.LineTextLayout
import com.welbetia.library_common.widget.toolbar.TitleConfig
import me.telvovex.adapter.OnItemClickListener

class SearchActivity : BaseVMActivity<SearchViewModel>() {

    private val mBallStarItems = arrayListOf<BallStar>()
    /**
     * The adapter holds this exact list as `items`, so observers only clear and refill
     * mBallStarItems and call notifyDataSetChanged; they never reassign the adapter's items.
     */
    private val mBallStarAdapter by lazy {
        MultiTypeAdapter().apply {
            register(BallStar::class.java, SearchBallStarItemBinder())
            items = mBallStarItems
        }
    }
    private val mHistoryItems = arrayListOf<String>()
    private val mHistoryAdapter by lazy {
        MultiTypeAdapter().apply {
            // The binder reports which child view was tapped. The name opens results for that
            // history entry, and del asks the view model to remove it. The shortened list then
            // comes back through searchHistoryLiveData rather than being edited here.
            register(String::class.java, FlexBoxTabItemBinder(OnItemClickListener { v, i ->
                when (v.id) {
                    R.id.name -> {
                        SearchResultActivity.startActivity(mHistoryItems[i])
                    }
                    R.id.del -> {
                        mViewModel.removeHistory(mHistoryItems[i])
                    }
                }
            }))
            items = mHistoryItems
        }
    }
    private val mNewsItems = arrayListOf<BallNews>()
    /**
     * Unlike the lazy adapters above, this one is built when the activity object is constructed.
     * Registering Any means every item uses SearchBallNewsChildItemBinder whatever its type; the
     * course adapter below does the same with BallCourse items.
     */
    private val mNewsAdapter = MultiTypeAdapter().apply {
        register(Any::class.java, SearchBallNewsChildItemBinder())
        items = mNewsItems
    }
    private val mCourseItems = arrayListOf<BallCourse>()
    private val mCourseAdapter = MultiTypeAdapter().apply {
        register(Any::class.java, SearchBallNewsChildItemBinder())
        items = mCourseItems
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        TitleConfig.Builder(mToolbar).setEnabled(false).build()

        findViewById<RecyclerView>(R.id.mHistorySearchRecyclerView)
            .apply {
                // FlexWrap.WRAP moves chips that do not fit on the current row onto a new line.
                val flexLayoutManager = FlexboxLayoutManager(mActivity).apply {
                    flexWrap = FlexWrap.WRAP
                }
                layoutManager = flexLayoutManager
                adapter = mHistoryAdapter
            }

        findViewById<ImageView>(R.id.del).setOnClickListener {
            // Clears the whole history in one call, unlike the per-chip del button.
            mViewModel.clearSearch()
        }

        // ballStar
        findViewById<RecyclerView>(R.id.mBallStarRecyclerView)
            .apply {
                val linearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                layoutManager = linearLayoutManager
                adapter = mBallStarAdapter
            }

        findViewById<LineTextLayout>(R.id.btnNews).setOnClickListener {
            // 更多
            startActivity(mActivity, NewsMainActivity::class.java)
        }
        findViewById<RecyclerView>(R.id.mNewsRecyclerView)
            .apply { adapter = mNewsAdapter }
        findViewById<LineTextLayout>(R.id.btnCourse).setOnClickListener {
            // 更多
            startActivity(mActivity, BallStarCourseActivity::class.java)
        }
        findViewById<RecyclerView>(R.id.mCourseRecyclerView)
            .apply { adapter = mCourseAdapter }

        findViewById<ClearEditText>(R.id.inputSearch)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the IME search action is handled, and blank input is ignored. For text
                    // "smash", the text is saved to history first and then SearchResultActivity
                    // opens with "smash".
                    if (!TextUtils.isEmpty(findViewById<ClearEditText>(R.id.inputSearch).text.toString())) {
                        mViewModel.saveHistory(findViewById<ClearEditText>(R.id.inputSearch).text.toString())
                        SearchResultActivity.startActivity(findViewById<ClearEditText>(R.id.inputSearch).text.toString())
                    }
                }

                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs after the search is started.
                return@setOnEditorActionListener false
            }

        // 历史
        mViewModel.getHistoryList()
        // The request is made before observing. LiveData hands its latest value to an observer
        // once it becomes active, so a result that arrives early is not lost. This observer only
        // ever shows the history views. An empty list leaves them as they were, with no chips.
        mViewModel.searchHistoryLiveData.observe(this, Observer {
            if (it.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.viewHistory).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.mHistorySearchRecyclerView).visibility = View.VISIBLE
            }
            mHistoryItems.clear()
            mHistoryItems.addAll(it)
            mHistoryAdapter.notifyDataSetChanged()
        })

        // 搜索球星
        mViewModel.searchBallStar("", 1, 10)
        // Like the course and news observers, this replaces the whole list on every emission
        // rather than appending pages.
        mViewModel.ballStarLiveData.observe(this, Observer {
            mBallStarItems.clear()
            mBallStarItems.addAll(it)
            mBallStarAdapter.notifyDataSetChanged()
        })
        // 搜索课程
        mViewModel.searchCourse("", 1, 5)
        // 搜索资讯
        mViewModel.searchNews("", 1, 5)
        mViewModel.courseLiveData.observe(this, Observer {
            mCourseItems.clear()
            mCourseItems.addAll(it)
            mCourseAdapter.notifyDataSetChanged()
        })
        mViewModel.newsLiveData.observe(this, Observer {
            mNewsItems.clear()
            mNewsItems.addAll(it)
            mNewsAdapter.notifyDataSetChanged()
        })
    }

    override fun createViewModel(): SearchViewModel {
        // The screen's view model comes from getProviders, which is used whenever the base class
        // calls createViewModel.
        return getProviders(SearchViewModel::class.java)
    }
}
