package com.garbelio.fuse

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.TVGTheme
import com.garbelio.fuse.demo.FuseDemo
import com.garbelio.fuse.model.LoadingState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Issue 12: program G's design system draws: the theme, FuseText and FuseButton on a screen
@RunWith(RobolectricTestRunner::class)
class FuseDesignSystemTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { TVGTheme(content = content) }
    }

    @Test
    fun demoScreenDrawsAndItsButtonShowsTheFieldErrors() {
        show { FuseDemo {} }

        rule.onNodeWithText("Demo primary button").assertIsDisplayed()
        rule.onNodeWithText("Demo show errors button").performClick()
        rule.onNodeWithText("Demo edit text error").assertIsDisplayed()
    }

    @Test
    fun loadingTextShowsAShimmerInsteadOfTheText() {
        show {
            FuseText(text = "Loading title", loadingState = LoadingState.LOADING)
            FuseText(text = "Loaded title", loadingState = LoadingState.LOADED)
        }

        rule.onNodeWithTag("fuse_text_shimmer").assertIsDisplayed()
        rule.onNodeWithText("Loading title").assertDoesNotExist()
        rule.onNodeWithText("Loaded title").assertIsDisplayed()
    }
}
