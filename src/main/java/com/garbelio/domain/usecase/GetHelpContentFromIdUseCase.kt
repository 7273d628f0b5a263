/*
 * Resolves a help id to a section if one exists, else a question, else None; a section wins when
 * both share the id.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.repository.help.IHelpRepository

import javax.inject.Inject

class GetHelpContentFromIdUseCase
@Inject
constructor(
    private val repository: IHelpRepository
) {
    suspend fun execute(id: String): HelpContentResult {
        repository.getHelpSection(id)?.let {
            return HelpContentResult.Section(it)
        }
        repository.getHelpQuestion(id)?.let {
            return HelpContentResult.Question(it)
        }

        return HelpContentResult.None
    }
}
