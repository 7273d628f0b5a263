@file:JvmName("BasketViewModelKt")

package com.melrevia.basket.viewmodel

import com.melrevia.configuration.model.IConfigurationRepository

/**
 * True when the configured checkout login path occurs anywhere in the URL; a missing or empty
 * setting never matches.
 */
fun IConfigurationRepository.isLoginCheckoutPath(url: String) : Boolean {
    val checkoutLoginPath = remoteConfiguration.webViewPaths["checkoutLogin"] ?: ""
    // An unconfigured path must not match every URL
    return checkoutLoginPath.isNotEmpty() && url.contains(checkoutLoginPath)
}
