/*
 * Turns one chat turn into a POST to the converse service and exposes the outcome as a flow of
 * Resource values. converse builds the body from the access token and the turn's non-blank fields.
 * networkRequest sends it with headers built from the current session cookies and wraps either the
 * reply or an IOException in an ApiResponse. converse then maps that onto Success or Error after a
 * first Loading.
 */
package com.garbelio.cui.repository

import com.garbelio.cui.service.ICUIRemoteDataSource
import com.garbelio.cui.service.model.CUIServiceResponseDTO
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.interceptor.ISessionInterceptor
import com.melrevia.cui.repository.CUIConversationChunk
import com.melrevia.utils.networking.Resource
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sends each chat turn to the converse service at the configured chat address, with the signed-in
 * user's access token and the backend session's cookies as the service's session headers.
 */
class CUIRepository @Inject constructor(
    private val service: ICUIRemoteDataSource,
    private val sessionInterceptor: ISessionInterceptor,
    private val session: SessionRepository,
    private val localConfiguration: ILocalConfiguration,
) : ICUIRepository {

    // Cookie names mapped to the header names sent to the CUI service
    private val cookieNames = mapOf(
        "SECURE_SESS" to "session",
        "JSESSIONID" to "session-id",
        "AWSELB" to "elb-id"
    )

    /**
     * Rebuilt on every access from the current cookie string. "JSESSIONID=ab=c; foo=1; AWSELB="
     * yields {session-id: ab=c}, because the split keeps everything after the first '=' and drops
     * unknown names and empty values. An empty cookie string gives an empty map.
     */
    private val header: Map<String, String>
        get() = sessionInterceptor.getCookieHeader().split(";").mapNotNull { cookie ->
            val parts = cookie.trim().split("=", limit = 2)
            cookieNames[parts[0]]?.takeIf { parts.size > 1 && parts[1].isNotEmpty() }?.to(parts[1])
        }.toMap()

    override suspend fun converse(intent: String, input: String, id: String, entity: Map<String, String>): Flow<Resource<CUIConversationChunk>> = flow {
        // Collectors always see Loading first, before the single result.
        emit(Resource.Loading(CUIConversationChunk()))

        val parameters = mutableMapOf<String, Any>("accessToken" to session.accessToken)
        // A blank id leaves conversationID out of the body entirely.
        if (id.isNotBlank()) parameters["conversationID"] = id
        val message = mutableMapOf<String, Any>()
        if (input.isNotBlank()) message["userInput"] = input
        if (intent.isNotBlank()) message["intent"] = intent
        if (entity.isNotEmpty()) message["entity"] = entity
        // message is always sent, even as an empty map; input "hi" with a blank intent gives
        // message {userInput: hi}.
        parameters["message"] = message

        when (val response = networkRequest(parameters)) {
            is ApiSuccessResponse -> emit(Resource.Success(CUIConversationChunk(response.body.elements, response.body.conversationID, response.body.tracking)))
            is ApiEmptyResponse -> emit(Resource.Success(null))
            is ApiErrorResponse -> emit(Resource.Error(response.error, null))
        }
    }

    /**
     * Only IOException is caught; any other exception propagates out of the flow to its collector.
     */
    private suspend fun networkRequest(parameters: Map<String, Any>): ApiResponse<CUIServiceResponseDTO> {
        return try {
            ApiResponse.create(service.converse(localConfiguration.cuiUrl, parameters, header))
        } catch (exception: IOException) {
            ApiResponse.create(exception)
        }
    }
}
