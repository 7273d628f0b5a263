/*
 * Event of type 2 created through its nested builder; handling it only logs "App hide".
 */
package com.solraren.android.sdk;

public final class AppHideAction extends Event {

    public static final class AppHideBuilder extends Event.Builder<AppHideAction> {

        public AppHideBuilder() {
            setType(2);
        }

        @Override
        public final Event build() {
            return new AppHideAction(this);
        }
    }

    @Override
    public final void handle() {
        logger.log("App hide");
    }

    public AppHideAction(AppHideBuilder b) {
        super(b);
    }
}
