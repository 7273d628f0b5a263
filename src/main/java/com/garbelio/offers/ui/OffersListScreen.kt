/*
 * Builds the offers screen in Jetpack Compose. OffersListRoute gets a Hilt view model scoped to
 * the current ViewModelStoreOwner, sets the toolbar, re-checks the account on each ON_START, then
 * hands the model to OffersListScreen. That screen collects two flows: offersState picks the
 * heading text and whether the account-offer section shows, and screenState supplies the offers.
 * One list of offers feeds two LazyColumns, one for EXCLUSIVE offers and one for ACCOUNT offers,
 * and a click on either kind goes back through selectOffer. The preview functions render the same
 * composables with preview interface objects and sample offers built at the bottom of the file.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.offers.Prompt
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.usecase.OffersTypeModel
import com.melrevia.utils.datetime.DateUtils
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.fuse.commonui.BannerData
import com.garbelio.fuse.commonui.BannerType
import com.garbelio.fuse.commonui.IconBanner
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.icons.paymentOptionsIcon
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.iconBackgroundColor
import com.garbelio.fuse.theme.iconColor
import com.garbelio.fuse.theme.textColor
import com.garbelio.offers.R
import com.garbelio.offers.viewmodel.OffersListScreenViewModel
import java.util.Date

@Composable
fun OffersListRoute() {
    // The view model comes from whichever owner the composition provides, such as a navigation
    // back stack entry. If there is none the route throws at once instead of building a model with
    // no scope.
    val viewModel: OffersListScreenViewModel =
        LocalViewModelStoreOwner.current?.let {
            hiltViewModel(
                viewModelStoreOwner = it
            )
        } ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )

    // This runs on every recomposition of the route, so the toolbar state is set again each time.
    // The title is resolved here because stringResource can only be read during composition. The
    // back arrow's callback closes over the same view model and calls goBack.
    viewModel.setToolbarState(ToolbarState(
        ToolbarEndIcon.NONE,
        title = stringResource(id = R.string.offers_toolbar_title),
        startIcon = ToolbarStartIcon.BACK_ARROW,
        startActionCallBack = {
            viewModel.goBack()
        }
    ))

    // Only ON_START is acted on, so restartIfAccountChanged runs each time the screen becomes
    // visible again, for example when it returns from the background. The else branch only gives
    // the when expression a value for every other event.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> viewModel.restartIfAccountChanged()
            else -> null
        }
    }

    OffersListScreen(viewModel = viewModel)
}

/**
 * Takes the interaction interface rather than the concrete view model, so the previews below can
 * pass their own implementations.
 */
