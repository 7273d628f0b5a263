/*
 * Suggestion list response that also implements IRemoteError with mutable error fields, each empty
 * by default.
 */
package com.garbelio.services.searchsuggestions.model

import com.garbelio.data.internalconfig.IRemoteError

/**
 * searchResults may be null despite its empty-list default.
 */
data class SearchSuggestionsResponseDTO(
    val searchResults: List<SearchSuggestionDTO>? = listOf()
) : IRemoteError {
    override var errorCode: String = ""
    override var errorMessage: String = ""
    override var errorTitle: String = ""
    override var errorImage: String = ""
    override var errorButtonLabel: String = ""
}
