// Stand-in for the SDK's missing view-info formatter used when gesture events are logged.
package com.solraren.android.sdk;

public final class ViewInfo {
    private ViewInfo() {}

    public static String format(String viewInfo) {
        return viewInfo == null || viewInfo.isEmpty() ? "none" : viewInfo;
    }
}
