// Stand-in for the SDK's missing timer node: the state the vendored EventHandler reads to throttle
// and deliver a node's value to its observers (callback and handler pairs).
package com.solraren.android.sdk;

import android.os.Handler;

public class TimerNode {
    public final Object data;
    public final Handler handler;
    public final long throttleMs;
    public Object[] observers = new Object[0];
    public boolean pending;
    public boolean active;
    public long lastDispatchTime;

    public TimerNode(Object data, Handler handler, long throttleMs) {
        this.data = data;
        this.handler = handler;
        this.throttleMs = throttleMs;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }
}
