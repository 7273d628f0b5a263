// Stand-in: the user-research SDK's holder of one shared engine object (outside code, not served).
package com.zalviria.sdk;

public class LogQueue<T> {
    private final T value;

    public LogQueue(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
