/*
 * Converts the remote configuration DTO tree into data-layer entities, with one extension function
 * per DTO type. RemoteConfigurationDTO.mapToEntity is the entry point: it calls the nested mappers
 * for action paths, refresh settings and content. ContentDTO.mapToEntity in turn maps its banner
 * list, its footer list, its app override and its registration content. Path lists and blocked
 * URLs are passed on as they are, while version strings are parsed into VersionNumber values. No
 * state is shared, so the functions can be called in any order.
 */
package com.garbelio.services.config.mappers

import com.garbelio.data.externalconfig.ActionPaths
import com.garbelio.data.externalconfig.AppOverride
import com.garbelio.data.externalconfig.Content
import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.data.externalconfig.RefreshSettings
import com.garbelio.data.externalconfig.RegistrationContent
import com.garbelio.data.externalconfig.RemoteConfiguration
import com.melrevia.shop.model.TradingBanner
import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.VersionNumber
import com.garbelio.data.externalconfig.VersionRequirements
import com.garbelio.services.config.model.ActionPathsDTO
import com.garbelio.services.config.model.AppOverrideDTO
import com.garbelio.services.config.model.ContentDTO
import com.garbelio.services.config.model.FooterContentDTO
import com.garbelio.services.config.model.RefreshSettingsDTO
import com.garbelio.services.config.model.RegistrationContentDTO
import com.garbelio.services.config.model.RemoteConfigurationDTO
import com.garbelio.services.config.model.TradingBannerDTO
import com.garbelio.services.config.model.UpdateMessageDTO

fun FooterContentDTO.mapToEntity() = FooterContent(
    label = this.label,
    URL = this.URL
)

fun TradingBannerDTO.mapToEntity() = TradingBanner(
    imageURL = imageURL,
    pageURL = pageURL,
    dimension = dimension,
    contentDescription = contentDescription,
    tag = tag
)

fun ActionPathsDTO.mapToEntity() = ActionPaths(
    doneAction = doneAction,
    cancelAction = cancelAction,
    backAction = backAction
)

fun RefreshSettingsDTO.mapToEntity() = RefreshSettings(
    configCacheRefreshInterval = configCacheRefreshInterval,
    webViewRefreshInterval = webViewRefreshInterval,
    departmentsRefreshInterval = departmentsRefreshInterval
)

/**
 * Each banner and footer DTO is mapped one element at a time and collected into a new mutable
 * list, so an empty input list gives an empty list. Several fields are renamed here: helpURL
 * becomes helpUrl, app_override and register_content become appOverride and registerContent, and
 * creditProvider becomes creditProviderMessage.
 */
fun ContentDTO.mapToEntity() = Content(
    advertisingSlots = advertisingSlots.map { it.mapToEntity() }.toMutableList(),
    footer = footer.map{ it.mapToEntity() }.toMutableList(),
    contactNumber = contactNumber,
    helpUrl = helpURL,
    appOverride = app_override.mapToEntity(),
    registerContent = register_content.mapToEntity(),
    creditProviderMessage = creditProvider
)

fun UpdateMessageDTO.mapToEntity() = UpdateMessage(
    type = type,
    header = header,
    message = message,
    primaryCTALabel = primaryCTALabel,
    secondaryCTALabel = secondaryCTALabel,
    displayInterval = displayInterval
)

fun AppOverrideDTO.mapToEntity() = AppOverride(
    suggestionsTitle = suggestionsTitle,
    invalidatedBiometrics = invalidatedBiometrics
)

fun RegistrationContentDTO.mapToEntity() = RegistrationContent(
    bulletPoints = bulletPoints,
    findOutMore = findOutMoreHtml
)

fun RemoteConfigurationDTO.mapToEntity(): RemoteConfiguration {

    // Only updateMessage is mapped with a safe call, so it stays null when the DTO has none;
    // actionPaths, refreshSettings and content are always mapped.
    return RemoteConfiguration(
        versions = this.extractVersionRequirementsEntity(),
        transactionPaths = transactionPaths,
        successfulRegistrationPaths = successfulRegistrationPaths,
        webViewPaths = webViewPaths,
        modalPaths = modalPaths,
        loginPaths = loginPaths,
        actionPaths = actionPaths.mapToEntity(),
        refreshSettings = refreshSettings.mapToEntity(),
        content = this.content.mapToEntity(),
        blockListedUrls = blockListedUrls,
        updateMessage = updateMessage?.mapToEntity()
    )
}

/**
 * Parses the current and minimum version strings with VersionNumber.fromString and copies
 * minimumOSVersion unchanged. The constructor takes minimum before current, the reverse of the
 * parse order.
 */
fun RemoteConfigurationDTO.extractVersionRequirementsEntity(): VersionRequirements {
    val VersionCurrentEntity =
        VersionNumber.fromString(this.versions.current)
    val VersionMinimumEntity =
        VersionNumber.fromString(this.versions.minimum)

    return VersionRequirements(
        minimum = VersionMinimumEntity,
        current = VersionCurrentEntity,
        minimumOSVersion = this.versions.minimumOSVersion
    )
}
