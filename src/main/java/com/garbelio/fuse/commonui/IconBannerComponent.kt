/*
 * Draws a tappable home-screen banner whose background and content follow a three-state loading
 * value. HomeScreenIconBanner turns the view model's LiveData and Flow sources into Compose state
 * and passes them, with the banner data and a size flag, to IconBanner. IconBanner picks a brush
 * from the loading state and paints it on a Surface that ignores taps until loaded. It fades in a
 * ConstraintLayout row of icon, text column, optional badge and chevron. Two previews set up a
 * SingleLine and a DoubleLine banner.
 */
package com.garbelio.fuse.commonui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseBadgeCounter
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.TVGTheme
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.BorderGrey
import com.garbelio.fuse.theme.IconTint
import com.garbelio.fuse.theme.OfferTextColor
import com.garbelio.fuse.theme.OffersBannerBackground
import com.garbelio.fuse.theme.OffersIconBackground
import com.garbelio.fuse.theme.TextPrimary
import com.garbelio.fuse.theme.TopPicksBannerBackground
import com.garbelio.fuse.theme.TopPicksIconBackground

/**
 * Until the view model emits, the banner uses the initial values given here: count 0, empty title
 * and body, and LOADING, so the shimmer shows first.
 */
@Composable
fun HomeScreenIconBanner(
    modifier: Modifier = Modifier,
    viewModel: IIconBannerInterface
) {
    val count by viewModel.getBadgeCountLiveData().observeAsState(0)
    // The orEmpty call below maps a null title or body to "", which IconBanner treats like a
    // missing text and may replace with a string resource.
    val title by viewModel.getTitleFlow().collectAsState("")
    val loadingState by viewModel.getLoadingStateLiveData().observeAsState(LoadingState.LOADING)
    val description by viewModel.getBodyFlow().collectAsState("")
    // Banner data and the size flag come from plain calls, not from observed LiveData or Flow
    // sources as the lines above do.
    val bannerData = viewModel.getBannerData()
    // The click lambda below captures this bannerData, so onBannerClick receives the value read in
    // the same composition.
    val isLargeBanner = viewModel.isLargeBanner()

    // Banner height and the offer chip follow the largeIcon flag from isLargeBanner.
    // BannerIcon takes bannerData.largeIcon instead, so the two sizes can differ, as the
    // previews show.
    IconBanner(
        modifier = modifier,
        badgeCount = count,
        title = title.orEmpty(),
        loadingState = loadingState,
        subtitle = description.orEmpty(),
        bannerData = bannerData,
        bannerClicked = { viewModel.onBannerClick(bannerData) },
        largeIcon = isLargeBanner,
    )
}

