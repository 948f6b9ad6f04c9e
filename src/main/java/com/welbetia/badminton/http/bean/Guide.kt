/*
 * Adapts a plain holder to IGuide; each getter returns its field unchanged, so imageDes serves as
 * the drawable id.
 */
package com.welbetia.badminton.http.bean

import com.welbetia.library_common.model.IGuide

class Guide : IGuide {
    var imageUrl: String? = null
    var imageDes = 0
    var mTitle: String? = null
    override fun getImgUrl(): String? {
        return imageUrl
    }

    override fun getImgDrawable(): Int {
        return imageDes
    }

    override fun getTitle(): String? {
        return mTitle
    }
}
