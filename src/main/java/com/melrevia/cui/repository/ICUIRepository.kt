/*
 * Declares the conversation call; every argument defaults to empty, so callers pass only what a
 * turn needs.
 */
package com.melrevia.cui.repository

import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

interface ICUIRepository {
    suspend fun converse(intent: String = "", input: String = "", id: String = "", entity: Map<String, String> = mapOf()): Flow<Resource<CUIConversationChunk>>
}
