/*
 * ScreenChangeTracker that also keeps the ScreenViewHandler that created it and a SessionStore;
 * the path generator, logger and glass pane go to the superclass.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;

public final class ScreenViewTracker extends ScreenChangeTracker {
    public final SessionStore sessionStore;
    public final ScreenViewHandler screenView;

    public ScreenViewTracker(ScreenViewHandler screenView2, PathGenerator pathGenerator, Logger logger, GlassPane glassPane, SessionStore sessionStore2) {
        super(pathGenerator, logger, glassPane);
        this.screenView = screenView2;
        this.sessionStore = sessionStore2;
    }
}
