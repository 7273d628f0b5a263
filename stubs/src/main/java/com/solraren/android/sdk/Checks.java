// Stand-in for the SDK's missing precondition helper.
package com.solraren.android.sdk;

public final class Checks {
    private Checks() {}

    public static Object notNull(Object value) {
        if (value == null) throw new NullPointerException("value must not be null");
        return value;
    }
}
