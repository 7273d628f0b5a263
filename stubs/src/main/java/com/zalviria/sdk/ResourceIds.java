// Stand-in: the user-research SDK's view tags (outside code, not served).
package com.zalviria.sdk;

public class ResourceIds {
    /** Marks the intercept's window, so recordings can leave it out. */
    public static final String interceptViewTag = "zalviria_intercept";
}
