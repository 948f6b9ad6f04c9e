package me.telvovex.network.error;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描述：统一处理错误的观察者，子类只需实现 onNext
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final ErrorHandlerFactory mHandlerFactory;

    /**
     * A null handler means errors are ignored here.
     */
    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        // The factory is taken once, at construction.
        this.mHandlerFactory = rxErrorHandler == null ? null : rxErrorHandler.getHandlerFactory();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Subclasses that override this should call super so the error still reaches the listener.
     */
    @Override
    public void onError(Throwable t) {
        // The stack trace is printed even when no handler is set.
        t.printStackTrace();
        if (mHandlerFactory != null) {
            mHandlerFactory.handleError(t);
        }
    }
}
