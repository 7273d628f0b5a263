// Stand-in: the web-analytics SDK's cached reflective method handle (outside code, not served).
package com.ixmefen.android.automatic;

import java.lang.reflect.Method;

public class ReflectedMethod {
    final boolean available;
    final Method method;

    ReflectedMethod(boolean available, Method method) {
        this.available = available;
        this.method = method;
    }
}
