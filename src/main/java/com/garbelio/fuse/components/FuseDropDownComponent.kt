/*
 * Renders a labelled drop-down as a read-only, disabled outlined text field inside a Material
 * exposed drop-down box, with a menu that lists either plain strings or colour-and-label pairs.
 * Four remembered states drive it: whether the menu is open, the chosen text, the chosen index
 * (starting at -1) and a flag that turns true after a pick. Focusing the field opens the menu, and
 * tapping the box toggles it. Picking an entry stores its text and list index, closes the menu,
 * clears focus and reports both through onValueChange. The public get and set helpers below only
 * forward to private accessors that read or write the state objects' values.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.R
import com.garbelio.fuse.icons.ArrowDropUp
import com.garbelio.fuse.model.ColorLabelPair
import com.garbelio.fuse.theme.fuseError
import com.garbelio.fuse.theme.fuseOnSurfaceDisabled
import com.garbelio.fuse.theme.fuseOutline
import com.garbelio.fuse.theme.fuseOutlineVariant
import com.garbelio.fuse.theme.fusePrimary

/**
 * Fuse drop down.
 *
 * @param modifier modifiers for the drop down.
 * @param label drop down label.
 * @param items list of items to display in drop down. [colorItems] is _null_.
 * @param colorItems list of items to display in drop down, used whenever it is not _null_.
 * @param leadingIcon optional leading drop down icon.
 * @param isError true if the drop down should appear in an error state.
 * @param onValueChange callback to return what item is selected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FuseDropDown(
    modifier: Modifier = Modifier,
    label: String,
    items: List<String>? = null,
    colorItems: List<ColorLabelPair>? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    onValueChange: (Int, String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // These states are kept across recompositions, and reading any of them during composition
    // makes the drop-down redraw when it changes.
    val expandedState = remember { mutableStateOf(false) }
    val selectedTextState = remember { mutableStateOf("") }
    // Stays -1 until an entry is picked, so a callback fired before any pick reports index -1.
    val selectedIndexState = remember { mutableIntStateOf(-1) }
    // Despite its name, this is set true only after an entry is chosen and goes back to false
    // whenever the field gains focus. While it is true and the menu is closed, the border and
    // label turn dark grey.
    val focusedState = remember { mutableStateOf(false) }

    // Read once here for the box and the arrow icon; the menu and the colours read the state again
    // directly.
    val isDropDownExpanded = isExpanded(expandedState)

    // The trailing icon points up while the menu is open and down while it is closed.
    val expandIcon = if (isDropDownExpanded) {
        ArrowDropUp()
    } else {
        Icons.Filled.ArrowDropDown
    }
    // The value the box requests is ignored: each request flips the current state, so a tap on a
    // closed menu opens it and a tap on an open one closes it.
    ExposedDropdownMenuBox(
        expanded = isDropDownExpanded,
        onExpandedChange = {
            setExpanded(expandedState, ! isExpanded(expandedState))
        }
    ) {
        val value = getSelectedText(selectedTextState)
        // The caller's modifier is applied to the text field only, with full width added after it.
        val fuseDropDownModifier = modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // Gaining focus opens the menu and clears the picked flag, so the closed-state
                    // dark grey no longer applies.
                    setExpanded(expandedState, true)
                    focusedState.value = false
                } else {
                    // Losing focus, including the forced clear after a pick, closes the menu.
                    setExpanded(expandedState, false)
                }
            }
        val fuseDropDownStyle = TextStyle(
            fontSize = 14.sp
        )
        // Once an item has been picked the border and label keep a darker colour
        val fuseDropDownColors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = fuseOnSurfaceDisabled,
            backgroundColor = Color.White,
            disabledBorderColor = if (isExpanded(expandedState)) fusePrimary else if (focusedState.value) Color.DarkGray else fuseOutline,
            disabledLabelColor = if (isExpanded(expandedState)) fusePrimary else if (focusedState.value) Color.DarkGray else fuseOutlineVariant,
            focusedBorderColor = fusePrimary,
            unfocusedBorderColor = if (focusedState.value) Color.DarkGray else fuseOutline,
            focusedLabelColor = fusePrimary,
            unfocusedLabelColor = if (focusedState.value) Color.DarkGray else fuseOutlineVariant,
            cursorColor = fusePrimary
        )
        // Because the field is disabled, the disabled colours above decide its look. Border and
        // label are primary while the menu is open, dark grey after a pick, and the outline
        // colours otherwise. The text callback stores the new text and reports it together with
        // whatever index was last picked.
        OutlinedTextField(
            value = value,
            onValueChange = {
                    value ->
                setSelectedText(selectedTextState, value)
                onValueChange(
                    getSelectedIndex(selectedIndexState),
                    getSelectedText(selectedTextState)
                )
            },
            modifier = fuseDropDownModifier,
            enabled = false,
            readOnly = true,
            textStyle = fuseDropDownStyle,
            label = {
                val textColor = if (isError) fuseError else Color.Black

                FuseText(
                    modifier = Modifier.testTag("fuse_drop_down_label"),
                    text = label,
                    color = textColor,
                    fontSize = 12.sp,
                    softWrap = true,
                    maxLines = 1
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = {
                Icon(
                    imageVector = expandIcon,
                    contentDescription = stringResource(id = R.string.fuseDropdownDesc)
                )
            },
            isError = isError,
            singleLine = true,
            colors = fuseDropDownColors
        )
        // Shown whenever the expanded state is true. Dismissing it closes it and forces focus off
        // the field.
        ExposedDropdownMenu(
            expanded = isExpanded(expandedState),
            onDismissRequest = {
                setExpanded(expandedState, false)
                focusManager.clearFocus(true)
            },
            modifier = Modifier.testTag("fuse_drop_down_menu")
        ) {
            // Plain strings are shown only when no colour list is given. If both lists are passed
            // the colour list wins, and if both are null the menu has no entries.
            if (colorItems == null && items != null) {
                // Empty strings get no row, but the index passed on is still the position in the
                // full list: for listOf("a", "", "c"), choosing "c" reports 2.
                items.forEachIndexed { index, selectionOption ->
                    if (selectionOption.isNotEmpty()) {
                        // A click stores the text and index first, then reports them, and only
                        // after that closes the menu and clears focus.
                        DropdownMenuItem(
                            onClick = {
                                setSelectedText(selectedTextState, selectionOption)
                                setSelectedIndex(selectedIndexState, index)
                                onValueChange(
                                    getSelectedIndex(selectedIndexState),
                                    getSelectedText(selectedTextState)
                                )

                                // Clear focus after item selection
                                if (getSelectedText(selectedTextState).isNotEmpty()) {
                                    // The picked flag set here gives the closed field its dark
                                    // grey border and label until it is focused again.
                                    focusManager.clearFocus(true)
                                    setExpanded(expandedState, false)
                                    focusedState.value = true
                                }
                            },
                            modifier = Modifier
                                .testTag("fuse_drop_down_item")
                        ) {
                            // Each row shows the string itself.
                            FuseText(
                                text = selectionOption
                            )
                        }
                    }
                }
            } else {
                // Colour entries follow the same flow, keyed on the label: entries with an empty
                // label are skipped but keep their original index.
                colorItems?.forEachIndexed { index, selectionOption ->
                    if (selectionOption.label.isNotEmpty()) {
                        DropdownMenuItem(
                            onClick = {
                                setSelectedText(selectedTextState, selectionOption.label)
                                setSelectedIndex(selectedIndexState, index)
                                if (getSelectedText(selectedTextState).isNotEmpty()) {
                                    // Unlike the string branch, here the menu is closed and focus
                                    // cleared before onValueChange runs.
                                    focusManager.clearFocus(true)
                                    setExpanded(expandedState, false)
                                    focusedState.value = true
                                }

                                onValueChange(
                                    getSelectedIndex(selectedIndexState),
                                    getSelectedText(selectedTextState)
                                )
                            },
                            modifier = Modifier
                                .testTag("fuse_drop_down_color_item")
                        ) {
                            // Both modifiers go to OutlinedColorIcon: the 16 dp one as
                            // outlineModifier and the 20 dp one as modifier, each padded to sit in
                            // line with the label.
                            val outterColorIconModifier = Modifier
                                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 8.dp)
                                .size(16.dp)
                            val colorIconModifier = Modifier
                                .padding(top = 8.dp, end = 2.dp, bottom = 8.dp)
                                .size(20.dp)

                            OutlinedColorIcon(
                                selectionOption.color,
                                outlineModifier = outterColorIconModifier,
                                modifier = colorIconModifier
                            )

                            // This uses a fresh Modifier, so nothing passed to FuseDropDown is
                            // applied to each colour label.
                            FuseText(
                                modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                                text = selectionOption.label
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * These private accessors hold the only direct reads and writes of the state values; the public
 * functions below route through them.
 */
