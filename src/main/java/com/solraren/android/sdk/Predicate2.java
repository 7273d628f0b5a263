/*
 * Declares a one-method test that maps any object to a boolean.
 */
package com.solraren.android.sdk;

public interface Predicate2<T> {
    /**
     * Takes Object rather than T, so callers may pass any value.
     */
    boolean apply(Object value);
}
