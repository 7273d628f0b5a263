/*
 * Records a recording-quality change as a CustomErrorSrProto. The reason, the previous and current
 * quality levels and the previous and current network status codes are each mapped onto proto
 * enums and nested in one QualityChangeMessage. The timestamp goes into the inherited TimedItem
 * field in init, and toString prints the built message.
 */
package com.solraren.android.sdk

internal class QualityChangedEvent(
        timestamp: Long,
        private val changeReason: QualityChangeReason,
        private val previousQualityLevel: QualityLevel,
        private val currentQualityLevel: QualityLevel,
        private val previousNetworkStatus: Int,
        private val currentNetworkStatus: Int,
) : TimedItem() {

    /**
     * The timestamp parameter is not a property of this class, so it is copied into the inherited
     * field that buildMessage reads.
     */
    init {
        this.timestamp = timestamp
    }

    override fun buildMessage(): CustomErrorSrProto {
        val wireframe = CustomErrorSrProto.newBuilder()

        val qualityChange = QualityChangeMessage.newBuilder()
        qualityChange.setTimestamp(timestamp)

        // The when is exhaustive over the three reasons, so a new QualityChangeReason constant
        // will not compile until it is mapped here.
        val reason = when (changeReason) {
            QualityChangeReason.CONFIG_APPLIED -> QualityChangeMessage.Reason.REASON_CONFIG_APPLIED
            QualityChangeReason.NETWORK_CHANGE -> QualityChangeMessage.Reason.REASON_NETWORK_CHANGED
            QualityChangeReason.CPU_CHANGE -> QualityChangeMessage.Reason.REASON_CPU_USAGE_CHANGED
        }
        qualityChange.setReason(reason)

        val memoryQualityChange = QualityChangeMessage.RecordingQualityChange.newBuilder()
        // Uses the same mapping as the current level below, so both must change together if
        // QualityLevel gains a value.
        val previousEnum = when (previousQualityLevel) {
            QualityLevel.LOW -> RecordingQuality.RECORDING_QUALITY_LOW
            QualityLevel.MEDIUM -> RecordingQuality.RECORDING_QUALITY_MEDIUM
            QualityLevel.HIGH -> RecordingQuality.RECORDING_QUALITY_HIGH
        }
        memoryQualityChange.setPreviousQuality(previousEnum)
        val currentEnum = when (currentQualityLevel) {
            QualityLevel.LOW -> RecordingQuality.RECORDING_QUALITY_LOW
            QualityLevel.MEDIUM -> RecordingQuality.RECORDING_QUALITY_MEDIUM
            QualityLevel.HIGH -> RecordingQuality.RECORDING_QUALITY_HIGH
        }
        memoryQualityChange.setCurrentQuality(currentEnum)

        qualityChange.setRecordingQualityChange(memoryQualityChange.build())

        // Network status codes: 0 or -1 is offline, 1 is Wi-Fi, anything else is cellular
        val networkQualityChange = QualityChangeMessage.NetworkStatusChange.newBuilder()
        // Example: a previous status of 3 falls to else and is reported as cellular, and so does
        // an unexpected negative such as -2.
        val previousNetEnum = when (previousNetworkStatus) {
            0, -1 -> NetworkStatus.NETWORK_STATUS_OFFLINE
            1 -> NetworkStatus.NETWORK_STATUS_WIFI
            else -> NetworkStatus.NETWORK_STATUS_CELLULAR
        }
        networkQualityChange.setPreviousStatus(previousNetEnum)

        val currentNetEnum = when (currentNetworkStatus) {
            0, -1 -> NetworkStatus.NETWORK_STATUS_OFFLINE
            1 -> NetworkStatus.NETWORK_STATUS_WIFI
            else -> NetworkStatus.NETWORK_STATUS_CELLULAR
        }
        networkQualityChange.setCurrentStatus(currentNetEnum)

        qualityChange.setNetworkStatusChange(networkQualityChange.build())

        wireframe.setQualityChange(qualityChange.build())
        return wireframe.build()
    }

    /**
     * Builds a new proto on every call, so each log or print of this object costs a full message
     * build.
     */
    override fun toString(): String {
        return buildMessage().toString()
    }
}
