/*
 * Lists the two send modes a caller can pick: regular or forced.
 */
package com.solraren.android.sdk;

public enum SendMode {
    REGULAR,
    FORCED
}
