/*
 * Wraps the picture selection library for one activity. The constructor registers the helper as a
 * lifecycle observer of that activity and builds the album and crop styles; one of the init*Config
 * methods then creates the selection model, the chainable setters adjust it, and startGallery or
 * openCamera launches it. The activity must forward its onActivityResult to onResult, which
 * accepts only successful results for the two request codes used here, turns each item into its
 * final file path through getPath, and hands paths and raw items to the CallBack with the which
 * value given at construction. On destroy the activity reference is dropped and the observer
 * removed.
 */
package com.welbetia.badminton.helper.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.welbetia.badminton.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectHelper implements LifecycleObserver {

  /**
   * This field holds the activity that built this helper. Each helper keeps its own activity.
   */
  private AppCompatActivity mContext;
  /**
   * Built by whichever init*Config ran last; every setter and start method dereferences it, so
   * calling them before an init*Config throws NullPointerException, and calling another
   * init*Config discards earlier setter changes.
   */
  private PictureSelectionModel mModel;
  /**
   * Both styles are built once in the constructor and reused by every configuration and by
   * showPreview.
   */
  private PictureParameterStyle mPictureParameterStyle;
  private PictureCropParameterStyle mCropParameterStyle;
  private CallBack mCallBack;
  private LifecycleOwner lifecycleOwner;
  /**
   * Passed to selectionMode by setMax: 1 for single choice and 2 for multiple choice. They are
   * public and not final.
   */
  public static int SINGLE_MODE = 1;
  public static int MULTIPLE_MODE = 2;
  /**
   * Caller-chosen tag returned unchanged with every callback, so one CallBack can tell several
   * helpers apart; it is -1 when the one-argument constructor is used.
   */
  private int mWhich;

  public ImageSelectHelper(AppCompatActivity context) {
    this(context, -1);
  }

  /**
   * Order matters: mContext must be set before getDefaultStyle, which reads colors from it, and
   * lifecycleOwner before addObserver, which throws if it is null.
   */
  public ImageSelectHelper(AppCompatActivity context, int which) {
    this.lifecycleOwner = context;
    mContext = context;
    addObserver();
    mWhich = which;
    getDefaultStyle();
  }

  /**
   * Cancelled results and other request codes are ignored, and with no callback set the results
   * are read but dropped. onResult receives the paths first, then onLocalResult gets the same
   * selection as LocalMedia items.
   */
  public void onResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
      // 图片选择结果回调
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      if (mCallBack != null) {
        mCallBack.onResult(getPathList(selectList), mWhich);
        mCallBack.onLocalResult(selectList, mWhich);
      }
    }
  }

  /**
   * 图片选择基本配置
   *
   * @return
   */
  public ImageSelectHelper initPhotoConfig() {
    // Opens the gallery limited to images, with three columns, at least one pick, compression on
    // and previews enabled; the selection count is left to setMax.
    mModel = PictureSelector.create(mContext)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_WeChat_style)
            .isWeChatStyle(true)
            .isUseCustomCamera(true)
            .isPageStrategy(false)
            .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
            .setPictureCropStyle(mCropParameterStyle)//动态自定义裁剪主题
            .isWithVideoImage(true)
            .isMaxSelectEnabledMask(true)
            .minSelectNum(1)
            .maxVideoSelectNum(1)
            .imageSpanCount(3)
            .isReturnEmpty(false)
            .closeAndroidQChangeWH(true)
            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .isOriginalImageControl(false)
            .isSingleDirectReturn(true)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isZoomAnim(true)
            .isCompress(true)
            .synOrAsy(true)
            .isGif(false)
            .cutOutQuality(90)
            .minimumCompressSize(100);
    return this;
  }

  /**
   * 视频和图片选择配置
   *
   * @return
   */
  public ImageSelectHelper initVideoAndImageConfig() {
    // Same gallery setup as initPhotoConfig but for images and videos, with the in-gallery camera
    // off and videos limited to one, lasting 5 to 300 seconds.
    mModel = PictureSelector.create(mContext)
            .openGallery(PictureMimeType.ofAll())
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_WeChat_style)
            .isWeChatStyle(true)
            .isUseCustomCamera(true)
            .isPageStrategy(false)
            .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
            .setPictureCropStyle(mCropParameterStyle)//动态自定义裁剪主题
            .isWithVideoImage(true)//图片和视频是否可以同选,只在ofAll模式下有效
            .isMaxSelectEnabledMask(true)//选择数到了最大阀值列表是否启用蒙层效果
            .minSelectNum(1)// 最小选择数量
            .isCamera(false)
            .maxVideoSelectNum(1)// 视频最大选择数量
            .imageSpanCount(3)// 每行显示个数
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//指定横屏或竖屏
            .isOriginalImageControl(false)//压缩、或多图裁剪时是否支持原图
            .isSingleDirectReturn(true)//单选模式下是否直接返回
            .isPreviewImage(true)// 是否可预览图片
            .videoMaxSecond(300)
            .isWithVideoImage(false)//图片和视频不可同选
            .videoMinSecond(5)
            .isPreviewVideo(true)// 是否可预览视频
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .isCompress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩
            .isGif(false)// 是否显示gif图片
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100);// 小于100kb的图片不压缩;
    return this;
  }

  /**
   * 相机拍照配置
   *
   * @return
   */
  public ImageSelectHelper initCameraConfig() {
    // Opens the camera directly for still photos only, showing just the capture button, with
    // compression on.
    mModel = PictureSelector.create(mContext)
            .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
            .setButtonFeatures(CustomCameraView.BUTTON_STATE_ONLY_CAPTURE)
            .theme(R.style.picture_WeChat_style)// 主题样式设置 具体参考 values/styles
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
            .setPictureCropStyle(mCropParameterStyle)//动态自定义裁剪主题
            .isUseCustomCamera(false)//是否使用自定义相机
            .minSelectNum(1)// 最小选择数量
            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(false)// 是否可预览视频
            .isGif(false)// 是否显示gif图片
            .cutOutQuality(90)// 裁剪输出质量
            .isCompress(true)// 是否压缩
            .minimumCompressSize(100);// 小于100kb的图片不压缩
    return this;
  }

  /**
   * 拍照和录像配置
   *
   * @return
   */
  public ImageSelectHelper initRecorderConfig() {
    // Like initCameraConfig, but the camera offers both photo and video through BUTTON_STATE_BOTH;
    // compression is not switched on here.
    mModel = PictureSelector.create(mContext)
            .openCamera(PictureMimeType.ofAll())
            .setButtonFeatures(CustomCameraView.BUTTON_STATE_BOTH)
            .theme(R.style.picture_WeChat_style)// 主题样式设置 具体参考 values/styles
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
            .setPictureCropStyle(mCropParameterStyle)//动态自定义裁剪主题
            .isUseCustomCamera(false)
            .minSelectNum(1)// 最小选择数量
            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(false)// 是否可预览视频
            .isGif(false)// 是否显示gif图片
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100);// 小于100kb的图片不压缩
    return this;
  }

  /**
   * 外部预览
   */
  public void showPreview(int position, List<LocalMedia> selectList) {
    // Builds a separate preview-only request instead of using mModel, so it works without any
    // init*Config and starts at the given index in the list.
    PictureSelector.create(mContext)
            .themeStyle(R.style.picture_default_style)//主题样式设置
            .setPictureStyle(mPictureParameterStyle)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//指定横屏或竖屏
            .isNotPreviewDownload(true)//预览图片长按是否可以下载
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(position, selectList);
  }

  /**
   * 最大选择数量
   *
   * @param maxCount
   * @return
   */
  public ImageSelectHelper setMax(int maxCount) {
    // Rejects counts below 1 with a toast and leaves the model unchanged. For example setMax(1)
    // picks single mode with direct return, and setMax(9) picks multiple mode capped at 9.
    if (maxCount < 1) {
      Toast.makeText(mContext, "最小数量不得小于1", Toast.LENGTH_SHORT).show();
      return this;
    }
    if (maxCount == 1) {
      mModel.selectionMode(SINGLE_MODE);
      mModel.isSingleDirectReturn(true);
    } else {
      mModel.selectionMode(MULTIPLE_MODE);
      mModel.maxSelectNum(maxCount);
    }
    return this;
  }

  /**
   * 是否裁切
   *
   * @param enableCrop
   * @return
   */
  public ImageSelectHelper setEnableCrop(boolean enableCrop) {
    mModel.isEnableCrop(enableCrop);
    return this;
  }

  /**
   * 是否裁切为圆形区域显示
   *
   * @param cropCircle
   * @return
   */
  public ImageSelectHelper setCircleDimmedLayer(boolean cropCircle) {
    mModel.circleDimmedLayer(cropCircle);
    // A circular layer hides the frame and grid; passing false does not turn them back on.
    if (cropCircle) {
      mModel.showCropFrame(false);
      mModel.showCropGrid(false);
    }
    return this;
  }

  /**
   * 相册中是否显示拍照按钮
   *
   * @param showCamera
   * @return
   */
  public ImageSelectHelper isCamera(boolean showCamera) {
    mModel.isCamera(showCamera);
    return this;
  }

  /**
   * 裁切比例
   *
   * @param withAspectRatio
   * @param heightAspectRatio
   * @return
   */
  public ImageSelectHelper setCropMode(int withAspectRatio, int heightAspectRatio) {
    // Sets the crop aspect ratio, for example 1 and 1 for a square.
    mModel.withAspectRatio(withAspectRatio, heightAspectRatio);
    return this;
  }

  /**
   * 是否允许预览图片
   *
   * @param isPreviewImage
   * @return
   */
  public ImageSelectHelper setEnablePreview(boolean isPreviewImage) {
    mModel.isPreviewImage(isPreviewImage);
    return this;
  }

  public ImageSelectHelper startGallery() {
    // Which screen opens follows the init*Config that built mModel; this only chooses the request
    // code that onResult later accepts.
    mModel.forResult(PictureConfig.CHOOSE_REQUEST);
    return this;
  }

  public ImageSelectHelper openCamera() {
    // Uses REQUEST_CAMERA as the request code; despite the name it launches whatever mModel was
    // configured for, gallery or camera.
    mModel.forResult(PictureConfig.REQUEST_CAMERA);
    return this;
  }

  public ImageSelectHelper setCallBack(CallBack callBack) {
    mCallBack = callBack;
    return this;
  }

  public ImageSelectHelper selectionMedia(List<LocalMedia> selectionData) {
    // Passes already chosen items to the model so the picker starts with them.
    mModel.selectionData(selectionData);
    return this;
  }

  /**
   * 添加对当前页面的生命周期观察
   */
  private void addObserver() {
    // Throws before registering, so a null activity fails at construction rather than later.
    if (lifecycleOwner == null) {
      throw new NullPointerException("Can't be null!");
    }
    lifecycleOwner.getLifecycle().addObserver(this);
  }

  /**
   * 当前生命周期结束时释放页面引用并移除观察
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    // Clears the activity reference so the destroyed activity is not kept in memory. Other
    // helpers keep their own context.
    mContext = null;
    // Removing the observer ends lifecycle callbacks; after this, config methods and showPreview
    // would pass a null activity to PictureSelector.create, so a new helper is needed.
    lifecycleOwner.getLifecycle().removeObserver(this);

  }

  public static void deleteCacheDirFile(Context context) {
    // Static and independent of any helper instance; clears the library's cache directory for the
    // image type.
    PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
  }


  public interface CallBack {
    void onResult(List<String> urlList, int which);
    void onLocalResult(List<LocalMedia> localList, int which);
  }

  /**
   * Keeps order and size: the i-th path belongs to the i-th LocalMedia.
   */
  private List<String> getPathList(List<LocalMedia> selectList) {
    List<String> urlList = new ArrayList<>();
    for (LocalMedia media : selectList) {
      urlList.add(getPath(media));
    }
    return urlList;
  }


  public String getPath(LocalMedia media) {
    String path = media.getPath();
    // Picks the latest processed file: cut and uncompressed gives the cut path, any compressed
    // item gives the compress path, otherwise the original path. For example an item both cropped
    // and compressed returns getCompressPath.
    if (media.isCut() && !media.isCompressed()) {
      // 裁剪过
      path = media.getCutPath();
    } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
      // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
      path = media.getCompressPath();
    }
    return path;
  }

  private void getDefaultStyle() {
    mPictureParameterStyle = new PictureParameterStyle();
    mPictureParameterStyle.isChangeStatusBarFontColor = false;
    mPictureParameterStyle.isOpenCompletedNumStyle = false;
    mPictureParameterStyle.isOpenCheckNumStyle = false;
    // Status bar, title bar and navigation bar share the same literal color given here.
    mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
    mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
    mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(mContext, R.color.app_color_black);
    mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
    mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
    mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
    mPictureParameterStyle.pictureLeftBackIcon = R.drawable.ic_arrow_back_white_24dp;
    mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
    mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
    mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
    mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
    mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey);
    mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
    mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.app_color_white);
    mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
    mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.app_color_white);
    mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
    mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey);
    mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
    mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
    mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(mContext, R.color.app_color_white);
    mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
    mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

    // The crop style reuses the false status bar font flag from the album style so both screens
    // behave alike.
    mCropParameterStyle = new PictureCropParameterStyle(
            ContextCompat.getColor(mContext, R.color.app_color_grey),
            ContextCompat.getColor(mContext, R.color.app_color_grey),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(mContext, R.color.app_color_white),
            mPictureParameterStyle.isChangeStatusBarFontColor);
  }
}
