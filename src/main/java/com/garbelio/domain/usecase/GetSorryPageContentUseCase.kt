/*
 * execute forwards to ISorryPageRepository and returns its result unchanged, including null when
 * the repository has no content.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.sorryPage.WebError
import com.garbelio.domain.repository.sorryPage.ISorryPageRepository
import javax.inject.Inject

class GetSorryPageContentUseCase @Inject constructor(
    private val repository: ISorryPageRepository
) {
    suspend fun execute(): WebError? = repository.getSorryPageContent()
}
