package com.melrevia.experimentation.model

import java.io.Serializable

/**
 * Subclasses need a no-argument constructor because getFeatureData falls back to newInstance. The
 * defaults mean a feature is off.
 */
open class ExperimentationData: Serializable {
    var experimentationId: String = ""

    // Option for expansion on the sizes of data present here in the primary object
    // , across multiple feature sets it is expected all should share keys from the parent class.
    var isOn: Boolean = false
}
