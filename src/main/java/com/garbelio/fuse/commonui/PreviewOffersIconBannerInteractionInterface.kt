/*
 * Supplies fixed sample values so an icon banner can render without live data. Loading is already
 * LOADED and the badge count is 0. The title and body come from MutableStateFlows that hold
 * constant strings and never emit again.
 */
package com.garbelio.fuse.commonui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.AccentColor
import com.garbelio.fuse.theme.OffersBannerColor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This interface returns example data that represents the kind of data this campaign needs to
 * present dynamic data in a dynamic icon banner
 */
class PreviewOffersIconBannerInteractionInterface : IIconBannerInterface {
    override fun getLoadingStateLiveData(): LiveData<LoadingState> =
        MutableLiveData<LoadingState>(com.garbelio.fuse.model.LoadingState.LOADED)
    override fun getBadgeCountLiveData(): LiveData<Int> =
        MutableLiveData<Int>(0)
    override fun getTitleFlow(): Flow<String?> =
        MutableStateFlow("30% off!")
    override fun getBodyFlow(): Flow<String?> =
        MutableStateFlow("Across ALL Women's fashion abvbICbwicvbeswkBNCUESJBCIUESbcviewbsFCVIUbswkcvjb k;sjB CI")

    /**
     * Pairs the gift-card icon with AccentColor and OffersBannerColor and asks for the DoubleLine
     * banner type.
     */
    override fun getBannerData(): BannerData =
        BannerData(Icons.Filled.CardGiftcard, AccentColor, OffersBannerColor, BannerType.DoubleLine)

    /**
     * Clicks are ignored, so tapping the sample banner does nothing.
     */
    override fun onBannerClick(data: BannerData) {}

    /**
     * Returns true, so the banner shows in its large form.
     */
    override fun isLargeBanner(): Boolean =
        true
}
