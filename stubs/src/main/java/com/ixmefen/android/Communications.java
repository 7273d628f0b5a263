// Stand-in: the web-analytics SDK's Communications setting (outside code, not served); only the called value.
package com.ixmefen.android;

public enum Communications {
    REAL_TIME
}
