/*
 * Defines what the top picks grid needs from its owner: products and loading state as LiveData, a
 * toolbar title flow, and the product card interactions.
 */
package com.garbelio.toppicks.viewmodel

import androidx.lifecycle.LiveData

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.commonui.ProductCardInteractionInterface
import com.garbelio.fuse.model.LoadingState

import kotlinx.coroutines.flow.StateFlow

interface ITopPicksInteractionInterface : ProductCardInteractionInterface {
    fun getProducts(): LiveData<List<ProductCardData>?>
    fun getLoadingStatus(): LiveData<LoadingState>
    fun getToolbarTitleFlow(): StateFlow<String>
}
