/*
 * Builds the app's toolbars in Compose. One is a fixed brand bar with info and add icons. The
 * other is driven by ToolbarState and shows either a search field or a title row with optional
 * start and end actions. FuseToolbar reads the state and picks SearchContent or ToolbarContent,
 * and both lay out their pieces with ConstraintLayout and send taps back through callbacks carried
 * in the state. SearchContent keeps its own remembered text, focus and clear flag, pulls text in
 * from the state's defaultValue and setValue, and passes submitted text to submitSearch.
 * ModalActionText draws an end action's label, and the preview functions render FuseToolbar with
 * different state combinations.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import com.garbelio.domain.keyboard.keyboardAsState
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.R
import com.garbelio.fuse.theme.ActionTextColor
import com.garbelio.fuse.theme.AddIconColor
import com.garbelio.fuse.theme.BackgroundColor
import com.garbelio.fuse.theme.BodyFontFamily
import com.garbelio.fuse.theme.IndicatorColor
import com.garbelio.fuse.theme.InfoIconColor
import com.garbelio.fuse.theme.SearchTextColor
import com.garbelio.fuse.theme.ToolbarBackgroundColor

/**
 * Fixed 56dp bar with elevation 4 that holds the brand logo, an info icon, a centred title and an
 * add icon. Each clickable element calls its own callback on every tap, and nothing here keeps
 * state.
 */
@Composable
fun DemoAppToolbar(
    infoActionCallback: () -> Unit,
    addActionCallback: () -> Unit,
    brandIconActionCallback: () -> Unit,
    titleText: String,
) {
    Surface(
        color = ToolbarBackgroundColor,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        elevation = 4.dp
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxSize()
                .testTag("universal_standard_content")
        ) {
            // The title sits between the info and add icons, and each icon is linked back to the
            // title, so the three move together horizontally.
            val (brandImage, iconStart, title, iconEnd) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.brand_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 75.dp, height = 30.dp)
                    .constrainAs(brandImage) {
                        start.linkTo(parent.start)
                        end.linkTo(brandImage.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .clickable { brandIconActionCallback() },
                contentScale = ContentScale.Fit
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_info_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(iconStart) {
                        // The info icon has no start link; its end is tied 24dp before the title's
                        // start, so its position follows the title.
                        end.linkTo(title.start, margin = 24.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable { infoActionCallback() },
                tint = InfoIconColor
            )
            FuseText(
                text = titleText,
                fontSize = 16.sp,
                color = BackgroundColor,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .constrainAs(title) {
                        // The title is linked from the info icon's end to the add icon's start,
                        // and a bias of 0.5 centres it in that span.
                        start.linkTo(iconStart.end)
                        end.linkTo(iconEnd.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        horizontalBias = 0.5f
                    }
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_ban_add),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(iconEnd) {
                        // The add icon mirrors the info icon: its only horizontal link puts it
                        // 24dp after the title's end.
                        start.linkTo(title.end, margin = 24.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable { addActionCallback() },
                tint = AddIconColor
            )
        }
    }
}

/**
 * Entry point for the state-driven toolbar. It draws a full-width Surface with elevation 6 that
 * wraps its content height, and the caller's modifier is applied before this composable's own
 * modifiers.
 */
@Composable
fun FuseToolbar(
    modifier: Modifier = Modifier,
    state: ToolbarState
) {
    Surface(
        color = ToolbarBackgroundColor,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("universal_toolbar")
            .semantics {
            },
        elevation = 6.dp
    ) {
        // When showToolbar is false, nothing is composed inside the Surface. Otherwise
        // shouldHaveSearchBar chooses the search layout over the title layout.
        if(state.showToolbar) {
            if (state.shouldHaveSearchBar) {                SearchContent(state)
            } else {
                ToolbarContent(state)
            }
        }
    }
}


/**
 * Shows actionType.text as a clickable label and calls actionCallBack on each tap. It defaults to
 * 18sp normal weight; SearchContent, for example, passes 14sp bold for CANCEL.
 */
@Composable
fun ModalActionText(
    modifier: Modifier = Modifier,
    actionType: ToolbarEndIcon,
    color: Color = ActionTextColor,
    actionCallBack: () -> Unit,
    fontSize: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.Normal
) {
    TVGTheme {
        FuseText(
            text = actionType.text,
            color = color,
            modifier = modifier
                .clickable { actionCallBack() }
                .testTag("fuse_toolbar_modal_action_text"),
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}

/**
 * Both BACK_ARROW and CLOSE are set, so ToolbarContent takes the end-icon branch and puts a 56dp
 * margin on each side of the title.
 */
@Composable
fun NewToolbarPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColor)
            .padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FuseToolbar(
            state = ToolbarState(endIcon = ToolbarEndIcon.CLOSE, title = "Terms and Conditions", startIcon = ToolbarStartIcon.BACK_ARROW)
        )
    }
}

/**
 * With only CLOSE set, the start button is Gone, and the title still gets 56dp margins because an
 * end icon is present.
 */
@Composable
fun NewToolbarPreviewEndIcon() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColor)
            .padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FuseToolbar(
            state = ToolbarState(endIcon = ToolbarEndIcon.CLOSE, title = "Terms and Conditions")
        )
    }
}

