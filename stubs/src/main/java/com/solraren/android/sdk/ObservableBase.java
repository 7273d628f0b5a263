// Stand-in for the SDK's missing observable base: keeps its callbacks and, on a change, has the
// vendored EventHandler of the calling thread run each of them once on that thread's looper.
package com.solraren.android.sdk;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableBase implements ObservableSource {
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

    public ObservableBase() {
    }

    public ObservableBase(int maxSilentPeriod) {
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.addIfAbsent(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public final void notifyCallbacks() {
        for (Callback callback : callbacks) {
            EventHandler.getInstance().scheduleCallback(callback, this);
        }
    }
}
