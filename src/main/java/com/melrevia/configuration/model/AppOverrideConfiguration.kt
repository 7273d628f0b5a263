/*
 * Immutable value holding a suggestions title that defaults to empty.
 */
package com.melrevia.configuration.model

data class AppOverrideConfiguration(val suggestionsTitle: String = "")
