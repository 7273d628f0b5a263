// Stand-in: the web-analytics SDK's base touch wrapper (outside code, not served): it keeps the
// last touch so a wrapper can report what triggered a click, then hands the touch on.
package com.ixmefen.android.automatic;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

public class BaseOnTouchWrapper implements OnTouchListener {
    private final OnTouchListener wrappedTouchListener;
    private MotionEvent lastTouchEvent;

    public BaseOnTouchWrapper(OnTouchListener wrappedTouchListener) {
        this.wrappedTouchListener = wrappedTouchListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        setLastTouchEvent(MotionEvent.obtain(event));
        return wrappedTouchListener != null && wrappedTouchListener.onTouch(v, event);
    }

    public MotionEvent getLastTouchEvent() {
        return lastTouchEvent;
    }

    public void setLastTouchEvent(MotionEvent event) {
        lastTouchEvent = event;
    }

    public OnTouchListener getWrappedTouchListener() {
        return wrappedTouchListener;
    }
}
