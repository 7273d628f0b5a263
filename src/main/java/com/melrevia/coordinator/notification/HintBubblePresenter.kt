package com.melrevia.coordinator.notification

import android.view.View
import android.view.ViewGroup
import com.melrevia.ui.components.HintView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Presents a [HintView] bubble, waits for a configured amount of time and then
 * dismisses it, unless its duration value is not positive.
 *
 * @param hintView Hint view that might become presented.
 * @param block Hint bubble layout change listener.
 * @param target Parent view for this hint bubble.
 * @param notifier Notifier the hint bubble is presented for.
 * @param coordinator Coordinator keeping track of the presented hint views.
 * @param hint Configuration of this hint bubble.
 */
internal suspend fun presentHintBubble(
    hintView: HintView,
    block: Ref.ObjectRef<((View, Int, Int, Int, Int, Int, Int, Int, Int) -> Unit)?>,
    target: ViewGroup,
    notifier: INotifier,
    coordinator: NotificationCoordinator,
    hint: NotificationDetail.Hint,
) {
    // The integer resource is used as milliseconds, because delay takes milliseconds. This wait
    // runs on the caller's dispatcher, before any view work.
    delay(hintView.resources.getInteger(hint.delay).toLong())

    // View calls must run on the main thread.
    withContext(Dispatchers.Main) {
        hintView.presentView(target)
    }

    // A non-positive duration leaves the bubble shown. The runningJob and the coordinator list
    // entry are then left as they are.
    val duration = hintView.resources.getInteger(hint.duration).toLong()
    // Skip if duration is not positive
    if (duration <= 0) return

    delay(duration)

    withContext(Dispatchers.Main) {
        // The job reference and the coordinator entry are cleared before dismissing, all in one
        // main-thread block.
        hintView.runningJob = null
        coordinator.listOfHintViews.remove(hintView)

        target.removeOnLayoutChangeListener(
            block.element?.let { listener ->
                LayoutChangeListener(listener)
            }
        )
        hintView.dismissView()
    }
}
