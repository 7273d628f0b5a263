/*
 * Holds Compose Modifier extensions for two jobs: hooking a field into the autofill service, and
 * laying content out as a badge.
 */
package com.garbelio.fuse.utils

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: ((String) -> Unit),
)=composed {
    val autoFill = LocalAutofill.current
    val autofillNode = AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
    // Adding the node to the tree lets the autofill service call onFill with the value the user
    // picks.
    LocalAutofillTree.current += autofillNode

    this
        .onGloballyPositioned {
            // The node's bounds in root coordinates tell the autofill service where the field
            // sits. They are refreshed on every layout pass.
            autofillNode.boundingBox = it.boundsInRoot()
        }
        .onFocusChanged { focusState ->
            autoFill?.run {
                if (focusState.isFocused) {
                    requestAutofillForNode(autofillNode)
                } else {
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
}

// Widens the content to at least its height (plus a quarter-height margin) and centres it horizontally
fun Modifier.badgeLayout() =
    layout { measurable, constraints ->
        val pill = measurable.measure(constraints)
        val adjust = pill.height / 4
        // For content 40 wide and 20 high, adjust is 5, w is 45 and x is (45-40)/2 = 2. For
        // content 10 wide, w becomes the height, 20, and x is 5.
        val w = maxOf(pill.width + adjust, pill.height)
        layout(w, pill.height) { pill.place((w - pill.width) / 2, 0) }
    }
