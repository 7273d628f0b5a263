/*
 * Implements Callback so that each call reads the current entries from the supplier and looks only
 * at the first one. If that entry's metadata has type 1, it drops the in-memory cached value at
 * once and queues deletion of the cache file on the store's executor.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

/**
 * Flushes the cache if the list of entries starts with an entry of type 1.
 */
public final class CacheFlusher implements Callback {

    public final CacheStore cache;
    public final EntrySupplier entriesSupplier;

    public CacheFlusher(@NonNull final CacheStore cache, @NonNull final EntryProvider entryProvider) {
        this.cache = cache;
        entriesSupplier = entryProvider;
    }

    @Override
    public final void call() {
        final List<CachedEvent> unsentEvents = (List<CachedEvent>) entriesSupplier.get();

        // An empty list, a null first entry or null metadata leaves the cache untouched.
        if (!unsentEvents.isEmpty() && unsentEvents.get(0) != null) {
            CachedEvent.Metadata debouncerBuilder = unsentEvents.get(0).metadata;
            if (debouncerBuilder != null && debouncerBuilder.type == 1) {
                // Cleared on the calling thread right away, while the file is removed later on the
                // executor thread.
                cache.cachedValue = null;
                // delete the cache file in the background
                cache.executor.submit(new Runnable() {
                    @Override
                    public final void run() {
                        // The cache file reference is read when the task runs, not when it is
                        // submitted.
                        final CacheFile cacheFile = cache.cacheFile;
                        cacheFile.fileManager.delete(new File(cacheFile.path));
                    }
                });
            }
        }
    }
}
