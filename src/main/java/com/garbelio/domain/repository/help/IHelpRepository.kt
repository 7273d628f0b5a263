/*
 * Defines help content access: fetch all sections, or look up one section or question by
 * identifier. Each call suspends and may return null.
 */
package com.garbelio.domain.repository.help

import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection

interface IHelpRepository {
    suspend fun requestContent(): List<HelpSection>?
    suspend fun getHelpSection(id: String): HelpSection?
    suspend fun getHelpQuestion(id: String): HelpQuestion?
}
