package com.welbetia.library_common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welbetia.library_common.model.NetworkState;

/**
 * Fragment owning a view model created in onCreate; when it is a BaseViewModel its network state
 * drives the loading dialog and error messages while the view exists.
 */
public abstract class BaseVMFragment<VM extends ViewModel> extends BaseFragment {

    protected VM mViewModel;

    protected abstract VM createViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so the view model outlives view destruction. Only the observers are
        // tied to each view.
        mViewModel = createViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel<?>) mViewModel).getNetWorkLiveData()
                    .observe(getViewLifecycleOwner(), getObserver());
        }
    }

    /**
     * Fragment-scoped view model.
     */
    protected <T extends ViewModel> T getProviders(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * View model shared with the host activity and its other fragments.
     */
    protected <T extends ViewModel> T getActivityProviders(Class<T> modelClass) {
        // Throws IllegalStateException when called while the fragment is not attached.
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    /**
     * Maps NetworkState: 0 loading dialog, 1 hide and success, 2 hide and show the message.
     */
    protected Observer<NetworkState> getObserver() {
        return networkState -> {
            if (networkState == null) {
                return;
            }
            switch (networkState.getState()) {
                case 0:
                    showDialogLoading();
                    break;
                case 1:
                    // On a plain BaseFragment, showSuccess only hides the dialog; subclasses
                    // override it to react.
                    hideDialogLoading();
                    showSuccess();
                    break;
                case 2:
                    hideDialogLoading();
                    showMessage(networkState.getMsg());
                    break;
                // Unknown states show the message and leave the loading dialog up.
                default:
                    showMessage(networkState.getMsg());
                    break;
            }
        };
    }
}
