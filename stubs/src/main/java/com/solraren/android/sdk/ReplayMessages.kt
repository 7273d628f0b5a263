// Stand-ins for the SDK's missing generated replay messages (see ProtoMessage: its protobuf schema
// is not available, so each message keeps the fields its builder set and writes them as JSON).
// Only the builders' members that the vendored code calls are here.
package com.solraren.android.sdk

import android.util.Base64
import org.json.JSONArray

class CustomErrorSrProto private constructor(b: Builder) : ProtoMessage(b.fields) {
    class Builder : ProtoMessage.Builder<Builder>() {
        fun setCustomError(value: CustomAttributesProto) = set("customError", value)
        fun setAppStart(value: AppStartEventProto) = set("appStart", value)
        fun setCustomEvent(value: CustomEventMessage) = set("customEvent", value)
        fun setPositions(value: PositionsSrProto) = set("positions", value)
        fun setQualityChange(value: QualityChangeMessage) = set("qualityChange", value)
        fun setViewLightUpdate(value: ViewLightUpdateMessage) = set("viewLightUpdate", value)
        /**
         * Assigning null removes the field, since org.json's put drops a null value, whereas a
         * generated protobuf setter throws on null.
         */
        var timingEvent: TimingEventProto? = null
            set(value) { field = value; set("timingEvent", value) }
        var urlListMessage: UrlListMessage? = null
            set(value) { field = value; set("urlListMessage", value) }
        /**
         * The built message shares the builder's field object, so setter calls on the builder
         * after build() also change that message, whereas a protobuf builder leaves the messages
         * it already built unchanged.
         */
        fun build() = CustomErrorSrProto(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class CustomAttributesProto private constructor(b: Builder) : ProtoMessage(b.fields) {
    class Builder : ProtoMessage.Builder<Builder>() {
        fun setMessage(value: String) = set("message", value)
        fun setErrorType(value: String) = set("errorType", value)
        fun setErrorCode(value: Long) = set("errorCode", value)
        /**
         * Each call replaces the whole map set before, whereas the protobuf putAll merges the
         * entries into those already present.
         */
        fun putAllCustomAttributes(values: Map<String, String>) = set("customAttributes", org.json.JSONObject(values))
        fun build() = CustomAttributesProto(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AppStartEventProto private constructor(b: Builder) : ProtoMessage(b.fields) {
    enum class StartReason { START_REASON_REGULAR, START_REASON_FORCED }

    class Builder : ProtoMessage.Builder<Builder>() {
        fun setTimestamp(value: Long) = set("timestamp", value)
        fun setReason(value: StartReason) = set("reason", value.name)
        fun setIsColdStart(value: Boolean) = set("isColdStart", value)
        fun build() = AppStartEventProto(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class CustomEventMessage private constructor(b: Builder) : ProtoMessage(b.fields) {
    class Builder : ProtoMessage.Builder<Builder>() {
        fun setName(value: String) = set("name", value)
        fun setTimestamp(value: Long) = set("timestamp", value)
        fun build() = CustomEventMessage(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

enum class RecordingQuality { RECORDING_QUALITY_LOW, RECORDING_QUALITY_MEDIUM, RECORDING_QUALITY_HIGH }

enum class NetworkStatus { NETWORK_STATUS_OFFLINE, NETWORK_STATUS_WIFI, NETWORK_STATUS_CELLULAR }

class QualityChangeMessage private constructor(b: Builder) : ProtoMessage(b.fields) {
    enum class Reason { REASON_CONFIG_APPLIED, REASON_NETWORK_CHANGED, REASON_CPU_USAGE_CHANGED }

    class Builder : ProtoMessage.Builder<Builder>() {
        fun setTimestamp(value: Long) = set("timestamp", value)
        fun setReason(value: Reason) = set("reason", value.name)
        fun setRecordingQualityChange(value: RecordingQualityChange) = set("recordingQualityChange", value)
        fun setNetworkStatusChange(value: NetworkStatusChange) = set("networkStatusChange", value)
        fun build() = QualityChangeMessage(this)
    }

    class RecordingQualityChange private constructor(b: Builder) : ProtoMessage(b.fields) {
        class Builder : ProtoMessage.Builder<Builder>() {
            fun setPreviousQuality(value: RecordingQuality) = set("previousQuality", value.name)
            fun setCurrentQuality(value: RecordingQuality) = set("currentQuality", value.name)
            fun build() = RecordingQualityChange(this)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class NetworkStatusChange private constructor(b: Builder) : ProtoMessage(b.fields) {
        class Builder : ProtoMessage.Builder<Builder>() {
            fun setPreviousStatus(value: NetworkStatus) = set("previousStatus", value.name)
            fun setCurrentStatus(value: NetworkStatus) = set("currentStatus", value.name)
            fun build() = NetworkStatusChange(this)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class PositionsSrProto private constructor(b: Builder) : ProtoMessage(b.fields) {
    class Builder : ProtoMessage.Builder<Builder>() {
        /**
         * Each of these three calls replaces the list set before, whereas the protobuf addAll
         * appends to the values already added.
         */
        fun addAllUnixTimestampsMs(values: List<Long>) = set("unixTimestampsMs", JSONArray(values))
        fun addAllXPositions(values: List<Int>) = set("xPositions", JSONArray(values))
        fun addAllYPositions(values: List<Int>) = set("yPositions", JSONArray(values))
        fun build() = PositionsSrProto(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class TimingEventProto private constructor(b: Builder) : ProtoMessage(b.fields) {
    class Builder : ProtoMessage.Builder<Builder>() {
        fun setTimestamp(value: Long) = set("timestamp", value)
        fun setTimestamp2(value: Long) = set("timestamp2", value)
        fun build() = TimingEventProto(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class UrlListMessage private constructor(b: Builder) : ProtoMessage(b.fields) {
    class Builder : ProtoMessage.Builder<Builder>() {
        private val urls = JSONArray()
        fun addUrls(value: String) = set("urls", urls.put(value))
        fun build() = UrlListMessage(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class ViewLightUpdateMessage private constructor(b: Builder) : ProtoMessage(b.fields) {
    class Builder : ProtoMessage.Builder<Builder>() {
        fun setTimestamp(value: Long) = set("timestamp", value)
        fun setViewId(value: Long) = set("viewId", value)
        fun setViewLight(value: ViewLightMessage) = set("viewLight", value)
        fun build() = ViewLightUpdateMessage(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

/** The upload envelope of a batch of replay items. */
class Payload private constructor(b: PayloadBuilder) : ProtoMessage(b.fields) {
    class PayloadBuilder : ProtoMessage.Builder<PayloadBuilder>() {
        fun markModified() = set("modifiedAt", System.currentTimeMillis())
        fun build() = Payload(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = PayloadBuilder()
    }
}

class ViewLightMessage private constructor(b: Builder) : ProtoMessage(b.fields) {
    class Builder : ProtoMessage.Builder<Builder>() {
        fun setX(value: Int) = set("x", value)
        fun setY(value: Int) = set("y", value)
        fun setWidth(value: Int) = set("width", value)
        fun setHeight(value: Int) = set("height", value)
        fun setText(value: String) = set("text", value)
        fun setIcon(value: ByteArray) = set("icon", Base64.encodeToString(value, Base64.NO_WRAP))
        fun setBackgroundColor(value: String) = set("backgroundColor", value)
        fun setAlpha(value: Float) = set("alpha", value.toDouble())
        fun setIsReplaceByMaskView(value: Boolean) = set("isReplaceByMaskView", value)
        fun setIsImplementedByTextView(value: Boolean) = set("isImplementedByTextView", value)
        fun build() = ViewLightMessage(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class ViewTreeMessage private constructor(b: Builder) : ProtoMessage(b.fields) {
    enum class Format { FORMAT_NATIVE_VIEW }

    class Builder : ProtoMessage.Builder<Builder>() {
        val childrenList = mutableListOf<ViewTreeMessage>()
        fun setRootViewId(value: Long) = set("rootViewId", value)
        fun setView(value: ViewLightMessage) = set("view", value)
        fun setFormat(value: Format) = set("format", value.name)
        fun addChildren(child: ViewTreeMessage): Builder {
            childrenList += child
            return set("children", JSONArray(childrenList.map { it.fields }))
        }
        fun build() = ViewTreeMessage(this)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}
