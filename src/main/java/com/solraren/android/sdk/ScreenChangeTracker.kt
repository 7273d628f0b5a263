/*
 * Turns activity, fragment and named-screen tracking calls into screen view events. Each track
 * method builds a resolver for the view name and a base-name describer, then passes them to
 * dispatchScreenChange. That method runs the resolver on the activity's content FrameLayout and
 * writes the result, its origin and any custom variables into the shared GlassPane state. It then
 * emits a ScreenViewEvent through the event sink of the concrete ScreenViewTracker, which it casts
 * itself to. screenChangeInProgress is handed to each resolver and reset after every dispatch.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.solraren.android.api.model.CustomVar
import com.solraren.android.common.features.logging.Logger

/**
 * Tracking screen view anytime user change/open/close a screen
 */
internal abstract class ScreenChangeTracker(
    private val viewNameResolver: PathGenerator,
    private val logger: Logger,
    private val state: GlassPane
) : ScreenObserver {

    /**
     * Read when each resolver is built and set to false at the end of every dispatch, whether or
     * not a name was resolved; nothing in this class sets it to true.
     */
    internal var screenChangeInProgress = false

    override fun trackActivity(activity: Activity, time: Long) {
        dispatchScreenChange(
            activity = activity,
            viewName = ViewTextResolver(
                screenChangeInProgress,
                state.screenName,
                ActivityNoNameResolver(activity, viewNameResolver)
            ),
            screenName = ActivityBaseName(activity),
            time = time,
            originatedFromSDK = ""
        )
    }

    /**
     * Uses a fixed time of 1 instead of a caller-supplied time. The given name becomes the origin,
     * so it also becomes the event's screen name.
     */
    override fun trackScreenStart(activity: Activity, name: String) {
        dispatchScreenChange(
            activity = activity,
            viewName = ViewTextResolver(
                screenChangeInProgress,
                state.screenName,
                ActivityScreenResolver(activity, name, viewNameResolver)
            ),
            screenName = ActivityBaseName(activity),
            time = 1,
            originatedFromSDK = name
        )
    }

    override fun trackFragment(activity: Activity, fragment: Fragment, time: Long) {
        dispatchScreenChange(
            activity = activity,
            viewName = ViewTextResolver(
                screenChangeInProgress,
                state.screenName,
                FragmentScreenResolver(activity, fragment, viewNameResolver)
            ),
            screenName = ActivityBaseName(activity, fragment, null),
            time = time,
            originatedFromSDK = ""
        )
    }

    override fun trackScreenTimed(activity: Activity, name: String, time: Long) {
        dispatchScreenChange(
            activity = activity,
            viewName = ViewTextResolver(
                screenChangeInProgress,
                state.screenName,
                ActivityScreenResolver(activity, name, viewNameResolver)
            ),
            screenName = ActivityBaseName(activity, null, name),
            time = time,
            originatedFromSDK = name
        )
    }

    /**
     * Unlike the other track methods, this uses ScreenNameResolverWithVars and passes vars on, so
     * they reach both the state and the event.
     */
    override fun trackCustomVars(activity: Activity, name: String, vars: Array<CustomVar>, time: Long) {
        dispatchScreenChange(
            activity = activity,
            viewName = ScreenNameResolverWithVars(
                screenChangeInProgress,
                state.screenName,
                ActivityScreenResolver(activity, name, viewNameResolver)
            ),
            screenName = ActivityBaseName(activity, null, name),
            time = time,
            originatedFromSDK = name,
            customVariables = vars
        )
    }

    private fun dispatchScreenChange(
        activity: Activity,
        viewName: (FrameLayout) -> String?,
        screenName: ActivityBaseName,
        time: Long,
        originatedFromSDK: String,
        customVariables: Array<CustomVar> = EMPTY_VARS
    ) {
        val window = activity.window
        if (window != null) {
            // A null resolved name skips the state updates and the event, but the in-progress flag
            // is still cleared below.
            viewName.invoke(window.findViewById<FrameLayout>(android.R.id.content))?.let { resolvedScreenName ->
                state.screenName = resolvedScreenName
                state.originatedFromSDK = originatedFromSDK
                state.customVars = customVariables
                // Clamps the Long time into Int range: 3_000_000_000 becomes 2_147_483_647, and
                // -3_000_000_000 becomes -2_147_483_648.
                val clampedTime = time.coerceIn(Integer.MIN_VALUE.toLong(), Integer.MAX_VALUE.toLong()).toInt()
                // the only concrete tracker holds the event factory and the screen view state
                val tracker = this as ScreenViewTracker
                // The builder returned for type code 4 is cast to ScreenViewEvent.Builder, and the
                // cast throws if that code yields another builder type.
                val screenViewEvent = tracker.sessionStore.createEventBuilder(4) as ScreenViewEvent.Builder
                screenViewEvent.time = clampedTime
                // A name supplied through the SDK wins. The resolved view name is used only when
                // originatedFromSDK is empty, as it is for activity and fragment tracking.
                screenViewEvent.screenName = originatedFromSDK.ifEmpty { resolvedScreenName }
                screenViewEvent.customVars = customVariables
                with(tracker.screenView) {
                    listener = screenViewEvent

                    // The builder was just made the listener, so this reads the new builder's
                    // previousScreenEventId. With the flag on and that id non-zero, an event of
                    // type 24 is sent before the screen view event.
                    if (FeatureFlags.current.isFeatureEnabled("endofscreenview_event")) {
                        if (listener.previousScreenEventId != 0) {
                            eventSink.accept(tracker.sessionStore.createEventBuilder(24))
                        }
                    }

                    eventSink.accept(screenViewEvent)
                }

                // Logs the base-name description only when a name was resolved and the event was
                // sent.
                logger.debug(screenName.get())
            }
        } else {
            logger.warning("[OnScreenChanged]: Was called for activity: [%s]  but the activity did not have a Window", activity.javaClass.simpleName)
        }

        screenChangeInProgress = false
    }

    companion object {
        /**
         * Shared empty array used when no custom variables are given. Like any vars array, it
         * replaces the previous vars held in the state.
         */
        internal val EMPTY_VARS = emptyArray<CustomVar>()
    }
}
