/*
 * Builds the SDK's component graph from one Application. The constructor pulls shared services
 * from ConfigHolder and wires them into core, event, capture and data groups. Only core, event and
 * data are kept as fields. getInstance returns the static instance field, which this constructor
 * does not assign.
 */
package com.solraren.android.sdk;

import android.app.Application;

import com.solraren.android.internal.features.clientmode.manager.ClientModeManagerImpl;

import java.util.Collections;
import java.util.List;

public final class SdkComponents {

    public static SdkComponents instance;

    public static SdkComponents getInstance() {
        return instance;
    }

    public final CoreComponents coreComponents;
    public final DataComponents dataComponents;
    public final EventComponents eventComponents;

    public SdkComponents(final Application application) {
        final FabHelper fabHelper = ConfigHolder.getInstance(application).getFabHelper();
        // The path generator is created here and handed only to the event group.
        final PathGenerator pathGenerator = new PathGenerator(application, fabHelper);
        final SessionCache sessionCache = ConfigHolder.getInstance(application).getSessionCache();
        final StreamConsumer eventConsumer = ConfigHolder.getInstance(application).getEventConsumer();
        final ViewHierarchyStore cacheEvictor = ConfigHolder.getInstance(application).getHierarchyStore();
        final StreamConsumer stateConsumer = ConfigHolder.getInstance(application).getStateConsumer();
        final SessionConfig sessionConfig = ConfigHolder.getInstance(application).getSessionConfig();
        // Core is built first because this instance is passed to the event, capture and data
        // groups below.
        coreComponents = new CoreComponents(application, sessionCache, eventConsumer, cacheEvictor, stateConsumer, sessionConfig);
        // A new Clock feeds the activity timer and is not passed to any other group here.
        final Clock clock = new Clock();
        final ActivityTimer activityTimer = new ActivityTimer(clock);
        final SessionCache screenViewSink = ConfigHolder.getInstance(application).getSessionCache();
        // The screen view source is cast to ScreenViewSource to reach its producer, so
        // ConfigHolder must return that type or a ClassCastException ends construction.
        final StreamConsumer screenViewProducer = ((ScreenViewSource) ConfigHolder.getInstance(application).getScreenViewSource()).getProducer();
        final JsonPropertiesExtractor jsonPropertiesExtractor = new JsonPropertiesExtractor();
        final ViewHierarchyStore hierarchySaver = ConfigHolder.getInstance(application).getHierarchyStore();
        final HtmlScanner htmlScanner = ConfigHolder.getInstance(application).getHtmlScanner();
        // The bridge cleaner pairs a fresh JSON properties extractor with the configured hierarchy
        // store and HTML scanner.
        final WebViewBridgeCleaner webViewBridgeCleaner = new WebViewBridgeCleaner(
                jsonPropertiesExtractor,
                hierarchySaver,
                htmlScanner
        );
        final ViewHierarchyStore sourceWebViewLocalHierarchy = ConfigHolder.getInstance(application).getHierarchyStore();
        // A one-element immutable list holding the client mode listener; the manager must be a
        // ClientModeManagerImpl for the cast to succeed.
        List clientModes = Collections.singletonList(
                ((ClientModeManagerImpl) ClientModeComponents
                        .getInstance(application)
                        .getClientModeManager())
                        .getClientModeListener()
        );
        // The runtime registry comes from its own singleton, not from ConfigHolder.
        RuntimeRegistry runtimeRegistry = RuntimeRegistry.getInstance();
        final HtmlScanner eventHtmlScanner = ConfigHolder.getInstance(application).getHtmlScanner();
        GlassPane glassPane = ConfigHolder.getInstance(application).getGlassPane();
        eventComponents = new EventComponents(
                application,
                activityTimer,
                pathGenerator,
                coreComponents,
                screenViewSink,
                screenViewProducer,
                webViewBridgeCleaner,
                sourceWebViewLocalHierarchy,
                clientModes,
                runtimeRegistry,
                eventHtmlScanner,
                glassPane
        );
        // Capture stays a local, so after construction it is reachable only through the data
        // group.
        final CaptureComponents captureComponents = new CaptureComponents(
                application,
                ConfigHolder.getInstance(application).getCaptureConfig(),
                ConfigHolder.getInstance(application).getCaptureScheduler(),
                ConfigHolder.getInstance(application).getSessionCache(),
                coreComponents
        );
        final SessionMarkerStore sessionMarkerStore = ConfigHolder.getInstance(application).getSessionMarkerStore();
        dataComponents = new DataComponents(coreComponents, captureComponents, sessionMarkerStore);
    }

    public final DataComponents getDataComponents() {
        return dataComponents;
    }
}
