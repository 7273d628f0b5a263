// Stand-in for the performance-monitoring SDK's trace (firebase-perf is not served): measures the
// time between start and stop.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public class Trace {
    private final String name;
    private long startedAt = -1;
    private long durationMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        // A repeat start restarts timing; Firebase ignores it.
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt >= 0 && durationMs < 0) {
            durationMs = SystemClock.elapsedRealtime() - startedAt;
        }
    }
}
