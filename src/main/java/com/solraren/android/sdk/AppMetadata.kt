/*
 * Holds app, device and build facts and turns them, together with fixed SDK version and OS type
 * values, into one flat JSON object keyed in snake_case.
 */
package com.solraren.android.sdk

import org.json.JSONObject

internal class AppMetadata(
    val appId: String,
    val appName: String,
    val appVersion: String,
    val appBuildVersion: Long,
    val osVersion: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val minSdkVersion: Int,
    val targetSdkVersion: Int,
    val compileSdkVersion: Int,
    val bucket: Int,
) {
    /**
     * These three values are set in the class itself, so every instance reports the same SDK
     * version, SDK build number and OS type.
     */
    val sdkVersion: String = "4.21.0"
    val sdkBuildVersion: Int = 1042100
    val osType: String = "Android"

    fun toJson(): JSONObject =
        JSONObject().apply {
            put("app_id", appId)
            put("app_name", appName)
            put("app_version", appVersion)
            put("app_build_version", appBuildVersion)
            put("sdk_version", sdkVersion)
            put("sdk_build_version", sdkBuildVersion)
            put("os_type", osType)
            put("os_version", osVersion)
            put("device_model", deviceModel)
            put("device_manufacturer", deviceManufacturer)
            // These keys contain dots but stay plain top-level keys, since JSONObject.put does not
            // nest them.
            put("metadata.android_app_min_sdk_version", minSdkVersion)
            put("metadata.android_app_target_sdk_version", targetSdkVersion)
            put("metadata.android_app_compile_sdk_version", compileSdkVersion)
            put("bucket", bucket)
        }
}
