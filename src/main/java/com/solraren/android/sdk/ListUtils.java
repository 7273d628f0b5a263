/*
 * Builds a one-element unmodifiable list; a null element throws NullPointerException.
 */
package com.solraren.android.sdk;

import java.util.List;

public abstract class ListUtils {

    public static List singletonList(Object object) {
        return ArrayUtils.asUnmodifiableList(new Object[]{object});
    }

}
