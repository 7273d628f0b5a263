/*
 * Shows one web page in a modal host activity and closes that activity when the page finishes.
 * start opens ModalWebViewFragment only for a String argument. onEvent either opens an external
 * link through the injected IExternalWebContentHandler, to which this class delegates, or calls
 * stop. stop can hand a URL back to the caller as the data of a RESULT_OK intent before finishing.
 */
package com.melrevia.coordinator.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.melrevia.account.repository.SessionRepository
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.modal.view.ModalWebViewFragment
import com.melrevia.modal.viewmodel.ModalWebCoordinatorEvents
import com.melrevia.webview.IExternalWebContentHandler
import com.melrevia.webview.viewmodel.WebCoordinatorEvent

import javax.inject.Inject

class ModalWebFlowCoordinator @Inject constructor(
    override val host: INavigator,
    val sessionRepository: SessionRepository,
    private val configurationRepository: IConfigurationRepository,
    private val externalWebContentHandler: IExternalWebContentHandler
) : ICoordinator, IExternalWebContentHandler by externalWebContentHandler {

    override fun start(args: Any?) {
        super.start(args)
        (args as? String)?.let {
            // A non-String or null argument adds no fragment.
            navigateToWebContent(it)
        }
    }

    override fun stop(args: Any?) {
        super.stop(args)
        (args as? String)?.let {
            // The string is parsed into the intent's data URI. For example, SelectedBasket returns
            // the configured basket URL this way. Without a string, no result is set here.
            host.ctx.setResult(Activity.RESULT_OK, Intent(null, Uri.parse(it)))
        }
        host.ctx.finish()
    }

    override fun onEvent(event: CoordinatorEvent) {
        when (event) {
            is WebCoordinatorEvent.SelectedHome -> stop()
            is WebCoordinatorEvent.SelectedBasket -> stop(configurationRepository.basketUrl)
            is WebCoordinatorEvent.SelectedExternalLink -> openExternalWebContent(event.url)
            is ModalWebCoordinatorEvents.SelectedClose -> stop()
            is ModalWebCoordinatorEvents.RequiresSignIn -> {
                // The session is marked timed out before the modal closes, so the caller sees the
                // expired session.
                sessionRepository.timedOut()
                stop()
            }
        }
    }

    //<editor-fold desc="Navigation">

    private fun navigateToWebContent(path: String) = host.addPrimaryFragment(
        ModalWebViewFragment.newInstance(path),
        "Web Content"
    )

    //</editor-fold>
}
