package com.welbetia.library_common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stack of the live activities, filled by CommonActivityLifecycleCallbacksImpl (added on create,
 * removed on destroy). Used from the main thread.
 */
public class AppManager {

    private static volatile AppManager sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sInstance == null) {
            synchronized (AppManager.class) {
                if (sInstance == null) {
                    sInstance = new AppManager();
                }
            }
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so each activity appears in the stack once.
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The most recently created activity that is not finishing, or null when there is none.
     */
    public Activity getCurrentActivity() {
        // Searches newest first. Finishing activities are skipped, so during a finish() the one
        // beneath is returned.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every live instance of the given class.
     */
    public void killActivity(Class<?> cls) {
        // Iterates a copy so removals during the loop can't break the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Exact class match only, so subclasses are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity except instances of the given classes.
     */
    public void killAll(Class<?>... keep) {
        // With no classes given nothing is kept, and appExit relies on that.
        List<Class<?>> keepList = Arrays.asList(keep);
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!keepList.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app by finishing all of its activities.
     */
    public void appExit() {
        killAll();
    }
}
