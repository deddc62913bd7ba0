package org.cydano.wallet.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide stack of the open activities. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy.
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the activity and finishes it unless it is already finishing or destroyed (as when
     * called from onDestroy, also on a configuration change).
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Finishes every tracked activity. Iterates over a copy, since each onDestroy later removes its
     * activity from the list.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
