/*
 * Holds three lists of path strings for the done, cancel and back actions, each empty by default.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ActionPathsDTO(
    var doneAction: List<String> = emptyList(),
    var cancelAction: List<String> = emptyList(),
    var backAction: List<String> = emptyList()
) : Serializable
