/*
 * Supplies the sorry page content, which GetSorryPageContentUseCase passes to its callers
 * unchanged.
 */
package com.garbelio.domain.repository.sorryPage

import com.garbelio.domain.model.sorryPage.WebError

interface ISorryPageRepository {
    /** The sorry page's content, or null when it can't be had. */
    suspend fun getSorryPageContent(): WebError?
}
