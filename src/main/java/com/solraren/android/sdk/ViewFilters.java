package com.solraren.android.sdk;

import android.app.Activity;
import android.view.View;

import androidx.core.util.Predicate;

import java.util.HashSet;

/**
 * Static filters for activities and views.
 */
public final class ViewFilters {

    /**
     * If true, uses the view ID as the main check in the view filter, otherwise
     * the view filter uses a comparison on the view name.
     */
    public static final Boolean useIdCheck = true;

    public static final HashSet<Class<?>> activityClasses = new HashSet<>();
    public static final HashSet<Class<?>> viewClasses = new HashSet<>();
    public static final HashSet<String> excludedViewNames = new HashSet<>();

    static {
        // Populate excluded view name set.
        // this is only used if useIdCheck is false
        excludedViewNames.add("navigationBarBackground");
    }

    public static final Predicate<Activity> activityFilter = new Predicate<Activity>() {
        @Override
        public boolean test(Activity activity) {
            // Exact class match only; subclasses of a registered class are not matched.
            return activityClasses.contains(activity.getClass());
        }
    };

    public static final Predicate<View> viewFilter = new Predicate<View>() {
        @Override
        public boolean test(View view) {
            // A view whose exact class is registered always passes, before any id or name check.
            if (!viewClasses.contains(view.getClass())) {
                if (!useIdCheck) {
                    // "unknown" is used as a default value.
                    String name = ViewUtils.getResourceNameOrDefault(view, "unknown");
                    return excludedViewNames.contains(name);
                } else {
                    // With useIdCheck true, only the system navigation bar background passes among
                    // unregistered views.
                    return android.R.id.navigationBarBackground == view.getId();
                }
            }
            return true;
        }
    };

    public static Predicate<Activity> getActivityFilter() {
        return activityFilter;
    }

    public static Predicate<View> getViewFilter() {
        return viewFilter;
    }
}
