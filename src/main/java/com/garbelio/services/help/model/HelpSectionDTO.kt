/*
 * A help section: its id, title, type, path and questions.
 */
package com.garbelio.services.help.model

data class HelpSectionDTO(
    val id: String = "",
    val title: String = "",
    val type: String = "",
    val questions: List<HelpQuestionDTO> = emptyList(),
    val path: String = ""
)
