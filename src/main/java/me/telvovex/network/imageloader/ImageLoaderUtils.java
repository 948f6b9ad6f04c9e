/*
 * A singleton wrapping Glide. setImageLoaderConfig stores the config and, only while Glide is not
 * yet started, starts Glide with the configured cache sizes. Both load methods first skip an
 * activity that is finishing or destroyed. They then start a Glide request with the placeholder
 * and error images taken from the stored config at that moment.
 */
package me.telvovex.network.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import me.telvovex.utils.Utils;

import timber.log.Timber;

/**
 * 描述：图片加载工具，基于 Glide
 */
public final class ImageLoaderUtils {
    private static volatile ImageLoaderUtils sInstance;

    /**
     * Null until set; baseOptions reads it on every load, so a new config reaches later loads.
     */
    private ImageLoaderConfig mConfig;

    private ImageLoaderUtils() {
    }

    /**
     * Only creates the instance; Glide itself is not touched.
     */
    public static void init() {
        getInstance();
    }

    public static ImageLoaderUtils getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoaderUtils.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoaderUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Cache sizes only take effect if Glide has not been started yet; placeholder and error images
     * apply to every later load made through this class.
     */
    public void setImageLoaderConfig(ImageLoaderConfig config) {
        this.mConfig = config;
        // Null removes the placeholder and error images from later loads and leaves Glide as it
        // is.
        if (config == null) {
            return;
        }
        if (Glide.isInitialized()) {
            Timber.w("Glide already initialized, cache sizes of ImageLoaderConfig are ignored");
            return;
        }
        // The application context, so the caches are not tied to any activity.
        Context context = Utils.getApp();
        GlideBuilder builder = new GlideBuilder();
        if (config.getMaxDiskCache() > 0) {
            // Sized in bytes, inside the app's internal cache directory.
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, config.getMaxDiskCache()));
        }
        if (config.getMaxMemoryCache() > 0) {
            builder.setMemoryCache(new LruResourceCache(config.getMaxMemoryCache()));
        }
        // From here on Glide.isInitialized is true, so a second call only stores the config.
        Glide.init(context, builder);
    }

    /**
     * A null or empty url shows the error image.
     */
    public void loadImage(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).apply(baseOptions()).into(imageView);
    }

    /**
     * The image is center-cropped, then its corners are rounded by radius pixels.
     */
    public void loadCornerImage(Context context, ImageView imageView, String url, int radius) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // The crop runs before the rounding, so the corners of the cropped frame are rounded. A
        // radius below 1 becomes 1; for example, 0 gives 1 px.
        RequestOptions options = baseOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    private RequestOptions baseOptions() {
        // Built fresh each call, so it always reflects the current mConfig.
        RequestOptions options = new RequestOptions();
        if (mConfig != null) {
            if (mConfig.getPlacePicRes() != 0) {
                options = options.placeholder(mConfig.getPlacePicRes());
            }
            if (mConfig.getErrorPicRes() != 0) {
                options = options.error(mConfig.getErrorPicRes());
            }
        }
        return options;
    }

    /**
     * Glide rejects loads for a destroyed activity, so those are skipped.
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        Context base = context;
        // Unwraps the wrapper chain until it reaches an Activity or something that is not a
        // wrapper. A ContextThemeWrapper around an activity leads to that activity; an Application
        // ends on its non-wrapper base, so the check below is skipped.
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            // Activity.isDestroyed is available from API 17.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
