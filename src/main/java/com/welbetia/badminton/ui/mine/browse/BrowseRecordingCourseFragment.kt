/*
 * Lists browsed courses and lets the user select and delete them. queryData loads the server watch
 * history when logged in and local database courses otherwise, and each result replaces the shared
 * mItems list. An edit flag in the BrowseViewModel drives edit mode: its observer marks every item
 * and shows or hides the edit panel. After each data load the fragment posts false to that flag,
 * so new data always opens outside edit mode. getCheckNum keeps the checked count in the delete
 * button's label, and the delete handler reads that label to decide whether anything is selected.
 */
package com.welbetia.badminton.ui.mine.browse

import android.graphics.Color
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.db.Course
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.CourseHistory
import com.welbetia.badminton.http.vm.BrowseViewModel
import com.welbetia.badminton.http.vm.CourseViewModel
import com.welbetia.badminton.ui.mine.adapter.BrowseRecordingCourseItemBinder
import com.welbetia.library_common.base.BaseVMFragment
import com.welbetia.library_common.widget.decoration.DiverItemDecoration

import kotlinx.android.synthetic.main.fragment_browse_recording.*

import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.ColorUtils
import me.telvovex.utils.DisplayUtil

class BrowseRecordingCourseFragment : BaseVMFragment<CourseViewModel>() {

    companion object{

        fun newInstance(): BrowseRecordingCourseFragment {
            return BrowseRecordingCourseFragment()
        }
    }
    /**
     * Comes from getActivityProviders, and its edit LiveData is both observed and posted to in
     * this fragment.
     */
    private val mBrowseViewModel by lazy { getActivityProviders(BrowseViewModel::class.java) }
    /**
     * Holds a mix of Course and CourseHistory objects. The adapter is given this same list, so it
     * is changed in place and each change is followed by notifyDataSetChanged.
     */
    private val mItems = ArrayList<Any>()
    private var ifSelectAll = false
    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            // Registered for Any, so one binder draws both item types. Each item click recounts
            // the checked items to update the delete label.
            register(Any::class.java, BrowseRecordingCourseItemBinder(object : OnItemClickListener {
                override fun onClick(v: View, position: Int) {
                    getCheckNum()
                }

            }))
            items = mItems
        }
    }


    override fun initData() {
        // Sets the edit flag on items of both types so the binder can react to it. The viewEdit
        // panel is visible only while editing.
        mBrowseViewModel.getEditLiveData().observe(this, Observer { isEdit ->
            mItems.forEach {
                if (it is Course)
                    it.isEdit = isEdit
                else if (it is CourseHistory)
                    it.isEdit = isEdit
            }

            if (isEdit){
                viewEdit.visibility = View.VISIBLE
            }else
                viewEdit.visibility = View.GONE
            mAdapter.notifyDataSetChanged()
        })
        // Both load observers replace the whole list, stop the refresh animation and post false.
        // Through the observer above, that false clears isEdit on the newly loaded items.
        mViewModel.getDBCourseLiveData().observe(this, Observer {
            mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            mSmartRefresh.finishRefresh()
            mBrowseViewModel.mEditLiveData.postValue(false)
        })
        mViewModel.getServiceCourseLiveData().observe(this, Observer {
            mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            mSmartRefresh.finishRefresh()
            mBrowseViewModel.mEditLiveData.postValue(false)
        })
    }

    override fun getResLayout(): Int {
        return R.layout.fragment_browse_recording
    }

    override fun createViewModel(): CourseViewModel {
        return getProviders(CourseViewModel::class.java)
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.addItemDecoration(
            DiverItemDecoration(ColorUtils.getColor(R.color.default_line_color), DisplayUtil.dp2px(0.5f))
        )
        mRecyclerView.adapter = mAdapter

        //点击删除
        mDel.setOnClickListener {
            // The label equals the plain text only when getCheckNum counted zero checked items, so
            // this string comparison works as the nothing-selected check.
            if (mDel.text == "删除"){
                showMessage("请选择要删除的记录")
            }else{
                // Course items are deleted as objects and CourseHistory items by their id strings.
                // The if/else sends only one list, and Course items take precedence.
                val itemList = ArrayList<Course>()
                val itemStrList = ArrayList<String>()
                mItems.forEach {
                    if (it is Course){
                        if (it.isCheck)
                            itemList.add(it)
                    }else if(it is CourseHistory){
                        if (it.isCheck)
                        itemStrList.add(it.id.toString())
                    }
                }
                if (itemList.isNotEmpty()){
                    mViewModel.deleteBallNews(itemList)
                }else if (itemStrList.isNotEmpty()){
                    mViewModel.delHistory(itemStrList)
                }

            }
        }

        //点击全选按钮
        mSelect.setOnClickListener {
            // The first tap checks every item and switches to the cancel label. The second tap
            // unchecks them all, then the delete label is recounted.
            ifSelectAll = !ifSelectAll
            mItems.forEach {
                if (it is Course)
                it.isCheck = ifSelectAll
                else if (it is CourseHistory)
                it.isCheck = ifSelectAll
            }
            if (ifSelectAll){
                mSelect.text = "取消全选"
            }else{
                mSelect.text = "全选"
            }
            getCheckNum()
            mAdapter.notifyDataSetChanged()
        }

        mSmartRefresh.setBackgroundColor(Color.WHITE)
        mSmartRefresh.setPadding(
            DisplayUtil.dp2px(12f),
            0, DisplayUtil.dp2px(12f), 0
        )

        mSmartRefresh.setOnRefreshListener {
            queryData()
        }
        mSmartRefresh.setEnableLoadMore(false)

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list reflects the current login state.
        queryData()
    }

    private fun queryData() {
        // Login state picks the source: server history when logged in, local database otherwise.
        if (UserHelper.checkLogin()){
            mViewModel.getWatchHistory()
        }else{
            mViewModel.getDbBallCourses()
        }
    }

    /**
     * Counts checked items of both types. For example, 3 checked items give a label ending in
     * "(3)", while zero restores the plain label that the delete handler compares against.
     */
    fun getCheckNum(){
        var mCheckNum = 0
        mItems.forEach {
            val check = if (it is Course) {
                 it.isCheck
            } else if (it is CourseHistory) {
                 it.isCheck
            }else false

            if (check)
                mCheckNum++
        }
        if (mCheckNum == 0){
            mDel.text = "删除"
        }else{
            mDel.text = "删除("+mCheckNum+")"
        }

    }


}
