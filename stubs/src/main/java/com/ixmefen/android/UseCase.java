// Stand-in: the web-analytics SDK's UseCase setting (outside code, not served); only the called value.
package com.ixmefen.android;

public enum UseCase {
    MARKETING
}
