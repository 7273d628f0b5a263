/*
 * Pairs a back-navigation flag with one of three toolbar button actions.
 */
package com.melrevia.extensions

data class ToolbarModel(val canBack: Boolean, val action: Action) {
    enum class Action {
        CLOSE,
        DONE,
        NONE
    }
}