/**
 * With neither icon set, both side elements are Gone and the title uses the smallest 16dp margin
 * on each side.
 */
@Composable
fun NewToolbarPreviewNoIcons() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColor)
            .padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FuseToolbar(
            state = ToolbarState(title = "Terms and Conditions")
        )
    }
}

/**
 * OFFER counts as an end icon, so the title again gets 56dp margins and the end label shows
 * OFFER's text.
 */
@Composable
fun NewToolbarPreviewOffers() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColor)
            .padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FuseToolbar(
            state = ToolbarState(endIcon = ToolbarEndIcon.OFFER, title = "Our Top Picks")
        )
    }
}

/**
 * With only BACK_ARROW set, the title margin drops to 32dp and the end action is Gone.
 */
@Composable
fun NewToolbarPreviewStartIcon() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColor)
            .padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FuseToolbar(
            state = ToolbarState(title = "Terms and Conditions", startIcon = ToolbarStartIcon.BACK_ARROW)
        )
    }
}


/**
 * shouldHaveSearchBar routes to SearchContent. Its placeholderText is read from the same string
 * resource that SearchContent uses for the search icon's description.
 */
@Composable
fun NewToolbarSearchPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColor)
            .padding(bottom = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FuseToolbar(
            state = ToolbarState(shouldHaveSearchBar = true, placeholderText = stringResource(id = R.string.search_placeholder))
        )
    }
}

/**
 * Search bar with a cancel action. The typed text, focus flags and a pending-clear flag live in
 * remembered state that survives recomposition. On each composition the function first pulls text
 * in from defaultValue, then draws the field, then applies setValue and one of two focus effects.
 */
