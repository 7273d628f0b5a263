/*
 * Home screen layout driven by an experiment: it passes the experiment id and on switch to
 * ExperimentationData and lists its sections by id.
 */
package com.garbelio.domain.model.home

import com.garbelio.services.experimentation.model.ExperimentationData

/**
 * Built with no arguments, the layout is switched on and has eight sections in a fixed order, from
 * prompt down to footer.
 */
class HomeScreenLayout(
        experimentationId: String = "",
        isOn: Boolean = true,
        val sections: List<HomeScreenSingleElement> = listOf(
            HomeScreenSingleElement("prompt"),
            HomeScreenSingleElement("promo"),
            HomeScreenSingleElement("welcome_message"),
            HomeScreenSingleElement("account_link"),
            HomeScreenSingleElement("trading_banners"),
            HomeScreenSingleElement("departments_quick_links"),
            HomeScreenSingleElement("top_picks"),
            HomeScreenSingleElement("footer"))
    ) : ExperimentationData(experimentationId, isOn)
