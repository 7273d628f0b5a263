/*
 * Keeps listener/value pairs, compared by identity, in one flat array under a lock. Removal sets
 * slots to null rather than compacting, and add reuses those holes before growing the array.
 */
package com.solraren.android.sdk;

import java.util.Arrays;

public final class ListenerRegistry<K, V> {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    // Flat pairs: listener at even index, its value at the following odd index
    public Object[] entries;

    {
        entries = EMPTY_ARRAY;
    }

    /**
     * Clears every pair held by this listener, whatever its value, and reports whether any was
     * found.
     */
    public final synchronized boolean removeListener(Callback listener) {
        boolean removed = false;
        for (int i = 0; i < entries.length; i += 2) {
            if (entries[i] == listener) {
                entries[i] = null;
                entries[i + 1] = null;
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Scans every pair to find both a free slot and whether this exact listener/value pair is
     * already stored.
     */
    public final synchronized boolean add(Object listener, Object value) {
        boolean firstEntry = true;
        boolean exists = false;
        int slot = -1;
        for (int i = 0; i < entries.length; i += 2) {
            // The last empty slot found wins; when the exact pair exists, its index is used
            // instead and nothing is written.
            if (entries[i] == null) {
                slot = i;
            }
            if (entries[i] == listener) {
                firstEntry = false;
                if (entries[i + 1] == value) {
                    exists = true;
                    slot = i;
                }
            }
        }
        if (slot == -1) {
            slot = entries.length;
            // The array doubles in length, starting at 2 (0, 2, 4, 8 and so on), and the new pair
            // goes at the old length.
            Object[] newEntries = Arrays.copyOf(entries, slot >= 2 ? slot * 2 : 2);
            entries = newEntries;
        }
        if (!exists) {
            entries[slot] = listener;
            entries[slot + 1] = value;
        }
        // Returns true only if the listener had no pair before this call, even when the value was
        // new.
        return firstEntry;
    }

    /**
     * Clears only pairs matching both the listener and the value, leaving the listener's other
     * values registered.
     */
    public final synchronized void removeEntry(Object listener, Object value) {
        for (int i = 0; i < entries.length; i += 2) {
            if (entries[i] == listener && entries[i + 1] == value) {
                entries[i] = null;
                entries[i + 1] = null;
            }
        }
    }
}
