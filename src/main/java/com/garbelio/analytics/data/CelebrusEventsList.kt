/*
 * Wraps a list of Celebrus events; @Keep stops code shrinking from removing or renaming the class.
 */
package com.garbelio.analytics.data

import androidx.annotation.Keep

@Keep
data class CelebrusEventsList(
    var events: List<CelebrusEvent>,
)
