/*
 * Captures tab selections on a TabLayout by installing a wrapper selection listener through the
 * reflected setOnTabSelectedListener method. The same wrapper is also set as the touch listener on
 * each tab view. getBaseListenerClass picks that method's parameter type from the listener types
 * TabLayout declares, and findSelectedListener reads the listener already attached from private
 * fields. wrapTabListeners ties them together unless a wrapper is already present. The wrapper
 * reports each selection with a copy of the touch held by BaseOnTouchWrapper, forwards all
 * callbacks to the displaced listener, and clears the touch afterwards.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.ixmefen.android.Celebrus;
import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wrapper for the {@link TabLayout.OnTabSelectedListener} interface.
 */
public class OnTabSelectedWrapper extends BaseOnTouchWrapper implements OnTabSelectedListener, WrappedListener {
    /**
     * Holds the resolved setter or a not-available marker, cached for all instances so the
     * reflective lookup normally happens once.
     */
    private static final AtomicReference reflectedMethodCache = new AtomicReference();
    private final TabLayout tabLayout;
    private final OnTabSelectedListener originalListener;

    public OnTabSelectedWrapper(final TabLayout tabLayout, final OnTabSelectedListener originalListener,
                                final OnTouchListener wrappedTouchListener) {
        super(wrappedTouchListener);

        this.tabLayout = tabLayout;
        this.originalListener = originalListener;
    }

    /**
     * Returns BaseOnTabSelectedListener when TabLayout declares it, otherwise
     * OnTabSelectedListener, otherwise null after logging any failure.
     */
    private static Class getBaseListenerClass() {
        try {
            final Class[] classes = TabLayout.class.getDeclaredClasses();
            // check if the library has the BaseOnTabSelectedListener listener class
            try {
                // Naming BaseOnTabSelectedListener here can throw NoClassDefFoundError when the
                // library has no such type. That is logged as a warning, and the search moves on
                // to OnTabSelectedListener.
                for (Class nextClass : classes) {
                    if (nextClass.equals(TabLayout.BaseOnTabSelectedListener.class)) {
                        return nextClass;
                    }
                }
            } catch (final NoClassDefFoundError ncdfe) {
                Utils.logWarning(new Throwable(ncdfe));
            }

            // otherwise fall back to the OnTabSelectedListener listener interface
            for (Class nextClass : classes) {
                if (nextClass.equals(TabLayout.OnTabSelectedListener.class)) {
                    return nextClass;
                }
            }
        } catch (final Throwable t) {
            Utils.logError(t);
        }
        return null;
    }

    /**
     * Returns the first non-null value among the three field names, in order. Any failure, such as
     * a field value of another type failing the cast, is logged and gives null.
     */
    static OnTabSelectedListener findSelectedListener(final TabLayout tabLayout) {
        // first try the mOnTabSelectedListener field
        try {
            final OnTabSelectedListener listener = (OnTabSelectedListener) AutoUtils.getFieldValue(TabLayout.class,
                    tabLayout, "mOnTabSelectedListener");
            if (listener != null) {
                return listener;
            }

            // then the mSelectedListener field
            final OnTabSelectedListener listener23 = (OnTabSelectedListener) AutoUtils.getFieldValue(TabLayout.class,
                    tabLayout, "mSelectedListener");
            if (listener23 != null) {
                return listener23;
            }

            // then the selectedListener field
            final Object listenerObj = AutoUtils.getFieldValue(TabLayout.class, tabLayout, "selectedListener");
            return (OnTabSelectedListener) listenerObj;

        } catch (Throwable t) {
            Utils.logError(t);
        }
        return null;
    }

