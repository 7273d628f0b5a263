/*
 * Hosts the biometric opt-in screens. It acts as navigator and notifier, receives injected
 * dependencies, and gives fragments their content container. The toolbar's close action and the
 * back action each send a tracking event labelled with the screen currently shown before leaving.
 * The companion gives callers an intent to launch this activity.
 */
package com.melrevia.authentication.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.melrevia.R
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.tracking.ITrackingController
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class FingerprintPromptActivity : AppCompatActivity(), INavigator,
    INotifier,
    HasSupportFragmentInjector {

    @Inject
    lateinit var coordinator: ICoordinator

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var trackingController: ITrackingController

    override val ctx: AppCompatActivity
        get() = this

    override val anchorID: Int
        get() = 0

    override val contentID: Int
        get() = R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modal_fingerprint_prompt)
        // The layout is set first because starting the coordinator immediately adds the prompt
        // fragment.
        coordinator.start()

        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        // The layout may have no toolbar, in which case no close or navigation handling is set up.
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.modal_bar)
            toolbar.setTitle(R.string.fingerprint_login)
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_close -> {
                        trackingController.trackEvent("app - touch ID", getFragmentsTrackingString(), "Close")
                        finish()
                    }
                }
                // Every menu click is reported as handled, including items other than close.
                true
            }
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Maps the primary navigation fragment to a tracking label; with no primary fragment or an
     * unrecognised one, the label is an empty string.
     */
    private fun getFragmentsTrackingString(): String {
        return when (supportFragmentManager.primaryNavigationFragment) {
            is FingerprintPromptFragment -> "touch id opt-in"
            is FingerprintInfoFragment -> "touch id not now"
            else -> ""
        }
    }

    override fun onBackPressed() {
        // Tracked before super so the label names the screen being left, not one revealed after a
        // pop.
        trackingController.trackEvent("app - touch ID", getFragmentsTrackingString(), "Back")
        super.onBackPressed()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    companion object {
        const val FINGERPRINT_PROMPT = 21798
        fun createIntent(context: Context): Intent {
            return Intent(context, FingerprintPromptActivity::class.java)
        }
    }
}
