/*
 * Retrofit API for type-ahead search suggestions, returning the raw Response so callers check
 * success and body themselves.
 */
package com.garbelio.services.searchsuggestions

import com.garbelio.services.searchsuggestions.model.SearchSuggestionsResponseDTO

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface ISearchSuggestionsRemoteDataSource {
    @POST("rest/bean/sdg/endeca/rest/ExternalRESTTypeAHeadSearchService/getSearchResults")
    suspend fun getSearchSuggestions(@Query("arg2") searchTerm: String): Response<SearchSuggestionsResponseDTO>
}
