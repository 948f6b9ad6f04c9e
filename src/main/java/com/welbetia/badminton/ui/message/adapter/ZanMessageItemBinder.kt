/*
 * Binds each like notification in a message list to a row layout and wires the row's two tap
 * targets. onBindViewHolder uses item.type to pick which part of likeContent fills the texts and
 * image. The content tap routes on the nested likeContent.content.type instead, so the two can
 * point at different things. The avatar tap first asks FollowHelper, asynchronously, whether the
 * user in likedUserId has the star flag, and only then picks which profile screen to open.
 */
package com.welbetia.badminton.ui.message.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListMessageZanBinding
import com.welbetia.badminton.helper.HttpCallBack
import com.welbetia.badminton.helper.image.ImageBindingAdapter
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.http.bean.MessageLike
import com.welbetia.badminton.http.vm.FollowHelper
import com.welbetia.badminton.ui.dynamic.DynamicDetailWebActivity
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity
import com.welbetia.badminton.ui.home.news.main.BallStarMainActivity
import com.welbetia.badminton.ui.mine.main.UserMainActivity
import com.welbetia.badminton.utils.click
import com.welbetia.badminton.utils.gone
import com.welbetia.badminton.utils.visible
import me.telvovex.utils.StringUtils

/**
 *desc   :点赞消息列表项
 */
class ZanMessageItemBinder : ItemViewBinder<MessageLike, ZanMessageItemBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListMessageZanBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MessageLike) {
        // Hands the whole item to the layout's binding variable; the texts below are also written
        // straight to the views.
        holder.binding.like = item
        // Type 1 reads likeContent.content, type 2 reads likeContent.commentContent, and any other
        // value, unknown ones included, reads likeContent.replayContent.
        when (item.type) {
            1 -> {
                holder.binding.mTvNickName.text = item.likeContent.content.nickName
                holder.binding.mTvContent.text = item.likeContent.content.content
                holder.binding.mImageView.visibility = View.VISIBLE
                // The image view is shown only when imageUrl is non-empty; the VISIBLE set just
                // above is overridden here either way.
                if (!StringUtils.isEmpty(item.likeContent.content.imageUrl)) {
                    holder.binding.mImageView.visible()
                    // With a videoUrl present, the whole imageUrl is loaded as one address.
                    // Otherwise imageUrl is split as a comma-separated list and only its first
                    // entry is shown, e.g. "a.jpg,b.jpg" loads a.jpg.
                    if (!TextUtils.isEmpty(item.likeContent.content.videoUrl)) {
                        ImageBindingAdapter.bindRoundImageUrl(holder.binding.mImageView, item.likeContent.content.imageUrl)
                    } else {
                        ImageBindingAdapter.bindRoundImageUrl(holder.binding.mImageView, item.likeContent.content.imageUrl.split(",")[0])
                    }
                } else {
                    holder.binding.mImageView.gone()
                }
            }
            2 -> {
                holder.binding.mTvNickName.text = item.likeContent.commentContent.commentedNickName
                holder.binding.mTvContent.text = item.likeContent.commentContent.content
                holder.binding.mImageView.visibility = View.GONE

            }
            else -> {
                holder.binding.mTvNickName.text = item.likeContent.replayContent.nickName
                holder.binding.mTvContent.text = item.likeContent.replayContent.content
                holder.binding.mImageView.visibility = View.GONE
            }
        }

        // Routing uses likeContent.content.type, not item.type. Values 1, 2 and 3 open the
        // dynamic, course and news detail pages for the content id; any other value makes the tap
        // do nothing.
        holder.binding.viewContent.setOnClickListener {
            when (item.likeContent.content.type) {
                1 -> {
                    DynamicDetailWebActivity.startActivity(ApiHost.getDynamicDetailUrl(item.likeContent.content.id.toString()), null)
                }
                2 -> {
                    BallStarCourseDetailActivity.startActivity(ApiHost.getBallCourseNews(item.likeContent.content.id.toString()), null)
                }
                3 -> {
                    BallStarNewsDetailActivity.startActivity(ApiHost.getBallStarNews(item.likeContent.content.id.toString()), null)
                }
            }
        }

        holder.binding.mIvAvatar.click() {
           // The row's context is cast to AppCompatActivity, so rows must be inflated inside such
           // an activity or this tap throws ClassCastException.
           var mActivity= holder.itemView.context as AppCompatActivity
            FollowHelper(mActivity).getStarFlag(item.likedUserId, object : HttpCallBack<Boolean> {
                override fun onSuccess(starFlag: Boolean) {
                    // A true starFlag opens the star main page for likedUserId; false opens the
                    // ordinary user page for the same id.
                    if (starFlag) {
                        //星球大使
                        BallStarMainActivity.startActivity(item.likedUserId)
                    } else {
                        UserMainActivity.startActivity(item.likedUserId)
                    }
                }
            })
    }

}

/**
 * Keeps the generated binding so bind can reach the row's views and binding variable without view
 * lookups.
 */
class ViewHolder(val binding: ItemListMessageZanBinding) : RecyclerView.ViewHolder(binding.root)
}
