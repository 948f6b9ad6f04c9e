/*
 * Binds comment and reply notifications into a list row. onBindViewHolder chooses, by item.type,
 * which part of commentMessageContent fills the lines: the plain comment (type 1), a reply to a
 * comment (type 2), or a reply to a reply (any other value). A tap on the content area opens a
 * detail page picked by content.type. A tap on the avatar first asks FollowHelper for a star flag
 * and, when that call succeeds, opens one of two profile screens.
 */
package com.welbetia.badminton.ui.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListMessageCommentBinding
import com.welbetia.badminton.helper.HttpCallBack
import com.welbetia.badminton.helper.image.ImageBindingAdapter
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.http.bean.MessageComment
import com.welbetia.badminton.http.vm.FollowHelper
import com.welbetia.badminton.ui.dynamic.DynamicDetailWebActivity
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity
import com.welbetia.badminton.ui.home.news.main.BallStarMainActivity
import com.welbetia.badminton.ui.mine.main.UserMainActivity
import com.welbetia.badminton.utils.click
import com.welbetia.badminton.utils.gone
import com.welbetia.badminton.utils.visible

import me.telvovex.utils.ColorUtils
import me.telvovex.utils.SpanUtils
import me.telvovex.utils.StringUtils

/**
 * 评论消息
 */
class CommentMessageItemBinder : ItemViewBinder<MessageComment, CommentMessageItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemListMessageCommentBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    /**
     * Rows are recycled, so every branch below sets both text views and the image visibility;
     * otherwise a reused row could keep the previous item's text or picture.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MessageComment) {
        holder.binding.message = item
        holder.binding.commentUser = item.commentMessageContent.commentUserContent

        val currentCommentContent = item.commentMessageContent.currentCommentContent
        val replayCommentContent = item.commentMessageContent.replayCommentContent
        val replayReplayContent = item.commentMessageContent.replayReplayContent
        val content = item.commentMessageContent.content
        // Type 1 shows the original post with its first picture; type 2 and every other type draw
        // the same highlighted reply line and differ only in which object supplies the nickname
        // and body.
        when (item.type) {
            1 -> {
                holder.binding.mTvCommentAndReplay.text = currentCommentContent.content
                holder.binding.mTvNickName.text = content.nickName
                holder.binding.mTvContent.text = content.content
                if (!StringUtils.isEmpty(content.imageUrl)) {
                    holder.binding.mImageView.visible()
                    // imageUrl holds comma-separated URLs and only the first is shown; for
                    // "a.jpg,b.jpg" the row loads a.jpg, and a value without commas loads as a
                    // whole.
                    ImageBindingAdapter.bindRoundImageUrl(holder.binding.mImageView, content.imageUrl.split(",")[0])
                } else {
                    holder.binding.mImageView.gone()
                }
            }
            2 -> {
                // The reply line is built as 回复了, then the target nickname with a full-width
                // colon, then the comment text, with the accent colour set right after the
                // nickname segment.
                SpanUtils.with(holder.binding.mTvCommentAndReplay)
                    .append("回复了").append("${currentCommentContent.toUserNickName}：").setForegroundColor(
                        ColorUtils.getColor(
                            R.color.colorAccent
                        )
                    ).append(currentCommentContent.content)
                    .create()
                holder.binding.mTvNickName.text = replayCommentContent.commentedNickName
                holder.binding.mTvContent.text = replayCommentContent.content
                holder.binding.mImageView.gone()
            }
            else -> {
                SpanUtils.with(holder.binding.mTvCommentAndReplay)
                    .append("回复了").append("${currentCommentContent.toUserNickName}：").setForegroundColor(
                        ColorUtils.getColor(
                            R.color.colorAccent
                        )
                    ).append(currentCommentContent.content)
                    .create()
                holder.binding.mTvNickName.text = replayReplayContent.nickName
                holder.binding.mTvContent.text = replayReplayContent.content
                holder.binding.mImageView.gone()
            }
        }

        // The detail URL comes from content.id; types 1, 2 and 3 open the dynamic, course and news
        // pages, and any other type leaves the tap with no effect.
        holder.binding.viewContent.setOnClickListener {
            when (content.type) {
                1 -> {
                    DynamicDetailWebActivity.startActivity(
                        ApiHost.getDynamicDetailUrl(content.id.toString()),
                        null
                    )
                }
                2 -> {
                    BallStarCourseDetailActivity.startActivity(
                        ApiHost.getBallCourseNews(content.id.toString()),
                        null
                    )
                }
                3 -> {
                    BallStarNewsDetailActivity.startActivity(
                        ApiHost.getBallStarNews(content.id.toString()),
                        null
                    )
                }
            }
        }

        // The user id is read when the tap happens, so it always matches the item bound at that
        // moment.
        holder.binding.mIvAvatar.click {
            val fromUserId = item.commentMessageContent.commentUserContent.userId
            (holder.itemView.context as AppCompatActivity).let {
                FollowHelper(it).getStarFlag(fromUserId, object : HttpCallBack<Boolean> {
                    override fun onSuccess(t: Boolean) {
                        // A true flag opens the star's own page, and false opens the ordinary user
                        // page for the same id.
                        if (t) {
                            BallStarMainActivity.startActivity(fromUserId)
                        } else {
                            UserMainActivity.startActivity(fromUserId)
                        }
                    }

                })
            }
        }
    }

    /**
     * Keeps the generated binding, so bind code reaches views directly rather than looking them
     * up.
     */
    class ViewHolder(val binding: ItemListMessageCommentBinding) : RecyclerView.ViewHolder(binding.root)
}
