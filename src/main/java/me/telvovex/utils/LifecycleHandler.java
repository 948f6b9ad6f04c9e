/*
 * A main-thread Handler tied to a LifecycleOwner. The constructor registers it as an observer.
 * When the owner reaches ON_DESTROY, all queued messages and callbacks are dropped and the
 * observer removes itself, so posted work cannot run after the owner is gone.
 */
package me.telvovex.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 描述：跟随生命周期的主线程 Handler，宿主销毁时清空所有消息
 */
public class LifecycleHandler extends Handler implements LifecycleObserver {
    private final LifecycleOwner mLifecycleOwner;

    public LifecycleHandler(LifecycleOwner lifecycleOwner) {
        super(Looper.getMainLooper());
        this.mLifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Runs on the owner's ON_DESTROY; may also be called directly. Pending callbacks are dropped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A null token matches every callback and message.
        removeCallbacksAndMessages(null);
        mLifecycleOwner.getLifecycle().removeObserver(this);
    }
}
