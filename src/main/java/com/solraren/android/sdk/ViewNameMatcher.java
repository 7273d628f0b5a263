/*
 * Visitor that records, in the owner's matchedView, a ViewDescriptor for each visited view whose
 * fully qualified class name contains the filter. A later match overwrites an earlier one, so the
 * last match in walk order is what remains. View groups are tested in the same way as leaf views.
 */
package com.solraren.android.sdk;

import android.view.View;
import android.view.ViewGroup;

public final class ViewNameMatcher implements ViewTreeWalker.ViewVisitor {
    public final String classNameFilter;
    public final MatchedViewHolder owner;

    public ViewNameMatcher(MatchedViewHolder owner, String classNameFilter) {
        this.owner = owner;
        this.classNameFilter = classNameFilter;
    }

    @Override
    public final void onView(View v) {
        // getName includes the package, so the filter can also match the package part of the name.
        if (v.getClass().getName().contains(this.classNameFilter)) {
            this.owner.matchedView = new ViewDescriptor(v);
        }
    }

    @Override
    public final void onViewGroup(ViewGroup group) {
        onView(group);
    }
}
