package com.solraren.android.sdk;

/**
 * Interface with no methods, usable only as a type marker.
 */
public interface TaggedMarker {
}
