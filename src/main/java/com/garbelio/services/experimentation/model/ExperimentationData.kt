package com.garbelio.services.experimentation.model

import java.io.Serializable

/**
 * A feature's experiment settings: which experiment and whether the feature is on.
 */
open class ExperimentationData(
    val experimentationId: String = "",
    val isOn: Boolean = false
) : Serializable
