/*
 * Merges several ObservableSource instances into one observable. After resumeAll registers this
 * object with each source, a callback from any of them triggers this object's own notifyCallbacks.
 * pauseAll unregisters it from every source.
 */
package com.solraren.android.sdk;

public final class CompositeAction extends ObservableBase implements Callback {
    public final ObservableSource[] actions;

    @Override
    public final void call() {
        notifyCallbacks();
    }

    public final void pauseAll() {
        for (ObservableSource action : this.actions) {
            action.removeCallback(this);
        }
    }

    public final void resumeAll() {
        for (ObservableSource action : this.actions) {
            action.addCallback(this);
        }
    }

    public CompositeAction(int maxSilentPeriod, ObservableSource... actions2) {
        super(maxSilentPeriod);
        this.actions = actions2;
    }
}
