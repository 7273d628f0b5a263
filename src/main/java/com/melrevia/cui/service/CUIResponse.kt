/*
 * Holds a conversation reply: its elements, the conversation ID and tracking data, defaulting to
 * an empty list, an empty ID and no tracking.
 */
package com.melrevia.cui.service

import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalTracking
import com.melrevia.webservice.BaseResponse

data class CUIResponse(
    val elements: List<ConversationalBase> = listOf(),
    val conversationID: String = "",
    val tracking: ConversationalTracking? = null
) : BaseResponse()
