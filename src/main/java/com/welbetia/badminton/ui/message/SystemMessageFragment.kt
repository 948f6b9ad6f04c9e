/*
 * Shows system messages in a RecyclerView taken from the include_smart_recycler layout, through a
 * MultiTypeAdapter that binds each SystemMessage with SystemMessageItemBinder. initView attaches
 * the adapter, whose list starts empty, and then calls showEmpty; the MessageViewModel comes from
 * getProviders.
 */
package com.welbetia.badminton.ui.message

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.SystemMessage
import com.welbetia.badminton.http.vm.MessageViewModel
import com.welbetia.badminton.ui.message.adapter.SystemMessageItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment

class SystemMessageFragment : BaseEmptyVMFragment<MessageViewModel>() {


    companion object {

        fun newInstance(): SystemMessageFragment {
            return SystemMessageFragment()
        }
    }

    /**
     * Built lazily on first access, which happens in initView; any item type not registered here
     * has no binder in this adapter.
     */
    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SystemMessage::class.java, SystemMessageItemBinder())
            items = arrayListOf()
        }
    }

    override fun initView() {
        // view!! throws if the fragment's view does not exist yet, so initView must run only after
        // the layout has been inflated.
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        showEmpty()

    }

    override fun initData() {

    }

    override fun showNetWorkSuccess() {


    }

    override fun showNoMoreData() {

    }

    override fun onRetryLoad() {

    }

    override fun getResLayout(): Int = R.layout.include_smart_recycler

    override fun createViewModel(): MessageViewModel {
        return getProviders(MessageViewModel::class.java)
    }


}
