/*
 * Registry of live activities. BaseActivity adds each screen in onCreate and removes it in
 * onDestroy, and BaseApplication.exitApp calls finishAll. Every method is synchronized on the
 * manager.
 */
package com.solrinor.lib.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, in the order they were added.
 */
public class BaseAppManager {

    private static BaseAppManager instance;

    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        // Removes the first matching entry; removing an activity that is not listed does nothing.
        mActivities.remove(activity);
    }

    /**
     * Forgets every activity without finishing any.
     */
    public synchronized void clear() {
        mActivities.clear();
    }

    public synchronized void finishAll() {
        // Loops over a copy, so a removeActivity reached while a screen is finishing cannot change
        // the list being iterated.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // Clearing means later onDestroy removals find nothing to remove.
        mActivities.clear();
    }
}
