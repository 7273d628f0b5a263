/*
 * Sets up the process at startup and follows every activity's lifecycle to tell when the app as a
 * whole moves between foreground and background. Startup updates the security provider, starts
 * Firebase, records the installer, fills the injected fields and only then registers itself for
 * lifecycle callbacks, because those callbacks use the injected fields. An atomic count of started
 * activities, ignoring DevConfigActivity, drives the transitions: the first start runs the
 * foreground work, and the stop that brings the count back to zero runs the background work.
 * Across those transitions the OkHttp dispatcher's per-host limit is saved and restored.
 */
package com.melrevia.application

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.melrevia.OpenClassOnDebug
import com.melrevia.account.repository.SessionRepository
import com.melrevia.application.usecase.InstallReferrerUseCase
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.devconfig.DevConfigActivity
import com.melrevia.events.SessionEvents
import com.melrevia.events.sendSessionEvent
import com.melrevia.extensions.getDeviceDensity
import com.melrevia.injection.AppInjector
import com.melrevia.injection.DaggerAppComponent
import com.melrevia.shortcuts.AppShortcuts
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.CrashReporting
import com.ixmefen.android.AndroidCSA
import com.garbelio.events.IEventSender
import com.tune.application.TuneActivityLifecycleCallbacks
import com.urbanairship.google.PlayServicesUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import okhttp3.Dispatcher

