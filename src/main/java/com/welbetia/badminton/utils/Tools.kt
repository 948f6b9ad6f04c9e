/*
 * Collects extension helpers that shorten common calls: click listeners, image loading, starting
 * activities through UiUtils, ViewModel lookup, visibility toggling and building download task
 * managers, plus integer content type codes. Each helper delegates directly to a single library or
 * platform call.
 */
package com.welbetia.badminton.utils

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbetia.badminton.download.RoomRecorder
import com.welbetia.library_common.utils.UiUtils
import me.telvovex.network.imageloader.ImageLoaderUtils
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.manager
import zlc.season.rxdownload4.task.Task

/**
 *  扩展点击事件
 */
fun View.click(block: () -> Unit) = setOnClickListener { block() }

/**
 *  扩展图片加载
 */
fun ImageView.load(url: String) {
    ImageLoaderUtils.getInstance().loadImage(context, this, url)
}

/**
 *  扩展界面跳转
 */
fun Activity.start(clazz: Class<*>) = UiUtils.startActivity(this, clazz)

fun Activity.start(clazz: Class<*>, bundle: Bundle) =
    UiUtils.startActivity(this, clazz, bundle)

/**
 * requireActivity throws when the fragment is not attached, so both Fragment overloads must be
 * called only while it is attached.
 */
fun Fragment.start(clazz: Class<*>) = UiUtils.startActivity(requireActivity(), clazz)

fun Fragment.start(clazz: Class<*>, bundle: Bundle) =
    UiUtils.startActivity(requireActivity(), clazz, bundle)

/**
 *  扩展ViewModel
 */
fun <VM : ViewModel> AppCompatActivity.getProviders(clazz: Class<VM>): VM =
    ViewModelProvider(this).get(clazz)

/**
 * The ViewModel is scoped to this fragment, so it is separate from the host activity's instance of
 * the same class.
 */
fun <VM : ViewModel> Fragment.getProviders(modelClass: Class<VM>): VM =
    ViewModelProvider(this).get(modelClass)

/**
 * This is more specific than the Fragment overload, so Kotlin picks it for DialogFragment
 * receivers; the lookup is the same.
 */
fun <VM : ViewModel> DialogFragment.getProviders(modelClass: Class<VM>): VM =
    ViewModelProvider(this).get(modelClass)

/**
 *  设置View是否可见
 */
fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 *  创建下载任务管理者
 */
fun String.createTaskManager(): TaskManager {
    // Each call builds a new manager with a new RoomRecorder.
    return this.manager(recorder = RoomRecorder())
}

fun Task.createTaskManager(): TaskManager {
    return this.manager(recorder = RoomRecorder())
}


/**
 *  user extra
 */
const val TYPE_DYNAMIC = 1          // 动态
const val TYPE_NEWS = 2             // 资讯
const val TYPE_COURSE = 3           // 课程
