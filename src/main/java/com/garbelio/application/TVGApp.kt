/*
 * The app's entry point: it starts the app's services when the process is created and records
 * which store installed the app in crash reports. The services are started in a fixed order, with
 * Firebase first. The store lookup has its own catch, so a failure there is logged and the push
 * notification setup still runs last.
 */
package com.garbelio.application

import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.FirebaseApp
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK
import com.garbelio.notifications.airship.AirshipPushNotifications
import com.garbelio.platform.utils.logging.CrashReportLogger
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.cybersecurity.ISecurityProvider
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class TVGApp: Hilt_TVGApp(){

    @Inject
    lateinit var celebrus: CelebrusAnalyticsSDK

    @Inject
    lateinit var airship: AirshipPushNotifications

    @Inject
    lateinit var firebase: IFeatureRemoteDataSource

    @Inject
    lateinit var securityProvider: ISecurityProvider

    companion object

    // Returns the package name of the store that installed the app, or null when it cannot be read
    private fun Context.getInstallSource(packageName: String): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (throwable: Throwable) {
            null
        }
    }

    private fun initialiseServices(){
        FirebaseApp.initializeApp(this.applicationContext)

        CrashReportLogger.setup()
        firebase.initialise()

        celebrus.initialise()

        // The Application itself is passed as the context.
        securityProvider.initialise(this)

        try {
            val store = applicationContext.getInstallSource(applicationContext.packageName)
            CrashReportLogger.setString("store", store ?: "")
        } catch ( throwable: Throwable) {
            logError("App", "", throwable)
        }

        airship.initialize()
    }


    override fun onCreate() {
        // This must run first because Hilt injects the lateinit fields here, and reading them
        // earlier throws UninitializedPropertyAccessException.
        super.onCreate()
        initialiseServices()
    }
}
