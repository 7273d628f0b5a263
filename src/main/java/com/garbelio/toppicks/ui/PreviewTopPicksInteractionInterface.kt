/*
 * Supplies fixed data for the top picks screen: a constant title, a loaded state and one sample
 * product, with click and impression callbacks doing nothing.
 */
package com.garbelio.toppicks.ui

import androidx.lifecycle.MutableLiveData
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.commonui.sampleProductCardData
import com.garbelio.fuse.model.LoadingState
import com.garbelio.toppicks.viewmodel.ITopPicksInteractionInterface
import kotlinx.coroutines.flow.MutableStateFlow

internal open class PreviewTopPicksInteractionInterface : ITopPicksInteractionInterface {

    private var valueMap: MutableMap<Any?, Any?> = LinkedHashMap()
    private var currentText: String = ""

    /**
     * Each call builds a new flow, so updates to one returned instance are not seen by later
     * callers.
     */
    override fun getToolbarTitleFlow(): MutableStateFlow<String> =
        MutableStateFlow("Our top picks")

    override fun getLoadingStatus(): MutableLiveData<LoadingState> =
        MutableLiveData(LoadingState.LOADED)

    override fun getProducts(): MutableLiveData<List<ProductCardData>?> =
        MutableLiveData(listOf(sampleProductCardData()))

    override fun onProductClick(product: ProductCardData) {}
    override fun onProductShown(product: ProductCardData) {}
}
