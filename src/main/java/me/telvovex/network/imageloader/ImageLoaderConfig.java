/*
 * Immutable image-loading settings read by ImageLoaderUtils: disk and memory cache sizes in bytes,
 * plus error and placeholder resource ids. Builder collects the values and build copies them into
 * a new instance.
 */
package me.telvovex.network.imageloader;

import androidx.annotation.DrawableRes;

/**
 * 描述：图片加载配置，缓存大小单位为字节
 */
public class ImageLoaderConfig {
    /**
     * Sizes are ints, so the largest is just under 2 GB; ImageLoaderUtils applies a size only when
     * it is above 0.
     */
    private final int maxDiskCache;
    private final int maxMemoryCache;
    /**
     * 0 means no error image; baseOptions skips it.
     */
    private final int errorPicRes;
    private final int placePicRes;

    /**
     * Values are copied, so later changes to the builder do not alter a built config.
     */
    private ImageLoaderConfig(Builder builder) {
        this.maxDiskCache = builder.maxDiskCache;
        this.maxMemoryCache = builder.maxMemoryCache;
        this.errorPicRes = builder.errorPicRes;
        this.placePicRes = builder.placePicRes;
    }

    public int getMaxDiskCache() {
        return maxDiskCache;
    }

    public int getMaxMemoryCache() {
        return maxMemoryCache;
    }

    public int getErrorPicRes() {
        return errorPicRes;
    }

    public int getPlacePicRes() {
        return placePicRes;
    }

    /**
     * A size or resource left at 0 keeps Glide's default for it.
     */
    public static final class Builder {
        private int maxDiskCache;
        private int maxMemoryCache;
        private int errorPicRes;
        private int placePicRes;

        public Builder() {
        }

        public Builder setMaxDiskCache(int maxDiskCache) {
            this.maxDiskCache = maxDiskCache;
            return this;
        }

        public Builder setMaxMemoryCache(int maxMemoryCache) {
            this.maxMemoryCache = maxMemoryCache;
            return this;
        }

        public Builder errorPicRes(@DrawableRes int errorPicRes) {
            this.errorPicRes = errorPicRes;
            return this;
        }

        /**
         * Accepts a drawable or a color resource.
         */
        public Builder placePicRes(int placePicRes) {
            this.placePicRes = placePicRes;
            return this;
        }

        /**
         * Can be called more than once; each call gives its own snapshot.
         */
        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}
