// Stand-in: the user-research SDK's view helpers (outside code, not served).
package com.zalviria.sdk.utils;

import android.view.ViewGroup;

public class ViewUtils {
    /** Lets the layout's children fill it. */
    public static void setupLayout(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            ViewGroup.LayoutParams params = layout.getChildAt(i).getLayoutParams();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        layout.requestLayout();
    }
}
