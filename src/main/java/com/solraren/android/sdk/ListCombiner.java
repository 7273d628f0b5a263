/*
 * Chooses the event list to use from a current list and an optional replacement.
 */
package com.solraren.android.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListCombiner implements Combiner<List<Event2>, Optional<List<Event2>>, List<Event2>> {
    public final EventProvider owner;
    public final List fallback;

    public ListCombiner(DefaultEventProvider owner, ArrayList fallbackList) {
        this.owner = owner;
        this.fallback = fallbackList;
    }

    @Override
    public final Object combine(Object o, Object o1) {
        List current = (List) o;
        Optional optional = (Optional) o1;
        // A current list holding only the owner's default event gives the fallback list. Otherwise
        // the optional's list is used, or a one-item list of the default event when the optional
        // is empty.
        return current.size() == 1 && current.get(0) == owner.defaultEvent
                ? fallback
                : optional.isPresent()
                ? (List<Event2>) optional.get()
                : Collections.singletonList(owner.defaultEvent);
    }
}
