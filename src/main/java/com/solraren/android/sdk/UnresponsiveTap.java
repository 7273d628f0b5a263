/*
 * Describes a tap on a target view, with a flag for whether the tap drew a response. The builder
 * tags itself as type 6, build() copies both fields, and handle() logs them.
 */
package com.solraren.android.sdk;

public final class UnresponsiveTap extends Event {
    public final String lastViewInfo;
    public final boolean unresponsive;

    public UnresponsiveTap(UnresponsiveTapBuilder builder) {
        super(builder);
        lastViewInfo = builder.getLastViewInfo();
        unresponsive = builder.isUnresponsive();
    }

    @Override
    public final void handle() {
        // The %s format prints the boolean as true or false.
        logger.logFormatted("Tap - Target: {Last view info: %s} - Unresponsive: %s", ViewInfo.format(lastViewInfo), unresponsive);
    }

    public static final class UnresponsiveTapBuilder extends Event.Builder<UnresponsiveTap> {
        /**
         * Stays false unless the builder field is set explicitly.
         */
        public boolean unresponsive;
        public String lastViewInfo;

        public UnresponsiveTapBuilder() {
            setType(6);
        }

        @Override
        public final Event build() {
            return new UnresponsiveTap(this);
        }

        public final boolean isUnresponsive() {
            return unresponsive;
        }

        public final String getLastViewInfo() {
            return lastViewInfo;
        }
    }
}
