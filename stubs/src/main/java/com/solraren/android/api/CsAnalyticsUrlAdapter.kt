// Stand-in for the SDK's missing public interface an activity implements to name its screen.
package com.solraren.android.api

interface CsAnalyticsUrlAdapter {
    fun getScreenTitle(): String?
}
