/*
 * Looks up a view's resource entry name and falls back to a given default.
 */
package com.solraren.android.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ViewUtils {

    public static String getResourceNameOrDefault(View view, String defaultValue) {
        Context context = view.getContext();
        int id = view.getId();

        // Ids without a resource entry are skipped
        if (id == 0xFFFFFF || id == 0 || id == -1) {
            return defaultValue;
        }

        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException | NullPointerException e) {
            return defaultValue;
        }
    }
}
