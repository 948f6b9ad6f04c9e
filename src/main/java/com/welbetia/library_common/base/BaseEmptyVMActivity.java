package com.welbetia.library_common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.welbetia.library_common.model.ListStatus;
import com.welbetia.library_common.model.NetworkState;
import com.welbetia.library_common.widget.empty.Gloading;

/**
 * Adds Gloading empty / load-failed / loading states over rootView, driven by the view model's
 * list status. Tapping the failed or empty state calls onRetryLoad.
 */
public abstract class BaseEmptyVMActivity<VM extends ViewModel> extends BaseVMActivity<VM> {

    private Gloading.Holder mHolder;
    private boolean mStatusLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gloading gloading = Gloading.getDefault();
        if (gloading != null) {
            mHolder = gloading.wrap(rootView);
            mHolder.withRetry(this::onRetryLoad);
        }
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel<?>) mViewModel).getListStatusLiveData().observe(this, this::onListStatus);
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
