/*
 * Both option lists start with an empty string followed by two sample values, and setDateOfBirth
 * discards its argument, so a preview never holds a chosen date.
 */
package com.garbelio.login.ui.login

import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.login.viewmodel.ISignInDOBScreen
import java.util.Calendar

/**
 * This no-op implementation lets the date-of-birth previews render without a view model.
 */
class PreviewSignInDOBScreenInterface : ISignInDOBScreen {
    override fun onDateFieldChanged() {}
    override fun onBack() {}
    override fun onScreenShown() {}
    override val yearOptions: List<String> = listOf("", "2000", "1999")
    override val dayOptions: List<String> = listOf("", "01", "02")
    override fun setDateOfBirth(dob: Calendar?) {}
    override fun setToolbarState(value: ToolbarState) {}
}
