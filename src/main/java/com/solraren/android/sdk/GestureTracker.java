/*
 * Classifies one touch gesture from a single MotionEvent. Speed comes from the velocity tracker in
 * dp per second, and distance in dp comes from the event's raw position measured against the
 * stored start point. Duration is measured from downTime. The method picks a type code, resolves a
 * target view from the view chain and passes the result to the listener. It then empties the
 * chain. startX, startY, downTime, velocityTracker and viewChain are public state that
 * onMotionEvent reads but never assigns, so they must be filled before each call.
 */
package com.solraren.android.sdk;

import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

import android.app.Application;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Predicate;

public final class GestureTracker {

    public final Application application;
    public final SdkConfig config;
    public final EmptyMarker eventSink;

    @Nullable public VelocityTracker velocityTracker;
    /**
     * Carries over between calls: when velocityTracker is null, the last computed speed is reused.
     */
    public double velocity;
    public int startX;
    /**
     * Compared against endX and endY, which are in dp, so start coordinates must be stored in dp
     * as well.
     */
    public int startY;
    public int endX;
    public int endY;

    /**
     * If left unset, currentTimeMillis minus Long.MIN_VALUE overflows to a negative duration,
     * which counts as under 500 ms.
     */
    public long downTime = Long.MIN_VALUE;

    public double distance;
    public long duration;
    public ViewChain viewChain;

    @Nullable public GestureListener listener;

    public interface GestureListener {}

    public GestureTracker(
            final Application application, final EmptyMarker eventSink, final SdkConfig config) {
        this.application = application;
        this.eventSink = eventSink;
        this.config = config;
    }

    // ______________________________
    //
    // Public methods
    // ______________________________

    public static View findClickableView(@NonNull final ViewChain viewChain) {
        // Walks from the tail back through previous links and returns the first view that passes
        // both the chain's filter and isClickable. It returns null when none qualifies.
        final Predicate<View> clickable = View::isClickable;

        // walk the chain from its tail back to its head
        for (ViewChain.ViewChainNode viewChainNode = viewChain.tail;
                viewChainNode != null;
                viewChainNode = viewChainNode.previous) {
            final View view = (View) viewChainNode.viewRef.get();

            if (viewChain.filter.test(view) && clickable.test(view)) {
                return view;
            }
        }
        return null;
    }

    public final void onMotionEvent(@NonNull final MotionEvent event) {
        // The pointer at the action index is the one whose velocity is read.
        int pointerId = event.getPointerId(event.getActionIndex());
        int currentX = (int) event.getRawX();
        int currentY = (int) event.getRawY();
        if (velocityTracker != null) {
            // A units value of 1000 gives pixels per second. Adding 0.5 before the int cast rounds
            // positive values to nearest, and the sign is lost later when squaring.
            velocityTracker.computeCurrentVelocity(1000);
            int vX = (int) (velocityTracker.getXVelocity(pointerId) + 0.5f);
            int vY = (int) (velocityTracker.getYVelocity(pointerId) + 0.5f);
            // The result is the Euclidean magnitude, so 300 dp/s across and 400 dp/s down give
            // 500.
            double v =
                    sqrt(
                            pow(FabHelper.pxToDp(vX, application), 2)
                                    + pow(FabHelper.pxToDp(vY, application), 2));
            velocity = v;
        }
        endX = FabHelper.pxToDp(currentX, application);
        endY = FabHelper.pxToDp(currentY, application);
        // For example, start (10,10) and end (40,50) give sqrt(900 + 1600) = 50.
        double dis =
                sqrt(
                        (float) (endY - startY) * (endY - startY)
                                + (float) (endX - startX) * (endX - startX));
        distance = dis;
        duration = System.currentTimeMillis() - downTime;
        // Process data
        final GestureResult result = new GestureResult();
        result.distance = distance;
        result.velocity = velocity;
        // Above 24 dp the gesture gets type 10 when speed exceeds 1000, otherwise 9. At or below
        // 24 dp it gets type 6 under 500 ms, otherwise 8.
        if (result.distance > 24.0) {
            result.type =
                    result.velocity > 1000.0
                            ? 10
                            : 9;
            float leftToRight = endX - startX;
            float topToBottom = endY - startY;
            // Horizontal wins only when strictly larger, so dx=20, dy=20 falls to the vertical
            // branch and gives 2. dx=-30, dy=10 gives 3. Direction is set only in this branch.
            result.direction =
                    Math.abs(leftToRight) > Math.abs(topToBottom)
                            ? (leftToRight > 0
                                    ? 4
                                    : 3)
                            : (topToBottom > 0
                                    ? 2
                                    : 1);
        } else {
            result.type =
                    duration < 500L
                            ? 6
                            : 8;
        }

        // Without a chain, neither target nor unresponsive is assigned.
        if (viewChain != null) {
            View clickableView = findClickableView(viewChain);
            // The fallback is the first filter-passing view from the tail. It is always marked
            // unresponsive, and the target is null if no view passes.
            if (clickableView == null) {
                // fall back to the first accepted view of the chain
                final View fallbackView;
                View candidate = null;
                for (ViewChain.ViewChainNode viewChainNode = viewChain.tail;
                        viewChainNode != null;
                        viewChainNode = viewChainNode.previous) {
                    final View view = (View) viewChainNode.viewRef.get();
                    if (viewChain.filter.test(view)) {
                        candidate = view;
                        break;
                    }
                }
                fallbackView = candidate;

                result.target = fallbackView != null ? new ViewDescriptor(fallbackView) : null;
                result.unresponsive = true;
            } else {
                result.target = new ViewDescriptor(clickableView);
                // A clickable view with no click listener still counts as unresponsive.
                result.unresponsive = !clickableView.hasOnClickListeners();
            }
        }

        // Publish result
        if (listener != null) {
            // Any listener that is not a ResultDispatcher makes this cast throw
            // ClassCastException.
            final ResultDispatcher dispatcher = (ResultDispatcher) listener;
            dispatcher.logger.debug("onGestureDetected() called with result [%s]", result);
            // gestures targeting web or Flutter views are skipped
            final boolean onWebContent =
                    result.target != null
                            && (result.target.getPath().contains(">WebView")
                                    || result.target.getPath().contains(">RNCWebView")
                                    || result.target.getPath().contains(">CapacitorWebView")
                                    || result.target.getPath().contains(">SystemWebView")
                                    || result.target.getPath().contains(">FlutterView"));
            if (!onWebContent) {
                dispatcher.processResult(result);
            }
        }

        // Reset gesture data
        if (viewChain != null) {
            ViewChain.ViewChainNode next;
            // next is saved before unlinking. Each node loses its view reference and both links,
            // leaving an empty chain object in place.
            for (ViewChain.ViewChainNode viewChainNode = viewChain.head;
                    viewChainNode != null;
                    viewChainNode = next) {
                next = viewChainNode.next;
                viewChainNode.viewRef.clear();
                viewChainNode.previous = null;
                viewChainNode.next = null;
            }
            viewChain.head = null;
            viewChain.tail = null;
        }
    }

    /**
     * Passing null turns off publishing, but classification and the chain reset still run.
     */
    public final void setListener(GestureListener gestureListener) {
        listener = gestureListener;
    }
}
