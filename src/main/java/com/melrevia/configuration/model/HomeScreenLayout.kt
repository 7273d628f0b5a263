/*
 * Experiment-driven home screen layout: an ordered section list, empty by default.
 */
package com.melrevia.configuration.model

import com.melrevia.experimentation.model.ExperimentationData

class HomeScreenLayout: ExperimentationData() {
    var sections: List<HomeScreenSingleElement> = listOf()
}
