/*
 * Captures clicks by replacing a view's click and touch listeners with one wrapper that reports
 * each click to the capture API and then does what the view did before. wrapClickListener installs
 * the wrapper after a series of eligibility checks, unwrapClickListener puts the saved listeners
 * back, and hasOriginalClickListener looks through the wrapper to the displaced listener. Because
 * the same object is also the touch listener, onClick can attach a copy of the last touch event
 * held by BaseOnTouchWrapper to the capture and then clear it.
 */
package com.ixmefen.android.automatic;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;
import com.ixmefen.android.automatic.ListenerStates.ListenerType;

public class OnClickWrapper extends BaseOnTouchWrapper implements OnClickListener, WrappedListener {
    /**
     * The app's listener that the wrapper displaced; null when the view had none, and then a click
     * dismisses the dialog instead.
     */
    private final OnClickListener originalClickListener;
    /**
     * Only used when originalClickListener is null; may itself be null, in which case a click is
     * captured and nothing else happens.
     */
    private final Dialog dialog;

    public OnClickWrapper(OnClickListener originalClickListener, OnTouchListener wrappedTouchListener, Dialog dialog) {
        super(wrappedTouchListener);

        this.originalClickListener = originalClickListener;
        this.dialog = dialog;
    }

    /**
     * Answers whether the app set a click listener. For our wrapper it checks the listener the
     * wrapper displaced, so a wrapper around null gives false, as do no listener at all and any
     * error.
     */
    public static boolean hasOriginalClickListener(View v) {
        try {
            OnClickListener onClickListener = AutoUtils.getOnClickListener(v);

            // if the listener is one of our wrappers then check the listener it wraps.
            if (onClickListener instanceof WrappedListener) {
                return ((OnClickWrapper) onClickListener).originalClickListener != null;
            }else if (onClickListener != null) {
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
     * @param v The view whose click listener will be unwrapped
     */
    public static void unwrapClickListener(View v) {
        try {
            OnClickListener onClickListener = AutoUtils.getOnClickListener(v);
            OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(v);

            // With no click listener there is nothing to restore, so the touch listener is left as
            // it is even if it is wrapped.
            if (onClickListener == null) {
                return;
            }

            if (onClickListener instanceof WrappedListener) {
                v.setOnClickListener(((OnClickWrapper) onClickListener).originalClickListener);
            }
            // Checked separately because wrapping replaced both listeners; a touch listener
            // belonging to another wrapper type is left in place.
            if (onTouchListener instanceof OnClickWrapper) {
                v.setOnTouchListener(((OnClickWrapper) onTouchListener).getWrappedTouchListener());
            }
        } catch (Throwable t) {
            Utils.logError(t);
        }
    }

    public static boolean wrapClick(View v, ListenerStates listenerStates) {
        return wrapClickListener(v, listenerStates, null);
    }

    /**
     * Wraps the click and touch listeners of the given view so that its clicks are captured.
     *
     * @param v               the {@link View} instance to wrap
     * @param listenerStates  the current enabled/disabled states of the listeners
     * @param dialogToDismiss A {@link Dialog} to dismiss when the view is clicked and has no
     *                        click listener of its own, or null
     * @return true if the view is wrapped or deliberately left alone, false if it is not
     * eligible for wrapping.
     */
    public static boolean wrapClickListener(View v, ListenerStates listenerStates, Dialog dialogToDismiss) {
        try {
            OnClickListener onClickListener = AutoUtils.getOnClickListener(v);
            OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(v);

            // if they attached one of our wrapped listeners then don't wrap it again.
            if (onClickListener instanceof WrappedListener) {
                // Returning true for an existing wrapper keeps repeated passes over the same view
                // from nesting wrappers.
                return true;
            }  else if (onClickListener != null) {
                // leave HTC internal listener implementations alone.
                try {
                    // getCanonicalName is null for anonymous and local classes, so such listeners
                    // skip the prefix test and can still be wrapped.
                    String clickListenerClassName = onClickListener.getClass().getCanonicalName();
                    if (clickListenerClassName != null && clickListenerClassName.startsWith("com.htc.internal")) {
                        return true;
                    }
                } catch (Throwable t) {
                    Utils.logWarning(t);
                }
            }

            // Never wrap EditText views.
            if (v instanceof EditText) {
                return false;
            }

            // Only wrap documented views or views we are interested in.
            boolean isDocumentedView = ((Utils.getConfiguration().isDocumentedView(v)) || AutoUtils.shouldInstrumentView(v));
            // Failing here returns false, meaning not eligible; the delegate checks below return
            // true, meaning handled by leaving the view alone.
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
                if (!Utils.getConfiguration().isFocusControlWrappingEnabled()) {
                    return true;
                }

                // With focus-control wrapping on, every child is made clickable, and the layout
                // itself then goes on to be wrapped unless it also uses a delegate view.
                if (v instanceof ViewGroup) {
                    final ViewGroup viewGroup = (ViewGroup) v;
                    for (int i = viewGroup.getChildCount() - 1; i >= 0; i--)
                        viewGroup.getChildAt(i).setClickable(true);
                }
            }

            // Prevent wrapping if it looks like it could happen
            // on a widget that uses a DelegateView
            if (AutoUtils.usesDelegateView(v)) {
                return true;
            }

            // return if click capture is disabled.
            if (!listenerStates.isEnabled(ListenerType.CLICK, true)) {
                return false;
            }

            // The displaced touch listener is handed to the base class, and the displaced click
            // listener is kept for onClick.
            final OnClickWrapper touchWrapper = new OnClickWrapper(onClickListener, onTouchListener, dialogToDismiss);

            // The same instance is set as both listeners, so the touch event the base class holds
            // belongs to the click this instance reports.
            v.setOnClickListener(touchWrapper);
            v.setOnTouchListener(touchWrapper);
            return true;
        } catch (Throwable t) {
            Utils.logError(t);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        try {
            AutoInstrument.markInteraction(v, false);
            MotionEvent triggeringMotionEvent = null;
            if (getLastTouchEvent() != null) {
                // obtain returns a copy, so the capture keeps its own event even after the held
                // one is cleared below.
                triggeringMotionEvent = MotionEvent.obtain(getLastTouchEvent());
            }
            AutoUtils.getPrivateApi().captureClick(v, triggeringMotionEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
        } catch (Throwable t) {
            Utils.logError(t);
        } finally {
            // if they attached one of their OnClickListeners then call it.
            if (originalClickListener != null) {
                // Running in finally keeps the view's normal click behaviour even when capture
                // throws. The app listener wins, and the dialog is dismissed only when there is no
                // app listener.
                originalClickListener.onClick(v);
            } else if (dialog != null) {
                dialog.dismiss();
            }

            // Clearing it means a later click with no new touch is captured without a stale event.
            setLastTouchEvent(null);
        }
    }
}
