/*
 * Installs a WindowCallbackWrapper on a weakly held Window during global layout passes. If the
 * window's current callback is not already a wrapper, every previously registered wrapper is
 * marked inactive. The current callback is then wrapped, the wrapper is recorded in
 * WindowCallbackWrapper.instances, and it is set on the window. windowRef starts empty, so nothing
 * happens until it is replaced with a populated reference.
 */
package com.solraren.android.sdk;

import android.view.ViewTreeObserver;
import android.view.Window;

import com.solraren.android.common.features.logging.Logger;

import java.lang.ref.WeakReference;

public final class DecorViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WindowCallbackWrapper.Installer callbackWrapper;
    public final Logger logger = new Logger("DecorViewTreeObserver");
    /**
     * Weak, so this listener does not keep the window alive; a collected window makes
     * onGlobalLayout do nothing.
     */
    public WeakReference<Window> windowRef = new WeakReference<>(null);

    public DecorViewLayoutListener(WindowCallbackWrapper.Installer callbackWrapper2) {
        this.callbackWrapper = callbackWrapper2;
    }

    @Override
    public final void onGlobalLayout() {
        Window window = (Window) this.windowRef.get();
        if (window != null) {
            WindowCallbackWrapper.Installer installer = this.callbackWrapper;
            WindowCallbackWrapper.Factory factory = WindowCallbackWrapper.factory;
            // Only throws NullPointerException if no installer was supplied.
            installer.getClass();
            // Without this check, each layout pass would wrap the existing wrapper again, nesting
            // callbacks deeper every time.
            if (!(window.getCallback() instanceof WindowCallbackWrapper)) {
                // Only the newest wrapper stays active.
                for (Object wrapper : WindowCallbackWrapper.instances.keySet()) {
                    ((WindowCallbackWrapper) wrapper).active = false;
                }
                WindowCallbackWrapper newCallback = new WindowCallbackWrapper(window.getCallback());
                WindowCallbackWrapper.instances.put(newCallback, Boolean.TRUE);
                window.setCallback(newCallback);
            }
        }
    }
}
