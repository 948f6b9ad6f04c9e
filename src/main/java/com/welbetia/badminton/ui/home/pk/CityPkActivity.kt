/*
 * Hosts a two-page pager of player challenges and nearby arenas under a tab bar, with a city
 * label, a search box and a camera button above it. Location permission is requested on each
 * resume, and once it is granted and GPS is on, the location helper is started with the shared
 * view model. The view model's location LiveData then fills the city label until the user taps it
 * to pick a city manually. Search text and cities picked through the "select.address" event are
 * posted into view model LiveData. The camera button opens a posting dialog for logged-in users,
 * and a returning "camera.event" opens the challenge posting screen.
 */
package com.welbetia.badminton.ui.home.pk

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.helper.address.AMapLocationHelper
import com.welbetia.badminton.http.bean.event.AddressEvent
import com.welbetia.badminton.http.bean.event.CameraEvent
import com.welbetia.badminton.http.vm.CityPKViewModel
import com.welbetia.badminton.ui.common.CameraActivity
import com.welbetia.badminton.ui.common.address.SelectCityActivity
import com.welbetia.badminton.ui.dialog.ShowDynamicDialog
import com.welbetia.badminton.ui.dynamic.AddDynamicActivity
import com.welbetia.badminton.utils.TabLayoutUtil
import com.welbetia.badminton.utils.click
import com.welbetia.badminton.utils.getProviders
import com.welbetia.badminton.utils.gone
import com.welbetia.badminton.utils.visible
import com.welbetia.library_common.adapter.BaseFragmentStatePagerAdapter
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.permissionx.guolindev.PermissionX
import com.hbzhou.open.flowcamera.CaptureImageButton
import kotlinx.android.synthetic.main.activity_city_pk.*

class CityPkActivity : BaseToolbarActivity() {

    // Lazy, so the helper is only built the first time location is actually started, after
    // permission and GPS checks pass.
    private val mAMapLocationHelper by lazy { AMapLocationHelper(this) }
    // One view model instance is used for location results, search keywords and the chosen
    // address.
    private val mViewModel by lazy { getProviders(CityPKViewModel::class.java) }
    // Set when the city label is tapped; from then on, location updates no longer overwrite the
    // label for this activity instance.
    private var ifSelectAddress = false //是否手动选择定位

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_pk)

        TitleConfig.Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle("同城约战")
            .build()


        val list  = mutableListOf<Fragment>()
        list.add(CityDynamicListFragment.newInstance())
        list.add(NearbyArenaFragment.newInstance())

        //标题集合
        val mTitleList = mutableListOf<String>()
        mTitleList.add("球友约战")
        mTitleList.add("附近球馆")
        val fragmentAdapter = BaseFragmentStatePagerAdapter(
            supportFragmentManager,
            mTitleList, list, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        // With two pages the limit is 2, so neither page's view is torn down when switching tabs.
        mViewPager.offscreenPageLimit = list.size
        mViewPager.adapter = fragmentAdapter

        //viewPager的滑动监听
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The camera button only belongs to page 0, the challenge list. This callback does not
            // run for the initially shown page, so its first visibility comes from the layout.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0){
                    mIvCamera.visible()
                }else {
                    mIvCamera.gone()
                }
            }
        })
        //TabLayout
        mTabLayout.setupWithViewPager(mViewPager)

        // The tab selection callback is left empty; styling of the tabs is done entirely by the
        // utility.
        TabLayoutUtil.initTabLayout(mTabLayout, mTitleList, android.R.color.black, R.color.dynamic_tab_un_select_color, 16f, 14f, object : TabLayoutUtil.OnTabSelectedListener {
                    override fun onTabSelected(mTab: TabLayout.Tab?) {}
                })
        //定位监听
        mViewModel.getLocation().observe(this, Observer { location ->
            if (!ifSelectAddress){
                mCityName.text = location.city
            }
        })

        //搜索
        inputSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action posts a keyword. Returning false leaves the
                // event to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyword is posted on every search press, including repeated or empty text.
                    mViewModel.mSearchKeyLiveData.postValue(inputSearch.text.toString())
                }
                return false
            }

        })

        //城市点击选择，手动选择后不再用定位结果覆盖城市名
        mCityName.setOnClickListener {
            ifSelectAddress = true
            SelectCityActivity.startActivity(0, "addressPk")
        }

        // The picked city comes back over the event bus rather than as an activity result. It
        // updates both the label and the view model's address.
        LiveEventBus.get("select.address", AddressEvent::class.java)
            .observe(this, Observer {
                mCityName.text = it.address
                mViewModel.mAddressLiveData.postValue(it)
            })

        /*拍照添加*/
        mIvCamera.click {
            // Logged-out users get a "token.error" event instead of the dialog.
            if (UserHelper.checkLogin()){
                showAddDynamicDialog()
            }else{
                LiveEventBus.get("token.error", Boolean::class.java).post(true)
            }
        }

        LiveEventBus.get("camera.event", CameraEvent::class.java).observe(this, Observer {
            // Reacts only to events tagged "dialog.intent", the tag this activity passes to the
            // camera in showAddDynamicDialog, and forwards the captured list to the challenge
            // posting screen.
            if (it.intentType != null && it.intentType == "dialog.intent"){
                AddDynamicActivity.startActivity("send.pk",it.list)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from settings or the city picker re-checks
        // permission and restarts location.
        checkLocationPermission()
    }

    private fun checkLocationPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // If GPS is off, only the dialog is shown; location starts on a later resume
                    // once GPS is enabled.
                    if (!isGpsAble()) {
                        UiUtils.showOpenGpsDialog(mActivity)
                    } else {
                        mAMapLocationHelper.startLocalService(mViewModel)
                    }
                } else {
                    showMessage("您拒绝了定位权限")
                }
            }
    }

    private fun isGpsAble(): Boolean {
        // Only the GPS provider is checked, so network-only location counts as unavailable.
        val locationManager = mActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
    }

    /**
     * 弹框，拍照完成后发布动态或者约战
     */
    private fun showAddDynamicDialog() {
        // Each of the dialog's three views maps to one action; clicks on any other view id do
        // nothing.
        ShowDynamicDialog().setOnClickListener(View.OnClickListener {
            when (it.id) {
                R.id.viewAddDynamic -> {
                    /*发布动态*/
                    AddDynamicActivity.startActivity("send.dynamic")
                }
                R.id.viewAddPhoto -> {
                    /*录像*/
                    CameraActivity.startActivity(CaptureImageButton.BUTTON_STATE_BOTH,"dialog.intent")
                }
                R.id.viewAddPk -> {
                    /*约战 跳转到约战界面*/
                    AddDynamicActivity.startActivity("send.pk")
                }
            }
        }).show(supportFragmentManager)
    }
    override fun onDestroy() {
        super.onDestroy()
    }




}
