package com.welbetia.library_common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welbetia.library_common.model.ListStatus;
import com.welbetia.library_common.model.NetworkState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model holding its repository plus the request state (NetworkState) and list state
 * (ListStatus) that the base screens observe.
 */
public abstract class BaseViewModel<R extends BaseRepository> extends AndroidViewModel {

    protected R mRepository;

    /**
     * Each LiveData keeps its last value and delivers it to every new observer, for example after
     * rotation.
     */
    private final MutableLiveData<NetworkState> mNetWorkLiveData = new MutableLiveData<>();

    private final MutableLiveData<ListStatus> mListStatusLiveData = new MutableLiveData<>();

    private CompositeDisposable mCompositeDisposable;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Runs while the subclass's own fields are still unassigned.
        mRepository = createRepository();
    }

    /**
     * Called from the constructor, so it must not rely on the subclass's own fields.
     */
    protected abstract R createRepository();

    public MutableLiveData<NetworkState> getNetWorkLiveData() {
        return mNetWorkLiveData;
    }

    public MutableLiveData<ListStatus> getListStatusLiveData() {
        return mListStatusLiveData;
    }

    /**
     * Rx subscriptions added here are disposed when the view model is cleared.
     */
    protected void addDisposable(Disposable disposable) {
        // Created on first use, so a view model without Rx work never allocates one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null) {
            // clear() disposes every subscription added, ending requests still in flight.
            mCompositeDisposable.clear();
        }
    }
}
