// Stand-in for the SDK's missing screen-view event (type 4): the screen name the app gave, its
// custom variables and the time on screen, built like the vendored Event subclasses.
package com.solraren.android.sdk;

import com.solraren.android.api.model.CustomVar;

public final class ScreenViewEvent extends Event {
    public final String screenName;
    public final int screenLoad;
    public final CustomVar[] customVars;

    public ScreenViewEvent(Builder builder) {
        super(builder);
        screenName = builder.screenName;
        screenLoad = builder.time;
        customVars = builder.customVars;
    }

    @Override
    public final void handle() {
        logger.logFormatted("Screen view - %s", screenName);
    }

    public static final class Builder extends Event.Builder<ScreenViewEvent> implements ScreenViewData.Listener {
        public int time;
        public String screenName = "";
        public CustomVar[] customVars = new CustomVar[0];
        public int previousScreenEventId;

        public Builder(int previousScreenEventId) {
            setType(4);
            this.previousScreenEventId = previousScreenEventId;
        }

        @Override
        public final int getPreviousScreenEventId() {
            return previousScreenEventId;
        }

        @Override
        public final Event build() {
            return new ScreenViewEvent(this);
        }
    }
}
