// Stand-in: the web-analytics SDK's OperationalMode setting (outside code, not served); only the called value.
package com.ixmefen.android;

public enum OperationalMode {
    LIVE
}
