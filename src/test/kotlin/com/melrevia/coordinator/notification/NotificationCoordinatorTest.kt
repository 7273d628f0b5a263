/*
 * Drives NotificationCoordinator on a bare activity whose content holds one 100 by 100 view with
 * the menu_save_for_later id, which hints use as their target. Each test passes a
 * NotificationDetail to notify, then advances the main looper so posted work runs. It then checks
 * either the dialog that ShadowDialog reports or the coordinator's listOfHintViews. The hint tests
 * also check that a hint leaves after its duration or on dismissHints, and that it is detached
 * from the content's layout listeners.
 */
package com.melrevia.coordinator.notification

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melrevia.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

// M19: hints and dialogs of the navigation shell go through NotificationCoordinator
@RunWith(RobolectricTestRunner::class)
class NotificationCoordinatorTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var coordinator: NotificationCoordinator

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply {
            // This is the only id placed in the content, so a hint aimed at menu_close finds no
            // target.
            addView(View(activity).apply { id = R.id.menu_save_for_later }, FrameLayout.LayoutParams(100, 100))
        })
        // The coordinator reaches the activity only through this host.
        val host = object : INotifier {
            override val ctx: AppCompatActivity = activity
            override val anchorID: Int = 0
        }
        coordinator = NotificationCoordinator(host)
    }

    /**
     * Hint delays and durations run on the main looper, so advancing its clock here runs them
     * without waiting in real time.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aDialogRunsTheActionOfTheButtonTapped() {
        // Counts positive-button actions; the cancel button has no action, so tapping it must
        // leave the count at 0.
        var cleared = 0
        coordinator.notify(
            NotificationDetail.Dialog(
                titleId = R.string.clear_history,
                messageId = R.string.clear_history_confirm,
                positiveConfig = NotificationDetail.ButtonConfig(R.string.ok) { cleared++ },
                negativeConfig = NotificationDetail.ButtonConfig(R.string.cancel)
            )
        )
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling lets any posted button work run before the count is read.
        idleFor(100)
        assertEquals(0, cleared)

        // A dialog built from a plain title string with only a positive button; tapping it raises
        // the count from 0 to 1.
        coordinator.notify(NotificationDetail.Dialog(title = "Sign out?", positiveConfig = NotificationDetail.ButtonConfig(R.string.ok) { cleared++ }))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(100)
        assertEquals(1, cleared)
    }

    @Test
    fun aHintPointsAtItsTargetForItsDurationThenLeaves() {
        coordinator.notify(
            NotificationDetail.Hint(
                labelId = R.string.item_added,
                delay = R.integer.zero,
                duration = R.integer.hint_view_standard_display_time,
                target = R.id.menu_save_for_later
            )
        )
        // The delay is R.integer.zero, so 100 ms is enough for the hint to appear.
        idleFor(100)
        val hint = coordinator.listOfHintViews.single()
        assertEquals(activity.getString(R.string.item_added), hint.text.toString())
        assertEquals(activity.findViewById<View>(R.id.menu_save_for_later), hint.targetView)
        assertNotNull("shown over the content", hint.parent)

        // Waits one second past the display time read from resources, so the hint's removal has
        // run.
        idleFor(activity.resources.getInteger(R.integer.hint_view_standard_display_time) + 1000L)
        assertTrue(coordinator.listOfHintViews.isEmpty())
        // and no longer follows the layout of the view it was shown over
        val shownOver = ReflectionHelpers.getField<Any>(activity.findViewById<View>(android.R.id.content), "mListenerInfo")
        // An empty or null listener list counts as no listener left.
        assertTrue(ReflectionHelpers.getField<List<*>?>(shownOver, "mOnLayoutChangeListeners").orEmpty().none { it is LayoutChangeListener })
    }

    @Test
    fun aHintWithoutItsTargetIsNotShownAndHintsCanBeDismissed() {
        // menu_close is absent from the content.
        coordinator.notify(NotificationDetail.Hint(label = "Menu", delay = R.integer.zero, duration = R.integer.zero, target = R.id.menu_close))
        idleFor(100)
        assertTrue(coordinator.listOfHintViews.isEmpty())

        // a hint of no duration stays until it is dismissed
        coordinator.notify(NotificationDetail.Hint(label = "Saved items", delay = R.integer.zero, duration = R.integer.zero, target = R.id.menu_save_for_later))
        // Even after 10 seconds a zero-duration hint is still listed, which single confirms.
        idleFor(10_000)
        val hint = coordinator.listOfHintViews.single()

        coordinator.dismissHints()
        idleFor(1000)
        assertTrue(coordinator.listOfHintViews.isEmpty())
        // Dismissal also leaves the hint with no runningJob.
        assertEquals(null, hint.runningJob)
    }
}
