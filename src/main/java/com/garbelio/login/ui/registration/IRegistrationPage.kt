/*
 * Events only, nothing returned: two modal openings and one tab-tracking call.
 */
package com.garbelio.login.ui.registration

/**
 * The register tab's events go to the host through this interface.
 */
interface IRegistrationPage {
    fun openFindMoreModal()
    fun trackRegisterTab()
    fun openRegisterModal()
}
