// Stand-in for the SDK's missing screen-view state type: what the screen-view handler keeps of the
// last screen-view event it sent.
package com.solraren.android.sdk;

public final class ScreenViewData {
    public interface Listener {
        int getPreviousScreenEventId();
    }
}
