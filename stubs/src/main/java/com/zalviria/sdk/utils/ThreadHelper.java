// Stand-in: the user-research SDK's thread helper (outside code, not served); the close-app receiver
// holds one and calls nothing on it.
package com.zalviria.sdk.utils;

public class ThreadHelper {
}
