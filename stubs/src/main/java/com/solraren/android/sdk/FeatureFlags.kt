// Stand-in for the SDK's missing configuration entry point (FeatureFlags, ConfigHolder,
// SdkConfiguration, LiveActivityProvider, StorageAccess, SemanticVersion): one instance per
// application holding the SDK preferences, the loaded configuration (none until one is set; the
// SDK's download of it is not rebuilt), the network state and the activity on screen.
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.internal.features.config.models.JsonConfig
import java.lang.ref.WeakReference

class FeatureFlags private constructor(val application: Application) {
    val preferencesStore = PreferencesStore(application)
    val configuration = SdkConfiguration()
    val networkStateInfo: StorageAccess = createStorageAccess(application)
    val liveActivityProvider = LiveActivityProvider().also { application.registerActivityLifecycleCallbacks(it) }

    companion object {
        @JvmStatic
        var instance: FeatureFlags? = null
            private set

        /** One instance per application: the one made for this context's application. */
        @JvmStatic
        fun getInstance(context: Context): FeatureFlags {
            val application = context.applicationContext as Application
            return instance?.takeIf { it.application === application }
                ?: FeatureFlags(application).also {
                    instance = it
                    ConfigHolder.instance = ConfigHolder()
                }
        }

        val current: FeatureFlags? get() = instance
        val preferencesStore: PreferencesStore get() = checkNotNull(instance).preferencesStore
        val configuration: SdkConfiguration get() = checkNotNull(instance).configuration
        val networkStateInfo: StorageAccess get() = checkNotNull(instance).networkStateInfo

        fun getLiveActivityProvider(): LiveActivityProvider = checkNotNull(instance).liveActivityProvider

        fun getCaptureTouchEvent(): Boolean = true
    }
}

class SdkConfiguration {
    @Volatile
    var rootConfig: JsonConfig? = null
}

class ConfigHolder {
    val glassPane = GlassPane()

    companion object {
        @JvmStatic
        var instance: ConfigHolder? = null
    }
}

interface StorageAccess {
    val networkType: Int
}

/** Numeric dotted version, compared part by part (missing parts count as 0). */
class SemanticVersion(version: String) : Comparable<SemanticVersion> {
    private val parts = version.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }

    override fun compareTo(other: SemanticVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }
}

/**
 * The resumed activity, held weakly; none between a pause and the next resume. Its window becomes
 * the current screen's root in the GlassPane.
 */
class LiveActivityProvider : Application.ActivityLifecycleCallbacks {
    private var current = WeakReference<Activity>(null)
    val activity: Activity? get() = current.get()

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        ConfigHolder.instance?.glassPane?.attach(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (current.get() === activity) current = WeakReference(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
