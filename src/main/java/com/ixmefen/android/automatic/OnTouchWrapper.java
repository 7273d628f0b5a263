/*
 * Captures presses by wrapping only a view's touch listener. The wrapper reports a click to the
 * capture API on each finger-down event and then hands every event to the listener it replaced.
 * wrapTouchListener decides eligibility and installs it. Unlike the click wrappers, it holds no
 * touch state and does not extend BaseOnTouchWrapper.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;
import com.ixmefen.android.automatic.ListenerStates.ListenerType;

public class OnTouchWrapper implements OnTouchListener, WrappedListener {
    private final OnTouchListener wrappedTouchListener;

    public OnTouchWrapper(OnTouchListener wrappedTouchListener) {
        this.wrappedTouchListener = wrappedTouchListener;
    }

    public static boolean wrapTouchListener(View v, ListenerStates listenerStates) {
        try {
            OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(v);

            // if they attached one of our wrapped listeners then don't wrap it again.
            if (onTouchListener instanceof WrappedListener) {
                // An existing wrapper counts as success, so repeated passes do not nest wrappers.
                return true;
            } else if (onTouchListener != null) {
                // leave HTC internal listener implementations alone.
                try {
                    String clickListenerClassName = onTouchListener.getClass().getCanonicalName();
                    if (clickListenerClassName != null && clickListenerClassName.startsWith("com.htc.internal")) {
                        return true;
                    }
                } catch (Throwable t) {
                    Utils.logWarning(t);
                }
            }

            // only wrap buttons or views we are interested in.

            boolean isButton = v instanceof Button;

            // Only Button views and views selected by AutoUtils qualify; anything else returns
            // false.
            if (!isButton && !AutoUtils.shouldInstrumentView(v)) {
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
                return true;
            }

            // Prevent wrapping if it looks like it could happen
            // on a widget that uses a DelegateView
            if (AutoUtils.usesDelegateView(v)) {
                return true;
            }

            // Touch wrapping follows the click state; with it off, the view is reported as not
            // eligible.
            if (!listenerStates.isEnabled(ListenerType.CLICK, true)) {
                return false;
            }

            // Never wrap EditText views.
            if (!(v instanceof EditText)) {
                // An EditText is not wrapped, yet this still returns true as if handled.
                v.setOnTouchListener(new OnTouchWrapper(onTouchListener));
            }

            return true;
        } catch (Throwable t) {
            Utils.logError(t);
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is captured, so a tap that is later cancelled or dragged away still
        // counts as one click.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // obtain gives the capture its own copy of the event rather than the one still being
            // dispatched.
            try {
                AutoInstrument.markInteraction(v, false);

                // pass the touch event into the library.
                AutoUtils.getPrivateApi().captureClick(v, MotionEvent.obtain(event), AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
            } catch (Throwable t) {
                Utils.logError(t);
            }
        }

        // Returning the wrapped listener's result, or false when there is none, means the wrapper
        // alone never consumes an event, so normal click handling goes on.
        if (wrappedTouchListener != null) {
            return wrappedTouchListener.onTouch(v, event);
        } else {
            return false;
        }
    }
}
