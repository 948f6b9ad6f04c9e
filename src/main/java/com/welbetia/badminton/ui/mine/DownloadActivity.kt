/*
 * Lists the stored download tasks in a RecyclerView, with a toolbar action that deletes them all.
 * mItems is the adapter's backing list, shared by the load observer and the clear callback. Both
 * change it in place and then call notifyDataSetChanged.
 */
package com.welbetia.badminton.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.db.TaskEntity
import com.welbetia.badminton.download.RxDownloadRecorder
import com.welbetia.badminton.http.vm.DownloadViewModel
import com.welbetia.badminton.ui.common.adapter.DownLoadTaskItemBinder
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.widget.toolbar.TitleConfig
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_download.*

class DownloadActivity : BaseVMActivity<DownloadViewModel>() {

    // The lazy initializer first runs in onCreate, after mItems exists. The adapter keeps that
    // same list, so in-place edits show up once notified.
    internal val mAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(TaskEntity::class.java, DownLoadTaskItemBinder())
        adapter.items = mItems
        adapter
    }
    val mItems =ArrayList<TaskEntity>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download)
        TitleConfig.Builder(mToolbar).setEnabledNavigation(true)
                .setCenterTitle("我的下载")
                .setRightText("清空", {
                    // The list is cleared only in deleteAll's callback, after the recorder reports
                    // completion.
                    RxDownloadRecorder.deleteAll {
                        mItems.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                })
                .build()
        mRecyclerView.layoutManager= LinearLayoutManager(mActivity)
        mRecyclerView.adapter=mAdapter

        mViewModel.loadTask()
        // Each emission replaces the whole list rather than merging, so an empty result shows
        // nothing.
        mViewModel.loadTaskLiveData.observe(this, Observer {
            mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun createViewModel(): DownloadViewModel= getProviders(DownloadViewModel::class.java)

}
