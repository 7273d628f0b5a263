/*
 * Defines what a banner's host must supply. The banner data and the size flag are fixed values,
 * while the title and body are nullable flows. Loading state and badge count arrive as LiveData,
 * and clicks are reported back together with the banner data.
 */
package com.garbelio.fuse.commonui

import androidx.lifecycle.LiveData
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.Flow

interface IIconBannerInterface {
    /**
     * Not nullable here, unlike the flows, which allow null.
     */
    fun getBannerData(): BannerData
    fun getBodyFlow(): Flow<String?>
    fun onBannerClick(data: BannerData)
    fun isLargeBanner(): Boolean
    fun getTitleFlow(): Flow<String?>
    fun getLoadingStateLiveData(): LiveData<LoadingState>
    fun getBadgeCountLiveData(): LiveData<Int>
}
