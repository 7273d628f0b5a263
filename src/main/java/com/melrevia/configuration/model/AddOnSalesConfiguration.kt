/*
 * Experiment-driven configuration holding one title string, empty by default.
 */
package com.melrevia.configuration.model

import com.melrevia.experimentation.model.ExperimentationData

class AddOnSalesConfiguration: ExperimentationData() {
    var title: String = ""
}
