/*
 * Empty interface declaring no methods; implementing it adds only a type.
 */
package com.solraren.android.sdk;

public interface SessionMarker {
}
