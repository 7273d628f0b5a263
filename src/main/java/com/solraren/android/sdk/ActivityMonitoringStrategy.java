/*
 * Times each activity from start to finish and reports the duration to a screen observer.
 * onActivityStarted stores a clock reading under the activity's hash code. onActivityFinished
 * takes and removes that reading and passes the elapsed milliseconds to the observer. It puts the
 * activity-observer pair in activityStates before that call and removes it after.
 */
package com.solraren.android.sdk;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;

import com.solraren.android.common.features.logging.Logger;

public abstract class ActivityMonitoringStrategy<TScreenObserver extends ScreenObserver> implements ActivityMonitor {

    public final Logger logger = new Logger("AbstractActivityMonitoringStrategy");
    public final ArrayMap<Activity, ScreenObserver> activityStates = new ArrayMap<>();
    public final SparseArrayCompat<Long> startTimes = new SparseArrayCompat<>();
    public final Clock clock;

    public ActivityMonitoringStrategy(Clock clock) {
        this.clock = clock;
    }

    public final void onActivityFinished(Activity activity, ScreenObserver screenObserver) {
        activityStates.put(activity, screenObserver);
        long endTime = clock.currentTimeMillis();
        // With no recorded start, the end time serves as the default, so the duration is 0; a
        // start of 1000 and a finish of 1450 give 450.
        Long startTime = this.startTimes.get(activity.hashCode(), endTime);
        this.startTimes.remove(activity.hashCode());
        screenObserver.trackActivity(activity, endTime - startTime);
        activityStates.remove(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        logger.debug("activity [%s] was added to timestamp mapper", activity);
        startTimes.put(activity.hashCode(), clock.currentTimeMillis());
    }
}
