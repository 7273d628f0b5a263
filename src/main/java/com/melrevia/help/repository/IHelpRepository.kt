/*
 * Contract for help content: a flow of all sections wrapped in Resource states, plus suspend
 * lookups of one section or question.
 */
package com.melrevia.help.repository

import com.melrevia.help.model.HelpQuestion
import com.melrevia.help.model.HelpSection
import com.melrevia.utils.networking.Resource

import kotlinx.coroutines.flow.Flow

interface IHelpRepository {
    suspend fun requestContent(): Flow<Resource<List<HelpSection>>>
    suspend fun getHelpSection(key: String): HelpSection?
    suspend fun getHelpQuestion(key:String, id:String): HelpQuestion?
}
