/*
 * Holds the single session replay instance and builds its object graph. Bootstrap.start wires
 * event publishers, a touch tracker, storage and feature-flag-backed settings into a
 * SessionReplayProcessor. It then stores the SessionReplay in the companion's instance field and
 * starts the processor. Bootstrap.stop stops the processor and clears the field. While running,
 * the instance feeds network and web view events into publishers that were also handed to the
 * processor as event providers. Exceptions during start or stop are logged at debug level and
 * swallowed.
 */
package com.solraren.android.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics

import androidx.annotation.MainThread
import androidx.lifecycle.ProcessLifecycleOwner

import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.internal.features.sessionreplay.processing.SessionReplayProcessor

@MainThread
internal class SessionReplay(
    private val networkEventPublisher: NetworkEventCollector,
    private val jsErrorEventPublisher: EventBuffer,
    private val customErrorEventPublisher: CustomErrorEventPublisher,
    private val webViewEventPublisher: ViewBuffer,
    private val srQuickLink: SdkSettings,
    private val processor: SessionReplayProcessor
) {
    companion object {
        private val logger = Logger("SessionReplay")
        /**
         * Evaluated on first use, once it succeeds.
         * It throws IllegalStateException if FeatureFlags has no instance at that moment.
         */
        private val prefsStore by lazy {
            // Because this lazy sits in the companion, the resulting SensitiveViewChecker outlives
            // stop and is reused by every later start.
            SensitiveViewChecker(
                (if (FeatureFlags.instance != null) FeatureFlags.preferencesStore else null)
                    ?: throw IllegalStateException("PreferencesStore should not be null!")
            )
        }
        /**
         * A non-null value means replay has started. start checks it so it never builds a second
         * processor, and stop sets it back to null.
         */
        var instance: SessionReplay? = null
    }
    /**
     * Entry points exposed as JVM statics, all working through the companion's instance field.
     */
    object Bootstrap {

        @JvmStatic
        internal fun start(application: Application,
                           captureEnabled: Boolean) {
            try {
                // FeatureFlags.getInstance is called before prefsStore is read, because that lazy
                // throws when FeatureFlags.instance is null.
                if (instance == null) {
                    FeatureFlags.getInstance(application)
                    val webViewEventPublisher = ViewBuffer()
                    val networkEventPublisher =  NetworkEventCollector()
                    val customErrorEventPublisher = CustomErrorEventPublisher()
                    val jsErrorEventPublisher = EventBuffer()
                    // The same four publisher objects go both into the processor's provider list
                    // and into the SessionReplay fields. As a result, events published through the
                    // instance reach the objects the processor was given. Touch events are
                    // debounced by 50 ms on the main looper.
                    val processor = createProcessor(
                        TouchEventTracker(
                            application,
                            SvgConverter(),
                            Debouncer(Handler(Looper.getMainLooper()), 50L),
                            FeatureFlags.getCaptureTouchEvent(), TouchHelper()
                        ),
                        DeviceInfoProvider(application, DisplayMetrics()),
                        application,
                        DrawObserver(),
                        prefsStore,
                        FeatureFlags.getLiveActivityProvider(),
                        StoreManager(application.applicationContext.filesDir.absolutePath),
                        networkEventPublisher,
                        jsErrorEventPublisher,
                        customErrorEventPublisher,
                        webViewEventPublisher,
                    )
                    instance = SessionReplay(
                        networkEventPublisher,
                        jsErrorEventPublisher,
                        customErrorEventPublisher,
                        webViewEventPublisher,
                        SdkSettings(FeatureFlags.preferencesStore, FeatureFlags.configuration),
                        processor
                    )
                    // The processor starts only after instance is assigned. If processor.start
                    // throws, instance stays set, and later start calls only log that replay has
                    // already started.
                    processor.start(captureEnabled)
                    logger.info("Session Replay is starting")
                } else {
                    logger.debug("Session Replay already started.")
                }
            } catch (e: Exception) {
                logger.debug("Something went wrong")
                logger.debug("Session Replay couldn't be started. $e")
            }
        }

        private fun createProcessor(
            touchEventTracker: TouchEventTracker,
            deviceInfo: DeviceInfoProvider,
            application: Application,
            drawObserver: DrawObserver,
            sensitiveViewChecker: SensitiveViewChecker,
            liveActivityProvider: LiveActivityProvider,
            storeManager: StoreManager,
            networkEventPublisher: NetworkEventCollector,
            jsErrorEventPublisher: EventBuffer,
            customErrorEventPublisher: CustomErrorEventPublisher,
            webViewEventPublisher: ViewBuffer,
        ): SessionReplayProcessor {
            FeatureFlags.getInstance(application.applicationContext)
            val deviceEventProvider = DeviceEventProvider(deviceInfo)
            val eventPublisher = EventPublisher()
            val performanceEventsPublisher = PerformanceEventsProvider(FeatureFlags.preferencesStore)
            val selfEventProvider = SelfEventSource()
            val selfEventProviderKey = SelfEventProvider(selfEventProvider)
            // performanceEventsPublisher and eventPublisher appear in this list and are also
            // passed to the processor separately below.
            val eventProviders = listOf(
                selfEventProviderKey,
                touchEventTracker,
                networkEventPublisher,
                jsErrorEventPublisher,
                customErrorEventPublisher,
                webViewEventPublisher,
                deviceEventProvider,
                eventPublisher,
                performanceEventsPublisher
            )
            val lifecycleOwner = ProcessLifecycleOwner.get()
            val eventSink = EventSink(
                FeatureFlags.preferencesStore,
                FeatureFlags.configuration,
                deviceInfo,
                deviceEventProvider,
                FeatureFlags.networkStateInfo,
                TimestampGenerator(SystemTimeProvider()),
                SequenceGenerator(),
            )
            val sessionStorage = SessionStorage(storeManager)
            val keyboardEventPublisher = KeyboardEventPublisher(FeatureFlags.preferencesStore)
            val visibilityEventSensor = VisibilityEventSensor(application, drawObserver)
            val debouncer = Debouncer(Handler(Looper.getMainLooper()), 200L)
            // A Compose mapper is created only when FeatureFlags has an instance and the
            // sr_jetpack_compose flag is enabled. Otherwise null is passed, and ViewLightConverter
            // gets no Compose mapper.
            val viewLightConverter = ViewLightConverter(
                SvgConverter(),
                sensitiveViewChecker,
                if (FeatureFlags.instance?.let { it.isFeatureEnabled("sr_jetpack_compose") } == true) ComposeMapper.create() else null
            )
            val webViewEventProvider = WebViewEventProvider(application.applicationContext)
            FeatureFlags.getInstance(application.applicationContext)
            val statusRepository = SessionStatusRepository(FeatureFlags.preferencesStore, sensitiveViewChecker)
            val eventBuilder = EventBuilder()
            FeatureFlags.getInstance(application.applicationContext)
            val eventBuilderPreferences = FeatureFlags.preferencesStore
            FeatureFlags.getInstance(application.applicationContext)
            val eventBuilderImpl = EventBuilderImpl(eventBuilderPreferences, FeatureFlags.configuration)
            val base64ImageConverter = Base64ImageConverter(524288)
            FeatureFlags.getInstance(application.applicationContext)
            val captureConfiguration = FeatureFlags.configuration
            FeatureFlags.getInstance(application.applicationContext)
            // One SessionStorage, backed by a StoreManager rooted at the app's files directory, is
            // shared by CaptureLoader and the processor.
            val captureLoader = CaptureLoader(
                deviceInfo, captureConfiguration, FeatureFlags.preferencesStore, sessionStorage
            )
            return SessionReplayProcessor(
                application,
                sensitiveViewChecker,
                deviceInfo,
                drawObserver,
                liveActivityProvider,
                lifecycleOwner,
                eventSink,
                sessionStorage,
                eventProviders,
                performanceEventsPublisher,
                eventPublisher,
                keyboardEventPublisher,
                visibilityEventSensor,
                debouncer,
                viewLightConverter,
                webViewEventProvider,
                statusRepository,
                eventBuilder,
                eventBuilderImpl,
                base64ImageConverter,
                captureLoader,
                Logger("SessionReplayProcessor")
            )
        }

        @JvmStatic
        internal fun stop() {
            try {
                // Reads instance once into a local variable, so the null check and the stop call
                // use the same object. instance is cleared only after stop returns normally, so a
                // stop that throws leaves it set.
                val current = instance
                if (current != null) {
                    current.stop()
                    instance = null
                    logger.info("Session Replay stopped")
                }
            } catch (e: Exception) {
                logger.debug("Something went wrong")
                logger.debug("Session Replay couldn't be stopped. $e")
            }

        }

        @JvmStatic
        internal fun getInstance() = instance
    }

    /**
     * Only stops the processor; clearing the singleton is left to Bootstrap.stop.
     */
    fun stop() {
        processor.stop()
    }

    fun publishNetworkEvent(event: NetworkEvent) {
        networkEventPublisher.networkEvents.add(event)
    }

    fun publishWebViewEvent(event: WebViewEvent) {
        // Locks on the ViewBuffer object itself. Other code that touches pendingViews has to lock
        // the same object to stay consistent with this add.
        synchronized(webViewEventPublisher) { webViewEventPublisher.pendingViews.add(event) }
    }
}