    private static void invokeSetOnTabSelectedListener(TabLayout tabLayout, OnTabSelectedListener onTabSelectedListener){
        try {
            // get a reflected handle to the setOnTabSelectedListener method, when supported.
            ReflectedMethod reflectedMethod = (ReflectedMethod) reflectedMethodCache.get();
            // Concurrent first calls may both resolve the method and store equivalent results, so
            // a race only repeats the lookup.
            if (reflectedMethod == null) {
                try {
                    // The parameter type comes from getBaseListenerClass, so the overload matched
                    // is the one for the listener type TabLayout declares.
                    final Method methodHandle = TabLayout.class.getDeclaredMethod("setOnTabSelectedListener",
                            new Class[]{getBaseListenerClass()});
                    methodHandle.setAccessible(true);
                    reflectedMethod = new ReflectedMethod(true, methodHandle);
                } catch (NoSuchMethodException e) {
                    // The negative result is cached too, so a missing setter is searched for only
                    // once and selections are then never wrapped.
                    reflectedMethod = new ReflectedMethod(false, null);
                }
                reflectedMethodCache.set(reflectedMethod);
            }

            // invoke it via reflection, when supported.
            if (!reflectedMethod.available) {
                return;
            }
            try {
                reflectedMethod.method.invoke(tabLayout, new Object[]{
                        onTabSelectedListener
                });
            } catch (InvocationTargetException | IllegalAccessException e) {
            }
        } catch (Throwable t) {
            Utils.logError(t);
        }
    }

    public static void wrapTabListeners(TabLayout tabLayout) {
        try {
            // Read first so the wrapper can hold, and forward to, the listener it displaces.
            final OnTabSelectedListener currentlySelectedListener = findSelectedListener(tabLayout);
            final OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(tabLayout);

            // prevent us from rewrapping any listener
            if (currentlySelectedListener instanceof WrappedListener) {
                // Finding a wrapper returns early, so calling this again for the same TabLayout
                // changes nothing.
                return;
            }

            final OnTabSelectedWrapper wrappedListener =
                    new OnTabSelectedWrapper(tabLayout,currentlySelectedListener, onTouchListener);

            invokeSetOnTabSelectedListener(tabLayout, wrappedListener);

            // Tab views are the children of the TabLayout's first child, one per tab index. Each
            // gets the wrapper, whose own wrapped touch listener is the TabLayout's.
            for(int i = 0; i < tabLayout.getTabCount() ; i++) {
                ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                viewGroup.getChildAt(i).setOnTouchListener(wrappedListener);
            }

        } catch (Throwable t) {
            Utils.logError(t);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            AutoInstrument.markInteraction(null, false);

            CharSequence selectedTabText = tab.getText();
            // A tab with no text is captured with a null name rather than the string "null".
            String selectedTabName = selectedTabText == null ? null : String.valueOf(selectedTabText);
            String name = Utils.getViewName(tabLayout);
            String title = Utils.getViewTitle(tabLayout);
            String origin = Utils.getViewOrigin(tabLayout);
            String friendlyType = Utils.getFriendlyType(tabLayout);

            // pass the touch event into the library as the selection has occurred.
            MotionEvent triggeringMotionEvent = null;
            if (getLastTouchEvent() != null) {
                triggeringMotionEvent = MotionEvent.obtain(getLastTouchEvent());
            }
            // The capture carries the TabLayout's name, title, origin and type plus the selected
            // index, so every tab in one layout shares those view fields.
            AutoUtils.getPrivateApi().captureTabSelection(name, title, selectedTabName, origin, friendlyType, tabLayout.getSelectedTabPosition(), triggeringMotionEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
            // pass the selected tab into the library as the selection has occurred.
            Celebrus.getInstance().tabSelected(tab,DataCaptureType.AUTOMATIC);

        } catch (Throwable t) {
            Utils.logError(t);
        } finally {
            // Allow any client configured tab listener to fire after we've logged the selection.
            if (originalListener != null) {
                // Forwarding in finally lets the app's listener run after the capture attempt,
                // even when capture throws.
                originalListener.onTabSelected(tab);
            }
            // Cleared so the next selection cannot reuse this touch.
            setLastTouchEvent(null);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        // Pass the event on to any client configured tab listener.
        if (originalListener != null) {
            // Unselect and reselect only pass through; they capture nothing and leave the held
            // touch event in place.
            originalListener.onTabUnselected(tab);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
        // Pass the event on to any client configured tab listener.
        if (originalListener != null) {
            originalListener.onTabReselected(tab);
        }
    }
}
