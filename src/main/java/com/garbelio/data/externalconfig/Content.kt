/*
 * Mutable holder for external content: banners, footer, contact number, help URL, override and
 * registration settings, and a credit message.
 */
package com.garbelio.data.externalconfig

import com.melrevia.shop.model.TradingBanner

data class Content (
        var advertisingSlots: MutableList<TradingBanner>,
        var footer: MutableList<FooterContent>,
        var contactNumber: String,
        var helpUrl: String,
        var appOverride: AppOverride,
        var registerContent: RegistrationContent,
        var creditProviderMessage: String
)
