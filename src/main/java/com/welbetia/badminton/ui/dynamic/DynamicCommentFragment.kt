/*
 * Shows the comments of one dynamic in a RecyclerView, using the id passed in the fragment
 * arguments. initView attaches the adapter and a scroll listener, then asks the view model for a
 * page of comments. The observer set up in initData appends each list the view model delivers to
 * mItems. mItems is the same list the adapter displays, so the observer then only has to refresh
 * the adapter.
 */
package com.welbetia.badminton.ui.dynamic

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Comment
import com.welbetia.badminton.http.vm.CommentViewModel
import com.welbetia.badminton.ui.dynamic.adapter.CommentItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment

class DynamicCommentFragment : BaseEmptyVMFragment<CommentViewModel>() {
    private val limit: Int = 20
    private var offset: Int = 1
    /**
     * Read lazily from the arguments, so it is null when the fragment has no arguments or no
     * "dynamicId" key.
     */
    private val mDynamicId: String? by lazy { arguments?.getString("dynamicId") }
    private val mItems = ArrayList<Comment>()

    companion object {
        // Stores the id under the same "dynamicId" key that mDynamicId reads.
        fun newInstance(dynamicId: String): DynamicCommentFragment =
            DynamicCommentFragment().apply {
                arguments = Bundle().apply {
                    putString("dynamicId", dynamicId)
                }
            }
    }

    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Comment::class.java, CommentItemBinder())
            // The adapter holds mItems itself, so changes to mItems show up after
            // notifyDataSetChanged.
            items = mItems
        }
    }

    override fun createViewModel(): CommentViewModel {
        return getProviders(CommentViewModel::class.java)
    }

    override fun initData() {
        mViewModel.apply {
            commentLiveData.observe(this@DynamicCommentFragment, Observer {
                mItems.run {
                    // Appends the delivered comments after the existing rows and never clears
                    // them.
                    addAll(it)
                }
                mAdapter.notifyDataSetChanged()
            })
        }
    }

    override fun initView() {
        val recyclerView =
            view!!.findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                var lastView: View? = null
                if (recyclerView.layoutManager != null) {
                    // Takes the last child the layout manager currently has attached.
                    lastView =
                        recyclerView.layoutManager?.getChildAt(recyclerView.layoutManager?.childCount!! - 1)
                }
                val lastPosition: Int?=lastView?.bottom
                val endHasBoundary = recyclerView.bottom - recyclerView.paddingBottom

                val lastVisiblePosition: Int? = if (lastView != null) {
                    recyclerView.layoutManager?.getPosition(lastView)
                } else {
                    null
                }
                //当sView滑动的底部与RecyclerView的底部和最后一条可见Item的position与总的Item数量一样
                if (lastPosition != null && lastPosition == endHasBoundary && lastVisiblePosition != null && lastVisiblePosition == recyclerView.layoutManager?.itemCount!! - 1) {
                    showMessage("滑动到底部")
                }
            }
        })
        queryData()
    }

    override fun showNoMoreData() {
        showMessage("无更多数据")
    }

    override fun showNetWorkSuccess() {
        showMessage("网络加载完成")

    }

    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    private fun queryData() {
        mDynamicId?.let {
            // When no id was passed, no request is made.
            mViewModel.getDynamicComments(it, limit, offset)
        }
    }

    override fun getResLayout(): Int = R.layout.include_recycler

}
