package com.welbetia.library_common.model;

/**
 * Guide page item offering an image by url or by drawable id, plus a title.
 */
public interface IGuide {

    String getImgUrl();

    int getImgDrawable();

    String getTitle();

}
