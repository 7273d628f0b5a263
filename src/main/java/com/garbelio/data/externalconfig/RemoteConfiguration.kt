/*
 * Groups remote settings into one holder: version requirements, path lists, a string-to-string web
 * view map, refresh and content settings, and blocked URLs.
 */
package com.garbelio.data.externalconfig

/**
 * Only updateMessage may be null, and no field has a default, so every value must be supplied.
 */
data class RemoteConfiguration(
    var versions: VersionRequirements,
    var transactionPaths: List<String>,
    var successfulRegistrationPaths: List<String>,
    var webViewPaths: Map<String, String>,
    var modalPaths: List<String>,
    var loginPaths: List<String>,
    var actionPaths: ActionPaths,
    var refreshSettings: RefreshSettings,
    var content: Content,
    var blockListedUrls: List<String>,
    var updateMessage: UpdateMessage?
)
