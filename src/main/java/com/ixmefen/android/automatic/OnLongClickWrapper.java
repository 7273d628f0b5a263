/*
 * Captures long clicks by replacing a view's long-click and touch listeners with one wrapper that
 * lets the app's own long-click listener decide first. Only when that listener returns true,
 * consuming the long click, is a click reported to the capture API, with a copy of the touch event
 * held by BaseOnTouchWrapper. wrapLongClickListener installs the wrapper after eligibility checks,
 * unwrapLongClickListener restores the saved listeners, and hasOriginalLongClickListener looks
 * through the wrapper to the displaced listener.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;
import com.ixmefen.android.automatic.ListenerStates.ListenerType;

public class OnLongClickWrapper extends BaseOnTouchWrapper implements OnLongClickListener, WrappedListener {
    /**
     * Displaced app listener; when it is null, onLongClick returns false and captures nothing.
     */
    private final OnLongClickListener originalLongClickListener;

    public OnLongClickWrapper(OnLongClickListener originalLongClickListener, OnTouchListener wrappedTouchListener) {
        super(wrappedTouchListener);

        this.originalLongClickListener = originalLongClickListener;
    }

    /**
     * True when the app set a long-click listener, judged through our wrapper for wrapped views;
     * no listener, a wrapper around null, or any error all give false.
     */
    public static boolean hasOriginalLongClickListener(View v) {
        try {
            OnLongClickListener onLongClickListener = AutoUtils.getOnLongClickListener(v);

            // if the listener is one of our wrappers then check the listener it wraps.
            if (onLongClickListener instanceof WrappedListener) {
                return ((OnLongClickWrapper) onLongClickListener).originalLongClickListener != null;
            }else if (onLongClickListener != null) {
                return true;
            }
        } catch (Throwable t) {
            Utils.logError(t);
        }
        return false;
    }

    /**
     * Utility method that removes this wrapper from a given view.
     *
     * @param v The view whose long click listener will be unwrapped
     */
    public static void unwrapLongClickListener(View v) {
        try {
            OnLongClickListener onLongClickListener = AutoUtils.getOnLongClickListener(v);
            OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(v);

            // There is nothing to restore without a long-click listener, so the touch listener is
            // then left as it is.
            if (onLongClickListener == null) {
                return;
            }

            if (onLongClickListener instanceof WrappedListener) {
                v.setOnLongClickListener(((OnLongClickWrapper) onLongClickListener).originalLongClickListener);
            }
            if (onTouchListener instanceof OnLongClickWrapper) {
                v.setOnTouchListener(((OnLongClickWrapper) onTouchListener).getWrappedTouchListener());
            }
        } catch (Throwable t) {
            Utils.logError(t);
        }
    }

    // Wraps the long click and touch listeners of the given view so that its long clicks are captured.
    public static boolean wrapLongClickListener(View v, ListenerStates listenerStates) {
        try {
            OnLongClickListener onLongClickListener = AutoUtils.getOnLongClickListener(v);
            OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(v);

            // if they attached one of our wrapped listeners then don't wrap it again.
            if (onLongClickListener instanceof WrappedListener) {
                // An existing wrapper counts as success, so repeated passes do not nest wrappers.
                return true;
            } else if (onLongClickListener != null) {
                // leave HTC internal listener implementations alone.
                try {
                    String clickListenerClassName = onLongClickListener.getClass().getCanonicalName();
                    if (clickListenerClassName != null && clickListenerClassName.startsWith("com.htc.internal")) {
                        return true;
                    }
                } catch (Throwable t) {
                    Utils.logWarning(t);
                }
            }

            // Only wrap documented views or views we are interested in.
            boolean isDocumentedView = ((Utils.getConfiguration().isDocumentedView(v)) || AutoUtils.shouldInstrumentView(v));
            if (!isDocumentedView) {
                return false;
            }

            // Prevent wrapping if it looks like it could happen
            // on a widget that uses a Radio button as a delegate
            if (AutoUtils.usesRadioButtonDelegate(v)) {
                return true;
            }

            // Prevent wrapping if it looks like it could happen
            // on a widget that uses a FocusControl RelativeLayout
            if (AutoUtils.isFocusControlLayout(v)) {
                // Unlike click wrapping, a focus-control layout is always left alone here, with no
                // configuration switch.
                return true;
            }

            // Prevent wrapping if it looks like it could happen
            // on a widget that uses a DelegateView
            if (AutoUtils.usesDelegateView(v)) {
                return true;
            }

            // Long clicks need both the click and long-click states enabled; either one off
            // returns false.
            if (!listenerStates.isEnabled(ListenerType.CLICK, true)
                    || !listenerStates.isEnabled(ListenerType.LONG_CLICK, true)) {
                return false;
            }

            // Stop EditTexts from having their click listeners wrapped.
            if (!(v instanceof EditText)) {
                // An EditText passes every check but is never wrapped, yet this still returns
                // true, whereas click wrapping returns false for it early.
                final OnLongClickWrapper longTouchWrapper = new OnLongClickWrapper(onLongClickListener, onTouchListener);
                v.setOnLongClickListener(longTouchWrapper);
                v.setOnTouchListener(longTouchWrapper);
            }
            return true;
        } catch (Throwable t) {
            Utils.logError(t);
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Starts false, so a missing app listener leaves the long click unconsumed and uncaptured.
        boolean simulateClick = false;
        // Exceptions from markInteraction or the app listener are not caught here; the finally
        // block still clears the held touch event before they propagate.
        try {
            AutoInstrument.markInteraction(v, false);

            // call the original onLongClick handler
            if (originalLongClickListener != null) {
                simulateClick = originalLongClickListener.onLongClick(v);
            }
        } finally {
            // Capture is tied to the app's verdict: a listener returning true gets one click
            // captured, while false leaves the event to the view's normal handling with nothing
            // captured.
            if (simulateClick) {
                try {
                    MotionEvent triggeringMotionEvent = null;
                    if (getLastTouchEvent() != null) {
                        triggeringMotionEvent = MotionEvent.obtain(getLastTouchEvent());
                    }
                    AutoUtils.getPrivateApi().captureClick(v, triggeringMotionEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
                } catch (Throwable t) {
                    Utils.logError(t);
                }
            }

            setLastTouchEvent(null);
        }
        // Returning the app's result keeps the framework's consumed-or-not decision the same as
        // without the wrapper.
        return simulateClick;
    }
}
