/*
 * Represents a long press gesture. The builder tags itself as type 8 and holds the last view info.
 * build() copies that info into the event, and handle() logs it in formatted form.
 */
package com.solraren.android.sdk;

public final class LongPressEvent extends Event {

    public final String lastViewInfo;

    public LongPressEvent(LongPressBuilder builder) {
        super(builder);
        lastViewInfo = builder.getLastViewInfo();
    }

    @Override
    public final void handle() {
        logger.logFormatted("Long press - Target: {Last view info: %s}", ViewInfo.format(lastViewInfo));
    }

    public static final class LongPressBuilder extends Event.Builder<LongPressEvent> {
        public String lastViewInfo;

        public LongPressBuilder() {
            // Type 8 sets long presses apart from the tap and swipe builders.
            setType(8);
        }

        @Override
        public final Event build() {
            return new LongPressEvent(this);
        }

        public final String getLastViewInfo() {
            return lastViewInfo;
        }
    }
}
