/*
 * Copies the five fields of a SorryPageDTO into a WebError one to one, with no defaults, checks or
 * conversions.
 */
package com.garbelio.domain.repository.sorryPage

import com.garbelio.domain.model.sorryPage.WebError
import com.garbelio.services.sorryPage.model.SorryPageDTO

fun mapToEntity(dto: SorryPageDTO): WebError = WebError(
    errorCode = dto.errorCode,
    errorMessage = dto.errorMessage,
    errorTitle = dto.errorTitle,
    errorImage = dto.errorImage,
    errorButtonLabel = dto.errorButtonLabel
)
