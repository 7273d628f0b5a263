// Stand-ins for the SDK's missing screen-tracking parts around the vendored ScreenViewHandler,
// ScreenChangeTracker and PathGenerator: the observer interface, the current-screen state
// (GlassPane), the view helpers (FabHelper), the navigation queue the app's screen-view calls
// feed, and the screen-name helpers.
package com.solraren.android.sdk

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.solraren.android.api.model.CustomVar
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

interface ScreenObserver {
    fun trackActivity(activity: Activity, durationMs: Long)
    fun trackScreenStart(activity: Activity, screenName: String)
    fun trackScreenTimed(activity: Activity, screenName: String, durationMs: Long)
    fun trackFragment(activity: Activity, fragment: Fragment, durationMs: Long)
    fun trackCustomVars(activity: Activity, screenName: String, vars: Array<CustomVar>, durationMs: Long)
}

/** The screen on display: its resolved name, the name the app gave, and its root views. */
class GlassPane {
    var screenName: String? = null
    var originatedFromSDK: String? = null
    var customVars: Array<CustomVar> = emptyArray()
    var decorViewRef = WeakReference<ViewGroup>(null)
    var viewGroupReference = WeakReference<ViewGroup>(null)
    val screenLabel: String? get() = screenName
    val internalScreenName: String? get() = originatedFromSDK

    fun attach(activity: Activity) {
        decorViewRef = WeakReference(activity.window?.decorView as? ViewGroup)
        viewGroupReference = WeakReference(activity.findViewById<ViewGroup>(android.R.id.content))
    }
}

class FabHelper {
    /** The visible descendant (or the group itself) covering the largest area. */
    fun getBiggestViewInHierarchy(group: ViewGroup): View {
        var biggest: View = group
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view.width * view.height > biggest.width * biggest.height) biggest = view
            if (view is ViewGroup) view.children.forEach(::visit)
        }
        group.children.forEach(::visit)
        return biggest
    }

    companion object {
        @JvmStatic
        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hide(view: View) {
            view.visibility = View.GONE
        }

        @JvmStatic
        fun pxToDp(px: Int, context: Context): Int = (px / context.resources.displayMetrics.density).toInt()

        @JvmStatic
        fun updateLayout(view: View) = view.requestLayout()
    }
}

class NavigationEntry(@JvmField val screenName: String, @JvmField val customVars: Array<CustomVar>)

/** Queue of named screens; each listener is handed the queue after every addition. */
class NavigationStream {
    fun interface Listener {
        fun onNavigation(queue: ConcurrentLinkedQueue<NavigationEntry>)
    }

    private val queue = ConcurrentLinkedQueue<NavigationEntry>()
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun add(entry: NavigationEntry) {
        queue.add(entry)
        listeners.forEach { it.onNavigation(queue) }
    }
}

/** Names the screen for logging: activity, then fragment or given name when there is one. */
class ActivityBaseName(private val activity: Activity, private val fragment: Fragment?, private val name: String?) {
    constructor(activity: Activity) : this(activity, null, null)

    fun get(): String = listOfNotNull(activity.javaClass.simpleName, fragment?.javaClass?.simpleName, name).joinToString("/")
}

/** Resolves the screen path for a named screen; unlike ViewTextResolver it never drops a repeat. */
class ScreenNameResolverWithVars(
    private val screenChangeInProgress: Boolean,
    private val previousName: String?,
    private val resolver: (ViewGroup) -> String,
) : (FrameLayout) -> String? {
    override fun invoke(root: FrameLayout): String = resolver(root)
}
