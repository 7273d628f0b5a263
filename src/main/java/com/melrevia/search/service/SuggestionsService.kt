/*
 * Retrofit interface with one suspending POST that sends the search term as query parameter arg2
 * and returns the full Response.
 */
package com.melrevia.search.service

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface SuggestionsService {

    @POST("rest/bean/sdg/endeca/rest/ExternalRESTTypeAHeadSearchService/getSearchResults")
    suspend fun getSearchSuggestions(@Query("arg2") searchTerm: String): Response<SuggestionsResponse>
}
