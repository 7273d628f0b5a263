/*
 * Contract for objects that expose a text label through getLabel.
 */
package com.solraren.android.sdk;

public interface Labeled {
    String getLabel();
}