private fun getExpandedState(expandedState: MutableState<Boolean>): Boolean {
    return expandedState.value
}

private fun setExpandedState(expandedState: MutableState<Boolean>, expanded: Boolean) {
    expandedState.value = expanded
}

private fun getSelectedTextState(selectedTextState: MutableState<String>): String {
    return selectedTextState.value
}

private fun setSelectedTextState(selectedTextState: MutableState<String>, text: String) {
    selectedTextState.value = text
}

private fun getSelectedIndexState(indexState: MutableIntState): Int {
    return indexState.intValue
}

private fun setSelectedIndexState(indexState: MutableIntState, newIndex: Int) {
    indexState.intValue = newIndex
}

/**
 * Each public wrapper only forwards to its matching private accessor and adds no checks, so any
 * Boolean, string or index, including negatives, is stored as given.
 */
fun isExpanded(expandedState: MutableState<Boolean>): Boolean {
    return getExpandedState(expandedState = expandedState)
}

fun setExpanded(expandedState: MutableState<Boolean>, expanded: Boolean) {
    setExpandedState(expandedState, expanded)
}

fun getSelectedText(selectedText: MutableState<String>): String {
    return getSelectedTextState(selectedTextState = selectedText)
}

fun setSelectedText(selectedText: MutableState<String>, text: String) {
    setSelectedTextState(selectedTextState = selectedText, text = text)
}

fun getSelectedIndex(indexState: MutableIntState): Int {
    return getSelectedIndexState(indexState = indexState)
}

fun setSelectedIndex(indexState: MutableIntState, newIndex: Int) {
    setSelectedIndexState(indexState = indexState, newIndex = newIndex)
}

/**
 * Error-state preview: no lists are given, so the label shows in the error colour and the menu has
 * no entries.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun FuseDropDownErrorStatePreview() {
    Column(modifier = Modifier.background(Color.White)) {
        FuseDropDown(
            label = "Drop Down",
            isError = true,
            onValueChange = { _, _ ->

            }
        )
    }
}

/**
 * Plain-string preview, where picking "two" would report index 1 and text "two".
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun FuseDropDownPreview() {
    Column(modifier = Modifier.background(Color.White)) {
        FuseDropDown(
            label = "Drop Down",
            items = listOf("one", "two", "three"),
            onValueChange = { _, _ ->

            }
        )
    }
}
