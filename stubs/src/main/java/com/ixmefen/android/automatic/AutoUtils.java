// Stand-in: the web-analytics SDK's listener and view helpers (outside code, not served). Listeners
// are read from the view's listener info by reflection; captured clicks and tab selections go to
// the engine's queue.
package com.ixmefen.android.automatic;

import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.PrivateApi;

import java.lang.reflect.Field;

public class AutoUtils {
    private static final PrivateApi privateApi = new PrivateApi();

    public static Object getFieldValue(Class<?> type, Object target, String fieldName) {
        try {
            Field field = type.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Object listener(View v, String fieldName) {
        Object listenerInfo = getFieldValue(View.class, v, "mListenerInfo");
        return listenerInfo == null ? null : getFieldValue(listenerInfo.getClass(), listenerInfo, fieldName);
    }

    public static View.OnClickListener getOnClickListener(View v) {
        return (View.OnClickListener) listener(v, "mOnClickListener");
    }

    public static View.OnLongClickListener getOnLongClickListener(View v) {
        return (View.OnLongClickListener) listener(v, "mOnLongClickListener");
    }

    public static View.OnTouchListener getOnTouchListener(View v) {
        return (View.OnTouchListener) listener(v, "mOnTouchListener");
    }

    public static View.OnKeyListener getOnKeyListener(View v) {
        return (View.OnKeyListener) listener(v, "mOnKeyListener");
    }

    /** No sensors are read. */
    public static SensorEvent getLastSensorEvent() {
        return null;
    }

    public static boolean shouldInstrumentView(View v) {
        return v instanceof Button || v instanceof CompoundButton;
    }

    /** A group whose only child is a radio button that draws the group's state. */
    public static boolean usesRadioButtonDelegate(View v) {
        return v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1
                && ((ViewGroup) v).getChildAt(0) instanceof RadioButton;
    }

    public static boolean usesDelegateView(View v) {
        return v.getTouchDelegate() != null;
    }

    public static boolean isFocusControlLayout(View v) {
        return v.getClass().getSimpleName().contains("FocusControl");
    }

    public static PrivateApi getPrivateApi() {
        return privateApi;
    }
}
