/*
 * Depth-first, pre-order traversal of a view hierarchy. Each group is reported through onViewGroup
 * before its children, and leaf views are reported through onView. The root is visited whatever
 * its visibility.
 */
package com.solraren.android.sdk;

import android.view.View;
import android.view.ViewGroup;

public final class ViewTreeWalker {
    public final ViewVisitor visitor;

    public interface ViewVisitor {
        void onView(View view);

        void onViewGroup(ViewGroup viewGroup);
    }

    public ViewTreeWalker(ViewVisitor visitor2) {
        this.visitor = visitor2;
    }

    public final void walk(ViewGroup viewGroup) {
        this.visitor.onViewGroup(viewGroup);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            // 0 is View.VISIBLE, so INVISIBLE and GONE children are skipped together with their
            // entire subtree.
            if (child.getVisibility() == 0) {
                if (child instanceof ViewGroup) {
                    walk((ViewGroup) child);
                } else {
                    this.visitor.onView(child);
                }
            }
        }
    }
}
