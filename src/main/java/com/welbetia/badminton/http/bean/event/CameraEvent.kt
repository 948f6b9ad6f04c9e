package com.welbetia.badminton.http.bean.event

import com.luck.picture.lib.entity.LocalMedia

/**
 * Posted on "camera.event" by CameraActivity: type is "image" or "video", intentType is the
 * caller's tag ("dialog.intent" when started from the add-dynamic dialog) or null.
 */
data class CameraEvent(
    val type: String,
    val list: ArrayList<LocalMedia>,
    val intentType: String?
)
