/*
 * Base for items with a settable timestamp that subclasses turn into a ProtoMessage.
 */
package com.solraren.android.sdk;

public abstract class TimedItem {
    public long timestamp;

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract ProtoMessage buildMessage();
}
