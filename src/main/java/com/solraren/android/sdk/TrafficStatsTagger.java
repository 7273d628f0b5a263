/*
 * Sets the calling thread's TrafficStats tag to its thread id, truncated to int and masked with a
 * fixed bit pattern.
 */
package com.solraren.android.sdk;

import android.net.TrafficStats;

public final class TrafficStatsTagger {
    public static void tagThread() {
        TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId() & 0xeeffff00);
    }
}
