/*
 * Presents an ItemList as a read-only List of String. Reads such as get, elementAt, size, asList
 * and both iterators are forwarded live to the delegate, and each element is cast to String on
 * access. The remove, add and set operations overridden here throw UnsupportedOperationException,
 * as do the mutators inherited from AbstractList. Later changes to the delegate therefore show
 * through this view.
 */
package com.solraren.android.sdk;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@Deprecated
public final class UnmodifiableRawList extends AbstractList<String> implements ItemList<String>, RandomAccess {

    public final ItemList delegate;

    /**
     * Keeps the delegate by reference without copying it.
     */
    public UnmodifiableRawList(ItemList delegate) {
        this.delegate = delegate;
    }

    @Override
    public List asList() {
        return delegate.asList();
    }

    @Override
    public void addObserver(ListObserver observer) {
        // Registering any observer always fails, so callers cannot subscribe through this wrapper.
        throw new UnsupportedOperationException();
    }

    @Override
    public ItemList copy() {
        // Returns this same instance, not a snapshot. A caller holding the result still sees later
        // changes made to the delegate.
        return this;
    }

    @Override
    public String elementAt(int index) {
        // The cast happens on each read, so a non-String element in the delegate throws
        // ClassCastException at access time, not at construction.
        return (String) delegate.elementAt(index);
    }

    @Override
    public String get(int index) {
        return (String) delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            // Each call wraps a fresh delegate iterator, so iteration reflects the delegate's
            // state when it starts.
            private final Iterator<Object> iterator = delegate.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public String next() {
                return (String) iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            // The index is passed straight to the delegate, which does any bounds checking.
            private final ListIterator<Object> listIterator = delegate.listIterator(index);

            @Override
            public void add(String e) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return listIterator.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return listIterator.hasPrevious();
            }

            @Override
            public String next() {
                return (String) listIterator.next();
            }

            @Override
            public int nextIndex() {
                return listIterator.nextIndex();
            }

            @Override
            public String previous() {
                return (String) listIterator.previous();
            }

            @Override
            public int previousIndex() {
                return listIterator.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String e) {
                throw new UnsupportedOperationException();
            }
        };
    }
}
