/*
 * Builds a scrollable showcase screen of the Fuse UI components. FuseDemo puts a toolbar with a
 * close action above a lazy list of sections. Each section is a composable that wraps its content
 * in DemoSlot, which adds a titled, padded block. Most sections only call content held in
 * ComposableSingletons, while DropDownDemo builds its own two drop-downs from string resources and
 * theme colors. The caller supplies modalActionCallBack, which the toolbar's close icon triggers.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseDropDown
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.model.ColorLabelPair
import com.garbelio.fuse.theme.Accent
import com.garbelio.fuse.theme.Highlight
import com.garbelio.fuse.theme.Primary
import com.garbelio.fuse.theme.Secondary
import com.garbelio.fuse.theme.Tertiary
import com.garbelio.fuse.theme.TextPrimary

/**
 * The toolbar sits in the outer Column, outside the LazyColumn, so it stays fixed while only the
 * sections scroll.
 */
@Composable
fun FuseDemo(modalActionCallBack: () -> Unit) {
    // rememberLazyListState keeps the scroll position across recompositions of this screen.
    val listState = rememberLazyListState()

    Column(modifier = Modifier.fillMaxSize()) {
        // The CLOSE end icon is wired straight to modalActionCallBack, so closing the screen is
        // left entirely to the caller.
        FuseToolbar(
            state = ToolbarState(
                endIcon = ToolbarEndIcon.CLOSE,
                title = stringResource(R.string.fuse_demo_title),
                endActionCallBack = modalActionCallBack
            )
        )
        // The padding insets the list 16dp on each side and 8dp at the top, with no bottom
        // padding.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp)
        ) {
            // Each section is one list item, and the order of these calls sets the on-screen
            // order: edit text, buttons, drop-down, option selector, alert, then progress bar.
            item {
                EditTextDemo()
            }
            item {
                ButtonsDemo()
            }
            item {
                DropDownDemo()
            }
            item {
                OptionSelectorDemo()
            }
            item {
                AlertDemo()
            }
            item {
                ProgressBarDemo()
            }
        }
    }
}

/**
 * Gives every section 16dp above and below. The title is 24sp with a 16dp start indent, but
 * content() gets no extra indent, so each section's own modifiers set its inset.
 */
@Composable
private fun DemoSlot(title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp, bottom = 16.dp)) {
        FuseText(
            modifier = Modifier.padding(start = 16.dp, bottom = 4.dp),
            text = title,
            fontSize = 24.sp,
            color = TextPrimary
        )
        content()
    }
}

@Composable
internal fun EditTextDemo() {
    DemoSlot(stringResource(R.string.edit_text_demo_title)) {
        ComposableSingletons.editTextContent()
    }
}

@Composable
internal fun ButtonsDemo() {
    DemoSlot(stringResource(R.string.buttons_demo_title)) {
        ComposableSingletons.buttonsContent()
    }
}

@Composable
internal fun DropDownDemo() {

    // The labels are resolved with stringResource during composition, so they follow the current
    // locale and configuration.
    val labelsList = listOf(
        stringResource(R.string.drop_down_option_one),
        stringResource(R.string.drop_down_option_two),
        stringResource(R.string.drop_down_option_three),
        stringResource(R.string.drop_down_option_four),
        stringResource(R.string.drop_down_option_five)
    )

    // Each entry pairs a label with a theme color, and the first two entries both use TextPrimary.
    // asList() wraps the array as a fixed-size list for colorItems.
    val colorLabels = arrayOf(
        ColorLabelPair(stringResource(R.string.color_option_one), TextPrimary),
        ColorLabelPair(stringResource(R.string.color_option_two), TextPrimary),
        ColorLabelPair(stringResource(R.string.color_option_three), Primary),
        ColorLabelPair(stringResource(R.string.color_option_four), Secondary),
        ColorLabelPair(stringResource(R.string.color_option_five), Tertiary),
        ColorLabelPair(stringResource(R.string.color_option_six), Accent),
        ColorLabelPair(stringResource(R.string.color_option_seven), Highlight)
    ).asList()

    // Both drop-downs share one slot: the first takes plain string items, and the second takes
    // color-label pairs through colorItems.
    DemoSlot(stringResource(R.string.drop_down_demo_title)) {
        FuseDropDown(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            label = stringResource(R.string.drop_down_label_title),
            items = labelsList,
        ) { index, label ->
        }

        FuseDropDown(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            label = stringResource(R.string.drop_down_color_title),
            colorItems = colorLabels
        ) { index, label ->
        }
    }
}

@Composable
internal fun OptionSelectorDemo() {
    DemoSlot(stringResource(R.string.option_selector_demo_title)) {
        ComposableSingletons.optionSelectorContent()
    }
}

@Composable
fun AlertDemo() {
    DemoSlot(stringResource(R.string.alert_demo_title)) {
        ComposableSingletons.alertContent()
    }
}

@Composable
internal fun ProgressBarDemo() {
    DemoSlot(stringResource(R.string.progress_bar_demo_title)) {
        ComposableSingletons.progressBarContent()
    }
}
