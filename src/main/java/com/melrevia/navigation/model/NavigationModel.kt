/*
 * Holds the navigation state as a single injected instance for the whole app. It starts with an
 * empty path and the fingerprint option turned on.
 */
package com.melrevia.navigation.model

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigationModel @Inject constructor() : INavigationModel {
    override var secureNavigationPath: String = ""
    override var shouldPresentFingerprintOption: Boolean = true
}
