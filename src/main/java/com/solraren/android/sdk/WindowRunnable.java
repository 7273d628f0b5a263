/*
 * Runnable that calls onWindow with a weakly held Window, and does nothing once the window has
 * been collected. windowRef starts empty, so onWindow runs only after the reference is replaced
 * with a populated one.
 */
package com.solraren.android.sdk;

import android.view.Window;

import java.lang.ref.WeakReference;

public abstract class WindowRunnable implements Runnable {
    public WeakReference<Window> windowRef = new WeakReference<>(null);

    public abstract void onWindow(Window window);

    @Override
    public final void run() {
        Window window = (Window) this.windowRef.get();
        if (window != null) {
            onWindow(window);
        }
    }
}
