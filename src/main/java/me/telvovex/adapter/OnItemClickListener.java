/*
 * Callback for an item tap: the tapped view and its position.
 */
package me.telvovex.adapter;

import android.view.View;

/**
 * 描述：列表条目点击回调
 */
public interface OnItemClickListener {
    void onClick(View v, int position);
}
