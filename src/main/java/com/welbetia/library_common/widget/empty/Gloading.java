/*
 * Shows loading, failure, empty or success status views over a piece of UI. One process-wide
 * instance holds the Adapter set through initDefault. wrap picks a container, either the
 * activity's content frame or a new FrameLayout put in a view's place, and returns a Holder bound
 * to that adapter. Each show call on the Holder asks the adapter for that status's view, makes it
 * the top child of the container and caches it per status.
 */
package com.welbetia.library_common.widget.empty;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 加载中、加载失败、空数据等状态页的统一管理。
 * The status views come from one global {@link Adapter}; a {@link Holder} lays them over the
 * wrapped content.
 */
public class Gloading {

    /**
     * These status codes are passed to Adapter.getView. A Holder starts at status 0, which matches
     * none of them, so its first show call is never skipped as a repeat.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static final String TAG = "Gloading";
    /**
     * Volatile, so the double-checked creation in getDefault publishes a fully built instance to
     * other threads.
     */
    private static volatile Gloading mDefault;
    private static boolean DEBUG = false;

    private Adapter mAdapter;

    /**
     * Builds (or reuses) the view for one status.
     */
    public interface Adapter {
        /**
         * @param convertView the view this holder showed last for the same status (or for any
         *                    status), so an adapter can reuse it
         */
        View getView(Holder holder, View convertView, int status);
    }

    private Gloading() {
    }

    public static void debug(boolean debug) {
        DEBUG = debug;
    }

    public static Gloading getDefault() {
        if (mDefault == null) {
            synchronized (Gloading.class) {
                if (mDefault == null) {
                    mDefault = new Gloading();
                }
            }
        }
        return mDefault;
    }

    public static void initDefault(Adapter adapter) {
        // Each Holder copies the adapter when it is created, so this has to run before wrap.
        // Holders made earlier keep the old value.
        getDefault().mAdapter = adapter;
    }

    /**
     * Status views are laid over the activity's content view.
     */
    public Holder wrap(Activity activity) {
        ViewGroup wrapper = activity.findViewById(android.R.id.content);
        return new Holder(mAdapter, activity, wrapper);
    }

    /**
     * Puts the view into a new FrameLayout that takes its place (and layout params) in the parent;
     * status views are laid over it there.
     */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            wrapper.setLayoutParams(lp);
        }
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // Reinserting at the same index keeps the order of the siblings. A view with no parent
            // leaves the new FrameLayout unattached.
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(wrapper, index);
        }
        // The wrapped view fills its FrameLayout, which now carries the view's old layout params.
        wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(mAdapter, view.getContext(), wrapper);
    }

    private static void printLog(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static class Holder {
        private final Adapter mAdapter;
        private final Context mContext;
        private final ViewGroup mWrapper;
        private Runnable mRetryTask;
        /**
         * mCurStatusView is the child shown for mCurStatus. mStatusViews keeps the last view used
         * for each status code.
         */
        private View mCurStatusView;
        private int mCurStatus;
        private final SparseArray<View> mStatusViews = new SparseArray<>(4);

        private Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.mAdapter = adapter;
            this.mContext = context;
            this.mWrapper = wrapper;
        }

        /**
         * The task a failed or empty status view runs when tapped.
         */
        public Holder withRetry(Runnable task) {
            mRetryTask = task;
            return this;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        private void showLoadingStatus(int status) {
            // Repeating the current status does nothing. mCurStatus is set before the adapter
            // runs, so a later call with the same status is skipped even if this one produced no
            // view.
            if (mCurStatus == status || !validate()) {
                return;
            }
            mCurStatus = status;
            // The adapter gets this status's cached view if there is one, otherwise the view shown
            // now, so one view can serve several statuses.
            View convertView = mStatusViews.get(status);
            if (convertView == null) {
                convertView = mCurStatusView;
            }
            try {
                View view = mAdapter.getView(this, convertView, status);
                if (view == null) {
                    printLog(mAdapter.getClass().getName() + ".getView returned null for status " + status);
                    return;
                }
                // A new view, or the current one after it was taken out of the container, replaces
                // the old status view. The same view still attached is only raised if something
                // was added above it.
                if (view != mCurStatusView || mWrapper.indexOfChild(view) < 0) {
                    if (mCurStatusView != null) {
                        mWrapper.removeView(mCurStatusView);
                    }
                    // A view can have only one parent, so it is detached from its current one
                    // before being added here.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // Keeps the status view above children that have their own elevation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.setElevation(Float.MAX_VALUE);
                    }
                    mWrapper.addView(view, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else if (mWrapper.indexOfChild(view) != mWrapper.getChildCount() - 1) {
                    view.bringToFront();
                }
                mCurStatusView = view;
                // The view is cached even when the adapter reused it, so one view may sit under
                // several status keys.
                mStatusViews.put(status, view);
            } catch (Exception e) {
                if (DEBUG) {
                    Log.e(TAG, "showLoadingStatus(" + status + ") failed", e);
                }
            }
        }

        private boolean validate() {
            if (mAdapter == null) {
                printLog("Gloading.Adapter is not set: call Gloading.initDefault(adapter) first");
            }
            if (mWrapper == null) {
                printLog("no view to show the status in");
            }
            return mAdapter != null && mWrapper != null && mContext != null;
        }

        public Context getContext() {
            return mContext;
        }

        public Runnable getRetryTask() {
            return mRetryTask;
        }
    }
}
