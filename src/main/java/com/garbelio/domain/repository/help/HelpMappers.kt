/*
 * Converts help DTOs into domain models. Within each section it drops questions whose platform is
 * not "android"; sections themselves are never filtered.
 */
package com.garbelio.domain.repository.help

import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.services.help.model.HelpQuestionDTO
import com.garbelio.services.help.model.HelpSectionDTO

fun HelpSectionDTO.mapToEntity() = HelpSection(
    id = id,
    title = title,
    type = type,
    questions = questions.filter { it.isPlatform() }
        .map { it.mapToEntity() },
    path = path
)

fun HelpQuestionDTO.mapToEntity() = HelpQuestion(
    id = id,
    question = question,
    answer = answer
)

/**
 * A question with an empty platform string is kept, just like an "android" one.
 */
fun HelpQuestionDTO.isPlatform() = platform == "android" ||
        platform.isEmpty()
