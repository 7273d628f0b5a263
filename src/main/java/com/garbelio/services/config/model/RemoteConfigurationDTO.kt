/*
 * Holds remote configuration as one mutable, serializable value. It groups version info, path
 * lists, refresh settings, content, blocked URLs and an optional update message.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RemoteConfigurationDTO(
    var versions: AppVersionsDTO = AppVersionsDTO(),
    var transactionPaths: List<String> = emptyList(),
    var successfulRegistrationPaths: List<String> = emptyList(),
    var webViewPaths: Map<String, String> = emptyMap(),
    var modalPaths: List<String> = emptyList(),
    var loginPaths: List<String> = emptyList(),
    var actionPaths: ActionPathsDTO = ActionPathsDTO(),
    var refreshSettings: RefreshSettingsDTO = RefreshSettingsDTO(),
    var content: ContentDTO = ContentDTO(),
    var blockListedUrls: List<String> = emptyList(),
    var updateMessage: UpdateMessageDTO?
) : Serializable
