/*
 * Renders the detail view for the offer the view model currently holds, placed inside a terms
 * bottom sheet. OffersDetailRoute reads the offer and picks the sheet's starting state from
 * whether the terms are blank. It sets the toolbar to match the sheet's visibility, then chooses
 * ExclusiveOfferScreen or AccountOfferScreen by offer type. Both screens get the same sheet state
 * and coroutine scope, so their terms buttons clear the toolbar and open that one sheet. Exclusive
 * offers add a two-step code flow: a remembered flag records that the code was copied, and
 * getActionButtonLabel derives the primary button text from it.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import coil.compose.rememberAsyncImagePainter
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.toolbar.ToolbarState
import com.melrevia.utils.datetime.DateUtils
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.ColorLightGrey
import com.garbelio.offers.R
import com.garbelio.offers.viewmodel.OffersDetailScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun OffersDetailRoute() {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so every
    // recomposition talks to the same view model.
    val viewModel: OffersDetailScreenViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    // The offer is fetched again on every recomposition and is not remembered; a null result makes
    // the route render nothing at all.
    val currentOffer = viewModel.getCurrentOffer()
    // The terms sheet starts expanded when the offer has terms to show
    val modalBottomSheetState = if(currentOffer?.detail?.terms?.isNotBlank() == true) {
        // Each branch is a separate remember site, so if the terms go from blank to non-blank
        // between compositions, a fresh sheet state is created instead of the existing one being
        // reused.
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded)
    } else {
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    }
    // Only ON_START is handled, which includes returning from the background; the view model then
    // checks whether the account changed, and every other event is ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                viewModel.restartIfAccountChanged() }
            else -> {}
        }
    }

    if(currentOffer != null) {
        // The toolbar follows the sheet: while it is hidden, the offers toolbar shows the prompt
        // title (empty if there is no prompt), and while it is visible, a default ToolbarState is
        // set; this runs during composition whenever the visibility changes.
        if(!modalBottomSheetState.isVisible) {
            viewModel.setOffersToolbarState(currentOffer.prompt?.title ?: "")
        } else {
            viewModel.setToolbarState(ToolbarState())
        }

        // The trailing lambda is the page content shown beneath the terms sheet, and the title is
        // the same prompt-title fallback used for the toolbar.
        OffersTermsModalLayout(
            state = modalBottomSheetState,
            scope = scope,
            terms = currentOffer.detail.terms,
            viewModel,
            title = currentOffer.prompt?.title ?: ""
        ) {
            Scaffold(
               modifier = Modifier.fillMaxSize()
            ) { padding ->
                Surface(
                       modifier = Modifier.padding(padding)
                ) {
                    // LOYALTY and any other type leave the surface empty.
                    when(currentOffer.type) {
                        OfferType.EXCLUSIVE ->
                            ExclusiveOfferScreen(
                                viewModel,
                                currentOffer,
                                modalBottomSheetState,
                                scope = scope
                            )
                        OfferType.ACCOUNT ->
                            AccountOfferScreen(
                                viewModel,
                                currentOffer,
                                modalBottomSheetState,
                                scope = scope
                            )
                        OfferType.LOYALTY -> {}
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * The default for modalBottomSheetState builds a separate hidden state; the route always passes
 * its shared one, which its terms button needs in order to open the route's sheet.
 */
