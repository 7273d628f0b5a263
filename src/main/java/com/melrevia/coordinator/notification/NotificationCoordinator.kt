/*
 * Turns NotificationDetail values into UI on the host activity, picking a dialog, snackbar or hint
 * by subtype. Hints are kept in listOfHintViews so that dismissHints can stop them all at once.
 * Each hint's timing runs in presentHintBubble on the host's lifecycle scope.
 */
package com.melrevia.coordinator.notification

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.melrevia.dialog.setDetails
import com.melrevia.model.toPx
import com.melrevia.ui.components.HintView
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Shows notifications on its host activity: a dialog, a snackbar nudge above the host's anchor
 * view, or a hint bubble pointing at a view of the host.
 */
class NotificationCoordinator @Inject constructor(
    private val host: INotifier
) : INotificationCoordinator {

    /**
     * Hint bubbles that are waiting or shown; each leaves the list when its duration ends.
     */
    val listOfHintViews: MutableList<HintView> = mutableListOf()

    override fun notify(details: NotificationDetail) {
        when (details) {
            is NotificationDetail.Dialog -> AlertDialog.Builder(host.ctx).setDetails(details).show()
            is NotificationDetail.Nudge -> showNudge(details)
            is NotificationDetail.Hint -> showHint(details)
        }
    }

    override fun dismissHints() {
        listOfHintViews.forEach { hintView ->
            hintView.runningJob?.cancel()
            // Jobs are cancelled before their views are dismissed, and the list is cleared only
            // after the loop so it never changes mid-iteration.
            hintView.runningJob = null
            hintView.dismissView()
        }
        listOfHintViews.clear()
    }

    private fun showNudge(nudge: NotificationDetail.Nudge) {
        val content = host.ctx.findViewById<View>(android.R.id.content)
        Snackbar.make(content, nudge.labelId, Snackbar.LENGTH_LONG).apply {
            // An anchor ID of 0 means no anchor. If findTarget returns null, the snackbar keeps
            // its default position.
            if (host.anchorID != 0) host.findTarget(host.anchorID)?.let { anchorView = it }
        }.setDetails(nudge).show()
    }

    private fun showHint(hint: NotificationDetail.Hint) {
        // A hint whose target cannot be found is dropped before any view is created or tracked.
        val target = host.findTarget(hint.target) ?: return
        val parent = host.ctx.findViewById<ViewGroup>(android.R.id.content)
        val hintView = HintView.createHintView(host.ctx, parent).apply {
            // A string resource wins over the plain label when both are set.
            text = hint.labelId?.let { context.getString(it) } ?: hint.label
            flipped = hint.pointingUp
            extraPadding = hint.extraPadding.toPx
            targetView = target
            positionHintView(parent, host.displayMetrics.widthPixels)
        }
        // The lambda is held in a Ref so the same instance both drives the layout listener and
        // reaches presentHintBubble. It repositions the bubble against the screen width each time
        // the content view lays out again.
        val block = Ref.ObjectRef<((View, Int, Int, Int, Int, Int, Int, Int, Int) -> Unit)?>()
        block.element = { _, _, _, _, _, _, _, _, _ -> hintView.positionHintView(parent, host.displayMetrics.widthPixels) }
        parent.addOnLayoutChangeListener(LayoutChangeListener(block.element!!))
        listOfHintViews.add(hintView)
        hintView.runningJob = host.ctx.lifecycleScope.launch {
            presentHintBubble(hintView, block, parent, host, this@NotificationCoordinator, hint)
        }
    }
}