@Composable
fun SearchContent(state: ToolbarState) {
    // Set by the cancel action and read further down, so onClearClick runs on the composition
    // after the tap rather than inside the click handler.
    val isClearClicked = remember { mutableStateOf(false) }
    val searchTextValue = remember { mutableStateOf(TextFieldValue("")) }
    // Both focus flags are handed to FocusChangeHandler. isFocused decides whether the placeholder
    // is swapped in and whether cancel is shown.
    val isFocused = remember { mutableStateOf(false) }
    val hasFocus = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Read at the end of the function: when the keyboard reports closed and no forced focus
    // applies, focus is cleared.
    val keyboardState = keyboardAsState()
    // Attached to the field's modifier and used by the forced-focus effect to move focus into the
    // field.
    val focusRequester = remember { FocusRequester() }
    // Used only as the search icon's content description.
    val placeHolder = stringResource(id = R.string.search_placeholder)
    val updatedText = state.defaultValue
    // Holds the last defaultValue copied into the field, so the comparison below sees each new
    // value once.
    val appliedDefault = remember { mutableStateOf("") }
    // A non-empty defaultValue is applied when it first appears or changes, resetting both text
    // and selection. Later edits by the user are kept while defaultValue stays the same. An
    // empty defaultValue leaves the remembered value alone.
    if (updatedText.isNotEmpty() && updatedText != appliedDefault.value) {
        appliedDefault.value = updatedText
        // A new TextFieldValue starts with its selection at index 0. The forced-focus effect below
        // moves the cursor to the end of the text.
        searchTextValue.value = TextFieldValue(updatedText)
    }
    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp
            )
            .fillMaxWidth()
            .height(74.dp)
            .testTag("universal_search_content")
    ) {
        val (searchField, cancelIcon) = createRefs()
        // While cancel is hidden, its reference still stands at the parent's end, and the field
        // reaches it.
        constrain(cancelIcon) { end.linkTo(parent.end) }
        // The field shows a copy of the stored value with its text swapped for display. The stored
        // value keeps what the user typed, and its selection is carried over.
        CustomOutlinedTextField(
            value = getSearchTextValue(searchTextValue).copy(
                text = getSearchTextValue(searchTextValue).text.let {
                    // For example, with stored text "" and no focus, the placeholder is shown.
                    // With focus and stored text equal to the placeholder, an empty field is
                    // shown. Any other text is shown as it is.
                    if (it.isEmpty() && !isFocused.value) {
                        state.placeholderText
                    } else if (isFocused.value && it == state.placeholderText) {
                        ""
                    } else it

                }
            ),
            onValueChange = SearchTextChangeHandler(state, searchTextValue),
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged(FocusChangeHandler(state, hasFocus, isFocused))
                .height(40.dp)
                .background(BackgroundColor, RoundedCornerShape(15))
                .constrainAs(searchField) {
                    start.linkTo(parent.start)
                    end.linkTo(cancelIcon.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .testTag("toolbar_search_text")
                .fillMaxWidth(),
            textStyle = TextStyle(
                color = SearchTextColor,
                fontSize = 16.sp,
                fontFamily = BodyFontFamily
            ),
            leadingIcon = {
                IconButton(onClick = {
                    keyboardController?.hide()
                    submitSearch(getSearchTextValue(searchTextValue).text, state)
                }) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = placeHolder)
                }
            },
            trailingIcon = {
                val text = getSearchTextValue(searchTextValue).text
                if (text.isNotEmpty() && text != state.placeholderText) {
                    // Clearing empties only the stored text. Focus stays where it is, so while the
                    // field is focused it shows as empty instead of showing the placeholder.
                    IconButton(onClick = { setSearchTextValue(searchTextValue, TextFieldValue("")) }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    submitSearch(getSearchTextValue(searchTextValue).text, state)
                }
            ),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = ActionTextColor,
                unfocusedIndicatorColor = IndicatorColor,
                unfocusedLabelColor = SearchTextColor,
                cursorColor = SearchTextColor,
                backgroundColor = Color.White
            ),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            )
        )

        // Cancel is shown while the field is focused, while it holds text, or always on a search
        // screen.
        if (isFocused.value || getSearchTextValue(searchTextValue).text.isNotEmpty() || state.isSearchScreen) {
            // Cancel is pinned to the parent's end, the same spot given to the hidden reference
            // above, so the field's end stays put whether or not cancel is shown.
            ModalActionText(
                modifier = Modifier
                    .constrainAs(cancelIcon) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .testTag("toolbar_search_cancel"),
                actionType = ToolbarEndIcon.CANCEL,
                actionCallBack = {
                    isClearClicked.value = true
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    setSearchTextValue(searchTextValue, TextFieldValue(""))
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // The clear callback runs on the next composition after the cancel action was tapped
        if (isClearClicked.value && state.enableCancelClick) {
            state.onClearClick()
            // Resetting the flag keeps onClearClick from firing on every later recomposition.
            // While enableCancelClick is false the flag stays raised, and the callback fires on a
            // later composition once it turns true.
            isClearClicked.value = false
        }
    }

    // A non-null setValue overwrites the stored text on every composition where it is present,
    // keeping the existing selection.
    state.setValue?.let { setSearchTextValue(searchTextValue, getSearchTextValue(searchTextValue).copy(text = it)) }

    // LaunchedEffect keyed on Unit runs once each time this branch enters composition. It first
    // moves the cursor to the end, so for text of five characters the selection becomes
    // TextRange(5), and then requests focus.
    if (state.forceFocus && state.enableCancelClick) {
        LaunchedEffect(Unit) {
            setSearchTextValue(
                searchTextValue,
                getSearchTextValue(searchTextValue).copy(
                    selection = TextRange(getSearchTextValue(searchTextValue).text.length)
                )
            )
            focusRequester.requestFocus()
        }
    } else if (!keyboardState.value.isOpen) {
        // With no forced focus and the keyboard closed, focus is cleared once for as long as this
        // branch stays in composition. Leaving and re-entering the branch starts the effect again.
        LaunchedEffect(Unit) {
            focusManager.clearFocus()
        }
    }
}

/**
 * Title row with an optional start button and end action label, 56dp tall inside 16dp horizontal
 * padding.
 */
@Composable
fun ToolbarContent(
    state: ToolbarState,
) {
    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp
            )
            .height(56.dp)
            .fillMaxWidth()
            .testTag("universal_standard_content")
    ) {
        val (
            startIcon,
            title,
            endIcon,
        ) = createRefs()
        // The button is always composed and hidden by Gone when startIcon is NONE. Any start icon
        // other than BACK_ARROW leaves the button with no content.
        IconButton(
            onClick = state.startActionCallBack,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(startIcon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    visibility = if (state.startIcon == ToolbarStartIcon.NONE) Visibility.Gone else Visibility.Visible
                }
                .testTag("toolbar_start_icon"),
        ) {
            if (state.startIcon == ToolbarStartIcon.BACK_ARROW) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
        // The same margin is applied on both sides so the title stays centred. It is 56dp when an
        // end action exists, 32dp with only a start icon, and 16dp with neither, on top of the
        // row's own padding.
        val anchorEnd =
            if (state.endIcon != ToolbarEndIcon.NONE) {
                56.dp
            } else if (state.startIcon != ToolbarStartIcon.NONE) {
                32.dp
            } else {
                16.dp
            }
        // The title is single-line and ellipsized, and its colour falls back to Unspecified when
        // titleColor is null.
        FuseText(
            text = state.title,
            color = state.titleColor ?: Color.Unspecified,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(parent.start, margin = anchorEnd)
                    end.linkTo(parent.end, margin = anchorEnd)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints gives the title exactly the width between its margins, so
                    // a long title is cut with an ellipsis rather than running under the icons.
                    width = Dimension.fillToConstraints
                }
                .testTag("toolbar_title_text"),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )


        // The end label is always composed and turned Gone when endIcon is NONE. Its text comes
        // from the enum value and its colour defaults to ActionTextColor.
        ModalActionText(
            modifier = Modifier.constrainAs(endIcon) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                visibility = if (state.endIcon == ToolbarEndIcon.NONE) Visibility.Gone else Visibility.Visible
            },

            actionType = state.endIcon,
            color = state.endActionTextColor ?: ActionTextColor,

            actionCallBack = { state.endActionCallBack() }

        )
    }
}

/**
 * Plain accessors on the search MutableState, used for every read and write of the search text in
 * SearchContent.
 */
private fun getSearchTextValue(state: MutableState<TextFieldValue>) = state.value

private fun setSearchTextValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
    state.value = value
}

/**
 * Calls onSearchClick only for non-empty text that differs from placeholderText. For example,
 * "shoes" is passed on, while an empty string or the placeholder itself is ignored.
 */
internal fun submitSearch(text: String, state: ToolbarState) {
    if (text.isNotEmpty() && text != state.placeholderText) {
        state.onSearchClick(text)
    }
}
