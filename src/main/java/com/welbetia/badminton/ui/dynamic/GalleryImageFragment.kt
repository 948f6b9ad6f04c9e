/*
 * Shows one Dynamic as an image page. newInstance stores the item in the fragment arguments.
 * initView then hands it to the data-binding layout, which does the rendering.
 */
package com.welbetia.badminton.ui.dynamic

import androidx.core.os.bundleOf
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListPhotoTypeImageBinding
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.library_common.base.BaseFragment

/**
 * 相册---图片
 */
class GalleryImageFragment : BaseFragment() {
    companion object {

        fun newInstance(dynamic: Dynamic): GalleryImageFragment {
            return GalleryImageFragment().apply {
                arguments = bundleOf().apply {
                    putSerializable("dynamic", dynamic)
                }
            }
        }

    }

    /**
     * A safe cast, so a missing or wrong argument gives null instead of a crash.
     */
    private val mDynamic by lazy { arguments?.getSerializable("dynamic") as? Dynamic }

    /**
     * This binds to mRootView lazily, so it can only be read after the root view is created.
     */
    private val mBinding by lazy { ItemListPhotoTypeImageBinding.bind(mRootView) }

    override fun getResLayout(): Int = R.layout.item_list_photo_type_image

    override fun initData() {

    }

    override fun initView() {
        mBinding.dynamic = mDynamic
    }

}
