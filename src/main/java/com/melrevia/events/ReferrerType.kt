/*
 * Two referrer kinds, INSTALL and LAUNCH, held in ReferrerPayload.type.
 */
package com.melrevia.events

enum class ReferrerType {
    INSTALL, LAUNCH
}
