/*
 * Lets the user pick a region one level at a time (province, then city, then county in the address
 * flow) by opening this same screen again with the picked item and the next level. The level and
 * the flow kind travel in the launch Bundle. onCreate reads them to set the title and to choose
 * which AddressViewModel list fills mItems. A click either opens the next level or posts an
 * AddressEvent on the "select.address" bus and asks AppManager to finish this activity class. A
 * letter side bar scrolls the list to a position that AddressHelper computes.
 */
package com.welbetia.badminton.ui.common.address

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.address.AddressHelper
import com.welbetia.badminton.http.bean.Citys
import com.welbetia.badminton.http.bean.event.AddressEvent
import com.welbetia.badminton.http.vm.AddressViewModel
import com.welbetia.badminton.ui.common.adapter.SelectCityItemBinder
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.sidebar.SideBar
import com.welbetia.library_common.widget.toolbar.TitleConfig
import kotlinx.android.synthetic.main.activity_select_city.*
import me.telvovex.adapter.OnItemClickListener

class SelectCityActivity : BaseVMActivity<AddressViewModel>() {

    companion object {
        const val PROVINCE_TYPE: Int = 0
        const val CITY_TYPE = 1
        const val COUNTY_TYPE = 2

        private const val CITY = "city"
        private const val TYPE = "cityType"
        private const val INTENT_TYPE = "intentType"

        const val TYPE_INFO = "userInfo"
        const val TYPE_ADDRESS = "addressPk"

        /**
         * Passes the picked parent region so the next screen can load that region's children by
         * its cityCode.
         */
        fun startActivity(city: Citys, cityType: Int, intentType: String) {
            val context = AppManager.getAppManager().currentActivity
            val bundle = Bundle().apply {
                putSerializable(CITY, city)
                putString(INTENT_TYPE, intentType)
                putInt(TYPE, cityType)
            }
            UiUtils.startActivity(context, SelectCityActivity::class.java, bundle)
        }

        /**
         * Without a city, the new screen's city stays null, so any child lookup gets a null
         * cityCode.
         */
        fun startActivity(cityType: Int, intentType: String) {
            val context = AppManager.getAppManager().currentActivity
            val bundle = Bundle().apply {
                putString(INTENT_TYPE, intentType)
                putInt(TYPE, cityType)
            }
            UiUtils.startActivity(context, SelectCityActivity::class.java, bundle)
        }
    }

    /**
     * The safe cast yields null when the extra is missing or is not a Citys.
     */
    private val city: Citys? by lazy {
        intent.getExtras()?.getSerializable(CITY) as? Citys?
    }

    /**
     * getInt returns 0 for a missing key, so extras without cityType read as PROVINCE_TYPE. Only a
     * null extras Bundle gives null, and null falls to the else branches (province title, province
     * list).
     */
    private val cityType: Int? by lazy {
        intent.getExtras()?.getInt(TYPE)
    }

    private val intentType: String? by lazy {
        intent.getExtras()?.getString(INTENT_TYPE)
    }

    private val mItems: ArrayList<Citys> by lazy {
        arrayListOf<Citys>()
    }

    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Citys::class.java, SelectCityItemBinder(object : OnItemClickListener {
                override fun onClick(v: View, position: Int) {
                    // Without an intentType, a click does nothing at any level.
                    val intentType = intentType ?: return
                    when (cityType) {
                        PROVINCE_TYPE -> {
                            startActivity(mItems[position], CITY_TYPE, intentType)
                        }
                        CITY_TYPE -> {
                            // In the user-info flow the chain stops at city. Parent and child are
                            // joined with a comma: parent "A" with code "1" and city "B" with code
                            // "2" give name "A,B" and address "1,2". A null parent renders as
                            // "null" in these templates.
                            if (intentType == TYPE_INFO) {
                                val name =
                                    "${city?.chineseName},${mItems[position].chineseName}"
                                val address =
                                    "${city?.cityCode},${mItems[position].cityCode}"
                                LiveEventBus.get("select.address", AddressEvent::class.java)
                                    .post(AddressEvent(address, name))
                                AppManager.getAppManager().killActivity(SelectCityActivity::class.java)
                            } else {
                                startActivity(mItems[position], COUNTY_TYPE, intentType)
                            }
                        }
                        COUNTY_TYPE -> {
                            // A county pick posts only the county's own id and name, without the
                            // province or city parts.
                            val address =
                                mItems[position].countyId
                            LiveEventBus.get("select.address", AddressEvent::class.java)
                                .post(AddressEvent(address, mItems[position].countyName))
                            AppManager.getAppManager().killActivity(SelectCityActivity::class.java)
                        }
                        else -> {
                            // A null cityType is treated like the province level, so the next
                            // screen shows cities.
                            startActivity(mItems[position], CITY_TYPE, intentType)
                        }
                    }
                }
            }))
            // The adapter holds mItems itself, so the observers below change this list in place
            // and then notify the adapter.
            items = mItems
        }
    }

    override fun createViewModel(): AddressViewModel {
        return getProviders(AddressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_city)

        // Same level mapping as the click handler: a null level gets the province title.
        val title = when (cityType) {
            PROVINCE_TYPE ->
                "选择省"
            CITY_TYPE ->
                "选择市"
            COUNTY_TYPE ->
                "选择区"
            else -> {
                "选择省"
            }
        }
        TitleConfig
            .Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle(title)
            .build()

        mRecyclerView.adapter = mAdapter
        mHintSideBar.setOnChooseLetterChangedListener(object :
            SideBar.OnChooseLetterChangedListener {
            override fun onChooseLetter(s: String) {
                // Only the first character of s is used, so s must not be empty.
                val pos: Int = AddressHelper.getFirstTimePosition(
                    mItems,
                    s.toCharArray()[0]
                )
                // If no layout manager is set, the cast gives null and the scroll is skipped.
                val manager: LinearLayoutManager? = mRecyclerView.layoutManager as LinearLayoutManager?
                if (manager != null) {
                    manager.scrollToPositionWithOffset(pos, 0)
                }
            }

            override fun onNoChooseLetter() {

            }
        })

        // The list is chosen from the level. Each emission replaces the whole list rather than
        // appending, so repeated emissions leave no duplicates.
        when (cityType) {
            CITY_TYPE -> {
                mViewModel.getCitys(city?.cityCode).observe(this, Observer {
                    mItems.clear()
                    mItems.addAll(it)
                    mAdapter.notifyDataSetChanged()
                })
            }
            COUNTY_TYPE -> {
                mViewModel.getCountys(city?.cityCode).observe(this, Observer {
                    mItems.clear()
                    mItems.addAll(it)
                    mAdapter.notifyDataSetChanged()
                })
            }
            else -> {
                mViewModel.getProvinces().observe(this, Observer {
                    mItems.clear()
                    mItems.addAll(it)
                    mAdapter.notifyDataSetChanged()
                })
            }
        }

    }

}
