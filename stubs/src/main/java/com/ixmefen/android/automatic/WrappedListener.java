// Stand-in: the web-analytics SDK's marker for its own listener wrappers (outside code, not served).
package com.ixmefen.android.automatic;

public interface WrappedListener {
}
