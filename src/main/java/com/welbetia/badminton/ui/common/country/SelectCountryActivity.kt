/*
 * Shows a list of countries for picking a dialing code, with a letter side bar that scrolls the
 * list to that letter's first entry. The view model's country list is observed, and each delivery
 * rebuilds mItems with four fixed entries in front, then refreshes the adapter, which shares that
 * same list. Tapping a row posts the row's phoneCode on the "select.country" bus channel and
 * closes this activity, so callers get the code from the bus.
 */
package com.welbetia.badminton.ui.common.country

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.address.CountryHelper
import com.welbetia.badminton.http.bean.Country
import com.welbetia.badminton.http.vm.CountryViewModel
import com.welbetia.badminton.ui.common.adapter.SelectCountryItemBinder
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.sidebar.HintSideBar
import com.welbetia.library_common.widget.sidebar.SideBar
import com.welbetia.library_common.widget.toolbar.TitleConfig

import me.telvovex.adapter.OnItemClickListener

/**
 * @Description 国家
 */
class SelectCountryActivity : BaseVMActivity<CountryViewModel>() {

    companion object {
        /**
         * Launches from whatever activity AppManager reports as current, so callers pass no
         * context.
         */
        fun startActivity() {
            UiUtils.startActivity(
                AppManager.getAppManager().currentActivity,
                SelectCountryActivity::class.java
            )
        }
    }

    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Country::class.java,
                SelectCountryItemBinder(object : OnItemClickListener {
                    override fun onClick(v: View, position: Int) {
                        // The position indexes mItems directly, which works because the adapter's
                        // items are that same list.
                        LiveEventBus.get("select.country", String::class.java)
                            .post(mItems[position].phoneCode)
                        AppManager.getAppManager()
                            .killActivity(SelectCountryActivity::class.java)
                    }
                })
            )
            // The adapter holds a reference to mItems, so clearing or adding to mItems changes
            // what it shows, but the view only redraws after notifyDataSetChanged.
            items = mItems
        }
    }

    private val mItems: ArrayList<Country> by lazy { ArrayList<Country>() }

    override fun createViewModel(): CountryViewModel =
        getProviders(CountryViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_country)
        TitleConfig.Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle("选择区号")
            .build()
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        var callback = object : SideBar.OnChooseLetterChangedListener {
            override fun onChooseLetter(s: String) {
                // Only the first character of the chosen letter is matched, and the helper's
                // result goes straight to the scroll call.
                val dataPosition =
                    CountryHelper.getFirstTimePosition(mItems, s.toCharArray().get(0))
                val layoutManager =
                    findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager as LinearLayoutManager?
                layoutManager?.scrollToPositionWithOffset(dataPosition, 0)
            }

            override fun onNoChooseLetter() {
            }
        }
        findViewById<HintSideBar>(R.id.mHintSideBar)
            .setOnChooseLetterChangedListener(callback);
        mViewModel.getCountries()
            .observe(this, object : Observer<java.util.ArrayList<Country>> {
                override fun onChanged(it: java.util.ArrayList<Country>) {
                    // Clearing first stops each new delivery from stacking duplicates: the fixed
                    // entries always take indexes 0 to 3, so a 200-country list gives 204 rows.
                    mItems.clear()
                    // Only this entry gets a sort label and the isFirst flag; the next three use
                    // the constructor's values.
                    var item = Country("中国大陆", "", "86").apply {
                        sort = "常用"
                        isFirst = true
                    }
                    mItems.add(item)
                    mItems.add(Country("中国香港","","852"))
                    mItems.add(Country("中国澳门","","853"))
                    mItems.add(Country("中国台湾","","886"))
                    mItems.addAll(it)
                    mAdapter.notifyDataSetChanged()
                }
            })
    }
}
