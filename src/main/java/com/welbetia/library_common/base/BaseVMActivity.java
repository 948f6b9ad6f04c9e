package com.welbetia.library_common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welbetia.library_common.model.NetworkState;

/**
 * Toolbar activity owning a view model; when it is a BaseViewModel its network state drives the
 * loading dialog and error messages.
 */
public abstract class BaseVMActivity<VM extends ViewModel> extends BaseToolbarActivity {

    protected VM mViewModel;

    /**
     * Called once in onCreate, before the subclass's own onCreate code runs.
     */
    protected abstract VM createViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createViewModel runs before getObserver is asked for, so an overriding getObserver may
        // use mViewModel.
        mViewModel = createViewModel();
        // Only a BaseViewModel has network state; other view models get no dialog or message
        // handling.
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel<?>) mViewModel).getNetWorkLiveData().observe(this, getObserver());
        }
    }

    /**
     * Activity-scoped view model.
     */
    protected <T extends ViewModel> T getProviders(Class<T> modelClass) {
        // Within one activity the same instance is returned for a class, across configuration
        // changes too.
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * Maps NetworkState: 0 loading dialog, 1 hide and success, 2 hide and show the message.
     */
    protected Observer<NetworkState> getObserver() {
        return networkState -> {
            // A null state is ignored.
            if (networkState == null) {
                return;
            }
            switch (networkState.getState()) {
                case 0:
                    showDialogLoading();
                    break;
                case 1:
                    hideDialogLoading();
                    showSuccess();
                    break;
                case 2:
                    hideDialogLoading();
                    showMessage(networkState.getMsg());
                    break;
                // Unknown states show the message but leave the loading dialog as it is.
                default:
                    showMessage(networkState.getMsg());
                    break;
            }
        };
    }

    protected void showSuccess() {
        hideDialogLoading();
    }
}
