/*
 * Contract a banner carousel reads: a nullable banner list, a loading state and a click handler.
 */
package com.garbelio.banners.viewmodel

import androidx.lifecycle.LiveData
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.fuse.model.LoadingState

interface BannersInteractionInterface {
    val banners: LiveData<List<BannerContent>?>
    val loadingState: LiveData<LoadingState>
    fun onBannerClick(data: BannerContent)
}
