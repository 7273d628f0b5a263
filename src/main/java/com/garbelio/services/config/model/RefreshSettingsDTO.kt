/*
 * Refresh intervals from configuration for the cache, web views and departments, each zero by
 * default.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RefreshSettingsDTO(
    var configCacheRefreshInterval: Long = 0L,
    var webViewRefreshInterval: Long = 0L,
    var departmentsRefreshInterval: Long = 0L
) : Serializable
