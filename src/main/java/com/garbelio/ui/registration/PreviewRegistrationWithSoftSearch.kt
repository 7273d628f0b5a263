package com.garbelio.ui.registration

import com.garbelio.login.ui.registration.IRegistrationPage

/**
 * No-op page used only to satisfy IRegistrationPage; every callback deliberately does nothing.
 */
class PreviewRegistrationWithSoftSearch : IRegistrationPage {
    override fun onSubmitSearch() {}

    override fun onNavigateBack() {}

    override fun onDismiss() {}
}
