package com.solraren.android.sdk;

/**
 * TimedItem base whose constructors both set the timestamp to 0; the int argument is not used.
 */
public abstract class DelayedBase extends TimedItem {
    public DelayedBase() {
        setTimestamp(0L);
    }

    public DelayedBase(int i) {
        this();
    }
}
