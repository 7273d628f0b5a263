/*
 * Holds the demo's composable lambdas as fields, in two kinds. The item lambdas have a
 * LazyItemScope receiver, so they fit where a lazy list expects item content, and each one calls a
 * single demo composable. The content lambdas take no receiver and lay out Fuse components with
 * labels from string resources. Any state a content lambda needs lives in remember calls inside
 * that lambda, so the state lasts only while the lambda stays at the same place in composition.
 * Nothing is shared between lambdas.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseAlert
import com.garbelio.fuse.components.FuseAlertType
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseEditText
import com.garbelio.fuse.components.FuseOptionSelector
import com.garbelio.fuse.components.FusePasswordEditText
import com.garbelio.fuse.components.FuseProgressBar
import com.garbelio.fuse.components.SelectorType
import com.garbelio.fuse.components.FuseSteppedProgressBar

/**
 * Composable content shared by the Fuse demo screen: one list item per demo section,
 * plus the content shown inside each section.
 */
internal object ComposableSingletons {
    /**
     * The receiver scope is not used inside these lambdas; each body only forwards to its demo
     * composable, so all six item lambdas have the same shape.
     */
    internal val buttonsDemoItem: @Composable LazyItemScope.() -> Unit = {
        ButtonsDemo()
    }
    internal val editTextDemoItem: @Composable LazyItemScope.() -> Unit = {
        EditTextDemo()
    }
    internal val dropDownDemoItem: @Composable LazyItemScope.() -> Unit = {
        DropDownDemo()
    }
    internal val optionSelectorDemoItem: @Composable LazyItemScope.() -> Unit = {
        OptionSelectorDemo()
    }
    internal val progressBarDemoItem: @Composable LazyItemScope.() -> Unit = {
        ProgressBarDemo()
    }
    internal val alertDemoItem: @Composable LazyItemScope.() -> Unit = {
        AlertDemo()
    }
    /**
     * Every button gets an empty click handler, so pressing one changes no state. They share the
     * same full-width, 8dp-padded modifier and differ only in label and style: PRIMARY twice,
     * SECONDARY once, BLUE once.
     */
    internal val buttonsContent: @Composable () -> Unit = {
        FuseButton(
            Modifier.fillMaxWidth().padding(8.dp),
            {},
            stringResource(R.string.demo_primary_button),
            FuseButton.PRIMARY
        )
        FuseButton(
            Modifier.fillMaxWidth().padding(8.dp),
            {},
            stringResource(R.string.demo_secondary_button),
            FuseButton.SECONDARY
        )
        FuseButton(
            Modifier.fillMaxWidth().padding(8.dp),
            {},
            stringResource(R.string.demo_another_primary_button),
            FuseButton.PRIMARY
        )
        FuseButton(
            Modifier.fillMaxWidth().padding(8.dp),
            {},
            stringResource(R.string.demo_blue_button),
            FuseButton.BLUE
        )
    }
    /**
     * One isError flag is read by both fields, so they always show or hide their errors together.
     * message and owner hold the text passed back into each field. Example: pressing the button
     * sets isError to true, and both fields show their error strings on the next recomposition.
     * Typing one character into either field then sets isError to false for both. Because these
     * states come from remember, they reset whenever this lambda leaves composition.
     */
    internal val editTextContent: @Composable () -> Unit = {
        val isError = remember { mutableStateOf(false) }
        val message = remember { mutableStateOf("") }
        val owner = remember { mutableStateOf("") }
        val label = stringResource(R.string.demo_edit_text_label)
        val value = message.value
        val errorMessage = stringResource(R.string.demo_edit_text_error)
        FuseEditText(
            label,
            Modifier.fillMaxWidth().padding(8.dp),
            value = value,
            onValueChange = {
                message.value = it
                isError.value = false
            },
            isError = isError.value,
            errorMessage = errorMessage
        )
        FusePasswordEditText(
            Modifier.fillMaxWidth().padding(8.dp),
            stringResource(R.string.demo_password_label),
            owner.value,
            {
                // The field receives owner.value as its value, so this write is what brings the
                // typed text back into the field on the next recomposition.
                owner.value = it
                // Clearing the shared flag here also hides the first field's error, not only the
                // password field's error.
                isError.value = false
            },
            isError.value,
            stringResource(R.string.demo_password_error)
        )
        // Pressing the button puts both fields into their error state
        FuseButton(
            Modifier.fillMaxWidth().padding(8.dp),
            { isError.value = true },
            stringResource(R.string.demo_show_errors_button),
            FuseButton.SECONDARY
        )
    }
    /**
     * The three booleans form a single-choice group. Each callback sets its own flag to true and
     * the other two to false, so at most one option is selected, and none is selected at first.
     * Selecting an option that is already selected leaves the state unchanged. Adding a fourth
     * option means adding a flag and updating every callback.
     */
    internal val optionSelectorContent: @Composable () -> Unit = {
        var option1Selected by remember { mutableStateOf(false) }
        var option2Selected by remember { mutableStateOf(false) }
        var option3Selected by remember { mutableStateOf(false) }
        FuseOptionSelector(
            Modifier.padding(start = 8.dp, bottom = 2.dp),
            stringResource(R.string.demo_option_one),
            SelectorType.TEXT,
            selected = option1Selected,
            onSelectedCallBack = {
                option1Selected = true
                option2Selected = false
                option3Selected = false
            }
        )
        FuseOptionSelector(
            Modifier.padding(start = 8.dp, bottom = 2.dp),
            stringResource(R.string.demo_option_two),
            SelectorType.TEXT,
            selected = option2Selected,
            onSelectedCallBack = {
                option1Selected = false
                option2Selected = true
                option3Selected = false
            }
        )
        FuseOptionSelector(
            Modifier.padding(start = 8.dp, bottom = 2.dp),
            stringResource(R.string.demo_option_three),
            SelectorType.TEXT,
            selected = option3Selected,
            onSelectedCallBack = {
                option1Selected = false
                option2Selected = false
                option3Selected = true
            }
        )
    }
    /**
     * Nothing in this lambda writes progress or currentStep. The bars therefore render the same
     * values on every recomposition: 0.7 with animate on, and the literal 4 alongside step 3 for
     * the stepped bar.
     */
    internal val progressBarContent: @Composable () -> Unit = {
        val progress = remember { mutableStateOf(0.7f) }
        val currentStep = remember { mutableStateOf(3) }
        FuseProgressBar(
            Modifier.fillMaxWidth().padding(start = 2.dp, end = 2.dp, bottom = 4.dp),
            progress.value,
            animate = true
        )
        FuseSteppedProgressBar(
            Modifier.fillMaxWidth().padding(bottom = 16.dp),
            4,
            currentStep.value
        )
    }
    /**
     * There is one alert for each of the four FuseAlertType values used here, each full width with
     * 8dp above and below. The alerts hold no state, so their content depends only on the string
     * resources.
     */
    internal val alertContent: @Composable () -> Unit = {
        FuseAlert(
            Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            stringResource(R.string.demo_alert_error),
            FuseAlertType.ERROR
        )
        FuseAlert(
            Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            stringResource(R.string.demo_alert_warning),
            FuseAlertType.WARNING
        )
        FuseAlert(
            Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            stringResource(R.string.demo_alert_information),
            FuseAlertType.INFORMATION
        )
        FuseAlert(
            Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
            stringResource(R.string.demo_alert_confirmation),
            FuseAlertType.CONFIRMATION
        )
    }
}
