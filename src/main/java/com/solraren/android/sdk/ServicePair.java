package com.solraren.android.sdk;

/**
 * Holder pairing a TimeProvider with a RecorderConfig in final fields.
 */
public final class ServicePair {
    public final TimeProvider timeProvider;
    public final RecorderConfig recorderConfig;

    public ServicePair(TimeProvider timeProvider, RecorderConfig recorderConfig) {
        this.timeProvider = timeProvider;
        this.recorderConfig = recorderConfig;
    }
}