@OpenClassOnDebug
class MelreViaApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks, HasActivityInjector,
    HasBroadcastReceiverInjector {

  @Inject
  lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
  @Inject lateinit var dispatchingBroadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>
  @Inject protected lateinit var configurationRepository: IConfigurationRepository
  @Inject protected lateinit var googleApiClient: GoogleApiClient
  @Inject protected lateinit var trackingController: ITrackingController
  @Inject protected lateinit var eventSender: IEventSender
  @Inject protected lateinit var sessionRepository: SessionRepository
  @Inject protected lateinit var installReferrerUseCase: InstallReferrerUseCase
  @Inject protected lateinit var dispatcher: Dispatcher

  /**
   * Holds the number of non-DevConfig activities that are started but not yet stopped. For
   * example, A starts (0 to 1, foreground), B starts (1 to 2), A stops (2 to 1), and B stops (1 to
   * 0, background).
   */
  private val screenCounter = AtomicInteger(0)
  private val tuneCallbacks = TuneActivityLifecycleCallbacks()
  private var initialBoot = false
  /**
   * Stays null until the first background transition, so the first foreground entry leaves the
   * dispatcher's limit unchanged.
   */
  private var foregroundMaxRequestsPerHost: Int? = null

  override fun onCreate() {
    super.onCreate()
    Log.d(TAG, "Application Created")
    Log.d(TAG, "Device Density " + this.getDeviceDensity())
    initialiseApp()
  }

  private fun initialiseApp() {
    updateAndroidSecurityProvider()
    FirebaseApp.initializeApp(applicationContext)

    // Any throwable from looking up the installer is reported instead of stopping startup.
    try {
      CrashReporting.setString("store", applicationContext.packageManager.getInstallerPackageName(applicationContext.packageName))
    } catch (t: Throwable) {
      CrashReporting.logException(t)
    }

    // Must run before the next lines, because trackingController and the lifecycle callbacks read
    // lateinit fields that are unset until injection.
    configureInjection()
    // Application calls its callbacks in the order they were registered, so AppInjector's
    // callbacks run before this class's.
    registerActivityLifecycleCallbacks(AppInjector())
    trackingController.activateApp(this)
    registerActivityLifecycleCallbacks(this)
    initialBoot = true

    // App shortcuts need API 25 (N_MR1), so older devices skip them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) AppShortcuts.createShortcut(applicationContext, configurationRepository)
  }

  protected fun configureInjection() {
    DaggerAppComponent
        .builder()
        .application(this)
        .build()
        .inject(this)
  }

  /**
   * Dagger's Android support asks the application for these injectors when it injects activities
   * and broadcast receivers.
   */
  override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingAndroidInjector

  override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> = dispatchingBroadcastReceiverInjector

  @Suppress("DEPRECATION")
  private fun updateAndroidSecurityProvider() {
    // A failed provider update is only logged and reported, and startup continues with the
    // provider the device already has.
    try {
      ProviderInstaller.installIfNeeded(this)
    } catch (e: GooglePlayServicesRepairableException) {
      Log.d(TAG_SSL_ISSUES, "SSL Security Provider failed to update, GooglePlayServicesRepairableException: " + e.message)
      CrashReporting.logException(e)
    } catch (e: GooglePlayServicesNotAvailableException) {
      Log.d(TAG_SSL_ISSUES, "SSL Security Provider failed to update, GooglePlayServicesNotAvailableException: " + e.message)
      CrashReporting.logException(e)
    }
  }

  private fun applicationEnteredForeground(activity: Activity) {
    Log.d(TAG, "Entered Foreground State")
    trackingController.initialiseTracking(activity)
    eventSender.sendSessionEvent(SessionEvents.SESSION_ACTIVE)
    initialBoot = false
    // Restores the limit saved at the last background transition. Before any backgrounding the
    // value is null and nothing changes.
    foregroundMaxRequestsPerHost?.let { dispatcher.maxRequestsPerHost = it }
    installReferrerUseCase.execute()
  }

  private fun applicationEnteredBackground() {
    Log.d(TAG, "Entered Background State")
    eventSender.sendSessionEvent(SessionEvents.SESSION_BACKGROUND)
    // Lowers the per-host limit while backgrounded. The previous limit is restored when the app
    // returns to the foreground.
    foregroundMaxRequestsPerHost = dispatcher.maxRequestsPerHost
    dispatcher.maxRequestsPerHost = 1 // Additional requests on the stack get waited on, rather than started before completion.
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (activity !is DevConfigActivity) {
      tuneCallbacks.onActivityCreated(activity, savedInstanceState)
    }
  }

  /**
   * DevConfigActivity is skipped here and in the created, resumed, paused and stopped callbacks,
   * so it never changes the count or triggers foreground or background work.
   */
  override fun onActivityStarted(activity: Activity) {
    if (activity !is DevConfigActivity) {
      // Connects on every start, while the disconnect happens only once the count returns to zero.
      googleApiClient.connect()
      tuneCallbacks.onActivityStarted(activity)
      // andIncrement returns the value before the increment, so only the 0 to 1 change counts as
      // entering the foreground.
      if (screenCounter.andIncrement == 0) applicationEnteredForeground(activity)
      AndroidCSA.startActivity(activity)
      Log.d(TAG, "Started $activity")
    }
  }

  override fun onActivityResumed(activity: Activity) {
    if (activity !is DevConfigActivity) {
      // Checks for Play Services errors only when the Play Store is available.
      if (PlayServicesUtils.isGooglePlayStoreAvailable(this)) {
        PlayServicesUtils.handleAnyPlayServicesError(this)
      }
      tuneCallbacks.onActivityResumed(activity)
      Log.d(TAG, "Resumed ")
    }
  }

  override fun onActivityPaused(activity: Activity) {
    if (activity !is DevConfigActivity) {
      tuneCallbacks.onActivityPaused(activity)
      Log.d(TAG, "Paused")
    }
  }

  override fun onActivityStopped(activity: Activity) {
    if (activity !is DevConfigActivity) {
      // Disconnects only when the last visible screen stops, while onActivityStarted connects on
      // every start.
      AndroidCSA.stopActivity(activity)
      tuneCallbacks.onActivityStopped(activity)
      Log.d(TAG, "Stopped $activity")
      // decrementAndGet returns the value after the decrement, so only the 1 to 0 change counts as
      // entering the background.
      if (screenCounter.decrementAndGet() == 0) {
        googleApiClient.disconnect()
        applicationEnteredBackground()
      }
    }
  }

  /**
   * Unlike the other callbacks, this one and onActivityDestroyed forward every activity to Tune,
   * including DevConfigActivity.
   */
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    tuneCallbacks.onActivitySaveInstanceState(activity, outState)
  }

  override fun onActivityDestroyed(activity: Activity) {
    tuneCallbacks.onActivityDestroyed(activity)
  }

  companion object {
    private const val TAG = "SDApp"
    private const val TAG_SSL_ISSUES = "SSLIssues"
  }
}
