// Stand-ins for small missing parts of the SDK engine that the vendored classes name: clocks,
// holders, enums, marker interfaces and helpers, each with only the members those classes use.
// None of them reaches the network.
package com.solraren.android.sdk

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Predicate
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.common.sessionreplay.ViewLight
import com.solraren.android.internal.features.config.models.JsonConfig
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

interface TimeProvider

class Clock : TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}

interface ActivityMonitor {
    fun onActivityStarted(activity: android.app.Activity)
}

class ContextStorage(val context: Context)

data class AppStateEvent(val timestamp: Long, val state: AppState)

enum class ConditionResult { PROPAGATE_STOP, EVALUATE }

enum class RuleState { PROPAGATE_STOP, EVALUATE }

object RuleEvaluator {
    /** Runs the rule only while evaluation goes on; a stop passes through unchanged. */
    fun evaluate(state: RuleState, name: String, rule: () -> RuleState): RuleState =
        if (state == RuleState.EVALUATE) rule() else state
}

class ConfigurationChooser {
    fun choose(root: JsonConfig, godMode: Boolean): JsonConfig.ProjectConfiguration =
        if (godMode) root.projectConfigurations.godMode else root.projectConfigurations.production
}

class BuildInformation(private val context: Context) {
    fun appIdentifier(): String = context.packageName
}

enum class QualityChangeReason { CONFIG_APPLIED, NETWORK_CHANGE, CPU_CHANGE }

enum class QualityLevel { LOW, MEDIUM, HIGH }

/** A replay item that is not timed by the capture (custom events, asset requests). */
abstract class TrackedEvent {
    abstract fun buildMessage(): ProtoMessage?
}

abstract class PayloadBase {
    abstract fun toBytes(): ByteArray
}

abstract class AbstractBase(val base: Any?)

object ModuleRegistry {
    @JvmStatic
    val modules: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()
}

class BitmapInstantiable {
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
}

class BitmapProvider

class BufferedDraw {
    class Image(val bitmap: Bitmap)
}

class BitmapPixel(val width: Int, val height: Int)

object ViewLightFormatHelper {
    fun formatForViewLight(viewLight: ViewLight): String = java.lang.Long.toHexString(viewLight.id)
}

/** A captured screen: the canvas it was drawn on and its density scale. */
class ScreenCapture {
    internal class Result(val canvas: FrameClearingCanvas, val scale: Float)
}

internal interface BitmapScaler {
    fun scaleBitmap(viewBitmap: Bitmap, viewLight: ViewLight, recyclableBitmapScale: BitmapDrawBuffer): Bitmap
    fun onScreenCaptured(screenCaptureResult: ScreenCapture.Result, viewsFromLeafToRoot: LinkedList<ViewLight>)
}

internal interface MaskingRenderer {
    fun processBitmap(viewBitmap: Bitmap, viewLight: ViewLight, recyclableBitmapScale: BitmapDrawBuffer): Bitmap
    fun maskViews(screenCaptureResult: ScreenCapture.Result, viewsFromLeafToRoot: LinkedList<ViewLight>)
}

/** A captured view as JSON ("x", "y", "width", "height", "visibility", "bmp") with its children. */
class JsonView(var json: JSONObject?, var children: List<JsonView>?) {
    constructor(other: JsonView) : this(other.json, other.children)

    val viewJson: JSONObject? get() = json
}

class MatchedViewHolder {
    @JvmField
    var matchedView: ViewDescriptor? = null
}

/** A view named by its class chain from the root, e.g. "DecorView>LinearLayout>WebView". */
class ViewDescriptor(view: View) {
    val path: String = generateSequence(view as View?) { it.parent as? View }
        .map { it.javaClass.simpleName }.toList().asReversed().joinToString(">")
    val identifier: String = ViewUtils.getResourceNameOrDefault(view, view.javaClass.simpleName)
    val rootIdentifierHash: Int = System.identityHashCode(view.rootView)

