/*
 * Shows one star's photos in a three-column grid with pull-to-refresh and paged loading; tapping a
 * photo opens GalleryActivity with the loaded list and the tapped position. initView sets up the
 * grid and the refresh layout, and autoRefresh starts the first load through the refresh listener,
 * which resets offset to 1. Results arrive through the view model's dynamic LiveData observed in
 * initData. Page 1 replaces mItems and later pages are appended. offset advances after each
 * delivery, so load-more asks for the next page. Unlike the news list, a refresh does not scroll
 * back to the top.
 */
package com.welbetia.badminton.ui.home.news.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.vm.BallStarViewModel
import com.welbetia.badminton.ui.common.adapter.PhotoItemBinder
import com.welbetia.badminton.ui.dynamic.GalleryActivity
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import kotlinx.android.synthetic.main.include_smart_recycler.*
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class BallStarPhotoFragment : BaseEmptyVMFragment<BallStarViewModel>() {

    companion object {
        /**
         * Stores starId, which may be null, under the "starId" key that the starId delegate reads.
         */
        fun newInstance(starId: String?): BallStarPhotoFragment {
            val fragment = BallStarPhotoFragment()
            val bundle = Bundle()
            bundle.putString("starId", starId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Is null when no arguments were set, and is passed as is to getUserPhotos.
     */
    private val starId by lazy { arguments?.getString("starId") }
    private val mItems = arrayListOf<Dynamic>()
    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Dynamic::class.java,
                PhotoItemBinder(object : OnItemClickListener {
                    override fun onClick(v: View, position: Int) {
                        // Passes the whole list loaded so far, so the position indexes the same
                        // mItems the grid is showing.
                        GalleryActivity.startActivity(mItems, position)
                    }
                })
            )
            items = mItems
        }
    }
    private val limit = 20
    // page number of the next request, starting at 1
    private var offset = 1

    override fun initData() {
        mViewModel.getDynamicLiveData().observe(this, {
            // Re-enables load-more, which showNoMoreData may have turned off.
            mSmartRefresh.setNoMoreData(false)
            // offset is still the page just requested, so 1 marks a refresh whose results replace
            // the old photos.
            if (offset == 1) mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            // For example, after page 1 arrives offset is 2, so the next load-more requests page 2
            // with 20 items.
            offset += 1
        })
    }

    /**
     * Repeats the request for the current offset, which has not advanced since the failed load.
     */
    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    override fun createViewModel(): BallStarViewModel {
        return getProviders(BallStarViewModel::class.java)
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        // Three photos per row.
        mRecyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        mRecyclerView.setPadding(DisplayUtil.dp2px(12F),0, DisplayUtil.dp2px(12F), 0)
        // Adds 10dp white gaps between grid cells, on top of the 12dp side padding set on the
        // RecyclerView.
        mRecyclerView.addItemDecoration(
            GridDividerItemDecoration(
                DisplayUtil.dp2px(10F),
                Color.WHITE
            )
        )
        mRecyclerView.adapter = mAdapter
        mSmartRefresh.run {
            setPadding(0, DisplayUtil.dp2px(12F), 0, 0)
            setOnRefreshListener {
                // Must be reset before queryData so the observer clears the list when the first
                // page arrives.
                offset = 1
                queryData()
            }
            setOnLoadMoreListener { queryData() }
            autoRefresh()
        }
    }

    private fun queryData() {
        // Arguments are passed in the order page size, page number, star id.
        mViewModel.getUserPhotos(limit, offset, starId)
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun showNoMoreData() {
        // Stops load-more until the observer's setNoMoreData(false) runs on the next delivery.
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        // Finishes both indicators, since the response may answer either a refresh or a load-more.
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

}
