package com.melrevia.events

import kotlin.reflect.KProperty

/**
 * A property delegate that yields "Open" on the first read and "Background" on every read after that.
 */
class ActiveSessionSource {
    /**
     * Counts reads of the delegated property; only the value 0 maps to "Open", so resetting it to
     * 0 makes the next read "Open" again.
     */
    var requests = 0

    operator fun getValue(thisRef: Any, property: KProperty<*>) =
            when (requests++) {
                0 ->  "Open"
                else -> "Background"
            }
}
