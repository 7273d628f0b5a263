/*
 * Models a slow swipe gesture, mirroring the fast swipe shape. The builder tags itself as type 9
 * and carries the last view info, direction, duration and distance. build() freezes those values
 * into final event fields. handle() logs the direction as a word, along with the formatted target
 * view info.
 */
package com.solraren.android.sdk;

public final class SlowSwipeEvent extends Event {

    public final String lastViewInfo;
    public final int direction;
    public final int durationMs;
    public final int distance;

    public SlowSwipeEvent(SlowSwipeBuilder builder) {
        super(builder);
        lastViewInfo = builder.getLastViewInfo();
        direction = builder.getDirection();
        durationMs = builder.getDurationMs();
        distance = builder.getDistance();
    }

    @Override
    public final void handle() {
        // Codes 1, 2, 3 and 4 read as Up, Down, Left and Right. Every other code, including the
        // unset default of 0, reads as Complex.
        logger.logFormatted("Swipe %s Slow - Target: {Last view info: %s}",
                direction == 1 ? "Up"
                        : direction == 2 ? "Down"
                        : direction == 3 ? "Left"
                        : direction == 4 ? "Right"
                        : "Complex",
                ViewInfo.format(lastViewInfo)
        );
    }

    public static final class SlowSwipeBuilder extends Event.Builder<SlowSwipeEvent> {
        public String lastViewInfo;
        public int direction;
        public int durationMs;
        public int distance;

        public SlowSwipeBuilder() {
            // Type 9 identifies slow swipes, while type 10 is used for fast swipes.
            setType(9);
        }

        @Override
        public final Event build() {
            return new SlowSwipeEvent(this);
        }

        public final int getDirection() {
            return this.direction;
        }

        public final int getDurationMs() {
            return this.durationMs;
        }

        public final int getDistance() {
            return this.distance;
        }

        public final String getLastViewInfo() {
            return lastViewInfo;
        }
    }
}
