/*
 * Models a JavaScript error as an Event, holding message, source, line, column, origin and
 * timestamp in final fields. The nested builder gathers these values through setters, except
 * origin, which only markWebView sets. build() copies the builder's current state into a new
 * event, and handle() logs every field at info level on one space-separated line.
 */
package com.solraren.android.sdk;

import androidx.annotation.Nullable;

public final class JavascriptErrorEvent extends Event {
    public final String message;
    public final String source;
    public final Integer line;
    public final Integer column;
    public final String origin;
    public final Long timestamp;

    public JavascriptErrorEvent(final JavascriptErrorEventBuilder builder) {
        super(builder);
        message = builder.getMessage();
        source = builder.getSource();
        line = builder.getLine();
        column = builder.getColumn();
        origin = builder.getOrigin();
        // The timestamp is read from the builder field directly rather than through a getter,
        // since the builder offers none for it.
        timestamp = builder.timestamp;
    }

    @Override
    public final void handle() {
        // Unset fields print as "null" through string concatenation, for example
        // "JavascriptErrorEvent app.js Boom 12 null null null".
        logger.info(
                "JavascriptErrorEvent "
                        + source
                        + " "
                        + message
                        + " "
                        + line
                        + " "
                        + column
                        + " "
                        + origin
                        + " "
                        + timestamp);
    }

    /**
     * Every field starts null and stays null unless its setter (or markWebView for origin) is
     * called before build.
     */
    public static final class JavascriptErrorEventBuilder extends Builder<JavascriptErrorEvent> {
        @Nullable public String message;
        @Nullable public String source;
        @Nullable public Integer line;
        @Nullable public Integer column;
        @Nullable public String origin;
        @Nullable public Long timestamp;

        public JavascriptErrorEventBuilder() {
            // Every builder starts with event type 26.
            setType
                    (26);
        }

        @Override
        public final Event build() {
            // Each call creates a fresh event from the builder's state at that moment.
            return new JavascriptErrorEvent(this);
        }

        public final void setLine(Integer line) {
            this.line = line;
        }

        public final void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }

        public final void setSource(String source) {
            this.source = source;
        }

        public final void setColumn(Integer column) {
            this.column = column;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        @Nullable
        public final Integer getLine() {
            return line;
        }

        @Nullable
        public final String getSource() {
            return source;
        }

        @Nullable
        public final Integer getColumn() {
            return column;
        }

        @Nullable
        public final String getMessage() {
            return message;
        }

        public final void markWebView() {
            // Origin is either null or "webview"; no other value can be set through the builder.
            origin = "webview";
        }

        @Nullable
        public final String getOrigin() {
            return origin;
        }
    }
}
