/*
 * Wraps a view's existing key listener so that an Enter key-down also sends a text change event,
 * while the original listener still decides the return value. wrap() installs the wrapper at most
 * once per view. A listener that already implements WrappedListener is left in place, so repeated
 * wraps don't nest.
 */
package com.ixmefen.android.automatic;

import android.view.KeyEvent;
import android.view.View;

import com.ixmefen.android.AndroidCSA;

public class OnKeyWrapper implements View.OnKeyListener, WrappedListener {
    private final View.OnKeyListener originalListener;

    public static void wrap(View view) {
        try {
            View.OnKeyListener existingListener = AutoUtils.getOnKeyListener(view);
            if (existingListener instanceof WrappedListener) return;
            view.setOnKeyListener(new OnKeyWrapper(existingListener));
        } catch (Exception e) {
            AndroidCSA.getLogger().logException(e);
        }
    }

    public OnKeyWrapper(View.OnKeyListener originalListener) {
        this.originalListener = originalListener;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        try {
            if (originalListener != null) {
                return originalListener.onKey(view, keyCode, keyEvent);
            }
        } finally {
            try {
                if(keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
                    AndroidCSA.sendTextChangeEvent(view);
            } catch (Exception e) {
                AndroidCSA.getLogger().logException(e);
            }
        }
        // Reached only when there is no original listener, so the key is never reported as
        // consumed.
        return false;
    }
}
