/*
 * Index-based iterator over a Collection2 whose hasNext stops at the collection's size.
 */
package com.solraren.android.sdk;

public final class CollectionIterator extends Collection2.BaseIterator {
    public final Collection2 source;
    public int index = 0;
    public final int size;

    public CollectionIterator(Collection2 collection) {
        this.source = collection;
        // The size is read once here, so elements added or removed later do not change where
        // hasNext stops.
        this.size = this.source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
