package com.solraren.android.sdk;

/**
 * Event of type 24 created through its nested builder; handle() only writes "LastEvent" to the
 * logger inherited from Event.
 */
public final class LastEventAction extends Event {

    public static final class LastEventBuilder extends Event.Builder<LastEventAction> {

        public LastEventBuilder() {
            setType(24);
        }

        @Override
        public final Event build() {
            return new LastEventAction(this);
        }
    }

    @Override
    public final void handle() {
        logger.log("LastEvent");
    }

    public LastEventAction(LastEventBuilder b) {
        super(b);
    }
}
