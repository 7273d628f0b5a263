// Stand-in for the SDK's missing public entry class, under the one-letter names program G calls:
// j = opt in, k = opt out, i = user id, m = screen view, l = transaction. Screen views go through
// the vendored ScreenViewHandler and ScreenChangeTracker into the event sink; opting in starts the
// vendored SessionReplay, opting out stops it and sets forget-me, which the sink honours. No
// network: the SDK's upload is not rebuilt.
package com.solraren.android

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import com.solraren.android.api.model.CustomVar
import com.solraren.android.api.model.Transaction
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.sdk.ConfigHolder
import com.solraren.android.sdk.DeviceEventProvider
import com.solraren.android.sdk.DeviceInfoProvider
import com.solraren.android.sdk.EventSink
import com.solraren.android.sdk.FabHelper
import com.solraren.android.sdk.FeatureFlags
import com.solraren.android.sdk.NavigationEntry
import com.solraren.android.sdk.NavigationStream
import com.solraren.android.sdk.PathGenerator
import com.solraren.android.sdk.ScreenViewHandler
import com.solraren.android.sdk.SequenceGenerator
import com.solraren.android.sdk.SessionReplay
import com.solraren.android.sdk.SessionStore
import com.solraren.android.sdk.SystemTimeProvider
import com.solraren.android.sdk.TimestampGenerator
import com.solraren.android.sdk.TransactionEvent
import java.util.UUID

object Solraren {
    private const val USER_ID = "user_id"
    private var navigation = NavigationStream()
    private var screenViewHandler: ScreenViewHandler? = null
    private var wiredTo: FeatureFlags? = null

    /** Analytics events recorded since the SDK was set up; null before the first opt in. */
    @JvmStatic
    var eventSink: EventSink? = null
        private set

    @JvmStatic
    fun j(context: Context) {
        val application = context.applicationContext as Application
        val flags = FeatureFlags.getInstance(application)
        flags.preferencesStore.putBoolean(PreferencesKey.FORGET_ME, false)
        if (flags.preferencesStore.getString(USER_ID) == null) {
            flags.preferencesStore.store.putString(USER_ID, UUID.randomUUID().toString())
        }
        if (wiredTo !== flags) {
            val deviceInfo = DeviceInfoProvider(application, DisplayMetrics())
            val sink = EventSink(
                flags.preferencesStore, flags.configuration, deviceInfo, DeviceEventProvider(deviceInfo),
                flags.networkStateInfo, TimestampGenerator(SystemTimeProvider()), SequenceGenerator(),
            )
            navigation = NavigationStream()
            screenViewHandler = ScreenViewHandler(
                PathGenerator(application, FabHelper()), sink, navigation, SessionStore(),
                checkNotNull(ConfigHolder.instance).glassPane, flags.liveActivityProvider,
            )
            eventSink = sink
            wiredTo = flags
        }
        SessionReplay.Bootstrap.start(application, true)
    }

    @JvmStatic
    fun k(context: Context) {
        val flags = FeatureFlags.getInstance(context)
        flags.preferencesStore.putBoolean(PreferencesKey.FORGET_ME, true)
        flags.preferencesStore.store.remove(USER_ID)
        SessionReplay.Bootstrap.stop()
    }

    @JvmStatic
    fun i(): String? = FeatureFlags.instance?.preferencesStore?.getString(USER_ID)

    @JvmStatic
    fun m(screenName: String) {
        if (screenViewHandler != null) navigation.add(NavigationEntry(screenName, emptyArray<CustomVar>()))
    }

    @JvmStatic
    fun l(transaction: Transaction) {
        eventSink?.accept(TransactionEvent.Builder(transaction.toJson()))
    }
}
