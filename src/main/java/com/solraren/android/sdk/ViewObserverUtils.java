/*
 * Removes a global layout listener from the given view tree observer by passing the call straight
 * through.
 */
package com.solraren.android.sdk;

import android.view.ViewTreeObserver;

public final class ViewObserverUtils {
    public static void removeLayoutListener(final ViewTreeObserver observer, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
