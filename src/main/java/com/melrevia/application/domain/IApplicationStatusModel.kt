/*
 * Contract for app status: onboarding flag, first-run check, installed and last registered
 * versions, and SDK level.
 */
package com.melrevia.application.domain

import com.melrevia.utils.VersionNumber

interface IApplicationStatusModel {
    var onBoardingShown: Boolean

    val latestRegisteredVersion: VersionNumber
    val installedVersionNumber: VersionNumber
    val sdkVersion: Int

    fun registerLatestVersion()
    fun isAppFirstRun(): Boolean
}
