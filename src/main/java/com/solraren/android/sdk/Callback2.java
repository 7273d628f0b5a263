/*
 * Callback with a single no-argument run method and two type parameters.
 */
package com.solraren.android.sdk;

public interface Callback2<TFirst, TSecond> {
    void run();
}
