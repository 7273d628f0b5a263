/*
 * Builds a bottom-sheet navigator on a Material modal sheet state that starts hidden. The caller
 * sets the swipe animation and whether the half-expanded step is skipped. The navigator function
 * gets its state from rememberCustomModalBottomSheetState, which passes its arguments to the
 * library's rememberModalBottomSheetState, and then wraps that state in a remembered
 * BottomSheetNavigator.
 */
package com.garbelio.platform.navigation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

@ExperimentalMaterialNavigationApi
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberCustomBottomSheetNavigator(
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    skipHalfExpanded: Boolean = false,
): BottomSheetNavigator {
    val sheetState = rememberCustomModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = animationSpec,
        skipHalfExpanded = skipHalfExpanded,
    )

    // Keyed on sheetState, so the same navigator is kept across recompositions and a new one is
    // built only when a different state object is returned.
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}

/**
 * The navigator function never passes confirmValueChange, so its sheets take the default and
 * accept every state change.
 */
@ExperimentalMaterialApi
@Composable
internal fun rememberCustomModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true },
    skipHalfExpanded: Boolean = false,
): ModalBottomSheetState {
    // The last two arguments are named, as the library declares confirmValueChange before
    // skipHalfExpanded.
    return rememberModalBottomSheetState(
        initialValue,
        animationSpec,
        skipHalfExpanded = skipHalfExpanded,
        confirmValueChange = confirmValueChange,
    )
}
