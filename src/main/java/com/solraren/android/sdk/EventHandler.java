/*
 * Keeps one Handler per thread, held weakly, and routes each message by its what code. Codes 0 and
 * 1 activate or deactivate a TimerNode, and 4 and 5 start or stop a ScheduledTask. Code 2
 * throttles a node and hands its data to each observer's own handler. Code 3 runs a callback
 * queued through scheduleCallback. The registry collapses repeated schedules of one callback into
 * a single call.
 */
package com.solraren.android.sdk;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public final class EventHandler extends Handler {

    /**
     * Because only a weak reference is kept, a thread's handler can be collected once nothing else
     * holds it, and the next getInstance then builds a new one.
     */
    public static final ThreadLocal<WeakReference<EventHandler>> instances = new ThreadLocal<>();
    /**
     * Holds callback/result pairs between scheduleCallback and the code-3 message that runs them.
     */
    public final ListenerRegistry callbacks = new ListenerRegistry<>();

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must run
     * on a thread that has a Looper.
     */
    public static EventHandler getInstance() {
        // get the local instance and return if a valid and alive instance exists
        EventHandler localInstance = null;
        final ThreadLocal<WeakReference<EventHandler>> threadLocal = instances;
        final WeakReference<EventHandler> reference = threadLocal.get();
        if (reference != null) {
            localInstance = reference.get();
        }
        if (localInstance != null) {
            return localInstance;
        }

        // create the new instance
        EventHandler instance = new EventHandler();

        // store the instance as a weak reference
        threadLocal.set(new WeakReference<>(instance));

        return instance;
    }

    /**
     * A message is posted only when add reports the callback as new; a second schedule before
     * delivery only records another result, and both are served by the one call.
     */
    public final synchronized void scheduleCallback(com.solraren.android.sdk.Callback callback, Object result) {
        if (callbacks.add(callback, result)) {
            obtainMessage(3, callback).sendToTarget();
        }
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The what codes below are fixed: senders must pass a TimerNode for 0 to 2, a
                // Callback for 3 and a ScheduledTask for 4 and 5.
                TimerNode node = (TimerNode) message.obj;
                node.activate();
                break;
            case 1:
                node = (TimerNode) message.obj;
                node.deactivate();
                break;
            case 2:
                node = (TimerNode) message.obj;
                // The node's data lock is held while reading and clearing pending and while
                // walking the observers.
                synchronized (node.data) {
                    if (node.pending) {
                        if (node.throttleMs > 0) {
                            long now = SystemClock.elapsedRealtime();
                            long elapsed = now - node.lastDispatchTime;
                            // Example: with throttleMs 500, a last dispatch at 1000 and now at
                            // 1300, elapsed is 300, so message 2 is re-sent after 200 and pending
                            // stays true.
                            if (elapsed < node.throttleMs) {
                                Handler handler = node.handler;
                                handler.sendMessageDelayed(handler.obtainMessage(2, node), node.throttleMs - elapsed);
                                break;
                            }
                            node.lastDispatchTime = now;
                        }
                        node.pending = false;
                        // observers is a flat array of callback/handler pairs, so each callback is
                        // scheduled on its paired handler's thread.
                        for (int i = 0; i < node.observers.length; i += 2) {
                            com.solraren.android.sdk.Callback callback = (com.solraren.android.sdk.Callback) node.observers[i];
                            EventHandler handler = (EventHandler) node.observers[i + 1];
                            if (callback != null) { // The entry might be empty after a callback has been removed.
                                handler.scheduleCallback(callback, node.data);
                            }
                        }
                    }
                }
                break;
            case 3:
                com.solraren.android.sdk.Callback callback = (com.solraren.android.sdk.Callback) message.obj;
                // The callback runs only if it is still registered, so one removed before delivery
                // is skipped; removeListener clears all its pairs, so it runs once.
                if (callbacks.removeListener(callback)) {
                    callback.call();
                }
                break;
            case 4:
                ((ScheduledTask) message.obj).start();
                break;
            case 5:
                ((ScheduledTask) message.obj).stop();
                break;
        }
    }
}
