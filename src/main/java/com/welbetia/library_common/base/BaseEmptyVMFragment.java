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

import com.welbetia.library_common.model.NetworkState;

/**
 * Adds Gloading empty / load-failed / loading states over the layout, driven by the view model's
 * list status. Tapping the failed or empty state calls onRetryLoad.
 */
public abstract class BaseEmptyVMFragment<VM extends ViewModel> extends BaseVMFragment<VM> {

    private final ListStates mStates = new ListStates(() -> {
        hideDialogLoading();
        showNetWorkSuccess();
    }, this::showSuccess, this::showNoMoreData);

    /**
     * The layout is put in a plain container first, so Gloading's wrapper can take its place
     * there and the container stays the fragment's view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // content is mRootView, the layout inflated from getResLayout().
        View content = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout parent = new FrameLayout(inflater.getContext());
        parent.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Order matters: content must already be in parent, because Gloading swaps content for its
        // wrapper inside that parent.
        mStates.wrap(content, this::onRetryLoad);
        return parent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel<?>) mViewModel).getListStatusLiveData()
                    .observe(getViewLifecycleOwner(), mStates::onListStatus);
        }
    }

    @Override
    protected Observer<NetworkState> getObserver() {
        // The network observer is attached per view in BaseVMFragment.onViewCreated, so this
        // wrapper is rebuilt with each view.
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
