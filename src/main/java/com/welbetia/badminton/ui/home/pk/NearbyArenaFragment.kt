/*
 * Shows a paged list of badminton arenas and re-queries whenever the location, search keyword or
 * address supplied through CityPKViewModel changes. Each trigger resets offset to 1 and calls
 * queryData. The AddressViewModel's gym LiveData delivers each page. Its observer replaces or
 * appends rows and advances offset. Pull-to-refresh restarts from the first page, and load-more
 * requests the page that offset already points at.
 */
package com.welbetia.badminton.ui.home.pk

import android.text.TextUtils

import androidx.lifecycle.Observer

import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Arena
import com.welbetia.badminton.http.vm.AddressViewModel
import com.welbetia.badminton.http.vm.CityPKViewModel
import com.welbetia.badminton.ui.home.adapter.NearbyArenaItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment

import kotlinx.android.synthetic.main.include_smart_recycler.*

import me.telvovex.utils.DisplayUtil

class NearbyArenaFragment : BaseEmptyVMFragment<AddressViewModel>() {

    companion object{
        fun newInstance(): NearbyArenaFragment {
            val fragment = NearbyArenaFragment()
            return fragment
        }
    }

    private val mCityPKViewModel by lazy {
        getActivityProviders(CityPKViewModel::class.java)
    }

    /**
     * Page size sent with every request, while offset is the 1-based number of the next page to
     * ask for.
     */
    private val limit: Int = 20
    private var offset = 1

    /**
     * Empty until the first location fix arrives, and that emptiness is what lets the location
     * observer run only once.
     */
    private var mLat = ""
    private var mLng = ""

    private var cityName = ""
    private var mSearchName = ""

    /**
     * Backing list handed to the adapter below, so rows change only by mutating this list and
     * calling notifyDataSetChanged.
     */
    private val mItems = arrayListOf<Arena>()

    private val mAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(Arena::class.java,NearbyArenaItemBinder())
        adapter.items = mItems
        return@lazy adapter
    }

    override fun initData() {
        // With offset at 1 the page replaces the list and scrolls to the top; otherwise it is
        // appended. After a refresh, page 1 replaces the list and offset becomes 2, and a
        // load-more then appends page 2 and moves offset to 3. setNoMoreData(false) re-enables
        // load-more after an earlier end-of-data.
        mViewModel.getBadmintonGymLiveData().observe(this, Observer {
            mSmartRefresh.setNoMoreData(false)
            if (offset == 1){
                mItems.clear()
            }
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1)
            mRecyclerView.smoothScrollToPosition(0)
            offset++
        })

        // Only the first location fix is used to start the query
        mCityPKViewModel.getLocation().observe(this, Observer {
            if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)){
                mLat = it.latitude.toString()
                mLng = it.longitude.toString()
                cityName = it.city
                offset = 1
                queryData()
            }
        })

        mCityPKViewModel.getSearchKeyLiveData().observe(this, Observer {
            mSearchName = it
            offset = 1
            queryData()
        })

        // Only the city name changes here, so later queries keep the coordinates from the first
        // fix together with the chosen address.
        mCityPKViewModel.getAddressLiveData().observe(this, Observer {
            cityName  = it.address
            offset = 1
            queryData()
        })
    }

    private fun queryData() {
        val location = "$mLat,$mLng"

        mViewModel.getBadmintonGym(cityName, mSearchName, location, "50000", limit, offset)
    }

    override fun initView() {

        mRecyclerView.adapter = mAdapter
        mSmartRefresh.setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
        // Refresh resets offset so the result replaces the list; load-more leaves it so the next
        // page is appended.
        mSmartRefresh.setOnRefreshListener {
            offset = 1
            queryData()
        }

        mSmartRefresh.setOnLoadMoreListener {
            queryData()
        }
    }

    override fun getResLayout(): Int = R.layout.include_smart_recycler

    override fun createViewModel(): AddressViewModel = getProviders(AddressViewModel::class.java)


    /**
     * Reissues the last request with the current offset, so a failed page is fetched again rather
     * than restarting.
     */
    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    /**
     * Stops both indicators, since either a refresh or a load-more may have started the request.
     */
    override fun showNetWorkSuccess() {
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }



}
