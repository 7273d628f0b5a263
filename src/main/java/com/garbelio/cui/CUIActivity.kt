/*
 * Hosts the chat flow in its own activity. On creation it registers itself as the navigation
 * repository's current, non-main activity and as the shared view model's coordinator and notifier,
 * then adds the chat fragment. The view model's requests come back through onEvent and notify.
 * They open the dialer, an external tab or an in-app web page fragment, and show hints through a
 * lazily built NotificationCoordinator. onDestroy hands the repository back to the activity that
 * was current before.
 */
package com.garbelio.cui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.garbelio.cui.navigation.ICoordinator
import com.garbelio.cui.navigation.INavigator
import com.garbelio.cui.navigation.currentTopFragment
import com.garbelio.cui.notification.INotificationCoordinator
import com.garbelio.cui.notification.model.NotificationDetail
import com.garbelio.cui.view.CUIFragment
import com.garbelio.cui.view.CUIWebViewFragment
import com.garbelio.cui.viewmodel.CUICoordinatorEvent
import com.garbelio.cui.viewmodel.CUIViewModel
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.webview.core.CustomWebTabHandler
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.coordinator.notification.NotificationCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The chat assistant's screen. It hosts CUIFragment and, for the view model it shares with the
 * chat fragments, carries out the chat's navigation events and shows its hint bubbles.
 */
@AndroidEntryPoint
class CUIActivity : Hilt_CUIActivity(), INavigator, INotifier, ICoordinator, INotificationCoordinator {

    @Inject lateinit var customWebTabHandler: CustomWebTabHandler
    @Inject lateinit var navigationRepository: INavigationRepository

    val viewModel: CUIViewModel by viewModels()

    /**
     * Built on the first hint, so an activity that never shows a hint never creates the
     * coordinator.
     */
    private val hints by lazy { NotificationCoordinator(this) }
    /**
     * The activity that was current in the navigation repository before this one; onDestroy
     * restores it.
     */
    private var previousActivity: FragmentActivity? = null

    override val contentID: Int = android.R.id.content

    override val ctx: AppCompatActivity
        get() = this

    override val anchorID: Int
        get() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Web pages opened from the chat run outside the main activity's modal graph.
        previousActivity = navigationRepository.activity
        navigationRepository.activity = this
        navigationRepository.isMainActivity = false

        // Set on every creation, because the view model outlives a configuration change and would
        // otherwise keep pointing at the destroyed activity.
        viewModel.coordinator = this
        viewModel.notification = this
        // After recreation the fragment manager restores CUIFragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) addPrimaryFragment(CUIFragment(), CUIFragment.TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores only when no other activity has taken the slot since, so a later screen's
        // registration is not overwritten.
        if (navigationRepository.activity == this) {
            navigationRepository.activity = previousActivity
            navigationRepository.isMainActivity = true
        }
    }

    /**
     * Back closes the chat with its animation; over a web page it returns to the chat.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.currentTopFragment
        if (fragment is CUIFragment) fragment.finishConversation() else super.onBackPressed()
    }

    override fun onEvent(event: CUICoordinatorEvent) {
        // Modal content and transactions both open their URL in the same web page fragment, passed
        // under the "url" key. A phone number goes to the dialer with ACTION_DIAL, which does not
        // place the call.
        when (event) {
            is CUICoordinatorEvent.SelectedPhoneLink -> processIntent(Intent(Intent.ACTION_DIAL, event.number.toUri()))
            is CUICoordinatorEvent.SelectedExternalContent -> customWebTabHandler.openExternalWebContent(event.url)
            is CUICoordinatorEvent.SelectedModalContent -> showWebPage(event.url)
            is CUICoordinatorEvent.SelectedTransaction -> showWebPage(event.url)
        }
    }

    private fun showWebPage(url: String) =
        addOverlayFragment(CUIWebViewFragment().apply { arguments = bundleOf("url" to url) }, "CUI Web", addToBackStack = true)

    override fun stop() {
        finish()
    }

    override fun notify(detail: NotificationDetail) {
        // Maps the chat's hint onto the notification library's hint: startAnchor becomes the delay
        // and endAnchor the duration.
        when (detail) {
            is NotificationDetail.Hint -> hints.notify(
                com.melrevia.coordinator.notification.NotificationDetail.Hint(
                    label = detail.title,
                    delay = detail.startAnchor,
                    duration = detail.endAnchor,
                    target = detail.hintView,
                    // a card hint points up at the close button; the others down at the input row
                    pointingUp = detail.card,
                    extraPadding = detail.extraPadding
                )
            )
        }
    }

    override fun dismissHints() = hints.dismissHints()
}
