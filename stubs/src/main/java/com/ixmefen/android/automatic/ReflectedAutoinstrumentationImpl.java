// Stand-in: the web-analytics SDK's fragment instrumentation contract (outside code, not served).
package com.ixmefen.android.automatic;

public interface ReflectedAutoinstrumentationImpl {
    boolean registerFragmentCallbacks(Object activity);
}
