/*
 * Single-method callback that takes a value as a plain Object; T does not constrain the argument.
 */
package com.solraren.android.sdk;

public interface ValueConsumer<T> {
    void accept(Object value);
}
