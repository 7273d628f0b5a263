package com.solraren.android.sdk;

public final class StringBuilderUtils {
    /**
     * Builds str, then the decimal int, then str2; for example ("a", 5, "b") gives "a5b".
     */
    public static StringBuilder concat(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }
}
