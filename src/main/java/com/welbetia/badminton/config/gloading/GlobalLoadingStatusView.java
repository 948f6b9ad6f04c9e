/*
 * Shows a load state inside a Gloading wrapper: a spinning indicator while loading, a tappable
 * text with an icon when loading failed or returned nothing, and nothing once loading succeeded.
 * GlobalAdapter creates the view when no earlier instance is passed back, then calls setStatus
 * with each code. A tap in the failed or empty state runs the retry task given to the constructor.
 */
package com.welbetia.badminton.config.gloading;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbetia.badminton.R;
import com.welbetia.library_common.utils.UiUtils;
import com.welbetia.library_common.widget.loading.AVLoadingIndicatorView;

/**
 * Description:全局自定义
 */
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

    private final Runnable mRetryTask;
    private AVLoadingIndicatorView mLoadingView;
    private TextView mEmptyText;

    public GlobalLoadingStatusView(@NonNull Context context, Runnable retryTask) {
        super(context);
        //设置上下结构的布局VERTICAL
        setOrientation(LinearLayout.VERTICAL);
        //设置重力作用属性为居中显示
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Passing true attaches the inflated children directly to this LinearLayout, which is why
        // the two findViewById calls below can run on this view.
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status,this,true);
        mRetryTask = retryTask;
        mLoadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        mEmptyText = (TextView)findViewById(R.id.mEmptyText);

    }

    /**
     * The codes handled below are 1 loading, 2 loaded, 3 failed and 4 empty. For example,
     * setStatus(3) hides the spinner, shows the no-network icon and text, and makes the whole view
     * clickable so a tap reruns the retry task.
     */
    public void setStatus(int status) {

        boolean visible = true;
        switch (status) {
            case 1:
                //加载中
                visible = true;
                mLoadingView.setVisibility(VISIBLE);
                mEmptyText.setVisibility(GONE);
                mLoadingView.show();
                setOnClickListener(null);
                break;
            case 3:
                //加载失败：隐藏掉进度条
                mLoadingView.hide();
                mLoadingView.setVisibility(GONE);
                mEmptyText.setVisibility(VISIBLE);
                //显示错误修复可点击状态图标
                UiUtils.setCompoundDrawables((Activity) mEmptyText.getContext(), R.mipmap.icon_no_network, mEmptyText, Gravity.TOP);
                mEmptyText.setText("请检查网络设置");
                //点击修复该页面
                visible = true;
                setOnClickListener(this);
                break;
            case 4:
                //空数据：隐藏掉进度条
                mLoadingView.hide();
                mLoadingView.setVisibility(GONE);
                mEmptyText.setVisibility(VISIBLE);
                //显示空数据图标
                visible = true;
                UiUtils.setCompoundDrawables((Activity) mEmptyText.getContext(), R.mipmap.icon_no_data, mEmptyText, Gravity.TOP);
                mEmptyText.setText("暂时还没有任何内容哦～");
                // The empty state is clickable too, so a tap reruns the same retry task as in the
                // failed state.
                setOnClickListener(this);
                break;
            case 2:
                //加载成功
                visible = false;
                setOnClickListener(null);
                break;
            // An unknown code only clears the click listener. visible stays true, and the child
            // views keep whatever state the previous code left.
            default:
                setOnClickListener(null);
        }
        // Only code 2 hides the whole view; every other path leaves it VISIBLE.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // With a null retry task, taps do nothing.
        if (mRetryTask != null) {
            mRetryTask.run();
        }
    }
}
