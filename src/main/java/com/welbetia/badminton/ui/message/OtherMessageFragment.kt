package com.welbetia.badminton.ui.message

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.LayoutTabChildBadgeBinding
import com.welbetia.badminton.http.bean.PushMsg
import com.welbetia.badminton.http.vm.MessageStatusViewModel
import com.welbetia.badminton.http.vm.MessageViewModel
import com.welbetia.library_common.base.BaseVMFragment
import com.welbetia.library_common.helper.FragmentHelper
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_other_message.*
import me.telvovex.utils.ColorUtils

class OtherMessageFragment : BaseVMFragment<MessageViewModel>() {

    private val mMessageStatusViewModel: MessageStatusViewModel by lazy {
        getActivityProviders(MessageStatusViewModel::class.java)
    }

    private val mFragmentHelper: FragmentHelper by lazy {
        FragmentHelper(mActivity, childFragmentManager, R.id.frame_content)
    }

    override fun getResLayout(): Int {
        return R.layout.fragment_other_message
    }

    override fun initData() {

    }

    override fun initView() {
        mTabLayout.removeAllTabs()
        initTabs("获赞")
        initTabs("评论")
        initTabs("新增关注")
        (mTabLayout.getTabAt(0))?.select()
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val childBinding = tab?.customView?.let { LayoutTabChildBadgeBinding.bind(it) }
                childBinding?.mTabChild?.setTextColor(ColorUtils.getColor(R.color.dynamic_tab_un_select_color))
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val childBinding = tab?.customView?.let { LayoutTabChildBadgeBinding.bind(it) }
                childBinding?.mTabChild?.setTextColor(ColorUtils.getColor(R.color.colorAccent))
                getDataList(tab?.position)
                refreshData(tab?.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        getDataList(0)

        LiveEventBus.get("push.msg", PushMsg::class.java)
            .observe(this, Observer {
                showMsgMun(it.likeMsg, 0)
                showMsgMun(it.commentedMsg, 1)
                showMsgMun(it.followedMsg, 2)
            })

        mViewModel.pushMsgLiveData.observe(this, Observer {
            showMsgMun(it.likeMsg, 0)
            showMsgMun(it.commentedMsg, 1)
            showMsgMun(it.followedMsg, 2)
        })
        mViewModel.getReadCount()

        mMessageStatusViewModel.getRefreshMessageCountLiveData().observe(this, Observer {
            mViewModel.getReadCount()
        })

        mFragmentHelper.addFragmentItem(FragmentHelper.FragmentInfo(MessageZanFragment.newInstance()))
        mFragmentHelper.addFragmentItem(FragmentHelper.FragmentInfo(MessageCommentFragment.newInstance()))
        mFragmentHelper.addFragmentItem(FragmentHelper.FragmentInfo(MessageFollowFragment.newInstance()))
        mFragmentHelper.show(MessageZanFragment::class.java.simpleName)
    }

    /**
     * @param msg 消息数量
     * @param index 第几个
     */
    private fun showMsgMun(msg: String?, index: Int) {
        val tabAt = mTabLayout.getTabAt(index)
        val childBinding = tabAt?.customView?.let { LayoutTabChildBadgeBinding.bind(it) } ?: return
        if (!TextUtils.isEmpty(msg) && Integer.parseInt(msg) > 0) {
            childBinding.mTvNum.visibility = View.VISIBLE
        } else {
            childBinding.mTvNum.visibility = View.GONE
        }
        childBinding.mTabChild.setTextColor(ColorUtils.getColor(if (tabAt.isSelected) R.color.colorAccent else R.color.dynamic_tab_un_select_color))
        childBinding.mTvNum.text = msg

    }

    private fun initTabs(tabName: String) {
        val tabLayout: TabLayout.Tab = mTabLayout.newTab()
        tabLayout.setCustomView(R.layout.layout_tab_child_badge)
        val childBinding = tabLayout.customView?.let { LayoutTabChildBadgeBinding.bind(it) } ?: return
        childBinding.mTabChild.text = tabName
        childBinding.mTvNum.visibility = View.GONE
        childBinding.mTabChild.setTextColor(ColorUtils.getColor(if (tabLayout.isSelected) R.color.colorAccent else R.color.dynamic_tab_un_select_color))
        mTabLayout.addTab(tabLayout)
    }

    private fun getDataList(position: Int?) {
        when (position) {
            0 -> {
                mFragmentHelper.show(MessageZanFragment::class.java.simpleName)
            }
            1 -> {
                mFragmentHelper.show(MessageCommentFragment::class.java.simpleName)
            }
            2 -> {
                mFragmentHelper.show(MessageFollowFragment::class.java.simpleName)
            }
        }
    }

    private fun refreshData(position: Int?) {
        when (position) {
            0 -> {
                val fragment =
                    mFragmentHelper.getFragment(MessageZanFragment::class.java.simpleName)
                (fragment as MessageZanFragment).run {
                    if (isInit()) {
                        refreshData()
                    }
                }
            }
            1 -> {
                val fragment =
                    mFragmentHelper.getFragment(MessageCommentFragment::class.java.simpleName)
                (fragment as MessageCommentFragment).run {
                    if (isInit()) {
                        refreshData()
                    }
                }
            }
            2 -> {
                val fragment =
                    mFragmentHelper.getFragment(MessageFollowFragment::class.java.simpleName)
                (fragment as MessageFollowFragment).run {
                    if (isInit()) {
                        refreshData()
                    }
                }
            }
        }
    }


    companion object {
        fun newInstance(): OtherMessageFragment {
            return OtherMessageFragment()
        }
    }

    override fun createViewModel(): MessageViewModel {
        return getActivityProviders(MessageViewModel::class.java)
    }
}
