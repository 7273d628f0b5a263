/*
 * Shows an offer's terms text in a modal bottom sheet laid over the caller's screen content. The
 * sheet has a toolbar with a close icon and, below the scrollable terms, a close button. Both
 * close it the same way: in a coroutine on the given scope, they first pass the title to the view
 * model's setOffersToolbarState, then hide the sheet. Nothing here opens the sheet, so whoever
 * holds the state must call show on it.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.textColor
import com.garbelio.offers.R
import com.garbelio.offers.viewmodel.OffersDetailScreenViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default state starts hidden and is created inside this call, so a caller relying on it has
 * no handle to open the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OffersTermsModalLayout(
    state: ModalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
    scope: CoroutineScope,
    terms: String,
    viewModel: OffersDetailScreenViewModel,
    title: String,
    screenContent: @Composable () -> Unit
) {

    // The sheet content and the screen content share one state, so hiding the sheet returns the
    // user to the screen underneath.
    ModalBottomSheetLayout(sheetState = state,
        sheetContent = {
            Scaffold(topBar = {
                FuseToolbar(
                    state = ToolbarState(
                        endIcon = ToolbarEndIcon.CLOSE,
                        titleColor = textColor(),
                        title = stringResource(id = R.string.offers_terms_title),
                        endActionCallBack = {
                            scope.launch {
                                // The toolbar is set back to the screen's title before hide, which
                                // suspends while the sheet animates closed.
                                viewModel.setOffersToolbarState(title)
                                state.hide()
                            }
                        },
                        endActionTextColor = textColor(),
                    )
                )
            }) { paddingValues ->
                Surface(modifier = Modifier.padding(paddingValues)) {

                    // Padding comes before background and scroll, so the 16dp margin stays
                    // unpainted and fixed while the column scrolls inside it.
                    Column(
                        Modifier
                            .padding(16.dp)
                            .verticalScroll(rememberScrollState())
                            .background(backgroundColor())
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Long terms push the button below the fold, so the user must scroll to
                        // reach it.
                        FuseText(
                            modifier = Modifier.fillMaxWidth(),
                            text = terms,
                            color = textColor()
                        )
                        FuseButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 32.dp),
                            onClick = {
                                scope.launch {
                                    // Same dismissal steps as the toolbar close action; change
                                    // both together so they stay in step.
                                    viewModel.setOffersToolbarState(title)
                                    state.hide()
                                }
                            },
                            text = stringResource(id = R.string.offers_terms_close_button),
                            buttonType = FuseButton.TERTIARY
                        )
                    }
                }
            }
        }) {
        // Drawn beneath the sheet; when the sheet is open it is covered by the sheet's scrim.
        screenContent()
    }
}
