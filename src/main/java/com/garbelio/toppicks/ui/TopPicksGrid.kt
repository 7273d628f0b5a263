/*
 * Shows the top picks products as a two-column lazy grid of product cards. Both the product list
 * and the loading state are read from the callback's LiveData. Each card gets its product, its
 * index, the current loading state and the same callback, which receives the card's interactions.
 */
package com.garbelio.toppicks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.commonui.SingleProductCard
import com.garbelio.fuse.model.LoadingState
import com.garbelio.toppicks.viewmodel.ITopPicksInteractionInterface

@Composable
fun TopPicksGrid(
    callBack: ITopPicksInteractionInterface,
) {
    // With no initial value this state is null until the LiveData first emits, so the grid starts
    // with no items.
    val productsState = callBack.getProducts().observeAsState()
    var products = emptyList<ProductCardData>()
    // The initial value is LOADING, so before the first emission the cards are given the loading
    // state rather than null.
    val loadingState = callBack.getLoadingStatus().observeAsState(initial = LoadingState.LOADING)
    // A null list, whether not yet emitted or emitted as null, leaves products empty, and the grid
    // shows zero cards.
    productsState.value?.let { products = it }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        Modifier
            .fillMaxWidth()
            .testTag("top_picks_list"),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        // One card per product fills the two fixed columns row by row; for example, five products
        // give three rows, and the last row holds one card.
        items(products.size) { index ->
            SingleProductCard(
                data = products[index],
                callBack = callBack,
                loadingState = loadingState.value,
                aspectRatio = 3f / 4f,
                index = index,
                tagPrefix = "top_picks"
            )
        }
    }
}
