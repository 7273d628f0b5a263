/*
 * Selects which update layout to show; NONE ends the flow without one.
 */
package com.melrevia.updates.viewmodel

enum class UpdateMode {
    NONE,
    OPTIONAL_UPDATE,
    FORCE_UPDATE,
    OS_UPDATE
}
