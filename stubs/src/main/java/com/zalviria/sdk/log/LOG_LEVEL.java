// Stand-in: the user-research SDK's log levels (outside code, not served).
package com.zalviria.sdk.log;

public enum LOG_LEVEL {
    SILENT,
    ERROR,
    WARNING,
    INFO,
    VERBOSE
}
