/*
 * Sends one conversational turn to the CUI service and reports it as a flow of resource states.
 * converse builds the request body from its non-blank arguments plus the session access token.
 * networkRequest posts it to the URL from apiModel, with headers built from selected cookies. The
 * result is emitted as Loading, then Success or Error.
 */
package com.melrevia.cui.repository

import com.melrevia.account.repository.SessionRepository
import com.melrevia.cui.service.CUIResponse
import com.melrevia.cui.service.CUIService
import com.melrevia.utils.networking.ApiEmptyResponse
import com.melrevia.utils.networking.ApiErrorResponse
import com.melrevia.utils.networking.ApiResponse
import com.melrevia.utils.networking.ApiSuccessResponse
import com.melrevia.utils.networking.Resource
import com.melrevia.webservice.IAPIModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CUIRepository @Inject constructor(
    private val service: CUIService,
    val apiModel: IAPIModel,
    private val session: SessionRepository,
) :  ICUIRepository {

    // Cookie names mapped to the header names sent to the CUI service
    private val cookieNames = mapOf(
        "SECURE_SESS"   to "session",
        "JSESSIONID"    to "session-id",
        "AWSELB"        to "elb-id"
    )

    /**
     * Rebuilt on every access from the current cookie header. Each name=value pair whose name is
     * in cookieNames is stored under the mapped header name, so "JSESSIONID=abc; X=1" gives
     * {session-id=abc}. Pairs without a value are skipped, and a later duplicate name overwrites
     * an earlier one.
     */
    private val header: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()

            apiModel.cookieHeader.split(";".toRegex()).dropLastWhile { it.isEmpty() }.forEach { cookie ->
                val cookieParts = cookie.trim { it <= ' ' }.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }
                for ((key, value) in cookieNames) {
                    if (cookieParts.size > 1 && cookieParts[0] == key) {
                        map[value] = cookieParts[1]
                    }
                }
            }
            return map
        }

    override suspend fun converse(intent: String, input: String, id: String, entity: Map<String, String>): Flow<Resource<CUIConversationChunk>> = flow {
        emit(Resource.Loading(CUIConversationChunk()))

        val parameters = mutableMapOf<String, Any>("accessToken" to session.accessToken)
        // The ID is added only when non-blank. Blank input, intent and entity are likewise left
        // out of message, which is still sent even when empty.
        if (id.isNotBlank()) {
            parameters["conversationID"] = id
        }

        val message = mutableMapOf<String, Any>()
        if (input.isNotBlank()) {
            message["userInput"] = input
        }

        if (intent.isNotBlank()) {
            message["intent"] = intent
        }

        if (entity.isNotEmpty()) {
            message["entity"] = entity
        }

        parameters["message"] = message

        val response = networkRequest(parameters)
        when (response) {
            is ApiSuccessResponse -> {
                val chunk = CUIConversationChunk(
                    elements = response.body.elements,
                    conversationID = response.body.conversationID,
                    tracking = response.body.tracking
                )
                emit(Resource.Success(chunk))
            }
            is ApiEmptyResponse -> {
                // An empty body is reported as a success with no chunk rather than as an error.
                emit(Resource.Success(null))
            }
            is ApiErrorResponse -> {
                emit(Resource.Error(response.error, null))
            }
        }
    }

    private suspend fun networkRequest(parameters: Map<String, Any>): ApiResponse<CUIResponse> {
        // Only an IOException becomes an error response; other exceptions propagate out of the
        // flow.
        return try {
            val response = service.converse(apiModel.cuiURL, parameters, header)
            ApiResponse.create(response)
        } catch (exception: IOException) {
            ApiResponse.create(exception)
        }
    }

    companion object {
        const val INITIAL_INTENT        = "startCUIExistingCustomer"
        const val ONBOARDING_INTENT     = "startCUINewCustomer"
    }
}
