package com.welbetia.library_common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.welbetia.library_common.model.NetworkState;

/**
 * Adds Gloading empty / load-failed / loading states over rootView, driven by the view model's
 * list status. Tapping the failed or empty state calls onRetryLoad.
 */
public abstract class BaseEmptyVMActivity<VM extends ViewModel> extends BaseVMActivity<VM> {

    /**
     * A list status that ends a load first drops the loading dialog, then notifies the subclass.
     */
    private final ListStates mStates = new ListStates(() -> {
        hideDialogLoading();
        showNetWorkSuccess();
    }, this::showSuccess, this::showNoMoreData);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView is built in BaseToolbarActivity.onCreate, so it exists only once super.onCreate
        // has returned. Wrapping rootView itself means later setContentView calls still land under
        // the states.
        mStates.wrap(rootView, this::onRetryLoad);
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel<?>) mViewModel).getListStatusLiveData().observe(this, mStates::onListStatus);
        }
    }

    @Override
    protected Observer<NetworkState> getObserver() {
        // The normal dialog and message handling runs first. Then an error either ends the page's
        // load or turns the first load into the failed state.
        return mStates.failOnError(super.getObserver());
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
        mStates.loading();
    }

    @Override
    protected void showSuccess() {
        super.showSuccess();
        mStates.success();
    }

    protected void showEmpty() {
        mStates.empty();
    }

    protected void showLoadFailed() {
        mStates.failed();
    }
}
