/*
 * Fluent request body for publishing a dynamic post: each setter stores one field and returns
 * this, so calls can be chained in any order before the object is sent. The type field starts as
 * IMAGE and can be switched to VIDEO through setType, and getUrl returns an empty string.
 */
package com.welbetia.badminton.http.bean.request;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class DynamicRequest extends BaseRequest {

    public static final String DYNAMIC_PK = "2";
    public static final String DYNAMIC_DEFAULT = "1";

    public String address;
    public String content;
    /**
     * Defaults to IMAGE ("-2"); it is a static constant, so it already holds its value when
     * instances are built, even though it is declared further down.
     */
    public String type = IMAGE;
    public String lng;
    public String lat;
    public String logsType;
    public String cityCode;
    public String videoUrl;
    /**
     * Media to upload, as LocalMedia entries; null until setFiles is called.
     */
    public ArrayList<LocalMedia> files;

    public DynamicRequest setAddress(String address) {
        this.address = address;
        return this;
    }

    public DynamicRequest setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public DynamicRequest setType(String type) {
        this.type = type;
        return this;
    }

    public DynamicRequest setFiles(ArrayList<LocalMedia> files) {
        this.files = files;
        return this;
    }

    public DynamicRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public DynamicRequest setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public DynamicRequest setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public DynamicRequest setLogsType(String logsType) {
        this.logsType = logsType;
        return this;
    }

    public DynamicRequest setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public static final String VIDEO = "-1";
    public static final String IMAGE = "-2";

    @Override
    public String getUrl() {
        return "";
    }
}
