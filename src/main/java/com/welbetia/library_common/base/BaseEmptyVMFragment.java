package com.welbetia.library_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.welbetia.library_common.model.ListStatus;
import com.welbetia.library_common.model.NetworkState;
import com.welbetia.library_common.widget.empty.Gloading;

/**
 * Adds Gloading empty / load-failed / loading states over the layout, driven by the view model's
 * list status. Tapping the failed or empty state calls onRetryLoad.
 */
public abstract class BaseEmptyVMFragment<VM extends ViewModel> extends BaseVMFragment<VM> {

    private Gloading.Holder mHolder;
    private boolean mStatusLoading;

    /**
     * The layout is put in a plain container first, so Gloading's wrapper can take its place
     * there and the container stays the fragment's view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View content = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout parent = new FrameLayout(inflater.getContext());
        parent.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Gloading gloading = Gloading.getDefault();
        mHolder = null;
        mStatusLoading = false;
        if (gloading != null) {
            mHolder = gloading.wrap(content);
            mHolder.withRetry(this::onRetryLoad);
        }
        return parent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel<?>) mViewModel).getListStatusLiveData()
                    .observe(getViewLifecycleOwner(), this::onListStatus);
        }
    }

    private void onListStatus(ListStatus status) {
        if (status == null) {
            return;
        }
        switch (status) {
            case NETWORK_SUCCESS:
                showNetWorkSuccess();
                showSuccess();
                break;
            case NO_DATA:
                showNetWorkSuccess();
                showEmpty();
                break;
            case NO_MORE_DATA:
                showSuccess();
                showNoMoreData();
                break;
            case NO_NOTWORK:
                showNetWorkSuccess();
                showLoadFailed();
                break;
            default:
                break;
        }
    }

    /**
     * A request error while the loading state is up turns it into the load-failed state.
     */
    @Override
    protected Observer<NetworkState> getObserver() {
        Observer<NetworkState> observer = super.getObserver();
        return networkState -> {
            observer.onChanged(networkState);
            if (networkState != null && networkState.getState() == 2 && mStatusLoading) {
                showLoadFailed();
            }
        };
    }

    /**
     * A page of the list arrived (refresh / load more finished).
     */
    public abstract void showNetWorkSuccess();

    /**
     * The last page has been loaded.
     */
    public abstract void showNoMoreData();

    /**
     * Shows the loading state; subclasses call super and then load again.
     */
    protected void onRetryLoad() {
        if (mHolder != null) {
            mStatusLoading = true;
            mHolder.showLoading();
        }
    }

    @Override
    protected void showSuccess() {
        super.showSuccess();
        if (mHolder != null) {
            mStatusLoading = false;
            mHolder.showLoadSuccess();
        }
    }

    protected void showEmpty() {
        if (mHolder != null) {
            mStatusLoading = false;
            mHolder.showEmpty();
        }
    }

    protected void showLoadFailed() {
        if (mHolder != null) {
            mStatusLoading = false;
            mHolder.showLoadFailed();
        }
    }
}
