/*
 * Navigation events a departments screen hands to the coordinator: one carries the chosen
 * department, the other the chosen trading banner.
 */
package com.melrevia.shop.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.TradingBanner

sealed class DepartmentsCoordinatorEvent: CoordinatorEvent {
    data class SelectedDepartment(val department: Department): DepartmentsCoordinatorEvent()
    data class SelectedBanner(val banner: TradingBanner): DepartmentsCoordinatorEvent()
}
