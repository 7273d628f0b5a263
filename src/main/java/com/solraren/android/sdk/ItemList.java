package com.solraren.android.sdk;

import java.util.List;

/**
 * List extension declaring asList, addObserver, copy and elementAt, without any implementation.
 */
public interface ItemList<E> extends List<E> {
    List<E> asList();

    void addObserver(ListObserver observer);

    ItemList<E> copy();

    E elementAt(int i);
}
