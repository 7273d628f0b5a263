/*
 * Browsing events for department, category, web navigation, share and try-on handlers.
 */
package com.garbelio.analytics.data

data class DepartmentViewedAnalyticsEvent(val department: String) : AnalyticsEvent()

/**
 * Not a data class: equality is by identity, and department only copies the constructor's
 * departmentName.
 */
class CategoryViewedAnalyticsEvent(val category: String, departmentName: String) : AnalyticsEvent() {
    val department = departmentName
}

data class WebNavigationAnalyticsEvent(val screen: String) : AnalyticsEvent()

data class ShareAnalyticsEvent(val categoryFB: String, val labelFB: String) : AnalyticsEvent()

/**
 * Every field has a default, so ModifaceAnalyticsEvent() alone gives the open-AR event.
 */
data class ModifaceAnalyticsEvent(
    val action: String = "modiface_open_ar",
    val category: String = "Modiface",
    val label: String = "Open AR"
) : AnalyticsEvent()
