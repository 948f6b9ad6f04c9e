/*
 * Shows a paged two-column grid of BallCourse items in a pull-to-refresh layout, filtered by
 * category, grade and cost ids. A refresh or filter change resets offset to 1 and calls queryData,
 * which builds a PageRequest and asks CourseViewModel for courses. The LiveData observer then
 * replaces or extends mItems and advances offset. Load-more reuses the current offset, so the
 * observer's increment is what moves paging forward.
 */
package com.welbetia.badminton.ui.home.course

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.request.PageRequest
import com.welbetia.badminton.http.vm.CourseViewModel
import com.welbetia.badminton.ui.home.adapter.BallCourseItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.include_smart_recycler.*
import me.telvovex.utils.DisplayUtil

class BallStarCourseListFragment : BaseEmptyVMFragment<CourseViewModel>() {

    companion object {
        fun newInstance(
            cateId: String?,
            gradeId: String?,
            costId: String?
        ): BallStarCourseListFragment {
            val fragment = BallStarCourseListFragment()
            val bundle = Bundle()
            bundle.putString("cateId", cateId)
            bundle.putString("gradeId", gradeId)
            bundle.putString("costId", costId)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(
            gradeId: String
        ): BallStarCourseListFragment {
            // Empty strings are passed for category and cost, so only the grade filter carries a
            // value.
            return newInstance("", gradeId, "")
        }
    }

    private val limit = 20
    /**
     * Page number for the next request. It starts at 1 for the first page; once page 1 arrives it
     * becomes 2, so the next load-more asks for page 2.
     */
    private var offset = 1
    private val mItems = ArrayList<BallCourse>()
    private var cateId: String? = ""
    private var gradeId: String? = ""
    private var costId: String? = ""

    /**
     * The adapter is given mItems itself, so the observer changes that list in place and then
     * notifies the adapter.
     */
    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(BallCourse::class, BallCourseItemBinder())
            items = mItems
        }
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These override the "" defaults; a key missing from the arguments yields null.
        cateId = arguments?.getString("cateId")
        gradeId = arguments?.getString("gradeId")
        costId = arguments?.getString("costId")
    }

    override fun initData() {
        mViewModel.getCourseLiveData().observe(this, Observer {
            // Clears any earlier no-more-data state on each response, so load-more can run again
            // after a refresh.
            mSmartRefresh.setNoMoreData(false)
            // the first page replaces the current list, later pages append to it
            if (offset == 1) {
                mItems.clear()
            }
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            // Checked before the increment below, so only a first-page result scrolls back to the
            // top.
            if (offset == 1) {
                mRecyclerView.smoothScrollToPosition(0)
            }
            // Advances only when data arrives, so a failed request leaves offset unchanged and a
            // retry asks for the same page.
            offset++
        })
    }

    override fun initView() {
        mSmartRefresh.setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
        mSmartRefresh.setOnRefreshListener {
            offset = 1
            queryData()
        }
        mSmartRefresh.setOnLoadMoreListener {
            queryData()
        }
        // Starts the refresh listener, which loads page 1.
        mSmartRefresh.autoRefresh()
        mRecyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        mRecyclerView.addItemDecoration(
            GridDividerItemDecoration(
                DisplayUtil.dp2px(10f),
                Color.WHITE
            )
        )
        mRecyclerView.adapter = mAdapter
    }

    override fun createViewModel(): CourseViewModel {
        return getProviders(CourseViewModel::class.java)
    }

    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    private fun queryData() {
        val request = PageRequest()
            .setPageNo(offset)
            .setPageSize(limit)
            .setParams(
                PageRequest.Params()
                    .setTypeId(cateId)
                    .setGradeId(gradeId)
                    .setFree(costId)
            )
        mViewModel.getCourseByBallStar(request)
    }

    /**
     * Stores the new filters, restarts at page 1, and reloads through onRetryLoad, which runs the
     * base retry handling before querying.
     */
    fun selectRefresh(cateId: String?, gradeId: String?, costId: String?) {
        this.cateId = cateId
        this.gradeId = gradeId
        this.costId = costId
        offset = 1
        onRetryLoad()
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    /**
     * Ends both loading states, because either a refresh or a load-more may be pending.
     */
    override fun showNetWorkSuccess() {
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

}
