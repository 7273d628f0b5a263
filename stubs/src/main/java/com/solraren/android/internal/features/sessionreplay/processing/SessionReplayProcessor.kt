// Stand-in for the SDK's missing session-replay processor. Started, it starts every event provider
// and, while capture is on, converts the window of each resumed activity, once laid out, into a
// ViewLight tree
// (through the vendored ViewLightConverter and its masking), drains the providers and stores the
// tree as one batch (vendored ViewLightProtoMapper and BatchWriterReader, files/cs/replay);
// stopped, it stops the providers. The SDK's upload of the batches is not rebuilt.
package com.solraren.android.internal.features.sessionreplay.processing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.sdk.Base64ImageConverter
import com.solraren.android.sdk.BatchWriterReader
import com.solraren.android.sdk.CaptureLoader
import com.solraren.android.sdk.Debouncer
import com.solraren.android.sdk.DeviceInfoProvider
import com.solraren.android.sdk.DrawObserver
import com.solraren.android.sdk.EventBuilder
import com.solraren.android.sdk.EventBuilderImpl
import com.solraren.android.sdk.EventProvider
import com.solraren.android.sdk.EventPublisher
import com.solraren.android.sdk.EventSink
import com.solraren.android.sdk.KeyboardEventPublisher
import com.solraren.android.sdk.LiveActivityProvider
import com.solraren.android.sdk.PerformanceEventsProvider
import com.solraren.android.sdk.SensitiveViewChecker
import com.solraren.android.sdk.SessionStatusRepository
import com.solraren.android.sdk.SessionStorage
import com.solraren.android.sdk.StoredBatch
import com.solraren.android.sdk.ViewLightConverter
import com.solraren.android.sdk.ViewLightProtoMapper
import com.solraren.android.sdk.VisibilityEventSensor
import com.solraren.android.sdk.WebViewEventProvider

internal class SessionReplayProcessor(
    private val application: Application,
    sensitiveViewChecker: SensitiveViewChecker,
    deviceInfo: DeviceInfoProvider,
    drawObserver: DrawObserver,
    private val liveActivityProvider: LiveActivityProvider,
    lifecycleOwner: LifecycleOwner,
    eventSink: EventSink,
    sessionStorage: SessionStorage,
    private val eventProviders: List<EventProvider>,
    performanceEventsPublisher: PerformanceEventsProvider,
    eventPublisher: EventPublisher,
    keyboardEventPublisher: KeyboardEventPublisher,
    visibilityEventSensor: VisibilityEventSensor,
    debouncer: Debouncer,
    private val viewLightConverter: ViewLightConverter,
    webViewEventProvider: WebViewEventProvider,
    statusRepository: SessionStatusRepository,
    eventBuilder: EventBuilder,
    eventBuilderImpl: EventBuilderImpl,
    base64ImageConverter: Base64ImageConverter,
    captureLoader: CaptureLoader,
    private val logger: Logger,
) {
    private val batches = BatchWriterReader(application.filesDir.absolutePath)
    var isCapturing = false
        private set

    private val onResume = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            activity.window?.decorView?.post { if (isCapturing) capture(activity) }
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun start(captureEnabled: Boolean) {
        eventProviders.forEach { it.start() }
        isCapturing = captureEnabled
        if (captureEnabled) {
            application.registerActivityLifecycleCallbacks(onResume)
            liveActivityProvider.activity?.let(::capture)
        }
        logger.info("Processor started, capture %s", captureEnabled)
    }

    fun stop() {
        application.unregisterActivityLifecycleCallbacks(onResume)
        isCapturing = false
        eventProviders.forEach { it.stop() }
        logger.info("Processor stopped")
    }

    private fun capture(activity: Activity) {
        val decorView = activity.window?.decorView ?: return
        val root = viewLightConverter.convertViewInWindow(decorView)
        val now = System.currentTimeMillis()
        val events = eventProviders.sumOf {
            (it.drainEvents(root, now) + it.flushEvents(root, now) + it.drainViews(root, now) + it.drainNetworkEvents(root, now)).size
        }
        batches.deleteIfOverLimit()
        batches.storeBatch(StoredBatch(ViewLightProtoMapper.toProtoTree(root).toByteArray()))
        logger.debug("Stored frame of %s with %d events", activity.javaClass.simpleName, events)
    }
}
