/*
 * Models a fast swipe gesture. The builder collects the target view info, direction, duration and
 * distance and tags itself as type 10. build() then copies those values into final fields on the
 * event. handle() writes one readable log line that names the direction and shows the formatted
 * view info.
 */
package com.solraren.android.sdk;

public final class FastSwipeEvent extends Event {

    public final String lastViewInfo;
    public final int direction;
    public final int durationMs;
    public final int distance;

    public FastSwipeEvent(FastSwipeBuilder builder) {
        super(builder);
        lastViewInfo = builder.getLastViewInfo();
        direction = builder.getDirection();
        durationMs = builder.getDurationMs();
        distance = builder.getDistance();
    }

    @Override
    public final void handle() {
        // Direction codes 1 to 4 map to Up, Down, Left and Right. Any other value, including 0
        // from a builder whose direction was never set, logs as Complex.
        logger.logFormatted("Swipe %s Fast - Target: {Last view info: %s}",
                direction == 1 ? "Up"
                        : direction == 2 ? "Down"
                        : direction == 3 ? "Left"
                        : direction == 4 ? "Right"
                        : "Complex",
                ViewInfo.format(lastViewInfo)
        );
    }

    public static final class FastSwipeBuilder extends Event.Builder<FastSwipeEvent> {
        public String lastViewInfo;
        public int direction;
        public int durationMs;
        public int distance;

        public FastSwipeBuilder() {
            // Type 10 marks fast swipes; the slow swipe, long press and tap builders set 9, 8 and
            // 6.
            setType(10);
        }

        @Override
        public final Event build() {
            return new FastSwipeEvent(this);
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
