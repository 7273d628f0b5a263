/*
 * Builds a new list holding only the events whose id is in the allowed set. Input order is kept,
 * and the result starts with the input's size as its capacity.
 */
package com.solraren.android.sdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetFilterFunction implements Function5<List<Event2>, List<Event2>> {
    public final Set allowedIds;

    public SetFilterFunction(HashSet set) {
        allowedIds = set;
    }

    @Override
    public final Object apply(Object input) {
        List items = (List) input;
        ArrayList result = new ArrayList<>(items.size());
        for (Event2 event : (List<Event2>) items) {
            // Matching uses the set's contains, so the id type's equals and hashCode decide a
            // match.
            if (allowedIds.contains(event.id)) {
                result.add(event);
            }
        }
        return result;
    }
}
