package com.garbelio.fuse.commonui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.AccentColor
import com.garbelio.fuse.theme.TopPicksBannerColor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This interface returns example data that represents the kind of data this campaign needs to
 * present dynamic data in a dynamic icon banner
 */
class PreviewTopPicksIconBannerInteractionInterface : IIconBannerInterface {
    /**
     * This holds fixed preview data with an empty second line. Each read returns a fresh holder.
     */
    override fun getIconLiveData(): LiveData<LoadingState> =
        MutableLiveData<LoadingState>(com.garbelio.fuse.model.LoadingState.LOADED)
    override fun getBannerLiveData(): LiveData<Int> =
        MutableLiveData<Int>(10)
    override fun getVisibilityFlow(): Flow<String?> =
        MutableStateFlow("Our top picks")
    /**
     * An empty string is given here rather than null, which matches the SingleLine banner type.
     */
    override fun getBannerFlow(): Flow<String?> =
        MutableStateFlow("")

    override fun getBannerData(): BannerData =
        BannerData(Icons.Filled.LocalFireDepartment, TopPicksBannerColor, AccentColor, BannerType.SingleLine)

    override fun setBannerData(data: BannerData) {}

    /**
     * This is false, so a caller that checks the flag hides this banner even though it has data.
     */
    override fun isBannerVisible(): Boolean =
        false
}
