// Stand-in for the SDK's missing pooled stream value handed out by ObservableFactory.obtain: the
// per-thread pool slot and the state, count and value that obtain resets.
package com.solraren.android.sdk;

public final class PooledValue {
    public static final ThreadLocal<PooledValue> pool = new ThreadLocal<>();

    public int state;
    public int count;
    public Object value;

    public void setState(int state) {
        this.state = state;
    }
}
