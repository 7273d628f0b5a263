// Stand-in: the web-analytics SDK's DataCaptureType setting (outside code, not served); only the called value.
package com.ixmefen.android;

public enum DataCaptureType {
    AUTOMATIC
}