@Composable
fun OffersListScreen(viewModel: IOffersListScreenInteractionInterface) {
    // Until the flows emit, the screen starts as OffersTypeModel.None with an empty offer list.
    // That hides the heading, blanks the body text and skips both lists.
    val offersType by viewModel.offersState.collectAsState(OffersTypeModel.None)
    val screenState by viewModel.screenState.collectAsState(listOf())

    Scaffold(
        modifier = Modifier
            .scrollable(rememberScrollState(), Orientation.Vertical)
            .fillMaxSize(),
        containerColor = backgroundColor(),
        contentColor = backgroundColor()
    ) { innerPadding ->
        ConstraintLayout(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {

            // Five constraint references: the heading, the heading body, the exclusive list, the
            // account-offer heading and the account-offer list, in that order.
            val (
                heading,
                headingBody,
                exclusiveOffersList,
                cliOffersHeading,
                cliOffersList
            ) = createRefs()

            FuseText(
                text = stringResource(id = R.string.offers_heading),
                color = textColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .constrainAs(heading) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top, 24.dp)
                        width = Dimension.fillToConstraints

                        // The heading is only hidden, not removed, when there are no offers. The
                        // body text below still anchors its top to heading.bottom.
                        visibility = if (offersType == OffersTypeModel.None) Visibility.Gone else Visibility.Visible
                    }
                    .padding(start = 16.dp, end = 16.dp)
            )

            // The body text depends on the offers type. Any promotion case (Combination,
            // MultiplePromotion or SinglePromotion) shares one string, and CliOnly has its own.
            FuseText(
                text = when (offersType) {
                    is OffersTypeModel.CliOnly -> stringResource(id = R.string.cli_only_offers_body)
                    // With no offers the body is empty text, so the heading area shows nothing.
                    OffersTypeModel.None -> ""
                    OffersTypeModel.Combination,
                    OffersTypeModel.MultiplePromotion,
                    is OffersTypeModel.SinglePromotion -> stringResource(id = R.string.promotion_offers_body)
                },
                color = textColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .constrainAs(headingBody) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(heading.bottom, 4.dp)
                        width = Dimension.fillToConstraints
                    }
                    .padding(start = 16.dp, end = 16.dp)
            )

            // The exclusive list is composed only when at least one offer exists, whatever type
            // the offers have.
            if (screenState.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .constrainAs(exclusiveOffersList) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(headingBody.bottom)
                        }
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    // This walks the whole offer list but draws only EXCLUSIVE offers. For a list
                    // of [EXCLUSIVE, ACCOUNT, EXCLUSIVE], two item rows get content and the
                    // ACCOUNT entry adds an empty item.
                    items(screenState) { offer ->
                        if (offer.type == OfferType.EXCLUSIVE) {
                            ExclusiveOfferListItem(offer, viewModel)
                        }
                    }
                }
            }

            // The account-offer heading and list appear only for the CliOnly or Combination types,
            // and only with a non-empty list. For MultiplePromotion or SinglePromotion, ACCOUNT
            // offers in the list are not drawn anywhere.
            if ((offersType is OffersTypeModel.CliOnly || offersType is OffersTypeModel.Combination) && screenState.isNotEmpty()) {
                FuseText(
                    text = stringResource(id = R.string.cli_offers_heading),
                    color = textColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .constrainAs(cliOffersHeading) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // Places this heading 24dp below the exclusive list.
                            top.linkTo(exclusiveOffersList.bottom, 24.dp)
                            width = Dimension.fillToConstraints
                        }
                        .padding(start = 16.dp, end = 16.dp)
                )

                LazyColumn(
                    modifier = Modifier
                        .constrainAs(cliOffersList) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(cliOffersHeading.bottom)
                        }
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    // Uses the same screenState list as the exclusive column, this time keeping
                    // only ACCOUNT offers.
                    items(screenState) { offer ->
                        if (offer.type == OfferType.ACCOUNT) {
                            // Account offers use the payment-options banner with a small icon.
                            // Tapping the banner passes the offer back to the view model.
                            IconBanner(
                                modifier = Modifier
                                    .padding(top = 8.dp, bottom = 8.dp)
                                    .fillMaxWidth(),
                                title = offer.prompt?.title.toString(),
                                loadingState = LoadingState.LOADED,
                                subtitle = offer.prompt?.body.toString(),
                                bannerData = cliOffersBanner,
                                bannerClicked = { viewModel.selectOffer(offer) },
                                largeIcon = false
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one exclusive offer as an optional expiry line followed by a banner. The banner reports
 * clicks through selectOffer on the given interface.
 */
@Composable
fun ExclusiveOfferListItem(offer: OfferContent, viewModel: IOffersListScreenInteractionInterface) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp)
    ) {

        // The expiry line appears only when the offer has an expiry date. Its text is the
        // localized prefix joined to whatever DateUtils.getDateAndMonth returns for that date.
        offer.detail.expires?.let {
            FuseText(
                text = stringResource(id = R.string.offer_expires_prefix) + DateUtils.getDateAndMonth(it),
                color = textColor(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
        }

        // The banner uses a large icon only when the offer's terms are not empty.
        IconBanner(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            title = offer.prompt?.title.toString(),
            loadingState = LoadingState.LOADED,
            subtitle = offer.prompt?.body.toString(),
            bannerData = exclusiveOffersBanner,
            bannerClicked = { viewModel.selectOffer(offer) },
            largeIcon = offer.detail.terms.isNotEmpty()
        )
    }
}

/**
 * Shows the full screen with the multi-offer preview interface, on the theme background.
 */
@Composable
@Preview(showBackground = true)
fun PreviewOffersListScreen() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor())) {
        OffersListScreen(PreviewMultiOffersListScreenInterface())
    }
}

/**
 * Shows the full screen with the exclusive-only preview interface.
 */
@Composable
@Preview(showBackground = true)
fun PreviewExclusiveOnlyOffersListScreen() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor())) {
        OffersListScreen(PreviewExclusiveOffersListScreenInterface())
    }
}

/**
 * Shows the full screen with the account-offer preview interface.
 */
@Composable
@Preview(showBackground = true)
fun PreviewCliOnlyOffersListScreen() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor())) {
        OffersListScreen(PreviewCliOffersListScreenInterface())
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewExclusiveOffersListItem() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor())) {
        // Shows a single exclusive item built from the earlier sample offer, wired to the
        // multi-offer preview interface.
        ExclusiveOfferListItem(offer = createPreviewOffer2024(OfferType.EXCLUSIVE), PreviewMultiOffersListScreenInterface())
    }
}

/**
 * Because this is a composable getter, not a stored value, the icon and theme colours are read
 * again on each access during composition. The banner follows the current theme.
 */
val cliOffersBanner: BannerData
    @Composable
    get() = BannerData(
        paymentOptionsIcon(),
        iconBackgroundColor(),
        iconColor(),
        BannerType.DoubleLine,
        iconBackgroundColor(),
        largeIcon = true
    )

/**
 * Uses the gift-card icon on the screen background colour and passes no fifth positional colour,
 * unlike cliOffersBanner.
 */
val exclusiveOffersBanner: BannerData
    @Composable
    get() = BannerData(
        Icons.Filled.CardGiftcard,
        backgroundColor(),
        iconColor(),
        BannerType.DoubleLine,
        largeIcon = true
    )

// Date(year - 1900, month, day); a month of 12 rolls over into January of the following year.
fun createPreviewOffer2024(type: OfferType) = OfferContent(
    null,
    OfferContent.Details(
        expires = Date(124,12,11),
    ),
    Prompt(title = "This is a title", body = "This is some body text dajfd feaekf dwanlfea dfwqe", type = type),
    type
)

/**
 * Same as createPreviewOffer2024 except for the year argument. By the rule noted above, this date
 * lands exactly one year later than the 2024 sample's.
 */
fun createPreviewOffer2025(type: OfferType) = OfferContent(
    null,
    OfferContent.Details(
        expires = Date(125,12,11),
    ),
    Prompt(title = "This is a title", body = "This is some body text dajfd feaekf dwanlfea dfwqe", type = type),
    type
)
