package com.solraren.android.sdk;

/**
 * Final class with no fields, constructors or methods declared.
 */
public final class EmptyUtils {
}
