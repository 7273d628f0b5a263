/*
 * Holds one conversation turn (elements, conversation ID, optional tracking); the defaults give an
 * empty chunk.
 */
package com.melrevia.cui.repository

import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalTracking
import com.melrevia.cui.service.CUIResponse

data class CUIConversationChunk (
    val elements: List<ConversationalBase> = listOf(),
    val conversationID: String = "",
    val tracking: ConversationalTracking? = null
) {

    companion object {
        fun fromResponse(response: CUIResponse): CUIConversationChunk {
            // A null element list yields an all-default chunk, dropping any ID or tracking in the
            // response.
            if (response.elements == null) {
                return CUIConversationChunk()
            }

            return CUIConversationChunk(response.elements, response.conversationID, response.tracking)
        }
    }
}
