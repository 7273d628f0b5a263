// Stand-in for the SDK's missing scheduled task: what the vendored EventHandler starts and stops.
package com.solraren.android.sdk;

public interface ScheduledTask {
    void start();

    void stop();
}
