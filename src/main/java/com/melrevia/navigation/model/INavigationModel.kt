/*
 * Declares mutable navigation state: a secure path and a flag for offering the fingerprint option.
 */
package com.melrevia.navigation.model

interface INavigationModel {
    var secureNavigationPath: String
    var shouldPresentFingerprintOption: Boolean
}