/**
 * Has no state of its own: every value comes from parameters, and the only callback is
 * bannerClicked, guarded by the loading state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IconBanner(
    modifier: Modifier = Modifier,
    badgeCount: Int = 0,
    title: String = "",
    loadingState: LoadingState = LoadingState.LOADING,
    subtitle: String = "",
    bannerData: BannerData,
    bannerClicked: () -> Unit,
    largeIcon: Boolean,
) {

    // The when expression covers all three states, so a new LoadingState value needs a branch
    // here. Example: FAILED gives the default brush, and the row stays hidden.
    val componentBrush = when (loadingState) {
        LoadingState.LOADING -> getLoadingShimmerEffect()
        LoadingState.LOADED -> createSolidBrush(bannerData.bannerBackground)
        LoadingState.FAILED -> createDefaultBrush()
    }

    // The click is dropped unless the state is LOADED, so taps during the shimmer or after a
    // failure do nothing. The outer height is 82dp for a large banner and 56dp otherwise.
    Surface(
        onClick = {
            if (loadingState == LoadingState.LOADED) bannerClicked()
        },
        modifier = modifier
            .background(
                brush = componentBrush,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                BorderStroke(1.dp, BorderGrey),
                RoundedCornerShape(8.dp)
            )
            .height(if (largeIcon) 82.dp else 56.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = bannerData.bannerBackground, // background color
        contentColor = bannerData.bannerBackground,
        elevation = 4.dp, // shadow
        interactionSource = remember {
            // remember keeps one interaction source across recompositions, so press state is not
            // lost when the loading state or texts change.
            MutableInteractionSource()
        }
    ) {
        // Repaints the same brush inside the Surface, so the shimmer or fallback fills the area
        // while the content is hidden.
        Box(
            modifier = Modifier
                .background(componentBrush, shape = RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .height(if (largeIcon) 82.dp else 58.dp)
        ) {
            // Content is composed only while LOADED. In LOADING and FAILED only the brush shows,
            // and switching states fades the row in or out.
            AnimatedVisibility(
                visible = loadingState == LoadingState.LOADED,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ConstraintLayout {
                    // Create references for each component
                    val (icon, titleRef, badgeRef, chevron) = createRefs()
                    // Display banner icon
                    BannerIcon(
                        modifier = Modifier
                            .constrainAs(icon) {
                                // The top and bottom links together centre the icon vertically at
                                // the start edge.
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                        backgroundColor = bannerData.iconBackgroundColor,
                        iconColor = bannerData.iconColor,
                        icon = bannerData.icon,
                        large = bannerData.largeIcon
                    )
                    // Only a DoubleLine banner falls back to the resource title when the title is
                    // empty. A SingleLine banner with "" keeps an empty title line.
                    val titleVal = if (title.isEmpty() && bannerData.bannerType == BannerType.DoubleLine) {
                        stringResource(id = R.string.icon_banner_title)
                    } else title

                    // A SingleLine banner with an empty subtitle keeps "", so the check below
                    // leaves out the second line entirely.
                    val subtitleVal = if (subtitle.isEmpty() && bannerData.bannerType == BannerType.DoubleLine) {
                        stringResource(id = R.string.icon_banner_subtitle)
                    } else subtitle

                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.constrainAs(titleRef) {
                            // Starting at icon.end places the text after the icon's end padding,
                            // whatever size BannerIcon draws.
                            start.linkTo(icon.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // A SingleLine banner links the text end to the badge, which sits
                            // before the chevron; otherwise the 42dp end margin keeps the text
                            // clear of the chevron on the right.
                            if (bannerData.bannerType == BannerType.SingleLine) {
                                end.linkTo(badgeRef.start, margin = 8.dp)
                            } else {
                                end.linkTo(parent.end, margin = 42.dp)
                            }
                            // fillToConstraints makes the column exactly as wide as the space
                            // between its start and end links, so long text ellipsizes instead of
                            // running under the badge or chevron.
                            width = Dimension.fillToConstraints
                        },
                    ) {
                        FuseText(
                            modifier = Modifier.testTag("icon_banner_title_text"),
                            text = titleVal,
                            color = TextPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700,
                            letterSpacing = 0.1.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // Leaving out an empty subtitle lets the centred column hold just the
                        // title, vertically centred.
                        if (subtitleVal.isNotEmpty()) {
                            FuseText(
                                modifier = Modifier
                                    .padding(bottom = if (largeIcon) 4.dp else 0.dp),
                                text = subtitleVal,
                                color = TextPrimary,
                                fontSize = 12.sp,
                                letterSpacing = 0.1.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }

                        // Add Offer Container
                        if (largeIcon) {
                            // Uses the largeIcon parameter, not bannerData.largeIcon, so the chip
                            // appears with the 82dp height.
                            val offerText = stringResource(id = R.string.icon_banner_offer)
                            // The background is applied before the padding, so the grey rounded
                            // chip also covers the 8dp by 4dp inset around the text.
                            FuseText(
                                modifier = Modifier
                                    .background(
                                        shape = RoundedCornerShape(8.dp),
                                        color = BorderGrey
                                    )
                                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                                text = offerText,
                                color = OfferTextColor,
                                fontSize = 12.sp,
                                letterSpacing = 0.1.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }

                    // Display badge count
                    if (bannerData.bannerType == BannerType.SingleLine) {
                        // Display badge count
                        FuseBadgeCounter(
                            modifier = Modifier
                                .constrainAs(badgeRef) {
                                    // Centred vertically and kept 8dp before the chevron. The
                                    // badge is composed only for SingleLine, the same case in
                                    // which the text column links its end to badgeRef.
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    end.linkTo(chevron.start, margin = 8.dp)
                                }
                                .testTag("top_badge"),
                            string = badgeCount.toString()
                        )
                    }

                    // Display right arrow icon
                    Icon(
                        imageVector = Icons.Outlined.ChevronRight,
                        contentDescription = null,
                        modifier = Modifier.constrainAs(chevron) {
                            // Pinned 16dp from the end and centred. A null contentDescription
                            // marks it as decorative for accessibility services.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end, margin = 16.dp)
                        },
                        tint = IconTint
                    )
                }


            }
        }
    }
}

/**
 * A SingleLine banner with bannerData.largeIcon true but the largeIcon parameter false: 56dp high,
 * no offer chip. loadingState keeps its LOADING default, so the preview shows the shimmer brush
 * with the content hidden.
 */
@Preview(showBackground = true)
@Composable
fun OffersBannerPreview() {
    TVGTheme {
        IconBanner(
            bannerData = BannerData(
                bannerType = BannerType.SingleLine,
                bannerBackground = OffersBannerBackground,
                icon = ImageVector.vectorResource(id = R.drawable.ic_offers),
                iconBackgroundColor = OffersIconBackground,
                iconColor = TextPrimary,
                largeIcon = true,
            ),
            bannerClicked = {},
            largeIcon = false,
        )
    }
}

/**
 * A DoubleLine banner with the largeIcon parameter true: 82dp high, and the offer chip is placed
 * once loaded. bannerData.largeIcon is false, so the icon is the small variant. Title and subtitle
 * stay empty, so the string-resource fallbacks apply once loaded.
 */
@Preview(showBackground = true)
@Composable
fun TopPicksBannerPreview() {
    TVGTheme {
        IconBanner(
            bannerData = BannerData(
                bannerType = BannerType.DoubleLine,
                bannerBackground = TopPicksBannerBackground,
                icon = ImageVector.vectorResource(id = R.drawable.ic_top_picks),
                iconBackgroundColor = TopPicksIconBackground,
                iconColor = TextPrimary,
                largeIcon = false,
            ),
            bannerClicked = {},
            largeIcon = true,
        )
    }
}
