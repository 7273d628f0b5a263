// Stand-ins for the SDK's missing session-replay engine parts that SessionReplay.Bootstrap wires
// into the processor: the event-provider interface and the providers, sensors, generators and
// helpers it constructs. They keep what they are given; none of them captures on its own (the
// SDK's touch, keyboard, visibility, performance and web-view capture is not rebuilt).
package com.solraren.android.sdk

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import com.solraren.android.common.communication.ComposeInterface
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.common.sessionreplay.ViewLight

/** A source of replay events; the processor starts, drains and stops each one. */
interface EventProvider {
    fun start() {}
    fun stop() {}
    fun reset() {}
    fun clearEvents() {}
    fun flush() {}
    fun drainEvents(viewLight: ViewLight, timestamp: Long): List<Any?> = emptyList()
    fun flushEvents(viewLight: ViewLight, timestamp: Long): List<Any?> = emptyList()
    fun drainViews(currentView: ViewLight, timestamp: Long): List<ViewLight> = emptyList()
    fun drainNetworkEvents(viewLight: ViewLight, timeOfCompositionNano: Long): List<Any> = emptyList()
}

/** A replay event kept by a provider until the next drain. */
interface SessionEvent

interface SessionEventSink {
    fun addEvent(newEvent: SessionEvent)
}

internal interface CustomErrorEventListener {
    fun addEvent(newEvent: CustomErrorSrEvent)
}

/** A web view's content reported to the replay, as a node of the captured tree. */
class WebViewEvent : ViewLight()

class SvgConverter {
    fun identityHashCode(view: View): Long = System.identityHashCode(view).toLong()
}

class TouchHelper
class Debouncer(val handler: Handler, val delayMillis: Long)
class TouchEventTracker(
    application: Application,
    svgConverter: SvgConverter,
    debouncer: Debouncer,
    captureTouchEvent: Boolean,
    touchHelper: TouchHelper,
) : EventProvider

class DeviceInfoProvider(context: Context, val displayMetrics: DisplayMetrics)
class DeviceEventProvider(val deviceInfo: DeviceInfoProvider) : EventProvider
class DrawObserver
class StoreManager(val filesPath: String)
class EventPublisher : EventProvider
class PerformanceEventsProvider(preferencesStore: PreferencesStore) : EventProvider
class SelfEventSource
class SelfEventProvider(val source: SelfEventSource) : EventProvider
class SystemTimeProvider
class TimestampGenerator(val timeProvider: SystemTimeProvider)
class SessionStorage(val storeManager: StoreManager)
class KeyboardEventPublisher(preferencesStore: PreferencesStore)
class VisibilityEventSensor(application: Application, drawObserver: DrawObserver)
class WebViewEventProvider(context: Context)
internal class SessionStatusRepository(preferencesStore: PreferencesStore, sensitiveViewChecker: SensitiveViewChecker)
class EventBuilder
class EventBuilderImpl(preferencesStore: PreferencesStore, configuration: SdkConfiguration)
class Base64ImageConverter(val maxBytes: Int)
class CaptureLoader(
    deviceInfo: DeviceInfoProvider,
    configuration: SdkConfiguration,
    preferencesStore: PreferencesStore,
    sessionStorage: SessionStorage,
)
class PreferencesCache(val preferencesStore: PreferencesStore)

object ComposeMapper {
    /** Recognises Compose hosts, which the converter keeps as leaves. */
    fun create(): ComposeInterface = object : ComposeInterface {
        override fun isComposeView(view: View) = view is AbstractComposeView
        override fun fillViewLight(view: View, viewLight: ViewLight) {}
    }
}

/** Intersection of a view's rectangle with a clip given as left, top, width and height. */
class RectangleMaths {
    class Clipped(val rect: Rect, val clipped: Boolean)

    fun clip(x: Int, y: Int, width: Int, height: Int, clipLeft: Int, clipTop: Int, clipWidth: Int, clipHeight: Int): Clipped {
        val rect = Rect(x, y, x + width, y + height)
        val inside = rect.intersect(clipLeft, clipTop, clipLeft + clipWidth, clipTop + clipHeight)
        if (!inside) rect.set(x, y, x, y)
        return Clipped(rect, !inside || rect.width() != width || rect.height() != height)
    }
}
