/*
 * Shows the search suggestion list in a full-size column, tells the view model once that the
 * screen appeared, and drops keyboard focus when empty space is tapped. It also keeps the caller's
 * enableCancelClick state in step with the lifecycle by handing a resume/stop handler to
 * OnLifecycleEvent.
 */
package com.garbelio.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.LifecycleOwner

import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.fuse.theme.Background

@Composable
fun SearchScreen(
    viewModel: SearchSuggestionInteractionInterface,
    enableCancelClick: MutableState<Boolean>
) {
    // Remembered so the same source survives recomposition; with indication = null, background
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current

    // A constant key runs this only when the screen first enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        viewModel.onScreenShown()
    }

    Scaffold(backgroundColor = Background) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Tapping outside an input field takes focus away from any field that has it.
                    focusManager.clearFocus()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchList(viewModel)
        }
    }

    // Cancel clicks are enabled while the screen is resumed and disabled once it is stopped
    val mOnEvent = remember(enableCancelClick) {
        { _: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event ->
            when (event) {
                androidx.lifecycle.Lifecycle.Event.ON_RESUME -> enableCancelClick.value = true
                androidx.lifecycle.Lifecycle.Event.ON_STOP -> enableCancelClick.value = false
                else -> Unit
            }
        }
    }

    // The handler is rebuilt only when a different enableCancelClick object is passed in.
    OnLifecycleEvent(mOnEvent)
}
