/*
 * Reverses int ordering by swapping arguments, so compareDescending(3, 5) is positive.
 */
package com.solraren.android.sdk;

public final class IntCompareUtils {
    public static int compareDescending(final int a, final int b) {
        return Integer.compare(b, a);
    }
}
