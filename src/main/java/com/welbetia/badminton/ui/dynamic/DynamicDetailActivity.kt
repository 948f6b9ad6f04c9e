/*
 * Shows one post passed in through the intent. It fills the data-bound header, like count and
 * follow button, reveals the photo grid or video container according to viewType, and hosts a
 * comment list fragment in frame_content. Like and follow taps go to DynamicViewModel. Its
 * statusLiveDataData events change the held Dynamic in place, and showDefaultDynamic then redraws
 * from it. Posting a comment goes through CommentViewModel and swaps in a fresh comment fragment,
 * while deleting posts the id on the "del.dynamic" bus before closing.
 */
package com.welbetia.badminton.ui.dynamic

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonElement
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ActivityDynamicDetailBinding
import com.welbetia.badminton.helper.status.DynamicStatusEvent
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.vm.CommentViewModel
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.ui.dialog.CommentDialog
import com.welbetia.badminton.ui.dynamic.adapter.DynamicGridImageItemBinder
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.layoutmanager.NineGridLayoutManager
import com.welbetia.library_common.widget.toolbar.TitleConfig

class DynamicDetailActivity : BaseVMActivity<DynamicViewModel>() {
    /**
     * Read once, on first access, from the "dynamic" extra that the companion startActivity
     * writes; null if the extra is missing or is not a Dynamic.
     */
    val mDynamic: Dynamic? by lazy { intent.extras?.getSerializable("dynamic") as? Dynamic }
    private val dynamicBinding by lazy {
        // Inflated against rootView without attaching, so setContentView in onCreate is what
        // places it on screen.
        ActivityDynamicDetailBinding.inflate(layoutInflater, rootView, false)
    }
    private val mCommentViewModel: CommentViewModel by lazy {
        (getProviders(CommentViewModel::class.java) as CommentViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dynamicBinding.root)
        dynamicBinding.dynamic = mDynamic
        dynamicBinding.mDynamicHeadView.dynamic = mDynamic

        mCommentViewModel.netWorkLiveData.observe(this, observer)

        mDynamic?.apply {
            // The delete action is only offered when ifUser() holds for this post; with a null
            // mDynamic no toolbar configuration is built at all.
            if (ifUser()) {
                TitleConfig.Builder(mToolbar)
                    .setEnabledNavigation(true)
                    .setCenterTitle("动态详情")
                    .setRightText("删除",
                        View.OnClickListener { showDelDynamicDialog() })
                    .build()
            } else {
                TitleConfig.Builder(mToolbar)
                    .setEnabledNavigation(true)
                    .setCenterTitle("动态详情")
                    .build()
            }
        }


        // Type 1 adds nothing beyond the bound text, 2 shows the photo grid, and 3 shows the video
        // container; any other value or a null post reveals neither.
        when (mDynamic?.viewType) {
            1 -> showDynamicText()
            2 -> showDynamicImage()
            3 -> showDynamicVideo()
        }

        // Draws the like and follow state from the intent data once; initEvent re-runs the same
        // drawing after every status event.
        showDefaultDynamic()

        initEvent()
        dynamicBinding.btnComment.setOnClickListener {
            CommentDialog()
                .setOnClickListener(object: CommentDialog.OnClickListener {
                    override fun onClick(v: View, comment: String) {
                        addDynamicComment(comment)
                    }
                })
                .show(supportFragmentManager)
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // With a null post the fragment receives the string "null", because toString on a nullable
        // Int yields that rather than throwing.
        fragmentTransaction.replace(
            R.id.frame_content,
            DynamicCommentFragment.newInstance(mDynamic?.id.toString())
        )
            .commit()
    }

    companion object {
        fun startActivity(dynamic: Dynamic) {
            // Whatever activity AppManager reports as current becomes the launching context.
            var currentActivity = AppManager.getAppManager().currentActivity
            val bundle = Bundle()
            bundle.putSerializable("dynamic", dynamic)
            UiUtils.startActivity(currentActivity, DynamicDetailActivity::class.java, bundle)
        }
    }

    /**
     * Supplies mViewModel, which the delete, follow and like calls and the status events all go
     * through.
     */
    override fun createViewModel(): DynamicViewModel {
        return getProviders(DynamicViewModel::class.java) as DynamicViewModel;
    }

    private fun showDelDynamicDialog() {
        AlertDialog.Builder(mActivity)
            .setTitle("温馨提示")
            .setMessage("确定要删除该动态吗？")
            .setPositiveButton("确定",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss();
                    // The request is only made after the user confirms; when its LiveData emits,
                    // the id is posted so other screens can drop the post, and then this screen
                    // closes.
                    mViewModel.delDynamic(mDynamic?.id.toString())
                        .observe(this,
                            Observer<JsonElement> {
                                //通知动态更新
                                LiveEventBus.get("del.dynamic", Int::class.java)
                                    .post(mDynamic?.id)
                                onBackPressed()
                            }
                        )
                })
            .setNegativeButton("取消",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                }).create().show()
    }

    fun addDynamicComment(comment: String) {
        // The comment is tied to the post by its id as a string, using the same conversion as the
        // fragment argument.
        mCommentViewModel.dynamicComment(comment, mDynamic?.id.toString())
            .observe(this,
                Observer<JsonElement> {
                    // A new fragment instance replaces the old one in frame_content rather than
                    // updating it, so the list is built again from the start.
                    showMessage("评论成功")
                    // A fresh list page shows the new comment.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.frame_content, DynamicCommentFragment.newInstance(mDynamic?.id.toString())).commit()
                })
    }

    /** 事件 */
    private fun initEvent() {
        (mViewModel as DynamicViewModel).statusLiveDataData.observe(this,
            Observer<DynamicStatusEvent> {
                // A type 1 event sets the author's follow status (2 after an unfollow) and a type 2
                // event the like state; the refresh below redraws the follow button and like view.
                if (it.type == 1) {
                    mDynamic?.status = if (it.ifCheck) it.status else 2
                } else if (it.type == 2) {
                    if (it.ifCheck) {
                        mDynamic?.also {
                            it.likeStatus = 1
                            // likeCount is held as text, so it is parsed, adjusted and written
                            // back; "12" becomes "13" on a like and "11" on an unlike.
                            it.likeCount = (it.likeCount.toInt() + 1).toString()
                        }
                    } else {
                        mDynamic?.also {
                            it.likeStatus = 0
                            it.likeCount = (it.likeCount.toInt() - 1).toString()
                        }
                    }
                }
                // Runs for every event type, so the like view and follow button always reflect the
                // mutated mDynamic.
                showDefaultDynamic()
            })
    }

    /** 默认数据的显示 */
    private fun showDefaultDynamic() {
        //帖子赞
        dynamicBinding.viewDynamicZan.apply {
            mDynamic?.let {
                text = it.likeCount
                // Picks the filled icon when ifLike reports the current likeStatus as liked,
                // otherwise the outline icon.
                if (it.ifLike(it.likeStatus)) {
                    UiUtils.setCompoundDrawables(
                        mActivity, R.mipmap.icon_news_like,
                        dynamicBinding.viewDynamicZan, 3
                    )
                } else {
                    UiUtils.setCompoundDrawables(
                        mActivity, R.mipmap.icon_news_un_like,
                        dynamicBinding.viewDynamicZan, 3
                    )
                }
            }
            // The listener is attached even when mDynamic is null, because it sits outside the let
            // block.
            setOnClickListener(onItemClickListener)
        }

        //关注
        var mBtnFollow = dynamicBinding.mDynamicHeadView.mBtnFollow
        // Status 0 shows "已关注" and 1 shows "互相关注", both on the followed background. Any other
        // value, including the 2 set after an unfollow event or a null post, shows the white "关注"
        // prompt.
        when (mDynamic?.status) {
            0 -> {
                mBtnFollow.text = "已关注"
                mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg)
                mBtnFollow.setTextColor(
                    ContextCompat.getColor(
                        mBtnFollow.context,
                        R.color.follow_color
                    )
                )
            }
            1 -> {
                mBtnFollow.text = "互相关注"
                mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg)
                mBtnFollow.setTextColor(
                    ContextCompat.getColor(
                        mBtnFollow.context,
                        R.color.follow_color
                    )
                )
            }
            else -> {
                mBtnFollow.text = "关注"
                mBtnFollow.setTextColor(Color.WHITE)
                mBtnFollow.setBackgroundResource(R.drawable.btn_un_follow_bg)
            }
        }
        mBtnFollow.setOnClickListener(onItemClickListener)

    }

    /**
     * One listener, attached in showDefaultDynamic to both views, branches on the view id. The
     * request result returns through statusLiveDataData rather than here.
     */
    private val onItemClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.mBtnFollow -> {
                // Only status 2 leads to a follow call. Status 0, 1 or any other value leads to an
                // unfollow call, so the button toggles against the state drawn in
                // showDefaultDynamic.
                if (mDynamic != null && 2 == mDynamic!!.status) {
                    mViewModel.follow(mDynamic!!.userId, 0)
                } else {
                    mViewModel.unFollow(mDynamic!!.userId, 0)
                }
            }
            R.id.viewDynamicZan -> {
                // The no-argument ifLike decides the direction: a liked post gets unliked, and any
                // other post gets liked.
                if (mDynamic!!.ifLike()) {
                    mViewModel.unlikeDynamic(mDynamic?.id.toString(), 0)
                } else {
                    mViewModel.likeDynamic(mDynamic?.id.toString(), 0)
                }
            }
        }
    }

    /**
     * Text posts need no extra view, because their content comes through the data binding set in
     * onCreate.
     */
    private fun showDynamicText(){

    }

    private fun showDynamicImage(){
        var mImageRecyclerView: RecyclerView = dynamicBinding.mImageRecyclerView
        mImageRecyclerView.visibility = View.VISIBLE
        // The grid layout is created per call, and the RecyclerView stays hidden for every other
        // viewType.
        mImageRecyclerView.layoutManager = NineGridLayoutManager(mImageRecyclerView.context)
        val adapter = MultiTypeAdapter()
        // photoList entries are registered as String items, so each entry is drawn by
        // DynamicGridImageItemBinder.
        adapter.register(
            String::class,
            DynamicGridImageItemBinder()
        )
        adapter.items = mDynamic!!.photoList
        mImageRecyclerView.adapter = adapter
    }

    private fun showDynamicVideo(){
        // Only the container is revealed here; its contents come from the layout and the binding.
        var mVideoTpeView: LinearLayout = dynamicBinding.mVideoTpeView
        mVideoTpeView.visibility = View.VISIBLE
    }
}
