/*
 * Captures tab selections on a Material TabLayout by swapping in a wrapper selection listener
 * through the reflected setOnTabSelectedListener method. The same wrapper is also set as the touch
 * listener on every tab view. findSelectedListener digs out the listener already attached by
 * reading TabLayout's private fields, and wrapTabListeners installs the wrapper unless one is
 * already there. The wrapper forwards all three callbacks to the displaced listener. On selection
 * it reports the tab with a copy of the last touch held by BaseOnTouchWrapper, then clears the
 * touch.
 */
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.ixmefen.android.Celebrus;
import com.ixmefen.android.DataCaptureType;
import com.ixmefen.android.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wrapper for the {@link TabLayout.OnTabSelectedListener} interface.
 */
public class OnTabSelectedAndroidXWrapper extends BaseOnTouchWrapper implements OnTabSelectedListener, WrappedListener {
    /**
     * Holds the resolved setter, or a marker that none exists, so the reflective lookup normally
     * runs once; it is shared by all instances.
     */
    private static final AtomicReference reflectedMethodCache = new AtomicReference();
    private final TabLayout tabLayout;
    private final OnTabSelectedListener originalListener;
    private static final AtomicReference reflectedFallbackCache = new AtomicReference();

    public OnTabSelectedAndroidXWrapper(final TabLayout tabLayout, final OnTabSelectedListener originalListener,
            final OnTouchListener wrappedTouchListener) {
        super(wrappedTouchListener);

        this.tabLayout = tabLayout;
        this.originalListener = originalListener;
    }

    /**
     * Tries the field names in order and returns the first listener found, so an app listener or
     * an earlier wrapper is discovered whichever field this TabLayout uses. Any failure is logged
     * and gives null, which wrapping treats as no app listener.
     */
    static OnTabSelectedListener findSelectedListener(final TabLayout tabLayout) {
        // first try the mOnTabSelectedListener field
        try {
            final OnTabSelectedListener listener = (OnTabSelectedListener) AutoUtils.getFieldValue(TabLayout.class,
                    tabLayout, "mOnTabSelectedListener");
            if (listener != null) {
                return listener;
            }

            // then try the mSelectedListener field, to check if the wrapping OnTabSelectedListener has already been added

            final OnTabSelectedListener listener26 = (OnTabSelectedListener) AutoUtils.getFieldValue(TabLayout.class,
                    tabLayout, "mSelectedListener");
            if (listener26 != null) {
                return listener26;
            }

            // then look for the wrapped listener in the selectedListeners list
            final ArrayList listListener = (ArrayList) AutoUtils.getFieldValue(TabLayout.class,
                    tabLayout, "selectedListeners");

            // Only a wrapper is taken from the selectedListeners list; other entries in it are
            // never returned.
            for (Object obj : listListener) {
                if (obj instanceof WrappedListener)
                    return (OnTabSelectedListener) obj;
            }

            // we try to get the selectedListener field, for other listeners added by the client
            final Object listenerObj = AutoUtils.getFieldValue(TabLayout.class, tabLayout, "selectedListener");
            return (OnTabSelectedListener) listenerObj;
        } catch (Throwable t) {
            Utils.logError(t);
        }
        return null;
    }

    private static void invokeSetSelectedListener(TabLayout tabLayout, OnTabSelectedListener onTabSelectedListener) {
        try {
            // get a reflected handle to the listener setter method, when supported.
            ReflectedMethod reflectedMethod = (ReflectedMethod) reflectedMethodCache.get();
            // Two threads may both miss the cache and resolve the method; each stores an
            // equivalent result, so a race only repeats the work.
            if (reflectedMethod == null) {
                try {
                    Method methodHandle = TabLayout.class.getDeclaredMethod("setOnTabSelectedListener",
                            new Class[]{
                                    TabLayout.OnTabSelectedListener.class
                            });
                    methodHandle.setAccessible(true);
                    reflectedMethod = new ReflectedMethod(true, methodHandle);
                } catch (NoSuchMethodException e) {
                    // Falls back to the overload taking BaseOnTabSelectedListener when the
                    // OnTabSelectedListener one is absent.
                    try {
                        final Method methodHandle = TabLayout.class.getDeclaredMethod("setOnTabSelectedListener",
                                new Class[]{
                                        BaseOnTabSelectedListener.class
                                });
                        methodHandle.setAccessible(true);
                        reflectedMethod = new ReflectedMethod(true, methodHandle);
                    } catch (NoSuchMethodException ex) {
                        // Caching the negative result stops later calls from searching again; the
                        // wrapper is then never installed as the selection listener.
                        reflectedMethod = new ReflectedMethod(false, null);
                    }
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
            // Read before installing, so the wrapper can keep this listener and forward to it.
            final OnTabSelectedListener currentlySelectedListener = findSelectedListener(tabLayout);
            final OnTouchListener onTouchListener = AutoUtils.getOnTouchListener(tabLayout);

            // prevent us from rewrapping any listener
            if (currentlySelectedListener instanceof WrappedListener) {
                // Returning when a wrapper is found keeps repeated calls from wrapping a wrapper.
                return;
            }

            final OnTabSelectedAndroidXWrapper wrappedListener =
                    new OnTabSelectedAndroidXWrapper(tabLayout, currentlySelectedListener, onTouchListener);

            invokeSetSelectedListener(tabLayout, wrappedListener);

            // Tab views sit inside the TabLayout's first child, one per tab index. Each gets the
            // wrapper as its touch listener, while the touch listener passed to the wrapper is the
            // TabLayout's own, not any the tab view had.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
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
            // Tab text becomes the captured name: a tab labelled Home gives "Home", and a tab with
            // no text gives null rather than the string "null".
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
            // getSelectedTabPosition supplies the index, for example 2 for the third tab.
            AutoUtils.getPrivateApi().captureTabSelection(name, title, selectedTabName, origin, friendlyType, tabLayout.getSelectedTabPosition(), triggeringMotionEvent, AutoUtils.getLastSensorEvent(), DataCaptureType.AUTOMATIC);
            // pass the selected tab into the library as the selection has occurred.
                Celebrus.getInstance().tabSelected(tab,DataCaptureType.AUTOMATIC);

        } catch (Throwable t) {
            Utils.logError(t);
        } finally {
            // Allow any client configured tab listener to fire after we've logged the selection.
            if (originalListener != null) {
                // Forwarding in finally means the app's listener runs after the capture attempt,
                // even when capture throws.
                originalListener.onTabSelected(tab);
            }
            // Cleared so the next selection does not reuse this touch.
            setLastTouchEvent(null);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        // Pass the event on to any client configured tab listener.
        if (originalListener != null) {
            // Unselect and reselect are only forwarded; nothing is captured and the held touch
            // event is not cleared.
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
