/*
 * Truncating long division (7/2 = 3) that returns 0 when the divisor is 0.
 */
package com.solraren.android.sdk;

public final class LongMath {
    public static final long safeDivide(long dividend, long divisor) {
        return divisor != 0 ? dividend / divisor : 0;
    }
}