    override fun toString() = path
}

class SdkConfig

class GestureResult {
    @JvmField var type = 0
    @JvmField var direction = 0
    @JvmField var distance = 0.0
    @JvmField var velocity = 0.0
    @JvmField var target: ViewDescriptor? = null
    @JvmField var unresponsive = false

    override fun toString() = "GestureResult(type=$type, direction=$direction, target=$target, unresponsive=$unresponsive)"
}

/** The views under a touch, from the root (head) to the touched view (tail). */
class ViewChain(@JvmField val filter: Predicate<View>) {
    class ViewChainNode(view: View) {
        @JvmField val viewRef = WeakReference(view)
        @JvmField var previous: ViewChainNode? = null
        @JvmField var next: ViewChainNode? = null
    }

    @JvmField var head: ViewChainNode? = null
    @JvmField var tail: ViewChainNode? = null
}

/** Turns a classified gesture into the matching event (tap, long press, swipes) in the sink. */
class ResultDispatcher(private val sessionStore: SessionStore, private val eventSink: EventSink) : GestureTracker.GestureListener {
    @JvmField
    val logger = Logger("ResultDispatcher")

    fun processResult(result: GestureResult) {
        val target = result.target?.path
        val builder = sessionStore.createEventBuilder(result.type)
        when (builder) {
            is UnresponsiveTap.UnresponsiveTapBuilder -> { builder.lastViewInfo = target; builder.unresponsive = result.unresponsive }
            is LongPressEvent.LongPressBuilder -> builder.lastViewInfo = target
            is SlowSwipeEvent.SlowSwipeBuilder -> { builder.lastViewInfo = target; builder.direction = result.direction; builder.distance = result.distance.toInt() }
            is FastSwipeEvent.FastSwipeBuilder -> { builder.lastViewInfo = target; builder.direction = result.direction; builder.distance = result.distance.toInt() }
        }
        eventSink.accept(builder)
    }
}

interface ChangeListener

class ListenerUtils {
    class Strategy
}

class Dispatcher(val strategy: ListenerUtils.Strategy)

object ServiceLocator {
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun getPreferencesStore(): PreferencesStore = FeatureFlags.getInstance(checkNotNull(application)).preferencesStore
}

class RecorderConfig
class Reservoir
class SdkConfigRepository
class SnapshotEncoder
class SnapshotModeRecorder(val encoder: SnapshotEncoder, val liveActivityProvider: LiveActivityProvider)
class NoOpSnapshotRecorder

class GestureProcessor
class EventsBuildersReservoir
class EventsBuildersFactory

/** A web page asset; its scheme is 1 for cacheable, 2 for file and 3 for sandboxed assets. */
class WebViewAsset(val path: String, private val scheme: Int) {
    fun uri(): String = path
    fun scheme(): Int = scheme
}

class WebViewAssetsCache {
    val hashes: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    fun contains(uri: String): Boolean = hashes.containsKey(uri)
}

/** The channel to the page's SDK script; none until a page has connected. */
object WebViewMessaging {
    fun interface Channel {
        fun send(event: TrackedEvent)
    }

    @Volatile
    var channel: Channel? = null
}

/** Cache of the last event file, deleted in the background. */
class CacheStore(@JvmField val cacheFile: CacheFile) {
    @JvmField var cachedValue: Any? = null
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()
}

class CacheFile(@JvmField val path: String) {
    @JvmField val fileManager = FileManager()

    class FileManager {
        fun delete(file: File): Boolean = file.delete()
    }
}

fun interface EntrySupplier {
    fun get(): List<*>
}

fun interface EntryProvider : EntrySupplier

class CachedEvent(@JvmField val metadata: Metadata?) {
    class Metadata(@JvmField val type: Int)
}

/** The outcome of an upload of crash or event data. */
class UploadActionEvent(val success: Boolean)
