/*
 * Hosts the app's main navigation screen and picks its navigation style at runtime. On creation it
 * parses the "bottom_navigation" experiment JSON into ExperimentationData and chooses a bottom-bar
 * or drawer behaviour from it. After that, new intents, configuration changes, back presses and
 * toolbar calls are forwarded to that behaviour, while state saving and restoring go to the
 * injected coordinator. Permission requests are delegated to a PermissionRequester prepared with
 * this activity during construction. The behaviour is assigned only in onCreate, so a forwarding
 * call or a read of the lazy IDs before then hits an uninitialized lateinit.
 */
package com.melrevia.navigation

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.akamai.botman.CYFMonitor
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.experimentation.model.ExperimentationData
import com.melrevia.extensions.IToolbarController
import com.melrevia.extensions.ToolbarModel
import com.melrevia.injection.module.NetModule
import com.melrevia.navigation.behaviour.BottomNavigationBehaviour
import com.melrevia.navigation.behaviour.DrawerNavigationBehaviour
import com.melrevia.navigation.behaviour.INavigationBehaviour
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.melrevia.platform.permissions.IPermissionRequester
import com.melrevia.platform.permissions.PermissionRequester
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import androidx.fragment.app.Fragment
import javax.inject.Inject

class NavigationActivity : AppCompatActivity(), INavigator, INotifier, IToolbarController, HasSupportFragmentInjector, IPermissionRequester {

    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    private lateinit var behaviour: INavigationBehaviour

    @Inject
    lateinit var coordinator: ICoordinator

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var errorReporter: IErrorStateReporter

    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var experimentationModel: IExperimentationModel

    @Inject
    lateinit var notification: INotificationCoordinator

    private val permissionRequester = PermissionRequester()

    @Inject
    lateinit var trackingController: ITrackingController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the ID is read from the behaviour on first access, after onCreate has assigned it; a
     * plain initializer would run at construction while behaviour is still unset.
     */
    override val contentID: Int by lazy { behaviour.contentID }

    override val anchorID: Int by lazy { behaviour.anchorID }

    override val ctx: AppCompatActivity = this

    init {
        // Runs at construction, before onCreate; ctx is already set because its declaration comes
        // earlier in the class body.
        prepareRequester(ctx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CYFMonitor.initialize(this.application)

        val root_json = experimentationModel.getRawFeatureData("bottom_navigation")
        // Fall back to default experiment data when the feature JSON is missing or malformed
        val exp: ExperimentationData = try {
            // A null parse result also falls back to a default-constructed ExperimentationData, so
            // exp is never null.
            NetModule().provideJsonParser().adapter(ExperimentationData::class.java).fromJson(root_json)
                    ?: ExperimentationData::class.java.newInstance()
        } catch (e: Exception) {
            Log.e("toDataObject", "String misconfiguration, STRING: $root_json")
            ExperimentationData::class.java.newInstance()
        }

         // Only isOn == true selects bottom navigation; every other value, including whatever the
         // default instance holds, selects the drawer.
         behaviour = when(exp.isOn) {
            true -> BottomNavigationBehaviour(this)
            else -> DrawerNavigationBehaviour(this)
        }

        // Lets content lay out behind the navigation bar while keeping the layout insets stable.
        findViewById<ViewGroup>(android.R.id.content).systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // A non-null bundle means recreation, so the coordinator restores its state; only a fresh
        // launch calls start, which keeps the flow from restarting on rotation.
        savedInstanceState?.also {
            coordinator.onRestoreInstanceState(it)
        } ?: coordinator.start()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.also {
            behaviour.receivedIntent(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written into the same bundle that onCreate later hands to
        // coordinator.onRestoreInstanceState.
        coordinator.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        behaviour.onConfigurationChanged()
    }

    override fun onBackPressed() {
        // The behaviour returns true when it consumed the back press; only otherwise does the
        // default activity handling run.
        if (!behaviour.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun setTitle(title: String) {
        behaviour.setTitle(title)
    }

    override fun webNavigation(canBack: Boolean){
        behaviour.webNavigation(canBack)
    }

    override fun setToolbarAction(action: ToolbarModel.Action) {
        behaviour.setToolbarAction(action)
    }

    override fun prepareRequester(activity: AppCompatActivity) {
        permissionRequester.prepareRequester(activity)
    }

    override fun requestPermissionResult(permissions: Array<String>, callback: (Boolean) -> Unit) {
        permissionRequester.requestPermissionResult(permissions, callback)
    }
}
