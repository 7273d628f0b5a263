/*
 * Screen contract for date-of-birth entry: day and year option lists, a nullable date setter, and
 * field-change, shown and back callbacks.
 */
package com.garbelio.login.viewmodel

import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import java.util.Calendar

interface ISignInDOBScreen : IToolbarDispatcher {
    fun onDateFieldChanged()
    fun onBack()
    fun onScreenShown()
    val yearOptions: List<String>
    val dayOptions: List<String>
    fun setDateOfBirth(dob: Calendar?)
}
