/*
 * Carries a list of ConversationBase elements, a conversation ID and optional tracking, each
 * defaulting to empty or null, so an instance can be built with no arguments.
 */
package com.garbelio.cui.service.model

import com.melrevia.cui.data.ConversationalTracking as ConversationTracking
import com.melrevia.cui.data.ConversationalBase as ConversationBase
import com.garbelio.data.internalconfig.IRemoteError

class CUIServiceResponseDTO(
    val elements: List<ConversationBase> = listOf(),
    val conversationID: String = "",
    val tracking: ConversationTracking? = null
) : IRemoteError {
    /**
     * The IRemoteError fields are mutable and start as empty strings.
     */
    override var errorCode: String = ""
    override var errorMessage: String = ""
    override var errorTitle: String = ""
    override var errorImage: String = ""
    override var errorButtonLabel: String = ""
}
