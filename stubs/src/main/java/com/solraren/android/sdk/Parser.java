// Stand-in for the parse-error type of the SDK's shaded protobuf runtime (missing).
package com.solraren.android.sdk;

public final class Parser {
    private Parser() {}

    public static class ParseException2 extends java.io.IOException {
        public ParseException2(String message) {
            super(message);
        }
    }
}
