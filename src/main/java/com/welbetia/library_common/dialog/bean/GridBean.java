/*
 * Holds a drawable resource id and a text label for one grid item.
 */
package com.welbetia.library_common.dialog.bean;

public class GridBean{

    //保存顶部图片的id
    public int drawable;

    //保存下方的文本
    public String name;

    public GridBean(int drawableId,String itemName){
        drawable = drawableId;
        name = itemName;
    }

}
