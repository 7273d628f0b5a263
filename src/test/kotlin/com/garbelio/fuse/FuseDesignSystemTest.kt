/*
 * Renders components of the design system inside TVGTheme on a bare ComponentActivity and checks
 * them through Compose semantics and drawn pixels. show builds and resumes the activity with
 * Robolectric and sets its content, and createEmptyComposeRule then works on that activity instead
 * of launching its own. The native graphics mode lets pixel read the colours actually drawn in the
 * window.
 */
package com.garbelio.fuse

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.error.ErrorPromptUserInteractionInterface
import com.garbelio.fuse.commonui.ErrorServiceUnavailable
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.TVGTheme
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.PrimaryButtonColor
import com.garbelio.pixel
import com.garbelio.platform.R
import hoststandin.NativeGraphics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// Issue 12: program G's design system draws a screen: the theme, FuseText and FuseButton
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Category(NativeGraphics::class)
class FuseDesignSystemTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Counts calls to userInteracted; JUnit creates a fresh instance per test, so it starts at
     * zero.
     */
    private var retries = 0
    private val prompt = object : ErrorPromptUserInteractionInterface {
        override fun monitorConnection() {}
        override fun userInteracted() { retries++ }
    }

    private fun show(content: @Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent { TVGTheme(content = content) } }

    @Test
    fun serviceUnavailableScreenShowsTheServersMessageAndRetries() {
        val screen = show { ErrorServiceUnavailable(prompt, error("Our servers are resting")) }

        rule.onNodeWithTag("web_error_title").assertTextEquals(context.getString(R.string.error_generic_title))
        rule.onNodeWithTag("web_error_body").assertTextEquals("Our servers are resting")
        val button = rule.onNodeWithTag("web_error_button").fetchSemanticsNode().boundsInWindow
        // Samples one tenth of the way across the button at its vertical centre, e.g. 30 px in for
        // a 300 px wide button, inside the button but off its middle.
        assertEquals(PrimaryButtonColor, screen.pixel(button.left + button.width / 10, button.center.y))
        rule.onNodeWithText(context.getString(R.string.error_try_again)).performClick()
        // One click on the try-again text must make exactly one userInteracted call.
        assertEquals(1, retries)
    }

    @Test
    fun serviceUnavailableScreenWithoutAMessageSaysToCheckTheConnection() {
        // An empty errorMessage makes the body fall back to the network-error string.
        show { ErrorServiceUnavailable(prompt, error("")) }

        rule.onNodeWithTag("web_error_body").assertTextEquals(context.getString(R.string.error_network_error))
    }

    @Test
    fun loadingTextShowsAShimmerInsteadOfTheText() {
        show {
            FuseText(text = "Loading title", loadingState = LoadingState.LOADING)
            FuseText(text = "Loaded title", loadingState = LoadingState.LOADED)
        }

        // The loading text is absent from the semantics tree altogether, not merely hidden, while
        // the loaded one is displayed.
        rule.onNodeWithTag("fuse_text_shimmer").assertIsDisplayed()
        rule.onNodeWithText("Loading title").assertDoesNotExist()
        rule.onNodeWithText("Loaded title").assertIsDisplayed()
    }

    /**
     * Being a member, this error takes precedence over the standard library's error, which throws;
     * only the message varies between tests.
     */
    private fun error(message: String) = object : IRemoteError {
        override val errorCode = "503"
        override val errorMessage = message
        override val errorTitle = ""
        override val errorImage = ""
        override val errorButtonLabel = ""
    }
}
