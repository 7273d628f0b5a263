package com.melrevia.events

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.facebook.applinks.AppLinkData
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @Test
    fun explore() {
        val context: Context = ApplicationProvider.getApplicationContext()
        println("EXPLORE firebase init=" + runCatching { FirebaseApp.initializeApp(context) })
        println("EXPLORE crash=" + runCatching { com.melrevia.utils.CrashReporting.log("x") })
        val results = mutableListOf<String>()
        println("EXPLORE dl=" + runCatching {
            FirebaseDynamicLinks.getInstance().getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse("shop://home")))
                .addOnSuccessListener { results += "dl ok ${it?.link}" }.addOnFailureListener { results += "dl fail $it" }
        })
        println("EXPLORE fb=" + runCatching { AppLinkData.fetchDeferredAppLinkData(context) { results += "fb ${it?.targetUri}" } })
        println("EXPLORE ir=" + runCatching { val c = InstallReferrerClient.newBuilder(context).build(); c.startConnection(object: InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(p0: Int) { results += "ir $p0" }
            override fun onInstallReferrerServiceDisconnected() {}
        }) })
        for (i in 0 until 30) { ShadowLooper.idleMainLooper(); Thread.sleep(200) }
        println("EXPLORE results=$results")
        ShadowLog.getLogs().takeLast(30).forEach { println("EXPLORE log " + it.tag + ": " + it.msg + " " + it.throwable) }
    }
}
