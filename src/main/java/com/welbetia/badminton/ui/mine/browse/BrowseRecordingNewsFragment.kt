/*
 * Shows the news browsing history as a list, loaded from the server when the user is logged in and
 * from the local database otherwise, and lets the user select and delete entries. An
 * activity-scoped BrowseViewModel switches edit mode: its observer copies the flag onto every item
 * and shows or hides the edit bar. Both load observers replace mItems, end the refresh and post
 * false to leave edit mode. Selection lives in each item's isCheck flag, and getCheckNum recounts
 * it to relabel the delete button, whose text the delete handler then reads.
 */
package com.welbetia.badminton.ui.mine.browse

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.db.News
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.NewsHistory
import com.welbetia.badminton.http.vm.BrowseViewModel
import com.welbetia.badminton.http.vm.NewsViewModel
import com.welbetia.badminton.ui.mine.adapter.BrowseRecordingNewsItemBinder
import com.welbetia.library_common.base.BaseVMFragment
import com.welbetia.library_common.widget.decoration.DiverItemDecoration
import kotlinx.android.synthetic.main.fragment_browse_recording.*
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.ColorUtils
import me.telvovex.utils.DisplayUtil

/**
 * [资讯浏览记录]
 */
class BrowseRecordingNewsFragment : BaseVMFragment<NewsViewModel>() {

    /**
     * Backing list for the adapter; it can hold local News or server NewsHistory items, so every
     * loop here checks both types.
     */
    val mItems = ArrayList<Any>()
    private val mAdapter by lazy {
        val adapter = MultiTypeAdapter()
        // This callback does not change isCheck itself; it only recounts checked items so the
        // delete label stays current.
        adapter.register<Any>(BrowseRecordingNewsItemBinder(object : OnItemClickListener{
            override fun onClick(v: View, position: Int) {
                getCheckNum()
            }
        }))
        // The adapter shares this list, so clearing or filling mItems and then calling
        // notifyDataSetChanged is enough to redraw.
        adapter.items = mItems
        adapter
    }

    override fun getResLayout(): Int = R.layout.fragment_browse_recording

    override fun createViewModel(): NewsViewModel =
        getProviders(NewsViewModel::class.java)

    private val mBrowseViewModel by lazy {
        getActivityProviders(BrowseViewModel::class.java)
    }

    override fun initData() {
        mBrowseViewModel.getEditLiveData().observe(this, Observer { isEdit ->
            mItems.forEach { item ->
                if(item is News){
                    item.isEdit = isEdit
                }else if (item is NewsHistory){
                    item.isEdit = isEdit
                }
            }
            if(isEdit)
                viewEdit.visibility = View.VISIBLE
            else
                viewEdit.visibility = View.GONE

            mAdapter.notifyDataSetChanged()
        })
        mViewModel.dbNewsLiveData.observe(this, Observer {
            mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            mSmartRefresh.finishRefresh()
            // Leaving edit mode after each reload re-runs the edit observer, which resets isEdit
            // on the new items and hides viewEdit.
            mBrowseViewModel.mEditLiveData.postValue(false)
        })
        mViewModel.serviceNewsLiveData.observe(this, Observer {
            mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            mSmartRefresh.finishRefresh()
            mBrowseViewModel.mEditLiveData.postValue(false)
        })
    }

    override fun initView() {
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(DiverItemDecoration(ColorUtils.getColor(R.color.default_line_color), DisplayUtil.dp2px(0.5f)))
            adapter = mAdapter
        }

        mDel.setOnClickListener {
            // The label is exactly "删除" only when getCheckNum counted zero, so the text serves as
            // the empty-selection check.
            if(mDel.text=="删除"){
                showMessage("请选择要删除的记录")
                return@setOnClickListener
            }
            val idList = ArrayList<News>()
            val ids = ArrayList<String>()
            mItems.forEach { item ->
                if(item is News && item.isCheck){
                    idList.add(item)
                }else if (item is NewsHistory && item.isCheck){
                    ids.add(item.id.toString())
                }
            }
            // Only one kind is deleted per click: if any News item is checked, checked NewsHistory
            // ids are not sent.
            if(idList.isNotEmpty())
                mViewModel.deleteBallNews(idList)
            else if (ids.isNotEmpty())
                mViewModel.delHistory(ids)
        }
        mSelect.setOnClickListener {
            // The flag flips regardless of individual checks, so the first click after manually
            // checking some rows checks all of them.
            ifSelectAll = !ifSelectAll
            mItems.forEach { item ->
                if (item is News){
                    item.isCheck = ifSelectAll
                }else if(item is NewsHistory){
                    item.isCheck = ifSelectAll
                }
            }
            if(ifSelectAll)
                mSelect.text = "取消全选"
            else
                mSelect.text = "全选"
            getCheckNum()
            mAdapter.notifyDataSetChanged()
        }

        mSmartRefresh.run {
            setBackgroundColor(Color.WHITE)
            setPadding(DisplayUtil.dp2px(12f),0,DisplayUtil.dp2px(12f),0)
            // Pull-to-refresh and the autoRefresh below both go through queryData, so the first
            // load also picks its source by login state.
            setOnRefreshListener { queryData() }
            setEnableLoadMore(false)
            autoRefresh()
        }
    }

    private fun queryData(){
        if(UserHelper.checkLogin())
            mViewModel.getWatchHistory()
        else
            mViewModel.getDbBallNews()
    }

    private var ifSelectAll = false

    fun getCheckNum(){
        // Counts checked items of either type, e.g. two checked rows label the button "删除(2)".
        var is_check = 0
        mItems.forEach { item ->
            if ((item is News && item.isCheck) || (item is NewsHistory && item.isCheck)) {
                is_check++
            }
        }
        if(is_check==0)
            mDel.text = "删除"
        else
            mDel.text = "删除($is_check)"
    }

    companion object {
        fun newInstance(): BrowseRecordingNewsFragment {
            return BrowseRecordingNewsFragment()
        }
    }

}
