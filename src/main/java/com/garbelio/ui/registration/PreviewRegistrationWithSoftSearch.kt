/*
 * Implements the registration page contract with empty methods, so tracking and modal calls do
 * nothing.
 */
package com.garbelio.ui.registration

import com.garbelio.login.ui.registration.IRegistrationPage

class PreviewRegistrationWithSoftSearch : IRegistrationPage {
    override fun trackRegisterTab() {}

    override fun openFindMoreModal() {}

    override fun openRegisterModal() {}
}
