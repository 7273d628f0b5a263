// Stand-in for the SDK's missing custom-error event: an error the app reports, with its message,
// type, code and attributes.
package com.solraren.android.sdk;

import java.util.Map;

public final class CustomErrorEvent extends Event {
    public final String message;
    public final String errorType;
    public final Long errorCode;
    public final Map<String, String> customAttributes;

    public CustomErrorEvent(Builder builder) {
        super(builder);
        message = builder.message;
        errorType = builder.errorType;
        errorCode = builder.errorCode;
        customAttributes = builder.customAttributes;
    }

    @Override
    public final void handle() {
        logger.logFormatted("Custom error - %s", message);
    }

    public static final class Builder extends Event.Builder<CustomErrorEvent> {
        public String message;
        public String errorType;
        public Long errorCode;
        public Map<String, String> customAttributes = java.util.Collections.emptyMap();

        @Override
        public final Event build() {
            return new CustomErrorEvent(this);
        }
    }
}
