package com.welbetia.library_common.utils.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus on LiveData. One channel per key string (the type only types the calls, so
 * get("k", Integer.class) and get("k", int.class) are the same channel).
 * <p>
 * Observers follow their owner's lifecycle, get only events posted after they subscribed, and an
 * owner that is not started receives the latest event once it starts again. post may be called
 * from any thread; delivery is on the main thread.
 */
public final class LiveEventBus {

    /**
     * Guarded by synchronizing on the map itself. Channels are never removed.
     */
    private static final Map<String, Observable<Object>> sChannels = new HashMap<>();

    private LiveEventBus() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> get(@NonNull String key, @NonNull Class<T> type) {
        synchronized (sChannels) {
            Observable<Object> channel = sChannels.get(key);
            if (channel == null) {
                channel = new Observable<>();
                sChannels.put(key, channel);
            }
            // A key used with two different types shares one channel, so values pass unchecked
            // between the two types' observers.
            return (Observable<T>) (Observable<?>) channel;
        }
    }

    public static final class Observable<T> {

        private final Handler mMainHandler = new Handler(Looper.getMainLooper());
        private final EventLiveData<T> mLiveData = new EventLiveData<>();

        private Observable() {
        }

        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mLiveData.setValue(value);
            } else {
                // Not postValue: that keeps only the last of several quick posts.
                mMainHandler.post(() -> mLiveData.setValue(value));
            }
        }

        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            // Every call wraps the observer anew, so passing the same observer twice registers it
            // twice.
            mLiveData.observe(owner, new SkipPastObserver<>(mLiveData, observer));
        }
    }

    /**
     * Counts its values so an observer can tell which ones came before it subscribed.
     */
    private static final class EventLiveData<T> extends MutableLiveData<T> {
        /**
         * Only changed in setValue, which LiveData confines to the main thread.
         */
        private int mEventVersion;

        @Override
        public void setValue(T value) {
            mEventVersion++;
            super.setValue(value);
        }
    }

    private static final class SkipPastObserver<T> implements Observer<T> {
        private final EventLiveData<T> mLiveData;
        private final Observer<T> mObserver;
        /**
         * The version at subscribe time. LiveData replays its current value when the owner starts,
         * and that replay is skipped because the version has not moved.
         */
        private final int mStartVersion;

        SkipPastObserver(EventLiveData<T> liveData, Observer<T> observer) {
            this.mLiveData = liveData;
            this.mObserver = observer;
            this.mStartVersion = liveData.mEventVersion;
        }

        @Override
        public void onChanged(T value) {
            // The value delivered is always the latest one, so its version is the current one.
            if (mLiveData.mEventVersion > mStartVersion) {
                mObserver.onChanged(value);
            }
        }
    }
}
