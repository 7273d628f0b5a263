/*
 * Records a viewed product in the recently viewed repository under the session user's id, after
 * converting it to a product summary; a null product is ignored and nothing is stored.
 */
package com.melrevia.recentlyviewed.usecase

import com.melrevia.OpenClassOnDebug
import com.melrevia.account.repository.SessionRepository
import com.melrevia.recentlyviewed.repository.IRecentlyViewedRepository
import com.melrevia.webview.model.UniversalVariableProductData
import javax.inject.Inject

@OpenClassOnDebug
class AddRecentlyViewedUseCase @Inject constructor(
    private val recentlyViewedRepository: IRecentlyViewedRepository,
    private val sessionRepository: SessionRepository
) {

    fun execute(currentProductInfo: UniversalVariableProductData?) {
        currentProductInfo?.apply {
            // Without a session user, the item is stored under the id "0".
            val id = sessionRepository.getUser()?.id ?: "0"
            recentlyViewedRepository.addRecentlyViewedItem(id, convertToProductSummary())
        }
    }

}
