// Stand-in for the dieseloil core lifecycle library's ActivityStackManager, written for this app: the open activities.
package com.njgdmm.dieseloil.core.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStackManager {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityStackManager() {
    }

    static void add(Activity activity) {
        ACTIVITIES.add(activity);
    }

    static void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** Finishes every open activity. */
    public static void killAll() {
        List<Activity> open = new ArrayList<>(ACTIVITIES);
        ACTIVITIES.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
