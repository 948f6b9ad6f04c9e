package com.welbetia.library_common.base;

import android.view.View;

import androidx.lifecycle.Observer;

import com.welbetia.library_common.model.ListStatus;
import com.welbetia.library_common.model.NetworkState;
import com.welbetia.library_common.widget.empty.Gloading;

/**
 * The Gloading states (loading, success, empty, load failed) over a list page's content, and how
 * the view model's list status and request errors move between them. BaseEmptyVMActivity and
 * BaseEmptyVMFragment each keep one.
 */
final class ListStates {

    private final Runnable mPageArrived;
    private final Runnable mSuccess;
    private final Runnable mLastPage;
    private Gloading.Holder mHolder;
    /**
     * True only between loading() and the next success, empty or failed. Only then does a request
     * error switch to the failed state.
     */
    private boolean mLoading;

    /**
     * @param pageArrived hides the loading dialog and runs the page's showNetWorkSuccess
     * @param success     the page's showSuccess
     * @param lastPage    the page's showNoMoreData
     */
    ListStates(Runnable pageArrived, Runnable success, Runnable lastPage) {
        mPageArrived = pageArrived;
        mSuccess = success;
        mLastPage = lastPage;
    }

    /**
     * Puts the states over content; tapping the failed or empty state runs retry.
     */
    void wrap(View content, Runnable retry) {
        Gloading gloading = Gloading.getDefault();
        // Without a default Gloading, mHolder stays null. The state calls then do nothing, while
        // the page callbacks still run.
        mHolder = gloading == null ? null : gloading.wrap(content).withRetry(retry);
        // A new wrap, such as for a recreated fragment view, starts with no load in progress.
        mLoading = false;
    }

    void onListStatus(ListStatus status) {
        if (status == null) {
            return;
        }
        // Every handled status runs mPageArrived first, so the dialog is hidden before any state
        // changes.
        switch (status) {
            case NETWORK_SUCCESS:
                mPageArrived.run();
                mSuccess.run();
                break;
            case NO_DATA:
                mPageArrived.run();
                empty();
                break;
            // The last page still shows the content before showNoMoreData runs.
            case NO_MORE_DATA:
                mPageArrived.run();
                mSuccess.run();
                mLastPage.run();
                break;
            // Shows the failed state whether or not a load was in progress.
            case NO_NOTWORK:
                mPageArrived.run();
                failed();
                break;
            default:
                break;
        }
    }

    /**
     * A request error ends the page's load like an arrived page; while the loading state is up it
     * turns into the load-failed state.
     */
    Observer<NetworkState> failOnError(Observer<NetworkState> observer) {
        return networkState -> {
            // The wrapped observer runs first, so its dialog and message handling comes before the
            // state change.
            observer.onChanged(networkState);
            // State 2 is the error state that BaseVMActivity and BaseVMFragment map to a message.
            if (networkState != null && networkState.getState() == 2) {
                mPageArrived.run();
                // Errors during a later refresh or load-more keep the current content on screen.
                if (mLoading) {
                    failed();
                }
            }
        };
    }

    void loading() {
        if (mHolder != null) {
            mLoading = true;
            mHolder.showLoading();
        }
    }

    void success() {
        if (mHolder != null) {
            mLoading = false;
            mHolder.showLoadSuccess();
        }
    }

    void empty() {
        if (mHolder != null) {
            mLoading = false;
            mHolder.showEmpty();
        }
    }

    void failed() {
        if (mHolder != null) {
            mLoading = false;
            mHolder.showLoadFailed();
        }
    }
}
