/*
 * Converts a one-based position to zero-based, so 5 becomes 4.
 */
package com.solraren.android.sdk;

public final class IndexUtils {
    public static int toZeroBased(final int position) {
        // throw null raises a NullPointerException, so position 0 fails instead of returning -1.
        if (position == 0) {
            throw null;
        }

        return position - 1;
    }
}
