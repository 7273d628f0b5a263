package com.garbelio.banners.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garbelio.banners.viewmodel.BannersInteractionInterface
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.fuse.model.LoadingState

class PreviewBannersInteractionInterface(private val isSkeleton: Boolean = false) :
    BannersInteractionInterface {

    /**
     * Each read builds a new MutableLiveData, so every access returns a separate holder with the
     * same fixed value.
     */
    override val banners: LiveData<List<BannerContent>?>
        get() = MutableLiveData<List<BannerContent>?>(
            when (isSkeleton)  {
                true -> emptyList()
                false -> listOf(sampleBanner(), sampleBanner(), sampleBanner())
            }

        )

    override val loadingState: LiveData<LoadingState>
        get() = MutableLiveData(
            when (isSkeleton)  {
                true -> LoadingState.LOADING
                false -> LoadingState.LOADED
            }

        )

    override fun onBannerClick(data: BannerContent) {}
}
