package com.melrevia.coordinator.notification

import android.view.View

/**
 * OnLayoutChangeListener implementation that wraps a lambda function; two wrappers of the same
 * function are equal, so a new wrapper removes the registered one
 */
data class LayoutChangeListener(
    private val function: (View, Int, Int, Int, Int, Int, Int, Int, Int) -> Unit,
) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // All eight values are forwarded unchanged and in the same order: the new bounds first,
        // then the old bounds.
        function.invoke(
            v,
            left,
            top,
            right,
            bottom,
            oldLeft,
            oldTop,
            oldRight,
            oldBottom
        )
    }
}
