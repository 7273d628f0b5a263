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
    override fun getLoadingStateLiveData(): LiveData<LoadingState> =
        MutableLiveData<LoadingState>(com.garbelio.fuse.model.LoadingState.LOADED)
    override fun getBadgeCountLiveData(): LiveData<Int> =
        MutableLiveData<Int>(10)
    override fun getTitleFlow(): Flow<String?> =
        MutableStateFlow("Our top picks")
    /**
     * An empty string is given here rather than null, which matches the SingleLine banner type.
     */
    override fun getBodyFlow(): Flow<String?> =
        MutableStateFlow("")

    override fun getBannerData(): BannerData =
        BannerData(Icons.Filled.LocalFireDepartment, TopPicksBannerColor, AccentColor, BannerType.SingleLine)

    override fun onBannerClick(data: BannerData) {}

    /**
     * This is false, so this banner shows in its small form.
     */
    override fun isLargeBanner(): Boolean =
        false
}
