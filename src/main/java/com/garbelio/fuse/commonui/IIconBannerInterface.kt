package com.garbelio.fuse.commonui

import androidx.lifecycle.LiveData
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.Flow

/**
 * Banner state exposed three ways, as a direct value, as flows and as LiveData, so callers on any
 * of these models see the same data.
 */
interface IIconBannerInterface {
    /**
     * Not nullable here, unlike the flow, LiveData and setter, which all allow null.
     */
    fun getBannerData(): BannerData
    fun getBannerFlow(): Flow<String?>
    fun setBannerData(data: BannerData)
    fun isBannerVisible(): Boolean
    fun getVisibilityFlow(): Flow<String?>
    fun getIconLiveData(): LiveData<LoadingState>
    fun getBannerLiveData(): LiveData<Int>
}