@Composable
fun ExclusiveOfferScreen(
    viewModel: OffersDetailScreenViewModel,
    offer: OfferContent,
    modalBottomSheetState: ModalBottomSheetState =  rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
    scope: CoroutineScope
) {
    // Remembered state, updated by the image painter callbacks
    var isImageLoaded by remember { mutableStateOf(LoadingState.LOADING) }
    // The flag starts false and nothing here sets it back, so once the code is copied the primary
    // button stays in action mode for as long as this composition lives.
    var isDialogShowing by remember { mutableStateOf(false) }
    val clipboardManager: ClipboardManager = LocalClipboardManager.current

    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        ) {
            if (offer.detail.title.isNotEmpty()) {
                FuseText(
                    text = offer.detail.title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                )
            }
            if (offer.detail.exclusions.isNotEmpty()) {
                FuseText(
                    text = offer.detail.exclusions,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                )
            }
        }
        // An error is also mapped to LOADED, so the state leaves LOADING whether the banner
        // arrives or fails.
        FuseLoadingImage(
            painter = rememberAsyncImagePainter(
                offer.detail.bannerImage,
                onLoading = { isImageLoaded = LoadingState.LOADING },
                onSuccess = { isImageLoaded = LoadingState.LOADED },
                onError = { isImageLoaded = LoadingState.LOADED },
                filterQuality = FilterQuality.High
            ),
            contentDescription = null,
            state = isImageLoaded,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
                .border(1.dp, ColorLightGrey)
                .testTag("product_card_image"),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        // The code chip needs both a non-empty code and a non-null expiry; a code without an
        // expiry date shows no chip, but the primary button still offers to copy it.
        if(offer.detail.code.isNotEmpty()) {
            offer.detail.expires?.let { expires ->
                OffersCode(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    offer.detail.code,
                    DateUtils.getDateAndMonth(expires),
                    onClick = {
                        isDialogShowing = true
                        clipboardManager.setText(AnnotatedString(offer.detail.code))
                    }
                )
            }
        }

        // Two-step flow: with code "SAVE10", the first tap copies it and sets the flag, the label
        // recomputes to the action label, and the second tap runs the offer action. With an empty
        // code, the first tap runs the action at once.
        FuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp),
            onClick = {
                if (isDialogShowing || offer.detail.code.isEmpty()) {
                    viewModel.handleOfferAction(offer)
                } else {
                    clipboardManager.setText(AnnotatedString(offer.detail.code))
                    isDialogShowing = true
                }
            },
            text = getActionButtonLabel(offer, isDialogShowing),
            buttonType = FuseButton.PRIMARY
        )
        // The toolbar is cleared before the sheet opens; show() is a suspend call, so it needs the
        // shared scope. This button appears even when the offer has no terms.
        FuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 8.dp, end = 20.dp),
            onClick = {
                viewModel.setToolbarState(ToolbarState())
                scope.launch {
                    modalBottomSheetState.show()
                }
            },
            text = stringResource(id = R.string.offer_terms_button_label),
            buttonType = FuseButton.TERTIARY
        )

    }
}

/**
 * Shows no code, so the primary button always runs the offer action directly.
 */
@Composable
fun AccountOfferScreen(
    viewModel: OffersDetailScreenViewModel,
    offer: OfferContent,
    modalBottomSheetState: ModalBottomSheetState =  rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
    scope: CoroutineScope
) {
    // Remembered state, updated by the image painter callbacks
    var isImageLoaded by remember { mutableStateOf(LoadingState.LOADING) }
    // This is read outside remember because stringResource is composable and cannot be called
    // inside remember's calculation lambda.
    val defaultActionButtonLabel = stringResource(id = R.string.offer_default_action_label)
    // Remembered without keys, so the label is fixed at first composition; an empty action label,
    // for example, becomes the default label and stays so even if the offer later changes.
    var actionButtonLabel = remember {
        mutableStateOf(offer.detail.action.label.ifEmpty {
            defaultActionButtonLabel
        })
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        ) {
            if (offer.detail.title.isNotEmpty()) {
                FuseText(
                    text = offer.detail.title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                )
            }
            if (offer.detail.exclusions.isNotEmpty()) {
                FuseText(
                    text = offer.detail.exclusions,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                )
            }
        }
        FuseLoadingImage(
            painter = rememberAsyncImagePainter(
                offer.detail.bannerImage,
                onLoading = { isImageLoaded = LoadingState.LOADING },
                onSuccess = { isImageLoaded = LoadingState.LOADED },
                onError = { isImageLoaded = LoadingState.LOADED },
                filterQuality = FilterQuality.High
            ),
            contentDescription = null,
            state = isImageLoaded,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
                .border(1.dp, ColorLightGrey)
                .testTag("product_card_image"),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )

        FuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp),
            onClick = {
                viewModel.handleOfferAction(offer)
            },
            text = actionButtonLabel.value,
            buttonType = FuseButton.PRIMARY
        )
        // The terms button is left out entirely when the terms string is empty.
        if(offer.detail.terms.isNotEmpty()) {
            FuseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp),
                onClick = {
                    viewModel.setToolbarState(ToolbarState())
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                },
                text = stringResource(id = R.string.offer_terms_button_label),
                buttonType = FuseButton.TERTIARY
            )
        }
        
    }

}

/**
 * This is composable only because it reads string resources. Three cases: no code gives the
 * default label; a code that has not been copied gives the copy-code label; a copied code gives
 * the offer's action label, or the default if that label is empty.
 */
@Composable
fun getActionButtonLabel(
    offer: OfferContent,
    isDialogShowing: Boolean
): String {
    // The default is resolved unconditionally and then overwritten in the code cases below.
    var buttonText = stringResource(id = R.string.offer_default_button_label)
    if (offer.detail.code.isNotEmpty()) {
        if (isDialogShowing) {
            val actionButtonLabel = offer.detail.action.label
            if (actionButtonLabel.isNotEmpty()) {
                buttonText = actionButtonLabel
            }
        } else {
            buttonText = stringResource(id = R.string.offer_copy_code_label)
        }
    }
    return buttonText
}
