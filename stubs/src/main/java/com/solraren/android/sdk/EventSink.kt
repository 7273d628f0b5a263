// Stand-in for the SDK's missing event sink and session store: the store hands out the vendored
// event builders by type id, the sink numbers each builder, builds it and keeps the event, unless
// the user has opted out (forget me). The SDK's upload of events is not rebuilt.
package com.solraren.android.sdk

import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class EventSink(
    private val preferencesStore: PreferencesStore,
    configuration: SdkConfiguration,
    deviceInfo: DeviceInfoProvider,
    deviceEventProvider: DeviceEventProvider,
    networkStateInfo: StorageAccess,
    timestampGenerator: TimestampGenerator,
    private val sequenceGenerator: SequenceGenerator,
) {
    private val accepted = CopyOnWriteArrayList<Event>()
    val events: List<Event> get() = accepted

    fun accept(builder: Event.Builder<*>) {
        if (preferencesStore.getBoolean(PreferencesKey.FORGET_ME, false)) return
        builder.sequence = sequenceGenerator.next()
        val event = builder.build()
        event.handle()
        accepted += event
    }
}

class SessionStore {
    private var screenViews = 0

    fun createEventBuilder(type: Int): Event.Builder<*> = when (type) {
        2 -> AppHideAction.AppHideBuilder()
        4 -> ScreenViewEvent.Builder(screenViews++)
        6 -> UnresponsiveTap.UnresponsiveTapBuilder()
        8 -> LongPressEvent.LongPressBuilder()
        9 -> SlowSwipeEvent.SlowSwipeBuilder()
        10 -> FastSwipeEvent.FastSwipeBuilder()
        24 -> LastEventAction.LastEventBuilder()
        26 -> JavascriptErrorEvent.JavascriptErrorEventBuilder()
        else -> throw IllegalArgumentException("No event builder for type $type")
    }
}

class SequenceGenerator {
    private val last = AtomicInteger()
    fun next(): Int = last.incrementAndGet()
}
