/*
 * Declares loading of offers content, optionally forced, and cache clearing.
 */
package com.garbelio.domain.repository.offer

import com.garbelio.domain.model.offers.OffersContent

interface IOffersRepository {
    suspend fun getOffersContent(force: Boolean = false): OffersContent?
    suspend fun clearCache()
}
