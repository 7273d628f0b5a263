/*
 * App versions as VersionNumber, while the minimum OS version is plain text.
 */
package com.garbelio.data.externalconfig

data class VersionRequirements(
    val current: VersionNumber,
    val minimum: VersionNumber,
    val minimumOSVersion: String
)
