/*
 * Buffers screen-tracking calls from activities and, after a quiet period, forwards one of them to
 * a delegate ScreenObserver on the main thread. Each track method wraps its arguments in a
 * timestamped event that holds weak references, adds it to a priority queue that yields the newest
 * event first, and reschedules the single QueueRunner on a main-looper Handler. A burst of calls
 * therefore collapses into one run, delayMillis after the last call. The runner polls events
 * newest first, skips any whose activity (or fragment) has been collected, sends the first live
 * one to the matching delegate method, and then empties the queue.
 */
package com.solraren.android.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.solraren.android.api.model.CustomVar;

import java.lang.ref.WeakReference;
import java.util.PriorityQueue;

public final class ActivityEventDispatcher implements ScreenObserver {
    public final TimeProvider clock;
    public final ScreenObserver delegate;
    /**
     * One shared instance, so removeCallbacks in enqueue can cancel the run posted by the previous
     * call.
     */
    public final QueueRunner dispatchRunnable = new QueueRunner();
    public final long delayMillis;
    public final Handler handler;
    public final PriorityQueue<ActivityEvent> pendingEvents = new PriorityQueue<>();

    @Override
    public final void trackActivity(Activity activity, long durationMs) {
        // getClass() here only throws NullPointerException when clock is null; the timestamp
        // itself comes from System.currentTimeMillis().
        this.clock.getClass();
        enqueue(new ActivityEvent(activity, System.currentTimeMillis(), durationMs));
    }

    @Override
    public final void trackScreenStart(Activity activity, String screenName) {
        this.clock.getClass();
        // Recorded with duration 1, so a screen start reaches the delegate as trackScreenTimed
        // with durationMs 1.
        enqueue(new NamedActivityEvent(activity, screenName, System.currentTimeMillis(), 1));
    }

    @Override
    public final void trackScreenTimed(Activity activity, String screenName, long durationMs) {
        this.clock.getClass();
        enqueue(new NamedActivityEvent(activity, screenName, System.currentTimeMillis(), durationMs));
    }

    @Override
    public final void trackFragment(Activity activity, Fragment fragment, long durationMs) {
        this.clock.getClass();
        enqueue(new FragmentEvent(activity, fragment, System.currentTimeMillis(), durationMs));
    }

    @Override
    public final void trackCustomVars(Activity activity, String screenName, CustomVar[] vars, long durationMs) {
        this.clock.getClass();
        enqueue(new CustomVarsEvent(activity, screenName, System.currentTimeMillis(), durationMs, vars));
    }

    public final class QueueRunner implements Runnable {
        @Override
        public final void run() {
            boolean dispatched;
            // Skips events whose screen is gone; after the first delivered event the rest of the queue is dropped.
            do {
                ActivityEvent event = (ActivityEvent) ActivityEventDispatcher.this.pendingEvents.poll();
                if (event == null) {
                    break;
                }
                dispatched = false;
                Activity activity = event.activityRef.get();
                if (activity != null) {
                    // CustomVarsEvent must be tested before NamedActivityEvent because it is a
                    // subclass; if the order were reversed, custom-var events would go out as
                    // plain timed screens without their vars.
                    if (event instanceof FragmentEvent) {
                        Fragment fragment = (Fragment) ((FragmentEvent) event).fragmentRef.get();
                        // A collected fragment leaves dispatched false, so the loop moves on to
                        // the next-newest event.
                        if (fragment != null) {
                            ActivityEventDispatcher.this.delegate.trackFragment(activity, fragment, event.durationMs);
                            dispatched = true;
                        }
                    } else if (event instanceof CustomVarsEvent) {
                        ActivityEventDispatcher.this.delegate.trackCustomVars(activity, ((NamedActivityEvent) event).screenName, ((CustomVarsEvent) event).customVars, event.durationMs);
                        dispatched = true;
                    } else if (event instanceof NamedActivityEvent) {
                        ActivityEventDispatcher.this.delegate.trackScreenTimed(activity, ((NamedActivityEvent) event).screenName, event.durationMs);
                        dispatched = true;
                    } else {
                        ActivityEventDispatcher.this.delegate.trackActivity(activity, event.durationMs);
                        dispatched = true;
                    }
                }
            } while (!dispatched);
            ActivityEventDispatcher.this.pendingEvents.clear();
        }
    }

    public ActivityEventDispatcher(ScreenObserver delegate2, TimeProvider clock2, long delayMillis2) {
        this.delegate = delegate2;
        this.clock = clock2;
        // Bound to the main looper, so the runner and every delegate call execute on the main
        // thread, whatever thread enqueued the event.
        this.handler = new Handler(Looper.getMainLooper());
        this.delayMillis = delayMillis2;
    }

    public static class ActivityEvent implements Comparable<ActivityEvent> {
        /**
         * Weak, so an event waiting out the delay does not keep a destroyed activity in memory;
         * such events are skipped at dispatch.
         */
        public final WeakReference<Activity> activityRef;
        public final long durationMs;
        public final long timestampMs;

        public ActivityEvent(Activity activity, long timestampMs2, long durationMs2) {
            this.activityRef = new WeakReference<>(activity);
            this.durationMs = durationMs2;
            this.timestampMs = timestampMs2;
        }

        // Newest events are polled first.
        @Override
        public final int compareTo(ActivityEvent other) {
            // Never returns 0. With timestamps 200 and 100, the 200 event compares as -1, so the
            // PriorityQueue treats it as smaller and polls it first.
            return this.timestampMs >= other.timestampMs ? -1 : 1;
        }
    }

    public static class NamedActivityEvent extends ActivityEvent {
        public final String screenName;

        public NamedActivityEvent(Activity activity, String screenName2, long timestampMs, long durationMs) {
            super(activity, timestampMs, durationMs);
            this.screenName = screenName2;
        }
    }

    public static final class CustomVarsEvent extends NamedActivityEvent {
        public final CustomVar[] customVars;

        public CustomVarsEvent(Activity activity, String screenName, long timestampMs, long durationMs, CustomVar[] customVars2) {
            super(activity, screenName, timestampMs, durationMs);
            this.customVars = customVars2;
        }
    }

    public static final class FragmentEvent extends ActivityEvent {
        public final WeakReference<Fragment> fragmentRef;

        public FragmentEvent(Activity activity, Fragment fragment, long timestampMs, long durationMs) {
            super(activity, timestampMs, durationMs);
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    public final void enqueue(ActivityEvent activityEvent) {
        this.pendingEvents.add(activityEvent);
        // Cancelling before reposting debounces the calls: with delayMillis 500, calls at t=0 and
        // t=300 give a single run at t=800, and that run delivers only the t=300 event.
        this.handler.removeCallbacks(this.dispatchRunnable);
        this.handler.postDelayed(this.dispatchRunnable, this.delayMillis);
    }
}
