package com.garbelio.domain.utils

/**
 * The position of the item at this index among the items up to lastIndex, as analytics reports
 * it: "3 of 8".
 */
fun Int.createScreenPos(lastIndex: Int): String = "${this + 1} of ${lastIndex + 1}"
