/*
 * Enumerates three error states, holding no data or behaviour beyond the constants.
 */
package com.melrevia.navigation.coordinator

enum class ErrorState{
    NONE,
    NO_CONNECTION,
    FAILED_TO_LOAD,

}
