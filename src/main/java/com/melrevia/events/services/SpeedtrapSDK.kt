package com.melrevia.events.services

import android.content.Context
import android.util.Log
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.tracking.loggers.SpeedtrapDebugLogger
import com.ixmefen.android.AndroidCSA
import com.ixmefen.android.FormValue
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpeedtrapSDK @Inject constructor(@AppContext val context: Context) :
    ISpeedtrapAnalyticsLogger {

    fun getSessionID(): String? {
        // Returns null when no stored tag exists.
        val tag = context.getSharedPreferences(
            "CelebrusPrefsFile", Context.MODE_PRIVATE
        ).getString("CelebrusUVT", null) ?: return null

        // Takes the third "_"-separated field, so a stored tag with fewer than three fields throws
        // here instead of returning null.
        return tag.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
    }

    fun trackingString(pageCategory: String, pageName: String): String {
        val celebrusArgs = SpeedtrapSDK.celebrusArgs

        // For page category "Zone" and page name "Home" this builds
        // "?SDAndroidApp|Sdandroidapp|Zone|Home".
        return "?" +
                //Site name for ST reporting
                "SDAndroidApp" +
                //Version number to report back to ST regarding tracking implementation/media
                "|${celebrusArgs["trackingVersion"]}" +
                //Page Category can be used to set custom variables for ST reporting
                "|$pageCategory" +
                //Page Name determines the page impression/media name reported back to ST
                "|$pageName"
    }


    override fun logReferrer(type: String, referrer: String) {
        // An empty referrer is skipped, so no form value is sent with a blank value.
        if (referrer.isNotEmpty())
            AndroidCSA.sendFormValues(
                speedtrapFormID, speedtrapFormID,
                arrayOf(FormValue(type, type, referrer, null))
            )
    }

    override fun logExperimentation(ids: List<String>) {
        // The prefix and suffix are always added, so for ["a","b"] this gives "APPEXP(a|b)" and
        // for an empty list "APPEXP()"; the string is therefore never empty and this check always
        // passes.
        val idString = ids.joinToString("|", "APPEXP(", ")")
        if (idString.isNotEmpty())
            AndroidCSA.sendFormValues(
                speedtrapFormID, speedtrapFormID,
                arrayOf(FormValue(speedtrapTestConfig, speedtrapTestConfig, idString, null))
            )
    }

    override fun logNavigation(screen: String) {
        AndroidCSA.sendNavigate(this.trackingString("Zone", screen))
    }

    override fun logSearchQuery(query: String) {
        // The query is sent as both the term and the path value, and then the search button click
        // is reported against the same form.
        AndroidCSA.sendFormValues(
            speedtrapFormID, speedtrapFormID,
            arrayOf(
                FormValue(speedtrapSearchTerm, speedtrapSearchTerm, query, null),
                FormValue(speedtrapSearchPath, speedtrapSearchPath, query, null)
            )
        )
        AndroidCSA.sendButtonClickEvent(
            /* btn_Id = */ searchButtonID,
            /* btn_LABEL = */ searchButtonID,
            /* btn_Title = */ "Search Submission",
            /* formID = */ speedtrapFormID,
            /* formName = */ speedtrapFormID
        )
    }


    init {
        // The logger is installed before the session id is read, so any SDK output during setup
        // goes through the debug logger.
        AndroidCSA.setLogger(SpeedtrapDebugLogger())
        Log.d("Speedtrap", "SID ${getSessionID()}")
    }

    companion object {
        //Searching from the formID and formName we can find the values
        const val speedtrapInstallReferrer = "install_referrer"
        const val speedtrapLaunchReferrer = "launch_referrer"
        const val speedtrapFormID = "native_session"
        const val speedtrapSearchTerm = "term"
        const val speedtrapSearchPath = "path"
        const val searchButtonID = "search_button"
        const val speedtrapTestConfig = "appexp"

        val celebrusArgs by lazy {
            mapOf(
                //Used to reference the correct instance of CSA for ST reporting
                "csaName" to "SDCSA",
                //Base URL to send catchbacks to
                "serverUrl" to "https://collector.retailer.example",
                //Version number to report back to ST regarding tracking implementation/media
                "trackingVersion" to "Sdandroidapp"
            )
        }
    }
}
