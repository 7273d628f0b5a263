package com.garbelio.data.externalconfig

/**
 * Refresh intervals in seconds.
 */
data class RefreshSettings(
    val configCacheRefreshInterval: Long = 0L,
    val webViewRefreshInterval: Long = 0L,
    val departmentsRefreshInterval: Long = 0L
)
