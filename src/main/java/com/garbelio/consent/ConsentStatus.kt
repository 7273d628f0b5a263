package com.garbelio.consent

/**
 * A consent SDK's answer for one SDK or group: 1 allowed, 0 denied, -1 not yet asked.
 */
enum class ConsentStatus(val code: Int) {
    ALLOW(1),
    DENY(0),
    UNKNOWN(-1),
    OTHER(Int.MIN_VALUE);

    companion object {
        /**
         * Codes with no matching entry, and null, map to OTHER; OTHER's own code, Int.MIN_VALUE,
         * also maps back to OTHER.
         */
        fun fromCode(code: Int?): ConsentStatus = values().firstOrNull { it.code == code } ?: OTHER

        fun fromValue(value: Int?): ConsentStatus = fromCode(value)
    }
}
