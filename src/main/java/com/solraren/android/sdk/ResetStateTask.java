/*
 * Task that empties its owner's views. When the owner has a state with a listener, it also reports
 * that state's result, name and enabled flag to the listener.
 */
package com.solraren.android.sdk;

import android.util.SparseArray;

public final class ResetStateTask extends TaskRunner.Task {
    public final ExternalViewsProcessor owner;

    public ResetStateTask(SparseArray tasks, ExternalViewsProcessor owner2) {
        super(tasks);
        this.owner = owner2;
    }

    @Override
    public final void execute() {
        // The views are cleared even when there is no state to report.
        this.owner.views.clear();
        ExternalViewsProcessor.State state = this.owner.state;
        if (state != null) {
            ExternalViewsListener listener = state.listener;
            // The listener is cast to ExternalViewsListenerImpl, so any other implementation
            // stored here would throw ClassCastException.
            if (listener != null) {
                CaptureResult result = state.result;
                String name = state.name;
                boolean enabled = state.option.isEnabled();
                ((ExternalViewsListenerImpl) listener).onStateChanged(result, name, enabled);
            }
        }
    }
}
