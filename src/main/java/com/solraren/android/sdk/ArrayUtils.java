/*
 * Copies an array into an unmodifiable list and rejects null elements.
 */
package com.solraren.android.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ArrayUtils {

    public static List asUnmodifiableList(Object[] array) {
        List list = new ArrayList(array.length);
        for (Object element : array) {
            // A null element throws NullPointerException partway through the copy, so no list is
            // returned.
            list.add(Objects.requireNonNull(element));
        }
        return Collections.unmodifiableList(list);
    }
}
