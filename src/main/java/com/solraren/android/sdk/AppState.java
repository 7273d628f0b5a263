/*
 * Two-valued state that tells background apart from foreground.
 */
package com.solraren.android.sdk;

public enum AppState {
    BACKGROUND,
    FOREGROUND
}
