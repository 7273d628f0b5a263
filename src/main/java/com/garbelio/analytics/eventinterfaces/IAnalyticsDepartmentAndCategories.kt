/*
 * Contract for wrappers that receive department views through departmentViewed and category views
 * through categoriesViewed.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.CategoryViewedAnalyticsEvent
import com.garbelio.analytics.data.DepartmentViewedAnalyticsEvent

interface IAnalyticsDepartmentAndCategories
{
    fun departmentViewed( event : DepartmentViewedAnalyticsEvent )
    fun categoriesViewed( event : CategoryViewedAnalyticsEvent )
}
