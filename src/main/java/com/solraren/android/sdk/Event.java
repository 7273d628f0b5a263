/*
 * Event whose fields are final and are copied once from a builder by the constructor, with the
 * builder's label becoming name. The builder holds defaults and clock readings until then. Each
 * event also gets its own random UUID, and subclasses supply handle.
 */
package com.solraren.android.sdk;

import android.os.SystemClock;

import com.solraren.android.common.features.logging.Logger;

import java.util.UUID;

import org.json.JSONObject;

public abstract class Event {
    public abstract static class Builder<T extends Event> {
        /**
         * Defaults unless a subclass changes them: type 17, empty label and tag, and severity and
         * category 0; flags and sequence have no setter here and stay 0 unless a subclass assigns
         * them.
         */
        public int type = 17;
        public String label = "";
        public int severity = 0;
        public int category = 0;
        public String tag = "";
        public int flags;
        public JSONObject attributes = new JSONObject();
        public int sequence;

        public long timestamp;
        public long uptime;

        /**
         * Both clocks are read when the builder is created, not when the event is built, so a
         * builder kept for a while yields an event stamped at its creation time.
         */
        public Builder() {
            setTimestamp(System.currentTimeMillis());
            setUptime(SystemClock.uptimeMillis());
        }

        public abstract Event build();

        public final void setType(int type) {
            this.type = type;
        }

        public final void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public final String getTag() {
            return tag;
        }

        public final void setUptime(long uptime) {
            this.uptime = uptime;
        }

        public final int getSeverity() {
            return severity;
        }

        public final int getType() {
            return type;
        }

        public final int getFlags() {
            return flags;
        }

        public final JSONObject getAttributes() {
            return attributes;
        }

        public final int getCategory() {
            return category;
        }

        public final int getSequence() {
            return sequence;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final long getUptime() {
            return uptime;
        }

        public final String getLabel() {
            return label;
        }
    }

    public static final Logger logger = new Logger();
    /**
     * Drawn per instance, so two events made from one builder still get different ids.
     */
    public final String uuid = UUID.randomUUID().toString();

    public final long timestamp;
    public final long uptime;

    public final int type;
    public final String name;
    public final int severity;
    public final int category;
    public final String tag;
    public final int flags;
    public final JSONObject attributes;
    public final int sequence;

    public Event(Builder builder) {
        type = builder.getType();
        name = builder.getLabel();
        severity = builder.getSeverity();
        category = builder.getCategory();
        tag = builder.getTag();
        flags = builder.getFlags();
        // The builder's JSONObject is stored by reference, so later edits through the builder's
        // attributes also show on the event.
        attributes = builder.getAttributes();
        sequence = builder.getSequence();
        timestamp = builder.getTimestamp();
        uptime = builder.getUptime();
    }
    public final long getTimestamp() {
        return timestamp;
    }
    public abstract void handle();
}
