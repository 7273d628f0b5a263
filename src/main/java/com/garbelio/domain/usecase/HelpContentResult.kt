/*
 * Models a help lookup's result as a sealed type, so a when over it needs no else; Section and
 * Question wrap the found content, and None is one shared object.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection

/**
 * What a help id names: a section, a question, or nothing.
 */
sealed class HelpContentResult {
    data class Section(val content: HelpSection) : HelpContentResult()
    data class Question(val content: HelpQuestion) : HelpContentResult()
    object None : HelpContentResult()
}
