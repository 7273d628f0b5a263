package com.garbelio.domain.repository.search

import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.services.searchsuggestions.model.SearchSuggestionDTO

/**
 * Maps the service response to the domain object
 *
 * @receiver a search suggestion data object from the service response
 * @return The domain search suggestion
 */
fun SearchSuggestionDTO.mapToEntity() =
    SearchSuggestion(
        label = this.linkText,
        url = this.url
    )
