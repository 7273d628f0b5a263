/*
 * Turns CUI coordinator events into platform actions: phone links become dial intents, external
 * links go to the injected handler, and modal content opens ModalWebViewActivity for a result. On
 * the modal path, the caller's callback is stored in a shared field and the activity is launched
 * through a launcher registered at construction. That launcher's result lambda then reports
 * whether the activity returned RESULT_OK and clears the field. Any other event is ignored.
 */
package com.melrevia.coordinator.navigation

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.melrevia.cui.viewmodel.CUICoordinatorEvent
import com.melrevia.modal.ModalWebViewActivity
import com.melrevia.webview.IExternalWebContentHandler

import javax.inject.Inject

class CUIFlowCoordinator @Inject constructor(override val host: INavigator,
                                             private val externalWebContentHandler: IExternalWebContentHandler) : ICoordinator, IExternalWebContentHandler {

    /**
     * Holds the callback for the one modal in flight. A second modal launched before the first
     * returns replaces it, so only the later caller hears back.
     */
    private var resultCallback: ((Boolean) -> Unit?)? = null
    var startWebModalForResult: ActivityResultLauncher<Intent>

    init {
        startWebModalForResult =
                host.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    resultCallback?.invoke(result.resultCode == Activity.RESULT_OK)
                    // Cleared after one use so that a later result cannot reach the callback of an
                    // earlier modal.
                    resultCallback = null
                }
    }

    override fun onEvent(event: CoordinatorEvent) {
        when (event) {
            is CUICoordinatorEvent.SelectedPhoneLink -> {
                sendDialIntent(event.number)
            }
            is CUICoordinatorEvent.SelectedExternalContent -> {
                openExternalWebContent(event.url)
            }
            is CUICoordinatorEvent.SelectedModalContent -> {
                presentModalOverlay(event.url, event.resultCallback)
            }
        }
    }

    /**
     * Finishes the host activity, whatever args holds.
     */
    override fun stop(args: Any?) {
        host.ctx.finish()
    }

    private fun presentModalOverlay(url: String, callback: (Boolean) -> Unit) {
        resultCallback = callback
        startWebModalForResult.launch(ModalWebViewActivity.createIntent(host.ctx, url))
    }

    override fun openExternalWebContent(url: String) {
        externalWebContentHandler.openExternalWebContent(url)
    }
}
