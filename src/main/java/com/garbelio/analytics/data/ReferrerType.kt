/*
 * AwinAnalyticsAPI posts an install only for INSTALL; LAUNCH just stores the id.
 */
package com.garbelio.analytics.data

enum class ReferrerType { INSTALL, LAUNCH }
