/*
 * Carries a single basket item count with value-based equality.
 */
package com.melrevia.webview.model

data class BasketCountWebEvent(val count: Int)
