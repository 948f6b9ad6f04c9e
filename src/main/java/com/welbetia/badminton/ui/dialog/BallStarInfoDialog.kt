/*
 * Shows a bottom dialog with one ball star's profile: it loads the star by id, binds it into the
 * layout, lays out three large photos plus a grid of the rest, and drives a follow button.
 * bindView registers observers on two view models and then requests the star. The loaded object is
 * kept in mBallStar and is also the one captured by the follow click, so status updates from
 * DynamicViewModel change what the next click does. setStarId has to be called before the view is
 * bound, because bindView reads the id for the request and the more button.
 */
package com.welbetia.badminton.ui.dialog

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.DialogBallStarInfoBinding
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.vm.BallStarViewModel
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.ui.common.PhotoActivity
import com.welbetia.badminton.ui.common.adapter.PhotoItemBinder
import com.welbetia.badminton.ui.home.news.main.BallStarMainActivity
import com.welbetia.badminton.utils.click
import com.welbetia.library_common.dialog.BaseBottomDialog
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.ColorUtils
import me.telvovex.utils.DisplayUtil

class BallStarInfoDialog : BaseBottomDialog() {

    /**
     * Set only through setStarId and read as a string, both for the profile request and for
     * opening the main screen.
     */
    private var starId: String? = null

    /**
     * Same instance that setModel receives, so changes made by the follow-status observer are seen
     * by the follow button's click handler.
     */
    private var mBallStar: BallStar? = null

    private val mViewModel: DynamicViewModel by lazy {
        ViewModelProvider(this).get(DynamicViewModel::class.java)
    }
    private val mBallStarViewModel: BallStarViewModel by lazy {
        ViewModelProvider(this).get(BallStarViewModel::class.java)
    }

    override fun isCancel(): Boolean = true

    override fun getDimAmount(): Float = 0.4f

    override fun getStyle(): Int = R.style.BallStarInfoDialog

    override fun getResLayout(): Int = R.layout.dialog_ball_star_info

    fun setStarId(starId: String): BallStarInfoDialog {
        this.starId = starId
        return this
    }

    override fun bindView(view: View) {
        val binding = DialogBallStarInfoBinding.bind(view)
        binding.btnMoreView.click {
            BallStarMainActivity.startActivity(starId.toString(), 2)
            dismiss()
        }
        mViewModel.netWorkLiveData.observe(this, getObserver())
        mBallStarViewModel.netWorkLiveData.observe(this, getObserver())
        // Only events of type 1 are handled, and an event arriving before the profile loads is
        // ignored because mBallStar is still null.
        mViewModel.statusLiveDataData.observe(this, Observer {
            if (it.type == 1) {
                mBallStar?.run {
                    // A confirmed check takes the reported status and raises the fan count, e.g.
                    // "12" becomes "13"; otherwise the status becomes 2, which the button shows as
                    // not followed, and the count drops by one.
                    if (it.ifCheck) {
                        status = it.status
                        fans?.let { fans ->
                            this.fans = (fans.toInt() + 1).toString()
                        }
                    } else {
                        status = 2
                        fans?.let { fans ->
                            this.fans = (fans.toInt() - 1).toString()
                        }
                    }
                    // Counter and button are refreshed together so the label matches the status
                    // that the next click branches on.
                    binding.mTvFansNum.text = followCountStr()
                    setFollowBtnStatus(binding.mBtnFollow, this)
                }
            }
        })
        // Observed with the dialog as lifecycle owner; each emission replaces mBallStar and
        // rebinds the layout.
        mBallStarViewModel.getBallStarInfo(10, 1, starId.toString())
            .observe(this, Observer {
                mBallStar = it
                binding.ballStar = it
                setModel(it, binding)
            })
    }

    private fun setModel(ballStar: BallStar, binding: DialogBallStarInfoBinding) {
        // Three tiles share the screen width minus 48dp, e.g. a 1080px screen at 3x density gives
        // (1080 - 144) / 3 = 312px each.
        val width = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(48f)) / 3
        binding.image2.layoutParams = LinearLayout.LayoutParams(width, DisplayUtil.dp2px(140f))
        binding.image3.layoutParams = LinearLayout.LayoutParams(
            width,
            DisplayUtil.dp2px(140f)
        ).apply { setMargins(0, DisplayUtil.dp2px(10f), 0, 0) }
        // With no photos, the image fields and grid stay unbound and no photo click handlers are
        // set.
        if (ballStar.photoList.isNotEmpty()) {
            val photoList = ballStar.photoList
            // Every viewer launch gets the full URL list, so it can page through all photos and
            // not only its own section.
            val all = ArrayList<String?>(ballStar.photoList.map { it.photoUrl })
            var img1 = ""
            var img2 = ""
            var img3 = ""
            val items = ArrayList<Dynamic>()
            // Indices 0 to 2 fill the fixed image slots; everything from index 3 on goes to the
            // grid.
            for (i in photoList.indices) {
                val dynamic = ballStar.photoList[i]
                when (i) {
                    0 -> img1 = dynamic.photoUrl
                    1 -> img2 = dynamic.photoUrl
                    2 -> img3 = dynamic.photoUrl
                    else -> items.add(dynamic)
                }
            }
            binding.img1 = img1
            binding.img2 = img2
            binding.img3 = img3
            binding.mRecyclerView.run {
                isFocusable = false
                layoutManager = GridLayoutManager(mActivity, 3)
                addItemDecoration(
                    GridDividerItemDecoration(
                        DisplayUtil.dp2px(10f),
                        Color.WHITE
                    )
                )
                adapter = MultiTypeAdapter().apply {
                    register(Dynamic::class.java, PhotoItemBinder(object : OnItemClickListener {
                        override fun onClick(v: View, position: Int) {
                            // Grid positions start after the three fixed images, so with five
                            // photos, tapping grid position 1 opens index 4 of all.
                            PhotoActivity.start(position + 3, all)
                        }
                    }))
                    this.items = items
                }
            }
            binding.apply {
                image1.setOnClickListener {
                    PhotoActivity.start(0, all)
                }
                image2.setOnClickListener {
                    PhotoActivity.start(1, all)
                }
                image3.setOnClickListener {
                    PhotoActivity.start(2, all)
                }
            }
        }
        setFollowBtnStatus(binding.mBtnFollow, ballStar)
        // Any status other than 2 counts as followed, so the click unfollows; the outcome returns
        // through statusLiveDataData.
        binding.mBtnFollow.setOnClickListener {
            if (2 != ballStar.status)
                mViewModel.unFollow(ballStar.userId, -1)
            else
                mViewModel.follow(ballStar.userId, -1)
        }
    }

    /**
     * Status 0 and 1 get the followed background and color, and every other value, including 2,
     * gets white text on the unfollow background.
     */
    private fun setFollowBtnStatus(view: TextView, ballStar: BallStar) {
        when (ballStar.status) {
            0 -> {
                // 已关注
                view.text = "已关注"
                view.setBackgroundResource(R.drawable.btn_follow_bg)
                view.setTextColor(ColorUtils.getColor(R.color.follow_color))
            }
            1 -> {
                // 互相关注
                view.text = "互相关注"
                view.setBackgroundResource(R.drawable.btn_follow_bg)
                view.setTextColor(ColorUtils.getColor(R.color.follow_color))
            }
            else -> {
                // 关注
                view.text = "关注"
                view.setTextColor(Color.WHITE)
                view.setBackgroundResource(R.drawable.btn_un_follow_bg)
            }
        }
    }
}
