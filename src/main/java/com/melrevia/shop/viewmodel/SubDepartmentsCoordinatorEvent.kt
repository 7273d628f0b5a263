/*
 * Navigation events a sub-departments screen hands to the coordinator: one wraps the chosen
 * category, the other the chosen trading banner.
 */
package com.melrevia.shop.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.shop.model.Category
import com.melrevia.shop.model.TradingBanner

sealed class SubDepartmentsCoordinatorEvent : CoordinatorEvent {
    data class SelectedCategory(val category: Category) : SubDepartmentsCoordinatorEvent()
    data class SelectedBanner(val banner: TradingBanner) : SubDepartmentsCoordinatorEvent()
}
